/*
 * Checks ActiveUtil's purchase check against a local HTTP server. Replies with status 0 or 1301
 * mark the game as bought, while status 2001 leaves it unbought even though the server was asked.
 * setUp wires in an activity, a device and the record store, and starts the server on the port the
 * active data names. It then resets hasBuyGame and builds an ActiveUtil with its key codes set.
 */
package com.yc.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.yc.framework.J2meTestRunner;
import com.yc.framework.core.DeviceManager;
import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.core.StartActivity;
import com.yc.framework.plugin.device.MIDPDevice;

import java.net.InetSocketAddress;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(J2meTestRunner.class)
public class ActiveUtilTest {
	/** The port that [ACTIVEURL] in assets/bin/active.bin names on 127.0.0.1. */
	private static final int PORT = 47615;
	/**
	 * Passed as initKey's third code; orderAndConfirm then feeds it to setKey, and each setKey
	 * followed by keyActive acts as one press.
	 */
	private static final int SOFT_LEFT = 6;
	private HttpServer server;
	private String reply;
	/**
	 * Set by the handler whenever a request reaches /active, so a test can tell a failed check
	 * apart from no check at all.
	 */
	private boolean asked;

	@Before
	public void setUp() throws Exception {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).get();
		StartActivity.hostActivity = activity;
		JavaApplicationManager.getInstance().setJoyLibActivity(activity);
		DeviceManager.device = new MIDPDevice();
		RecordStore.initRecordStore(activity);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/active", new HttpHandler() {
			public void handle(HttpExchange ex) throws java.io.IOException {
				asked = true;
				byte[] body = reply.getBytes("UTF-8");
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
				ex.close();
			}
		});
		server.start();
		// hasBuyGame is static, so it is cleared here and again in tearDown to keep each test from
		// seeing another test's result.
		ActiveUtil.hasBuyGame = false;
		ActiveUtil.initKey(1, 2, SOFT_LEFT, 7);
		new ActiveUtil(640, 384).initProperty(false, false, false, null);
	}

	@After
	public void tearDown() {
		server.stop(0);
		ActiveUtil.hasBuyGame = false;
		StartActivity.hostActivity = null;
		JavaApplicationManager.getInstance().setJoyLibActivity(null);
		DeviceManager.device = null;
	}

	/** Order screen, OK to the confirm screen, OK again runs the HTTP check. */
	private static void orderAndConfirm() {
		ActiveUtil.initActive();
		ActiveUtil.setKey(SOFT_LEFT);
		ActiveUtil.keyActive();
		ActiveUtil.setKey(SOFT_LEFT);
		ActiveUtil.keyActive();
	}

	@Test
	public void successIsSavedInActiveRecord() {
		reply = "status=0\r\nhRet=0\r\n";
		orderAndConfirm();
		assertTrue(ActiveUtil.hasBuyGame);

		// With the flag cleared, a new ActiveUtil sets it again from what the first check saved,
		// so the purchase survives beyond memory.
		ActiveUtil.hasBuyGame = false;
		new ActiveUtil(640, 384);
		assertTrue(ActiveUtil.hasBuyGame);
	}

	@Test
	public void alreadyBoughtStatusCountsAsBought() {
		reply = "status=1301\r\nhRet=1\r\n";
		orderAndConfirm();
		assertTrue(ActiveUtil.hasBuyGame);
	}

	@Test
	public void failedCheckLeavesGameUnbought() {
		reply = "status=2001\r\nhRet=1\r\n";
		orderAndConfirm();
		assertTrue(asked);
		assertFalse(ActiveUtil.hasBuyGame);
	}
}
