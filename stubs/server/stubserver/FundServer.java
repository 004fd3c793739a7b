/*
 * Stand-in back end for the fund company's servers, which can't be had here: one program on port 443
 * (HTTPS) and 80 (HTTP) for every host the app names (stubs/hosts maps them to this machine). It
 * answers each path by its last segment (login.ac, sale.ac ...), whatever host and prefix, from its
 * own state in memory, seeded from stubs/data.json. Requests are form POSTs whose values are encoded
 * as util/HexXorCodec does; answers are JSON in the shape of the app's bean/ classes.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FundServer {

	/** The key util/FormHttpClient encodes every form value with. */
	static final String FORM_KEY = "XOR_KEY_PLACEHOLDER";

	/** One request: its path's last segment, the decoded form values and the session cookie. */
	public static class Request {
		public final String name;
		public final Map<String, String> params;
		public final String cookie;
		String setCookie;

		Request(String name, Map<String, String> params, String cookie) {
			this.name = name;
			this.params = params;
			this.cookie = cookie;
		}

		public String get(String key) {
			String value = params.get(key);
			return value == null ? "" : value;
		}
	}

	/** Thrown by an endpoint to answer with a refusal: a resp_code other than "0" and its message. */
	public static class Refusal extends RuntimeException {
		final String code;

		public Refusal(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** Computes the answer of one path: the body of a JSON answer, or raw bytes. */
	public interface Endpoint {
		Object answer(Request request, State state) throws Exception;
	}

	/** An answer that is not JSON, such as an image or a file. */
	public static class Raw {
		final String contentType;
		final byte[] bytes;

		public Raw(String contentType, byte[] bytes) {
			this.contentType = contentType;
			this.bytes = bytes;
		}
	}

	/** An answer sent as it is, without the status envelope (the version check reads a flat bean). */
	public static class Plain {
		final Object value;

		public Plain(Object value) {
			this.value = value;
		}
	}

	static final Gson GSON = new GsonBuilder().serializeNulls().create();

	public final State state;
	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	private HttpServer http;
	private HttpsServer https;

	public FundServer(State state) {
		this.state = state;
		Endpoints.register(this);
	}

	public void on(String name, Endpoint endpoint) {
		endpoints.put(name, endpoint);
	}

	/**
	 * Starts on the ports stub.httpsPort (443) and stub.httpPort (80) with the key store named by
	 * stub.keystore, seeded from stub.data.
	 */
	public static FundServer start() throws Exception {
		FundServer server = new FundServer(State.load(System.getProperty("stub.data", "stubs/data.json")));
		server.listen(Integer.getInteger("stub.httpsPort", 443), Integer.getInteger("stub.httpPort", 80),
				System.getProperty("stub.keystore"), System.getProperty("stub.storepass", "changeit"));
		return server;
	}

	void listen(int httpsPort, int httpPort, String keystore, String storepass) throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore)) {
			keys.load(in, storepass.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, storepass.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
		for (HttpServer s : new HttpServer[] { https, http }) {
			s.createContext("/", this::handle);
			s.setExecutor(Executors.newCachedThreadPool());
			s.start();
		}
	}

	public void stop() {
		if (https != null) {
			https.stop(0);
		}
		if (http != null) {
			http.stop(0);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			Map<String, String> params = decodeForm(exchange.getRequestURI().getRawQuery());
			params.putAll(decodeForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
			Request request = new Request(name, params, exchange.getRequestHeaders().getFirst("Cookie"));
			Endpoint endpoint = endpoints.get(name);
			byte[] bytes;
			String type;
			if (endpoint == null) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			Object answer;
			synchronized (state) {
				try {
					answer = endpoint.answer(request, state);
				} catch (Refusal refusal) {
					answer = refusal;
				}
			}
			if (answer instanceof Raw) {
				bytes = ((Raw) answer).bytes;
				type = ((Raw) answer).contentType;
			} else {
				Object json = answer instanceof Plain ? ((Plain) answer).value : envelope(answer);
				bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
				type = "application/json; charset=UTF-8";
			}
			if (request.setCookie != null) {
				exchange.getResponseHeaders().add("Set-Cookie", request.setCookie + "; Path=/");
			}
			exchange.getResponseHeaders().add("Content-Type", type);
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	/**
	 * A body that holds one record in a list, as most of the app's beans read one: the list under
	 * its key, and the count under the name that bean gives it.
	 */
	static Map<String, Object> oneRecord(String countKey, String listKey, Object record) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put(countKey, "1");
		body.put(listKey, java.util.Collections.singletonList(record));
		return body;
	}

	/** {"status": {resp_code, resp_msg, resp_timestamp}, "body": ...} as the beans read it. */
	static Map<String, Object> envelope(Object answer) {
		Map<String, Object> status = new LinkedHashMap<String, Object>();
		if (answer instanceof Refusal) {
			status.put("resp_code", ((Refusal) answer).code);
			status.put("resp_msg", ((Refusal) answer).getMessage());
		} else {
			status.put("resp_code", "0");
			status.put("resp_msg", "成功");
		}
		status.put("resp_timestamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		Map<String, Object> json = new LinkedHashMap<String, Object>();
		json.put("status", status);
		if (!(answer instanceof Refusal)) {
			json.put("body", answer);
		}
		return json;
	}

	/** Splits key=value pairs; the app sends each value encoded and not URL-escaped. */
	static Map<String, String> decodeForm(String form) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		if (form == null || form.isEmpty()) {
			return params;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq), decodeValue(pair.substring(eq + 1)));
			}
		}
		return params;
	}

	/**
	 * Undoes util/HexXorCodec.encrypt: Base64 (with line breaks) of hex pairs, each the XOR of the
	 * URL-encoded value and the URL-encoded key, then the rest of the value as it was.
	 */
	static String decodeValue(String encoded) {
		if (encoded.isEmpty()) {
			return "";
		}
		String hex = new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.ISO_8859_1);
		String key = URLEncoder.encode(FORM_KEY, StandardCharsets.UTF_8);
		StringBuilder value = new StringBuilder();
		for (int i = 0; i + 1 < hex.length(); i += 2) {
			int c = Integer.parseInt(hex.substring(i, i + 2), 16);
			int j = i / 2;
			value.append((char) (j < key.length() ? c ^ key.charAt(j) : c));
		}
		return URLDecoder.decode(value.toString(), StandardCharsets.UTF_8);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
