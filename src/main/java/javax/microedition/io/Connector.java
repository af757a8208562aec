package javax.microedition.io;

import com.yc.framework.core.DeviceManager;

import java.io.IOException;

/**
 * Opens connections through the current device, which picks the handler from the URL's prefix.
 */
public class Connector {
	public static final int READ = 1;
	public static final int WRITE = 2;
	public static final int READ_WRITE = 3;

	private Connector() {
	}

	/**
	 * Opens the URL for reading and writing, without a connect timeout.
	 */
	public static Connection open(String url) throws IOException {
		return DeviceManager.device.open(url, READ_WRITE, false);
	}
}
