package javax.microedition.rms;

/**
 * General record store failure, and the base of the more specific record store exceptions.
 */
public class RecordStoreException extends Exception {
	public RecordStoreException(String message) {
		super(message);
	}
}
