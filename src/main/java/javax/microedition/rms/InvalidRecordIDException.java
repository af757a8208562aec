package javax.microedition.rms;

/**
 * Thrown when a record id names no record of the store.
 */
public class InvalidRecordIDException extends RecordStoreException {
	public InvalidRecordIDException(String message) {
		super(message);
	}
}
