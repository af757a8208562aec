/*
 * Checks how JavaApplicationManager.platformRequest turns a URL into an activity start through the
 * StartActivity registered as its listener. http URLs open a viewer, tel: URLs open a dialer, and
 * other schemes throw ConnectionNotFoundException. The manager is a shared singleton, so the
 * listener is set before each test and cleared after it.
 */
package com.yc.framework.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.yc.framework.J2meTestRunner;

import javax.microedition.io.ConnectionNotFoundException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(J2meTestRunner.class)
public class PlatformRequestTest {
	private StartActivity activity;
	private JavaApplicationManager jam = JavaApplicationManager.getInstance();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(StartActivity.class).get();
		jam.setPlatformRequestListener(activity);
	}

	@After
	public void tearDown() {
		jam.setPlatformRequestListener(null);
	}

	@Test
	public void httpOpensViewerAndTelOpensDialer() throws Exception {
		jam.platformRequest("http://127.0.0.1/more");
		// getNextStartedActivity consumes the intent, so the second check below sees only the tel:
		// request.
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("http://127.0.0.1/more", viewer.getDataString());

		jam.platformRequest("tel:5550000");
		Intent dialer = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dialer.getAction());
		assertEquals("tel:5550000", dialer.getDataString());
	}

	@Test
	public void otherSchemeThrows() {
		try {
			jam.platformRequest("market://details");
			fail("no handler for market:");
		} catch (ConnectionNotFoundException expected) {
		}
		// The rejected request must also leave no started activity behind.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
