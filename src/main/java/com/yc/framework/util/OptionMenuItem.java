package com.yc.framework.util;

/**
 * An entry of the activity's option menu.
 */
public interface OptionMenuItem {
	void onSelect();

	String getString();

	int getId();
}
