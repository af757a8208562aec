package com.yc.framework.plugin.device.util;

/**
 * Pixel text sizes behind Font.SIZE_SMALL, SIZE_MEDIUM and SIZE_LARGE. The device properties
 * font.size.small, font.size.medium and font.size.large override them before any font is made.
 */
public class AndroidFontManager {
	public static int SIZE_SMALL = 16;
	public static int SIZE_MEDIUM = 20;
	public static int SIZE_LARGE = 24;
}
