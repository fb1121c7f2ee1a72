/*
 * Checks Network.post and Network.get against ServerStub. Both return the server's parsed JSON. A
 * 404 makes get return null but post return JSON whose root is 0, and post gives null once the
 * server is stopped. Get returns null rather than hanging when a socket accepts a connection but
 * never replies.
 */
package com.privoria.geeknews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.privoria.geeknews.stubs.ServerStub;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

	@Rule
	public ServerStub server = new ServerStub();

	@Test
	public void postAndGetReturnServerJson() throws Exception {
		assertEquals("0", Network.post("api/NewAlerts.action?id=u1").getString("root"));
		server.queueAlert("u1", "降价");
		JSONObject object = Network.get("api/NewAlerts.action?id=u1");
		assertEquals("降价", object.getJSONObject("root").getString("TITLE"));
	}

	@Test
	public void notFoundAndNoServer() throws Exception {
		assertEquals(0, Network.post("api/Missing.action").getInt("root"));
		assertNull(Network.get("api/Missing.action"));
		server.stop();
		assertNull(Network.post("api/NewAlerts.action?id=u1"));
	}

	@Test
	public void getGivesUpOnStalledServer() throws Exception {
		// 接受连接但从不应答
		ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// HOST is a shared static field, so it is saved here and restored in finally for the other
		// tests.
		String host = Network.HOST;
		Network.HOST = "http://127.0.0.1:" + stalled.getLocalPort() + "/";
		try {
			// Runs on its own thread so the 20-second wait fails with a TimeoutException instead
			// of hanging the test run.
			FutureTask<JSONObject> get = new FutureTask<JSONObject>(() -> Network.get("api/NewAlerts.action?id=u1"));
			new Thread(get).start();
			assertNull(get.get(20, TimeUnit.SECONDS));
		} finally {
			Network.HOST = host;
			stalled.close();
		}
	}

}
