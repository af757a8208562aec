package javax.microedition.rms;

/**
 * Thrown when a store is used after it has been closed.
 */
public class RecordStoreNotOpenException extends RecordStoreException {
	public RecordStoreNotOpenException(String message) {
		super(message);
	}
}
