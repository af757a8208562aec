package com.yc.framework.util;

/**
 * Key names; each is also the suffix of its "key.&lt;name&gt;" device property that gives the
 * key code.
 */
public interface NamedAndSpecialKeys {
	/**
	 * 0-3 the directions, 4 fire (select), 5-8 GAME_A to GAME_D, 9 the left and 10 the right soft
	 * key.
	 */
	String[] NAME_KEYS = {
			"UP", "DOWN", "LEFT", "RIGHT", "SELECT", "GAME_A", "GAME_B", "GAME_C", "GAME_D",
			"SOFT1", "SOFT2"
	};

	/** Phone keys with no game action. */
	String[] SPECIAL_KEYS = {
			"CLEAR", "SEND", "END"
	};
}
