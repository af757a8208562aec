package javax.microedition.media;

import java.io.IOException;

/**
 * Media failure. It extends IOException so that device methods declaring only IOException can
 * throw it.
 */
public class MediaException extends IOException {
	public MediaException() {
	}
}
