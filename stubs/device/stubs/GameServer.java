package stubs;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.evdevel.gdx.core.Constant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the game server, on a free loopback port that Constant's server address is pointed
 * at. It answers docharge: {"code":0,"goods_id":N} for a goods id N from 1 to 12, else {"code":1}.
 */
public class GameServer {
	private static HttpServer server;

	public static void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/docharge", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					String goods = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
					byte[] answer = (goods.matches("[1-9]|1[0-2]") ? "{\"code\":0,\"goods_id\":" + goods + "}"
							: "{\"code\":1}").getBytes("UTF-8");
					exchange.sendResponseHeaders(200, answer.length);
					exchange.getResponseBody().write(answer);
					exchange.close();
				}
			});
			server.start();
		}
		Constant.SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}
}
