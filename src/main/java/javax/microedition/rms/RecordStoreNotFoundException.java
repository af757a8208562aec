package javax.microedition.rms;

/**
 * Thrown when a store that does not exist is opened without create, or deleted.
 */
public class RecordStoreNotFoundException extends RecordStoreException {
	public RecordStoreNotFoundException(String message) {
		super(message);
	}
}
