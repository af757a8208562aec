package javax.microedition.io;

import java.io.IOException;

/**
 * Thrown when no handler exists for the requested protocol or target.
 */
public class ConnectionNotFoundException extends IOException {
	public ConnectionNotFoundException(String message) {
		super(message);
	}
}
