// Stand-in for the update server that UpdateUtil asks: answers a form POST with the version registered for its resource id.
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

/** Started with a port and ID=VERSION pairs; an id with no version gets 404. */
public class UpdateServer {

	public static void main(String[] args) throws IOException {
		Map<String, String> versions = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			versions.put(args[i].split("=", 2)[0], args[i].split("=", 2)[1]);
		}
		start(Integer.parseInt(args[0]), versions);
	}

	public static HttpServer start(int port, Map<String, String> versions) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", exchange -> {
			String form = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).readLine();
			String version = null;
			for (String pair : form == null ? new String[0] : form.split("&")) {
				String[] field = pair.split("=", 2);
				if (field[0].equals("resource") && field.length == 2) {
					version = versions.get(URLDecoder.decode(field[1], "UTF-8"));
				}
			}
			byte[] body = (version == null ? "" : version + "\n").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(version == null ? 404 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		http.start();
		return http;
	}
}
