/*
 * Messages are built by newMessage from one of the two type strings below, handed to send, and
 * fetched with receive, either directly or once a listener reports an arrival.
 */
package javax.wireless.messaging;

import java.io.IOException;
import java.io.InterruptedIOException;

import javax.microedition.io.Connection;

/**
 * Sends and receives messages on an "sms:" connection.
 */
public interface MessageConnection extends Connection {
	/**
	 * The type argument of newMessage: "text" goes with TextMessage, "binary" with BinaryMessage.
	 */
	public static final String TEXT_MESSAGE = "text";
	public static final String BINARY_MESSAGE = "binary";

	public Message newMessage(String type);

	public Message newMessage(String type, String address);

	public void send(Message msg) throws IOException, InterruptedIOException;

	public Message receive() throws IOException, InterruptedIOException;

	public void setMessageListener(MessageListener l) throws IOException;

	public int numberOfSegments(Message msg);
}
