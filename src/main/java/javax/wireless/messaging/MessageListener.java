package javax.wireless.messaging;

/**
 * Told when a message arrives on a connection; the message is then fetched with receive().
 */
public interface MessageListener {
	public void notifyIncomingMessage(MessageConnection conn);
}
