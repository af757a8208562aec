package javax.microedition.io;

import java.io.IOException;

/**
 * Base of every connection that Connector.open returns.
 */
public interface Connection {
	public void close() throws IOException;
}
