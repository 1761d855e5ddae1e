// Stand-in for the policy server: /m/api/getPolicy?rule=N answers ruleN.txt, or ERRORCODE.
import com.sun.net.httpserver.*;

import java.net.*;
import java.nio.file.*;

public class PolicyServer {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
		server.createContext("/m/api/getPolicy", exchange -> {
			String query = String.valueOf(exchange.getRequestURI().getQuery());
			Path file = Path.of("stubs/server", query.replace("=", "") + ".txt");
			byte[] body = (query.matches("rule=\\d+") && Files.exists(file)
					? "{\"code\":200,\"obj\":{\"privContent\":\"" + Files.readString(file).replace("\n", "\\n") + "\"}}"
					: "{\"code\":0,\"msg\":\"没有这项协议\"}").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
