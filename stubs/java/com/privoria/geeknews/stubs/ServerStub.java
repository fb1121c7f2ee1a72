package com.privoria.geeknews.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.junit.rules.ExternalResource;

/**
 * 替身服务器 (stand-in): 应用服务器 (service.sample.example, api/NewAlerts.action)
 * 和统计服务器 (stats.sample.example, api/UrlStat.action) 的小型替代品,
 * 运行在 127.0.0.1:80。stubs/hosts 把两个域名指向本机。
 * 作为 JUnit @Rule: 每个测试前启动, 测试后停止。
 */
public class ServerStub extends ExternalResource {

	private HttpServer server;

	// 每个用户待发送的提醒标题
	private final Map<String, LinkedList<String>> alerts = new HashMap<String, LinkedList<String>>();

	// 收到的统计: 每条 {UUID, url}
	private final List<String[]> stats = new ArrayList<String[]>();

	@Override
	protected void before() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	@Override
	protected void after() {
		stop();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * 给用户排队一条提醒
	 */
	public synchronized void queueAlert(String userId, String title) {
		if (!alerts.containsKey(userId))
			alerts.put(userId, new LinkedList<String>());
		alerts.get(userId).add(title);
	}

	/**
	 * 已记录的统计, 每条 {UUID, url}
	 */
	public synchronized List<String[]> getStats() {
		return new ArrayList<String[]>(stats);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
		String body = null;

		synchronized (this) {
			if (path.equals("/api/NewAlerts.action")) {
				LinkedList<String> queue = alerts.get(params.get("id"));
				if (queue == null || queue.isEmpty()) {
					body = "{\"root\":\"0\"}";
				} else {
					String title = queue.removeFirst().replace("\\", "\\\\").replace("\"", "\\\"");
					body = "{\"root\":{\"TITLE\":\"" + title + "\"}}";
				}
			} else if (path.equals("/api/UrlStat.action")) {
				stats.add(new String[] { params.get("UUID"), params.get("url") });
				body = "{\"root\":\"1\"}";
			}
		}

		byte[] bytes = (body == null ? "not found" : body).getBytes("UTF-8");
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static Map<String, String> parse(String query) throws UnsupportedEncodingException {
		Map<String, String> params = new HashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0)
					params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
							URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		return params;
	}

}
