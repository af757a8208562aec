package javax.microedition.lcdui;

import com.yc.framework.core.DeviceManager;

import java.io.IOException;

/**
 * MIDP image. The Android side is AndroidImmutableImage or AndroidMutableImage; creation is done by
 * the device.
 */
public abstract class Image {

	public static Image createImage(String name) throws IOException {
		return DeviceManager.device.createImage(name);
	}

	/**
	 * A new mutable image starts opaque white.
	 */
	public static Image createImage(int width, int height) {
		return DeviceManager.device.createImage(width, height, false, 0xFFFFFFFF);
	}

	public static Image createImage(Image image, int x, int y, int width, int height, int transform) {
		return DeviceManager.device.createImage(image, x, y, width, height, transform);
	}

	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		return DeviceManager.device.createRGBImage(rgb, width, height, processAlpha);
	}

	public abstract int getWidth();

	public abstract int getHeight();

	/**
	 * Only a mutable image can be drawn on; an immutable one throws IllegalStateException.
	 */
	public abstract Graphics getGraphics();

	public abstract void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height);

	public abstract boolean isMutable();
}
