package com.yc.framework.plugin.gcf.util;

import java.util.Date;

import javax.wireless.messaging.BinaryMessage;

/**
 * Binary (data) SMS built by AndroidMessageConnection. The port goes after a colon in the address.
 */
public class AndroidBinaryMessage implements BinaryMessage {
	private String address;
	private byte[] payloadData;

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

	public byte[] getPayloadData() {
		return payloadData;
	}

	public void setPayloadData(byte[] data) {
		payloadData = data;
	}
}
