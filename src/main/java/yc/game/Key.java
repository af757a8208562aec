package yc.game;

/**
 * Key state as bit masks. Bits: 1 UP, 2 DOWN, 4 LEFT, 8 RIGHT, 16..8192 the digits 0..9 in order
 * (16 = '0', 32 = '1', ..., 8192 = '9'), 16384 '*', 32768 '#', 65536 left soft key, 131072 right
 * soft key, 262144 FIRE. Raw codes: 1..7 (or the device's -1..-7) are UP, DOWN, LEFT, RIGHT,
 * FIRE, left soft key, right soft key; 48..57 the digits, 42 '*', 35 '#'. '5' also sets FIRE and
 * '4'/'6' also set LEFT/RIGHT, so taps that send digits work on screens that test the arrows.
 * Pressed bits are set when a key goes down and kept until initKey(); held bits stay set from
 * keyPressed to keyReleased.
 */
public class Key {

	private static int pressed;
	private static int held;

	private static int getMask(int keyCode) {
		if (keyCode < 0) {
			keyCode = -keyCode;
		}
		switch (keyCode) {
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 4;
			case 4:
				return 8;
			case 5:
				return 262144;
			case 6:
				return 65536;
			case 7:
				return 131072;
			case 42:
				return 16384;
			case 35:
				return 32768;
			case 52:
				return 256 | 4;
			case 53:
				return 512 | 262144;
			case 54:
				return 1024 | 8;
			default:
				return keyCode >= 48 && keyCode <= 57 ? 16 << (keyCode - 48) : 0;
		}
	}

	public static void keyPressed(int keyCode) {
		int m = getMask(keyCode);
		pressed |= m;
		held |= m;
	}

	public static void keyReleased(int keyCode) {
		held &= ~getMask(keyCode);
	}

	/**
	 * Forgets the keys pressed so far (held keys stay held).
	 */
	public static void initKey() {
		pressed = 0;
	}

	public static boolean IsKeyPressed(int mask) {
		return (pressed & mask) != 0;
	}

	public static boolean IsKeyHold(int mask) {
		return (held & mask) != 0;
	}

	public static boolean IsAnyKeyPressed() {
		return pressed != 0;
	}
}
