/*
 * Wraps Apache HttpClient and HttpURLConnection for one-shot HTTP requests. Request objects are
 * built from a URL string, the getHttpResponse overloads execute them, and the queryString methods
 * read the response body into a String. On protocol or I/O failure those methods return a fixed
 * literal instead of throwing. getInputStreamFromURL opens a raw stream and returns null on
 * failure, and no state is kept between calls.
 */
package cn.welvetro.passguard.nbcbsuite;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
	
	public static HttpGet getHttpGet(String urlString) {	
		return new HttpGet(urlString);
	}

	public static HttpPost getHttpPost(String urlString) {
		return new HttpPost(urlString);
	}

	/*
	 * 由HttpGet取到url的内容（二进制）
	 */
	public static HttpResponse getHttpResponse(HttpGet httpGet) throws ClientProtocolException, IOException {
		// Each call builds a new DefaultHttpClient, so no cookies or pooled connections carry over
		// between requests.
		return new DefaultHttpClient().execute(httpGet);
	}

	public static HttpResponse getHttpResponse(HttpPost httpPost) throws ClientProtocolException, IOException {
		return new DefaultHttpClient().execute(httpPost);
	}

	/**
	 * The response status is never checked, so an error page's body comes back like any other.
	 * Only ClientProtocolException and IOException are caught, so callers detect failure by
	 * comparing against the fixed literal.
	 */
	public static String queryStringForPost(String urlString) {
		HttpPost request = HttpUtil.getHttpPost(urlString);
		String result = null;
		try {
			HttpResponse response = HttpUtil.getHttpResponse(request);
			result = EntityUtils.toString(response.getEntity());
			
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3!";
		} catch (IOException e) {
			e.printStackTrace();
			result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3!";
		}
		return result;
	}

	/**
	 * Same flow as the POST variant, sending a GET instead.
	 */
	public static String queryStringForGet(String urlString) {
		HttpGet request = HttpUtil.getHttpGet(urlString);
		String result = null;
		try {
			HttpResponse response = HttpUtil.getHttpResponse(request);
			result = EntityUtils.toString(response.getEntity());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3!";
		} catch (IOException e) {
			e.printStackTrace();
			result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3!";
		}
		return result;
	}

	/**
	 * Takes a prepared request so callers can set headers or an entity before sending; failures
	 * are handled as in the URL variants.
	 */
	public static String queryStringForPost(HttpPost request) {
		String result = null;
		try {
			HttpResponse response = HttpUtil.getHttpResponse(request);
			result = EntityUtils.toString(response.getEntity());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3!";
		} catch (IOException e) {
			e.printStackTrace();
			result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3!";
		}
		return result;
	}

	public static String queryStringForGet(HttpGet request) {
		String result = null;
		try {
			HttpResponse response = HttpUtil.getHttpResponse(request);
			result = EntityUtils.toString(response.getEntity());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3!";
		} catch (IOException e) {
			e.printStackTrace();
			result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3!";
		}
		return result;
	}
	/*
	 * 通过地址获取输入流
	 * */
	public static InputStream getInputStreamFromURL(String strurl) {
		URL url;
		InputStream inputStream = null;
		try {
			url = new URL(strurl);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			if (urlConnection == null) {
				Log.i("===========sss", "887777777");
			} else {
				Log.i("===========ddd", "dddddd");
			}
			// The caller owns the returned stream and must close it. A null result means the URL
			// was malformed or connecting or reading failed.
			urlConnection.connect();
			inputStream = urlConnection.getInputStream();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}
}
