package yc.game;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * UI forms: each form is a list of blocks laid out in design coordinates; a block is drawn at its
 * design position minus (UI_offset_X, UI_offset_Y).
 * ResName.FILE_UIDATA (uiform.bin, big-endian): short UI_offset_X, short UI_offset_Y,
 * short formCount; per form short blockCount; per block 10 shorts:
 * x, y, w, h, kind, a, b, selKind, selA, selB.
 * (kind, a, b) is what drawBlock draws, (selKind, selA, selB) what drawSLAni draws (the
 * selected look): kind 0 nothing, 1 module b of UI MLG a, 2 action b of UI animation a,
 * 3 the block filled with ARGB colour (a << 16 | b), 4 the block outlined in colour (a << 16 | b).
 * ResName.FILE_UIANI (uires.bin): short mlgCount, that many ContractionMLG records;
 * short aniCount, that many AniData records.
 */
public class UIdata {

	public static final int BLOCK_LEN = 10;
	private static final int SCROLL_WAIT = 20;

	public static int UI_offset_X;
	public static int UI_offset_Y;
	/** [form][block] = x, y, w, h, kind, a, b, selKind, selA, selB */
	public static short[][][] m_formData;
	public static ContractionMLG[] UIaniMlgs;
	private static AniData[] uiAnis;
	/** plays a block's animation (UI_System/GameDoUI.drawBlockInFrame), in design coordinates */
	public static AniPlayer uianiPlayer = new AniPlayer();
	/** the animation found by the last getAniID, -1 when it is not loaded */
	public static int UIanimationID = -1;
	public static short UIactionID;
	/** scroll counter of wrapped text taller than its block (drawTxt); 0 starts from the top */
	public static int Vcounter;

	/**
	 * Loads the forms and the UI animations the first time it is called.
	 */
	public static void loadUI() {
		if (m_formData != null) {
			return;
		}
		m_formData = new short[0][][];
		try {
			DataInputStream dis = open(ResName.FILE_UIDATA);
			UI_offset_X = dis.readShort();
			UI_offset_Y = dis.readShort();
			short[][][] forms = new short[dis.readShort()][][];
			for (int i = 0; i < forms.length; i++) {
				forms[i] = new short[dis.readShort()][BLOCK_LEN];
				for (int j = 0; j < forms[i].length; j++) {
					for (int k = 0; k < BLOCK_LEN; k++) {
						forms[i][j][k] = dis.readShort();
					}
				}
			}
			dis.close();
			m_formData = forms;
			dis = open(ResName.FILE_UIANI);
			ContractionMLG[] mlgs = new ContractionMLG[dis.readShort()];
			for (int i = 0; i < mlgs.length; i++) {
				mlgs[i] = ContractionMLG.read(dis);
			}
			AniData[] anis = new AniData[dis.readShort()];
			for (int i = 0; i < anis.length; i++) {
				anis[i] = AniData.read(dis);
			}
			dis.close();
			UIaniMlgs = mlgs;
			uiAnis = anis;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static DataInputStream open(String name) throws IOException {
		DataInputStream dis = Tools.getFileStream(name);
		if (dis == null) {
			throw new IOException(name + " missing");
		}
		return dis;
	}

	/**
	 * A copy of the block in design coordinates (callers may change it).
	 */
	public static short[] getBlock(int form, int block) {
		loadUI();
		return (short[]) m_formData[form][block].clone();
	}

	/**
	 * A copy of the block moved to screen coordinates.
	 */
	public static short[] getOffsetBlock(int form, int block) {
		short[] b = getBlock(form, block);
		b[0] -= UI_offset_X;
		b[1] -= UI_offset_Y;
		return b;
	}

	public static void drawBlock(Graphics g, int form, int block) {
		drawBlockInPos(g, form, block, 0, 0);
	}

	/**
	 * Draws the block moved by (x, y), e.g. a design position of another block.
	 */
	public static void drawBlockInPos(Graphics g, int form, int block, int x, int y) {
		short[] b = getBlock(form, block);
		drawPart(g, b, 4, b[0] - UI_offset_X + x, b[1] - UI_offset_Y + y);
	}

	public static void drawSLAni(Graphics g, int form, int block) {
		drawSLAniInPos(g, form, block, 0, 0);
	}

	/**
	 * Draws the selected look of the block moved by the design position of block posBlock of
	 * form posForm.
	 */
	public static void drawSLAniInBlock(Graphics g, int form, int block, int posForm, int posBlock) {
		short[] p = getBlock(posForm, posBlock);
		drawSLAniInPos(g, form, block, p[0], p[1]);
	}

	public static void drawSLAniInPos(Graphics g, int form, int block, int x, int y) {
		short[] b = getBlock(form, block);
		drawPart(g, b, 7, b[0] - UI_offset_X + x, b[1] - UI_offset_Y + y);
	}

	private static void drawPart(Graphics g, short[] b, int i, int x, int y) {
		int color = b[i + 1] << 16 | (b[i + 2] & 0xFFFF);
		switch (b[i]) {
			case 1:
				if (UIaniMlgs != null && b[i + 1] >= 0 && b[i + 1] < UIaniMlgs.length) {
					UIaniMlgs[b[i + 1]].drawModule(g, b[i + 2], x, y, Graphics.TOP | Graphics.LEFT, 0);
				}
				break;
			case 2:
				if (uiAnis != null && b[i + 1] >= 0 && b[i + 1] < uiAnis.length) {
					AniData.setMlgs(UIaniMlgs);
					uiAnis[b[i + 1]].drawAction(g, b[i + 2], (int) (System.currentTimeMillis() / dConfig.FPS_RATE), x, y);
				}
				break;
			case 3:
				Tools.fillPolygon(g, x, y, b[2], b[3], color);
				break;
			case 4:
				g.setColor(color);
				g.drawRect(x, y, b[2] - 1, b[3] - 1);
				break;
		}
	}

	/**
	 * Text in a block, in color, outlined in outlineColor unless it is -1. With mode -1 one line
	 * placed by anchor in the block; otherwise wrapped to the block width ('&' ends a line), the
	 * first line mode pixels below the block top; text taller than the block scrolls up and
	 * back with Vcounter.
	 */
	public static void drawTxt(Graphics g, String s, int form, int block, int anchor, int color, int outlineColor,
			int mode) {
		if (s == null) {
			return;
		}
		short[] b = getOffsetBlock(form, block);
		Font font = g.getFont();
		if (mode < 0) {
			int x = b[0], y = b[1];
			if ((anchor & Graphics.HCENTER) != 0) {
				x += b[2] >> 1;
			} else if ((anchor & Graphics.RIGHT) != 0) {
				x += b[2];
			}
			if ((anchor & Graphics.VCENTER) != 0) {
				y += (b[3] - font.getHeight()) >> 1;
				anchor = (anchor & ~Graphics.VCENTER) | Graphics.TOP;
			} else if ((anchor & Graphics.BOTTOM) != 0) {
				y += b[3];
			}
			FontDrawer.drawDualString(g, s, x, y, anchor, color, outlineColor);
			return;
		}
		int over = Tools.breakLongMsg(s, font, b[2]).length * font.getHeight() + mode - b[3];
		int scroll = 0;
		if (over > 0) {
			scroll = Math.min(over, Math.max(0, Vcounter++ % (over + 2 * SCROLL_WAIT) - SCROLL_WAIT));
		}
		UITools.drawVScrollString(g, s, mode - scroll, b[0], b[1], b[2], b[3], anchor, color, outlineColor);
	}

	/**
	 * One line of text in a block (drawTxt with mode -1).
	 */
	public static void drawProString(Graphics g, String s, int form, int block, int anchor, int color,
			int outlineColor) {
		drawTxt(g, s, form, block, anchor, color, outlineColor, -1);
	}

	/**
	 * Shows a short message to the player (a floating tip).
	 */
	public static void initstring(String s) {
		CGame.addTips(s);
	}

	/**
	 * The animation id of the block (-1 when it has none). Sets UIanimationID to it when that
	 * animation is loaded (-1 otherwise) and gives it to uianiPlayer.
	 */
	public static int getAniID(int form, int block) {
		short[] b = getBlock(form, block);
		if (b[4] != 2) {
			return -1;
		}
		int id = b[5];
		UIanimationID = uiAnis != null && id >= 0 && id < uiAnis.length ? id : -1;
		if (UIanimationID >= 0) {
			uianiPlayer.setAniData(uiAnis[id]);
		}
		return id;
	}

	/**
	 * The action of the block's animation, -1 when it has none.
	 */
	public static short getActionID(int form, int block) {
		short[] b = getBlock(form, block);
		return b[4] == 2 ? b[6] : -1;
	}

	/**
	 * Draws uianiPlayer (its position is in design coordinates) and advances it.
	 */
	public static void drawUIAni(Graphics g) {
		AniData.setMlgs(UIaniMlgs);
		uianiPlayer.paint(g, -UI_offset_X, -UI_offset_Y);
	}
}
