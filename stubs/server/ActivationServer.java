// Stand-in for the course server, which is not here: answers GET /judgeActivation?orderId=… on
// localhost with 200 for an order that activate() marked, else 402 "订单未激活" (unpaid).
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ActivationServer {
	private final Set<String> activated = ConcurrentHashMap.newKeySet();
	private final HttpServer server;

	public ActivationServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/judgeActivation", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			boolean ok = query != null && activated.contains(query.replaceFirst("^orderId=", ""));
			byte[] body = (ok ? "订单已激活" : "订单未激活").getBytes("UTF-8");
			exchange.sendResponseHeaders(ok ? 200 : 402, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	// the address for Api.host
	public String host() {
		return "http://localhost:" + server.getAddress().getPort();
	}

	public void activate(String orderId) {
		activated.add(orderId);
	}

	public void stop() {
		server.stop(0);
	}
}
