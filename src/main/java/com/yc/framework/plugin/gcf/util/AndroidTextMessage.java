package com.yc.framework.plugin.gcf.util;

import java.util.Date;

import javax.wireless.messaging.TextMessage;

/**
 * Text SMS built by AndroidMessageConnection, both for sending and for a received message.
 */
public class AndroidTextMessage implements TextMessage {
	private String address;
	private String payloadText;

	public String getAddress() {
		return address;
	}

	public void setAddress(String addr) {
		address = addr;
	}

	/**
	 * The connection records no time for its messages, so this is always null.
	 */
	public Date getTimestamp() {
		return null;
	}

	public String getPayloadText() {
		return payloadText;
	}

	public void setPayloadText(String data) {
		payloadText = data;
	}
}
