/*
 * Holds the game's fixed settings: a 640 by 384 screen and its halves, RGB colour values, MIDP
 * anchor combinations, system fonts with metrics measured from the small bold one at class load,
 * and a few UI strings and colour tables.
 */
package yc.game;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class dConfig {
	public static final boolean FULL_SCREEN_MODE = true;

	public static final byte FPS_RATE = 50;

	/**
	 * ************************************************************************
	 * Screen Dimension Constants
	 * **************************************************************************
	 */
	public static final short S_HEIGHT_HALF = (dConfig.S_HEIGHT >> 1);
	/**
	 * Both halves name constants declared below; since those are compile-time constants the
	 * forward reference folds to 384 >> 1 = 192 and 640 >> 1 = 320.
	 */
	public static final short S_WIDTH_HALF = (dConfig.S_WIDTH >> 1);

	public static final short S_HEIGHT = 384;
	public static final short S_WIDTH = 640;
	public static final int COLOR_WHITE = 0xFFFFFF;
	public static final int COLOR_BLACK = 0x000000;
	public static final int COLOR_RED = 0xFF0000;
	public static final int COLOR_GRAY = 0x808080;
	public static final int COLOR_GREEN = 0x00FF00;
	public static final int COLOR_BLUE = 0x0000FF;

	public static final int COLOR_CYAN = 0x00FFFF;
	public static final int COLOR_PURPLE = 0xFF00FF;
	public static final int COLOR_YELLOW = 0xFFFF00;

	public static final int HZW_COLOR_EQUIP_GREEN = 0x319241; // 绿

	public static final int HZW_COLOR_EQUIP_BLUE = 0x2EA7D9; // 蓝
	public static final int HZW_COLOR_EQUIP_PURPLE = 0x834CB6;// 紫
	public static final int HZW_COLOR_EQUIP_YELLOW = 0xFEC630;// 金
	public static final int HZW_COLOR_EQUIP_WHITE = 0xFFFFFF;// 白
	public static final int COLOR_BORDER = 0x2E2619;
	public static final int COLOR_TEXT = 0xFFCC77;

	public static final int COLOR_EXP = 0xFFF600;
	public static final int DEFAULT_WATER_COLOR = 0x007E;
	public static final int CUSTOM_FONT_COLOR = 0x84F68C;

	public static final int COLOR_HP = 0xff0000;
	public static final int COLOR_MP = 0xff;
	public static final int COLOR_ORANGE = 0xff658d;
	public static final int COLOR_DARKRED = 0xa80000;

	public static final int COLOR_TEXT_OUTER = -1;
	public static final byte MODE_MOTO = 1; // 摩托罗拉
	public static final byte MODE_NOKIA = 0; // 诺基亚
	/**
	 * Each anchor joins one horizontal flag (LEFT, HCENTER, RIGHT) with one vertical flag, as
	 * Graphics.drawString and drawImage require.
	 */
	public static final int ANCHOR_LT = Graphics.LEFT | Graphics.TOP;
	public static final int ANCHOR_HT = Graphics.HCENTER | Graphics.TOP;
	public static final int ANCHOR_RT = Graphics.RIGHT | Graphics.TOP;
	public static final int ANCHOR_LB = Graphics.LEFT | Graphics.BOTTOM;
	public static final int ANCHOR_HB = Graphics.HCENTER | Graphics.BOTTOM;
	/**
	 * BASELINE is valid only for text; passing this anchor to Graphics.drawImage throws
	 * IllegalArgumentException.
	 */
	public static final int ANCHOR_HB_LINE = Graphics.HCENTER | Graphics.BASELINE;
	public static final int ANCHOR_RB = Graphics.RIGHT | Graphics.BOTTOM;
	public static final int ANCHOR_LV = Graphics.LEFT | Graphics.VCENTER;
	public static final int ANCHOR_HV = Graphics.HCENTER | Graphics.VCENTER;

	public static final int ANCHOR_RV = Graphics.RIGHT | Graphics.VCENTER;
	public static final int HZW_COLOR_BLUE_EQUIP_BACK = 0xFFCE78;
	public static final int HZW_COLOR_BLUE_EQUIP_TEXT = 0xFFCE78;
	public static final int HZW_COLOR_TEXT_HIGH_LIGHT = 0x00EAFF;

	public static final int HZW_COLOR_MISSION_HIGH_LIGHT = 0x00EAFF;
	public static final int HZW_COLOR_MISSION_NAME = 0x8B5DFF;
	public static final int HZW_COLOR_MISSION_NOMAL = 0x008080;
	public static final int HZW_COLOR_MISSION_BORDER = 0xA0C2D6;

	public static final int HZW_COLOR_NORAL_EQUIP_TEXT = 0x00F2FB;

	/**
	 * A point size of 8 equals Font.SIZE_SMALL in MIDP, so this is the small bold system font.
	 */
	public static final Font F_SMALL_DEFAULT =

	Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, 8);

	public static final Font F_SMALL_DEFAULT1 = Font.getFont(
			Font.FACE_SYSTEM, Font.STYLE_PLAIN, 8);
	public static final Font F_MIDDLE = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public static final Font F_LARGE = Font.getFont(Font.FACE_PROPORTIONAL,
			Font.STYLE_BOLD, Font.SIZE_LARGE);

	public static final int SF_HEIGHT = F_SMALL_DEFAULT.getHeight();
	/**
	 * Measured on one CJK character, so it holds the bold small font's width for such a glyph.
	 */
	public static final int SF_WIDTH = F_SMALL_DEFAULT.stringWidth("宽");
	private static final int SF_BASELINE_POS = F_SMALL_DEFAULT
			.getBaselinePosition();
	/**
	 * Baseline offset minus half the font height: adding it to a centre line y and drawing with a
	 * BASELINE anchor centres the text on y; with height 12 and baseline 10 the offset is 4.
	 */
	public static final int SF_DELTA_BASELINE = SF_BASELINE_POS
			- (SF_HEIGHT >> 1);
	public static final boolean useEnlargeImage = false;

	/**
	 * **************************************** string *****************
	 * ************************************
	 */
	public static final String GAMEPASS_EXP = "  恭喜您已通关!";

	public static final String STR_OK = "确定";

	public static final String STR_BACK = "返回";
	public static final String STR_EXIT = "是否退出游戏?";

	/**
	 * Indexes 0, 1 and 2 map to left-top, centre-bottom and centre-top.
	 */
	public static final int[] ANCHOR_TABLE = { ANCHOR_LT, ANCHOR_HB,

	ANCHOR_HT };
	/**
	 * Sixteen RGB values addressed by index.
	 */
	public static final int[] SD_COLOR_TABLE = { 0xffff, 0x0, 0xff, 0xff00ff,
			0x808080, 0x8000, 0xff00, 0x800000, 0x80, 0x808000, 0x800080,
			0xff0000, 0xc0c0c0, 0x008080, 0xffffff, 0xffff00 };
	/**
	 * Five rows of five RGB values; in rows 1 to 4 the first entry differs and the last four
	 * repeat one shade.
	 */
	public static final int[][] COLOR_EQUIP = new int[][] {
			{ 0xf4e8f6, 0xe3d3e6, 0xf0f1e0, 0xf0f2d9, 0xf0f2d9 },
			{ 0x2CA13C, 0x94DB9E, 0x94DB9E, 0x94DB9E, 0x94DB9E },
			{ 0x8D39AC, 0xC278DD, 0xC278DD, 0xC278DD, 0xC278DD },
			{ 0xC43048, 0xE44963, 0xE44963, 0xE44963, 0xE44963 },
			{ 0xd9ba11, 0xd6c569, 0xd6c569, 0xd6c569, 0xd6c569 }, };
	/**
	 * Holds no entries, so any indexed read throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] giftBox = new String[] {

	};

}
