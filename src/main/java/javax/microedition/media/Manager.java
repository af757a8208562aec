package javax.microedition.media;

import com.yc.framework.core.DeviceManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Creates players through the current device. A type or file extension the device cannot play
 * gives a player that plays nothing.
 */
public class Manager {
	private Manager() {
	}

	/**
	 * The locator names an asset; its extension decides the content type.
	 */
	public static Player createPlayer(String locator) throws IOException, MediaException {
		return DeviceManager.device.createPlayer(locator);
	}

	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
		return DeviceManager.device.createPlayer(stream, type);
	}
}
