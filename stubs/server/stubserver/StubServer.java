/*
 * Stand-in for the app's backend, which cannot be had: the servlets under /was/ that BaseRequest
 * posts its forms to, and the portal's /index.php with the home screen's ads. A small server on the
 * JDK's com.sun.net.httpserver. It keeps its records in a plain data file (Store), loaded at start
 * and written back on every change; each answer is computed from those records and the request.
 *
 * Run alone:  mvn -q test-compile exec:java -Dexec.args="8080 stubs/server/data.jsonl"
 * then start the app with -Dpolice.inf.url=http://127.0.0.1:8080/was/%s
 *                         -Dpolice.home.url=http://127.0.0.1:8080/index.php
 */
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {

	/** One operation of the backend: the answer (a JSON object or array, or text) to a request. */
	public interface Servlet {
		Object serve(Request req) throws Exception;
	}

	private final HttpServer http;
	private final Store store;
	private final Map<String, Map<String, Object>> sessions = new HashMap<String, Map<String, Object>>();

	public StubServer(int port, File dataFile) throws IOException {
		store = new Store(dataFile);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		route("/index.php", new Ads(store));
		handle("Version", new VersionServlet(store));
		handle("VersionFile", new VersionFileServlet(store));
		handle("UserInfoServlet", new UserInfoServlet(store));
		handle("RealNameAutcaServlet", new RealNameAutcaServlet(store));
		handle("LicensAutcaServlet", new LicensAutcaServlet(store));
		handle("CrjPapersAutcaServlet", new CrjPapersAutcaServlet(store));
		handle("CaseInfoQueryServlet", new CaseInfoQueryServlet(store));
		handle("CarIllegalQueryServlet", new CarIllegalQueryServlet(store));
		handle("CarCreditQueryServlet", new CarCreditQueryServlet(store));
		handle("SecuritOfficerQueryServlet", new SecuritOfficerQueryServlet(store));
		handle("CrjReserveZZApplyServlet", new CrjReserveZZApplyServlet(store));
		handle("CrjPassHandRessQueryServlet", new CrjPassHandRessQueryServlet(store));
		handle("GoodsQueryServlet", new GoodsQueryServlet(store));
		http.start();
	}

	public Store getStore() {
		return store;
	}

	public void stop() {
		http.stop(0);
	}

	/** Serves the servlet at /was/name, as BaseRequest names it. */
	public void handle(String name, Servlet servlet) {
		route("/was/" + name, servlet);
	}

	private void route(String path, final Servlet servlet) {
		http.createContext(path, new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				Object answer;
				int status = 200;
				try {
					answer = servlet.serve(new Request(ex, StubServer.this));
				} catch (Exception e) {
					e.printStackTrace();
					answer = String.valueOf(e);
					status = 500;
				}
				byte[] body = answer instanceof byte[] ? (byte[]) answer
						: String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
				ex.getResponseHeaders().set("Content-Type", answer instanceof byte[]
						? "application/octet-stream" : "application/json;charset=UTF-8");
				argHeaders(ex.getResponseHeaders());
				ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
				OutputStream out = ex.getResponseBody();
				out.write(body);
				out.close();
			}
		});
	}

	/**
	 * The arguments that every answer carries in its headers, for the app's BaseRequest.onArgHandle:
	 * versionCode and isMustUpgrade (isForce) of the newest version record, the rest plain.
	 */
	private void argHeaders(Headers headers) {
		try {
			JSONObject newest = VersionServlet.newest(store);
			if (newest != null) {
				headers.set("versionCode", String.valueOf(newest.getInt("versionCode")));
				headers.set("isMustUpgrade", String.valueOf(newest.getInt("isForce")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		headers.set("loadBg", "");
		headers.set("msgCount", "0");
		headers.set("respScore", "0");
		headers.set("pcode", "0");
		headers.set("xcode", "0");
		headers.set("sysDate", LocalDate.now().toString());
	}

	/** The session that the cookie JSESSIONID names; a new one when there is none. */
	synchronized Map<String, Object> session(HttpExchange ex) {
		String cookies = ex.getRequestHeaders().getFirst("Cookie");
		if (cookies != null) {
			for (String c : cookies.split(";")) {
				String[] kv = c.trim().split("=", 2);
				if (kv.length == 2 && kv[0].equals("JSESSIONID") && sessions.containsKey(kv[1])) {
					return sessions.get(kv[1]);
				}
			}
		}
		String id = UUID.randomUUID().toString();
		sessions.put(id, new HashMap<String, Object>());
		ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
		return sessions.get(id);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File data = new File(args.length > 1 ? args[1] : "stubs/server/data.jsonl");
		new StubServer(port, data);
		System.out.println("server replacement on http://127.0.0.1:" + port + "/ with " + data);
	}
}
