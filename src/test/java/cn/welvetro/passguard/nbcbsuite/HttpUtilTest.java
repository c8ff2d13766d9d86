/*
 * Tests HttpUtil's request helpers against a local HttpServer that is started before each test and
 * stopped after it. The handler answers with the method, the request URI and the body, separated
 * by spaces, so each expected string pins exactly what HttpUtil sent. An empty body leaves a
 * trailing space, as in "GET /a?x=1 ".
 */
package cn.welvetro.passguard.nbcbsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    /**
     * The value the query helpers are expected to return when a request fails; it is compared
     * exactly as written.
     */
    private static final String FAILURE = "\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3!";

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base once the server
        // has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
            // The length is taken from the encoded bytes, not from the string, so bodies with
            // multi-byte characters are sized correctly.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, freeing the port before the next test.
        server.stop(0);
    }

    @Test
    public void getAndPostByUrlReturnBody() {
        assertEquals("GET /a?x=1 ", HttpUtil.queryStringForGet(base + "/a?x=1"));
        assertEquals("POST /b ", HttpUtil.queryStringForPost(base + "/b"));
        // Checks the overload that takes a request prepared by getHttpGet.
        assertEquals("GET /c ", HttpUtil.queryStringForGet(HttpUtil.getHttpGet(base + "/c")));
    }

    @Test
    public void preparedPostSendsItsEntity() throws Exception {
        HttpPost post = HttpUtil.getHttpPost(base + "/p");
        post.setEntity(new StringEntity("k=v"));
        // The echoed k=v shows that queryStringForPost sends the entity already set on the
        // request.
        assertEquals("POST /p k=v", HttpUtil.queryStringForPost(post));
    }

    @Test
    public void refusedConnectionReturnsFailureString() throws Exception {
        int port;
        // Binds a free port and then releases it, leaving a port that most likely has no listener,
        // so the connection is refused. Another process could take the port in between.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port + "/";
        assertEquals(FAILURE, HttpUtil.queryStringForGet(url));
        assertEquals(FAILURE, HttpUtil.queryStringForPost(url));
    }

    @Test
    public void inputStreamFromUrlReadsBodyOrNull() throws Exception {
        try (InputStream in = HttpUtil.getInputStreamFromURL(base + "/s")) {
            assertEquals("GET /s ", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // A URL with no scheme yields null rather than an exception.
        assertNull(HttpUtil.getInputStreamFromURL("no-scheme"));
    }
}
