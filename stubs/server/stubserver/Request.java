/* Part of the server replacement (StubServer): one request, its form and query parameters decoded. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request {
	private final HttpExchange ex;
	private final StubServer server;
	private final Map<String, String> params = new HashMap<String, String>();

	Request(HttpExchange ex, StubServer server) throws IOException {
		this.ex = ex;
		this.server = server;
		parse(ex.getRequestURI().getRawQuery());
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			body.write(buf, 0, n);
		}
		parse(body.toString("UTF-8"));
	}

	private void parse(String form) throws IOException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
	}

	/** The parameter, or "" when the request has none of that name. */
	public String get(String name) {
		String v = params.get(name);
		return v == null ? "" : v;
	}

	/** The address the client reached this server by, e.g. http://127.0.0.1:8080 */
	public String base() {
		return "http://" + ex.getRequestHeaders().getFirst("Host");
	}

	public Map<String, Object> session() {
		return server.session(ex);
	}

	/** The answer most servlets give: {result, resultvalue}. */
	public static JSONObject result(String result, String value) throws JSONException {
		return new JSONObject().put("result", result).put("resultvalue", value);
	}

	/**
	 * The app's daily validators: the MD5 (lower-case hex) of prefix + the date (yyyy-MM-dd), for the
	 * day before, of and after the server's date (the phone's time zone may differ).
	 */
	public static List<String> validators(String prefix) throws NoSuchAlgorithmException {
		List<String> all = new ArrayList<String>();
		for (int d = -1; d <= 1; d++) {
			byte[] md5 = MessageDigest.getInstance("MD5")
					.digest((prefix + LocalDate.now().plusDays(d)).getBytes(StandardCharsets.UTF_8));
			all.add(String.format("%032x", new BigInteger(1, md5)));
		}
		return all;
	}
}
