package com.yc.framework.util;

/**
 * An area of the virtual screen; right and bottom are exclusive.
 */
public class Rect {
	public int left;
	public int top;
	public int right;
	public int bottom;
}
