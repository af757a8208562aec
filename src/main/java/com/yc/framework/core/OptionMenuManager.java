package com.yc.framework.core;

import com.yc.framework.util.OptionMenuItem;

import java.util.Vector;

/**
 * The items of the activity's option menu, in the order they were added.
 */
public final class OptionMenuManager {
	private static final Vector<OptionMenuItem> items = new Vector<OptionMenuItem>();

	public static boolean isEmpty() {
		return items.isEmpty();
	}

	public static Vector<OptionMenuItem> getOptionMenuItems() {
		return items;
	}

	public static void addOptionMenuItem(OptionMenuItem item) {
		items.add(item);
	}

	public static void onDestory() {
		items.clear();
	}
}
