/*
 * Stand-in for the game's server behind sdkframe.php: an HTTP server on 127.0.0.1 and a free port that
 * answers init, login and pay from the games registered with it and the users and orders it keeps.
 */
package sdkframe;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SdkFrameServer {

	private final HttpServer server;
	private final Map<String, String[]> games = new HashMap<String, String[]>();
	private final Map<String, String> users = new HashMap<String, String>();
	/** Order id to the game's bill number, one for each pay. */
	public final Map<String, String> orders = new HashMap<String, String>();

	public SdkFrameServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/sdkframe.php", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> query = new HashMap<String, String>();
				for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
					String[] nameValue = pair.split("=", 2);
					query.put(nameValue[0], nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
				}
				Map<String, Object> data = new HashMap<String, Object>();
				String error = answer(query, data);
				String body = error == null ? "{\"code\":0,\"data\":" + new JSONObject(data) + "}"
						: "{\"code\":1,\"msg\":" + JSONObject.quote(error) + "}";
				byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			}
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public synchronized void register(String gid, String cid, String appid, String appkey) {
		games.put(gid + "/" + cid, new String[] {appid, appkey});
	}

	/** Fills data and gives null, or gives the error. */
	private synchronized String answer(Map<String, String> query, Map<String, Object> data) {
		String act = query.get("act");
		if ("init".equals(act)) {
			String[] app = games.get(query.get("gid") + "/" + query.get("cid"));
			if (app == null) {
				return "unknown game";
			}
			data.put("appid", app[0]);
			data.put("appkey", app[1]);
		} else if ("login".equals(act)) {
			String sid = query.getOrDefault("sid", "");
			if (sid.isEmpty()) {
				return "no sid";
			}
			if (!users.containsKey(sid)) {
				users.put(sid, String.valueOf(10001 + users.size()));
			}
			data.put("uid", users.get(sid));
			data.put("account", "player" + users.get(sid));
		} else if ("pay".equals(act)) {
			if (query.getOrDefault("uid", "").isEmpty()) {
				return "no uid";
			}
			if (!(Float.parseFloat(query.getOrDefault("price", "0")) > 0)) {
				return "bad price";
			}
			String orderId = "AK" + (100001 + orders.size());
			orders.put(orderId, query.get("cpbill"));
			data.put("orderid", orderId);
		} else {
			return "unknown act " + act;
		}
		return null;
	}
}
