package yc.game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The game's static tables, loaded by load() from ResName.FN_GAME_DATA (/bin/ani/gameData.bin).
 * Format (big-endian), the tables in this order:
 * GOODS_INFO, EQUIP_INFO, SKILL_INFO, GOODS_AFFECTED_PROPERTY, EQUIP_AFFECTED_PROPERTY,
 * SKILL_AFFECTED_PROPERTY, GOODS_AFFECTED_STATE, EQUIP_FIVE_PROPERTY, SKILL_FIVE_PROPERTY,
 * DEALER_GOODS, DEALER_EQUIP, DEALER_SKILL, DEALER_INFO, CLASS_EQUIP_USED, CLASS_SKILL
 * (each short rows, per row short n and n shorts), then STR_GOODS_NAMES, STR_EQUIP_NAMES,
 * STR_SKILL_NAMES (each short rows, per row short n and n UTF strings), then ROLE_FORMULA_PARAM
 * (short a; per entry short b; per row short n and n ints).
 */
public class Data {

	/** [item id]: [0] icon, [1] price, [3] detail type */
	public static short[][] GOODS_INFO;
	/** [equip id]: [0] icon base, [1] gold price, [2] level, [3] body part (0 weapon) */
	public static short[][] EQUIP_INFO;
	/** [skill id]: [0] icon base, [1] type (2 passive), [6] price, [9] base value */
	public static short[][] SKILL_INFO;
	public static short[][] GOODS_AFFECTED_PROPERTY;
	public static short[][] EQUIP_AFFECTED_PROPERTY;
	public static short[][] SKILL_AFFECTED_PROPERTY;
	public static short[][] GOODS_AFFECTED_STATE;
	public static short[][] EQUIP_FIVE_PROPERTY;
	public static short[][] SKILL_FIVE_PROPERTY;
	/** [shop id]: the ids it sells */
	public static short[][] DEALER_GOODS;
	public static short[][] DEALER_EQUIP;
	public static short[][] DEALER_SKILL;
	/** [dealer]: [0] discount */
	public static short[][] DEALER_INFO;
	/** [vocation]: usable equip ids */
	public static short[][] CLASS_EQUIP_USED;
	/** [vocation]: learnable skill ids */
	public static short[][] CLASS_SKILL;
	/** [id]: [0] name, [1] long description, [2] short description */
	public static String[][] STR_GOODS_NAMES;
	public static String[][] STR_EQUIP_NAMES;
	public static String[][] STR_SKILL_NAMES;
	/** [vocation or enemy type][stat]: cubic, quadratic, linear, constant */
	public static int[][][] ROLE_FORMULA_PARAM;

	public static void load() {
		DataInputStream dis = Tools.getFileStream(ResName.FN_GAME_DATA);
		if (dis == null) {
			System.out.println("Data: " + ResName.FN_GAME_DATA + " missing");
			return;
		}
		try {
			GOODS_INFO = readShorts(dis);
			EQUIP_INFO = readShorts(dis);
			SKILL_INFO = readShorts(dis);
			GOODS_AFFECTED_PROPERTY = readShorts(dis);
			EQUIP_AFFECTED_PROPERTY = readShorts(dis);
			SKILL_AFFECTED_PROPERTY = readShorts(dis);
			GOODS_AFFECTED_STATE = readShorts(dis);
			EQUIP_FIVE_PROPERTY = readShorts(dis);
			SKILL_FIVE_PROPERTY = readShorts(dis);
			DEALER_GOODS = readShorts(dis);
			DEALER_EQUIP = readShorts(dis);
			DEALER_SKILL = readShorts(dis);
			DEALER_INFO = readShorts(dis);
			CLASS_EQUIP_USED = readShorts(dis);
			CLASS_SKILL = readShorts(dis);
			STR_GOODS_NAMES = readStrings(dis);
			STR_EQUIP_NAMES = readStrings(dis);
			STR_SKILL_NAMES = readStrings(dis);
			ROLE_FORMULA_PARAM = new int[dis.readShort()][][];
			for (int i = 0; i < ROLE_FORMULA_PARAM.length; i++) {
				ROLE_FORMULA_PARAM[i] = new int[dis.readShort()][];
				for (int j = 0; j < ROLE_FORMULA_PARAM[i].length; j++) {
					int[] r = new int[dis.readShort()];
					for (int k = 0; k < r.length; k++) {
						r[k] = dis.readInt();
					}
					ROLE_FORMULA_PARAM[i][j] = r;
				}
			}
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static short[][] readShorts(DataInputStream dis) throws IOException {
		short[][] t = new short[dis.readShort()][];
		for (int i = 0; i < t.length; i++) {
			t[i] = new short[dis.readShort()];
			for (int j = 0; j < t[i].length; j++) {
				t[i][j] = dis.readShort();
			}
		}
		return t;
	}

	private static String[][] readStrings(DataInputStream dis) throws IOException {
		String[][] t = new String[dis.readShort()][];
		for (int i = 0; i < t.length; i++) {
			t[i] = new String[dis.readShort()];
			for (int j = 0; j < t[i].length; j++) {
				t[i][j] = dis.readUTF();
			}
		}
		return t;
	}
}
