/*
 * An in-memory message that satisfies both the text and binary wireless messaging interfaces,
 * storing whatever address, text and bytes are set without copying. getTimestamp() returns the
 * current time on each call rather than a stored send time.
 */
package yc.game;

import java.util.Date;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.TextMessage;

public class XMessage implements TextMessage, BinaryMessage {
	String address;
	String payloadText;
	byte[] payloadData;

	public String getPayloadText() {
		return payloadText;
	}

	public void setPayloadText(String arg0) {
		payloadText = arg0;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String arg0) {
		address = arg0;
	}

	public Date getTimestamp() {
		return new Date();
	}

	public byte[] getPayloadData() {
		return payloadData;
	}

	public void setPayloadData(byte[] arg0) {
		payloadData = arg0;
	}

	public String toString() {
		return "javax.wireless.messaging.TextMessage";
	}

}
