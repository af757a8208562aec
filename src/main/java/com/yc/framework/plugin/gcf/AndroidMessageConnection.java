/*
 * Implements an MIDP message connection over the platform SMS manager, for sending and for the
 * most recent received SMS. send can first show a confirmation dialog on the UI thread and block
 * until a button sets the shared notify_state. It then registers itself as a receiver for the
 * SMS_SENT broadcast and hands the message to the SMS manager with a pending intent for that
 * broadcast. onReceive turns the broadcast result into send_state, which send polls until it
 * leaves NOT_SENT. Incoming messages arrive through recv, which the application manager calls once
 * the constructor has registered this object as its SMS listener.
 */
package com.yc.framework.plugin.gcf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.gsm.SmsManager;
import android.telephony.gsm.SmsMessage;

import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.plugin.gcf.util.AndroidBinaryMessage;
import com.yc.framework.plugin.gcf.util.AndroidTextMessage;
import com.yc.framework.plugin.gcf.util.SMSRecvListener;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

public class AndroidMessageConnection extends BroadcastReceiver implements MessageConnection, SMSRecvListener {
	private static final int NOT_DECIDE = 0;
	private static final int CONFIRM = 1;
	private static final int REJECT = 2;
	private static final int NOT_SENT = 0;
	private static final int SENT_OK = 1;
	private static final int SENT_FAIL = 2;
	/**
	 * When true, each send waits for the user's answer in a dialog before sending.
	 */
	public static boolean showNotify = false;
	/**
	 * Static, so a decision is shared by all instances; send only waits while it is NOT_DECIDE.
	 */
	public static int notify_state = NOT_DECIDE;
	/**
	 * Written by onReceive on the thread that delivers broadcasts and read by send's polling loop,
	 * hence volatile.
	 */
	private volatile int send_state = NOT_SENT;
	private String address;
	private MessageListener messageListener;
	private SmsMessage smsMessage;
	public static final String LOG_TAG = "WMA";
	private PendingIntent sentPending;

	public AndroidMessageConnection(String addr) {
		JavaApplicationManager.getInstance().setSmsRecvListener(this);
		address = addr;
	}

	@Override
	public Message newMessage(String type) {		
		return newMessage(type, null);
	}

	@Override
	public Message newMessage(String type, String addr) {
		Message msg;
		if (type.equals(MessageConnection.TEXT_MESSAGE)) {
			msg = new AndroidTextMessage();
		} else if (type.equals(MessageConnection.BINARY_MESSAGE)) {
			msg = new AndroidBinaryMessage();
		} else {
			throw new IllegalArgumentException(type);
		}		
		if (addr != null) {
			msg.setAddress(addr);
		}		
		// The connection's own address is set last, so it wins over the addr argument when both
		// are present.
		if (address != null) {
			msg.setAddress(address);
		}
		return msg;
	}

	@Override
	public int numberOfSegments(Message msg) {
		return 1;
	}

	@Override
	public Message receive() throws IOException, InterruptedIOException {
		AndroidTextMessage message = null;
		// Returns the last message passed to recv, or null if none has arrived; it neither blocks
		// nor clears the stored message.
		if (smsMessage != null) {
			message = new AndroidTextMessage();
			message.setAddress(smsMessage.getDisplayOriginatingAddress());
			message.setPayloadText(smsMessage.getDisplayMessageBody());
		}
		return message;
	}

	@Override
	public void send(final Message msg) throws IOException, InterruptedIOException {
		if (showNotify) {
			synchronized (this) {
				// The dialog is built on the handler's thread while the caller waits on this
				// object's monitor below.
				JavaApplicationManager.getInstance().getAndroidActivityProxy().getHandler().post(new Runnable() {					
					@Override
					public void run() {
						AlertDialog.Builder builder = new AlertDialog.Builder(JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity());				
						builder.setTitle("Exit");
						builder.setMessage("");
						builder.setPositiveButton("", new DialogInterface.OnClickListener() {							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (which == DialogInterface.BUTTON_POSITIVE) {
									synchronized (AndroidMessageConnection.this) {
										notify_state = CONFIRM;
										AndroidMessageConnection.this.notify();
									}
								}
							}
						});
						builder.setNegativeButton("", new DialogInterface.OnClickListener() {							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								synchronized (AndroidMessageConnection.this) {
									notify_state = REJECT;
									AndroidMessageConnection.this.notify();
								}
								dialog.dismiss();
							}
						});
						builder.setCancelable(false);
						builder.create().show();
					}
				});
				while (notify_state == NOT_DECIDE) {
					try {
						// wait releases the monitor, letting the button handlers enter their
						// synchronized blocks and notify; the 200 ms timeout rechecks the state
						// even without a notify.
						this.wait(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Anything but CONFIRM aborts the send before any receiver is registered.
				if (notify_state != CONFIRM) {
					throw new InterruptedIOException();
				}
			}			
		}
		
		Activity activity = JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity();
		send_state = NOT_SENT;
		// Request code 0 and flags 0 give the same broadcast for each send; the receiver
		// registered next is removed after the wait loop, or before throwing on interrupt.
		sentPending = PendingIntent.getBroadcast(activity, 0, new Intent("SMS_SENT"), 0);
		activity.registerReceiver(this, new IntentFilter("SMS_SENT"));
		
		// Send message
		if (msg != null && msg.getAddress().startsWith("sms://")) {
			msg.setAddress(msg.getAddress().substring(6));
		}
		if (msg instanceof AndroidTextMessage) {
			TextMessage textMsg = (TextMessage) msg;
			sendTextMsg(textMsg.getAddress(), textMsg.getPayloadText(), sentPending);
		} else if (msg instanceof AndroidBinaryMessage) {
			BinaryMessage binMsg = (BinaryMessage) msg;
			String addr = binMsg.getAddress();
			short port = 0;
			// The text after the colon is parsed as an int and narrowed to the short the
			// platform takes.
			int pos = addr.indexOf(":");
			if (pos != -1) {
				// For example a port of 50000 becomes -15536.
				port = (short) Integer.parseInt(addr.substring(pos + 1));
			}
			sendBinaryMsg(pos != -1 ? addr.substring(0, pos) : addr, port, binMsg.getPayloadData(), sentPending);
		}
		// wait until call back receiver function.
		synchronized (this) {
			// sleep keeps the monitor, but onReceive takes no lock, so the result still arrives;
			// the loop ends on the first SMS_SENT result, which for a split text is that of
			// whichever part reports first.
			while (send_state == NOT_SENT) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					// Restores the interrupt flag and removes the receiver before signalling the
					// aborted send.
					Thread.currentThread().interrupt();
					activity.unregisterReceiver(this);
					throw new InterruptedIOException();
				}
			}
		}
		activity.unregisterReceiver(this);
		
		// A failed send surfaces as InterruptedIOException, the same type as a rejected
		// confirmation or an interrupt.
		if (send_state == SENT_FAIL) {
			throw new InterruptedIOException();
		}		
	}

	private void sendTextMsg(String recipient, String text, PendingIntent sentPending) {
		SmsManager smsManager = SmsManager.getDefault();
		// divideMessage splits text longer than one SMS into parts, and all parts share one
		// pending intent.
		List<String> texts = smsManager.divideMessage(text);		
		for (String txt : texts) {
			smsManager.sendTextMessage(recipient, null, txt, sentPending, null);
		}
	}

	private void sendBinaryMsg(String recipient, short port, byte[] data, PendingIntent sentPending) {
		SmsManager smsManager = SmsManager.getDefault();
		smsManager.sendDataMessage(recipient, null, port, data, sentPending, null);
	}

	@Override
	public void setMessageListener(MessageListener listener) throws IOException {
		messageListener = listener;
	}

	@Override
	public void close() throws IOException {

	}

	@Override
	public void recv(SmsMessage message) {	
		if (messageListener != null) {
			messageListener.notifyIncomingMessage(this);
		}
		smsMessage = message;		
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
        if (action.equals("SMS_SENT")) {
            // RESULT_OK marks success; any other result code, such as an SmsManager radio or
            // service error, marks failure.
            if (getResultCode() == Activity.RESULT_OK) {
            	send_state = SENT_OK;
            } else {
            	send_state = SENT_FAIL;
            }
        }
	}
}
