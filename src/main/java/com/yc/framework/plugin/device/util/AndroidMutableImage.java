package com.yc.framework.plugin.device.util;

import android.graphics.Bitmap;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AndroidMutableImage extends Image {
	private final Bitmap bitmap;

	/**
	 * Without alpha the image is RGB_565 and the fill colour is made opaque; with alpha it is
	 * ARGB_8888 and the colour keeps its top byte.
	 */
	public AndroidMutableImage(int width, int height, boolean alpha, int color) {
		bitmap = Bitmap.createBitmap(width, height, alpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		bitmap.eraseColor(alpha ? color : color | 0xFF000000);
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

	/**
	 * Each call gives a new Graphics in its reset state.
	 */
	@Override
	public Graphics getGraphics() {
		return new AndroidDisplayGraphics(bitmap);
	}

	@Override
	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}

	@Override
	public boolean isMutable() {
		return true;
	}
}
