package com.yc.framework.plugin.gcf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;
import com.yc.framework.J2meTestRunner;
import com.yc.framework.core.DeviceManager;
import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.core.StartActivity;
import com.yc.framework.plugin.device.MIDPDevice;

import java.io.InterruptedIOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

// the app's YiCaiService binding gets no binder under Robolectric; these jobs do not need it
@Config(application = Application.class)
@RunWith(J2meTestRunner.class)
public class AndroidMessageConnectionTest {
	private StartActivity activity;
	private ShadowSmsManager sms;
	/**
	 * Set by the sender thread when send throws, and left null when it succeeds. JUnit makes a new
	 * instance for each test, so this field needs no reset.
	 */
	private Throwable sendError;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(StartActivity.class).get();
		JavaApplicationManager.getInstance().setJoyLibActivity(activity);
		DeviceManager.device = new MIDPDevice();
		// SmsManager.divideMessage asks the telephony service "isms", which Robolectric lacks
		ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
			public IBinder asBinder() {
				return new Binder();
			}
		});
		// The shadow records the last text message and the last data message passed to the default
		// SmsManager.
		sms = shadowOf(SmsManager.getDefault());
	}

	@After
	public void tearDown() {
		JavaApplicationManager.getInstance().setJoyLibActivity(null);
		DeviceManager.device = null;
	}

	/** Sends on another thread, as the game does, and answers its SMS_SENT with resultCode. */
	private void sendAndAnswer(final MessageConnection mc, final Message msg, int resultCode) throws Exception {
		Thread sender = new Thread() {
			public void run() {
				try {
					mc.send(msg);
				} catch (Throwable e) {
					sendError = e;
				}
			}
		};
		sender.start();
		// Waits up to 500 × 10 ms, about 5 s, until either kind of message reaches SmsManager, so
		// the broadcast below comes after the send has started.
		for (int i = 0; i < 500 && sms.getLastSentTextMessageParams() == null && sms.getLastSentDataMessageParams() == null; i++) {
			Thread.sleep(10);
		}
		// An ordered broadcast carries resultCode as its initial result code, which a receiver
		// reads with getResultCode().
		activity.sendOrderedBroadcast(new Intent("SMS_SENT"), null, null, null, resultCode, null, null);
		// Idling the main looper delivers the broadcast, and join then gives the sender up to 5 s
		// to finish.
		shadowOf(Looper.getMainLooper()).idle();
		sender.join(5000);
	}

	@Test
	public void textMessageGoesToSmsManager() throws Exception {
		MessageConnection mc = (MessageConnection) Connector.open("sms://5550000");
		TextMessage msg = (TextMessage) mc.newMessage(MessageConnection.TEXT_MESSAGE);
		msg.setPayloadText("hello");
		sendAndAnswer(mc, msg, Activity.RESULT_OK);
		assertNull(sendError);
		assertEquals("5550000", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("hello", sms.getLastSentTextMessageParams().getText());
	}

	@Test
	public void binaryMessageGoesToPortAndFailedSendThrows() throws Exception {
		// The port after the number makes the connection send a data message to that port rather
		// than a text message.
		MessageConnection mc = (MessageConnection) Connector.open("sms://5550000:5000");
		BinaryMessage msg = (BinaryMessage) mc.newMessage(MessageConnection.BINARY_MESSAGE);
		msg.setPayloadData(new byte[] { 1, 2, 3 });
		// A generic failure makes send throw, yet the data message had already reached SmsManager,
		// as the checks below show.
		sendAndAnswer(mc, msg, SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		assertTrue(sendError instanceof InterruptedIOException);
		ShadowSmsManager.DataMessageParams sent = sms.getLastSentDataMessageParams();
		assertEquals("5550000", sent.getDestinationAddress());
		assertEquals(5000, sent.getDestinationPort());
		assertArrayEquals(new byte[] { 1, 2, 3 }, sent.getData());
	}
}
