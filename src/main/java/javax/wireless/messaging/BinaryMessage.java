package javax.wireless.messaging;

/**
 * Message whose payload is bytes.
 */
public interface BinaryMessage extends Message {
	public byte[] getPayloadData();

	public void setPayloadData(byte[] data);
}
