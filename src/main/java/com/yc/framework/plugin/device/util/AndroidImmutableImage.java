/*
 * Wraps a Bitmap as a read-only MIDP Image: size and pixel reads go to the bitmap, and getGraphics
 * throws, so nothing can draw on it.
 */
package com.yc.framework.plugin.device.util;

import android.graphics.Bitmap;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AndroidImmutableImage extends Image {
	private final Bitmap bitmap;

	/**
	 * Keeps the given Bitmap itself, not a copy.
	 */
	public AndroidImmutableImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Takes a snapshot, so later drawing on the mutable image does not show here.
	 */
	public AndroidImmutableImage(AndroidMutableImage image) {
		// The copy keeps the source's config, and false makes the copy immutable on the Android
		// side too.
		bitmap = image.getBitmap().copy(image.getBitmap().getConfig(), false);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public Graphics getGraphics() {
		throw new IllegalStateException("Image is immutable");
	}

	@Override
	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}

	@Override
	public boolean isMutable() {
		return false;
	}
}
