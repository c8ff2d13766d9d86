// Stand-in for the server that HttpUtil's callers talk to, which cannot be had here.
// JDK only. Start: java stubs/EchoServer.java [port]   (default 8765, on 127.0.0.1)
// Every request gets 200 and a body made from that request: method, path with query, and body.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class EchoServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + request)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("EchoServer listening on http://127.0.0.1:" + port + "/");
    }
}
