package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils {
	/**
	 * The Android graphics is its own DirectGraphics, so the same object is handed back.
	 */
	public static DirectGraphics getDirectGraphics(Graphics g) {
		return (DirectGraphics) g;
	}
}
