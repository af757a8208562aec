package yc.game;

import javax.microedition.lcdui.Graphics;

/**
 * Text drawing used when FontDrawer.bUseFontLib is set. It draws with the system font
 * FontDrawer.DEF_SYS_FONT measures: mode 0 plain, mode 1 outlined in bgColor, mode 2 plain.
 * A colour of -1 keeps the current colour of g.
 */
public class FontMgr {

	public static void drawString(Graphics g, String s, int x, int y, int anchor, int color, int bgColor, byte mode) {
		if ((anchor & Graphics.VCENTER) != 0) {
			// drawString takes no VCENTER: the text is moved up by half its height instead
			y -= FontDrawer.FONT_HEIGHT / 2;
			anchor = (anchor & ~Graphics.VCENTER) | Graphics.TOP;
		}
		if (anchor == 0) {
			anchor = Graphics.TOP | Graphics.LEFT;
		}
		if (color == -1) {
			color = g.getColor();
		}
		g.setFont(FontDrawer.DEF_SYS_FONT);
		if (mode == 1 && bgColor != -1) {
			g.setColor(bgColor);
			g.drawString(s, x + 1, y, anchor);
			g.drawString(s, x - 1, y, anchor);
			g.drawString(s, x, y + 1, anchor);
			g.drawString(s, x, y - 1, anchor);
		}
		g.setColor(color);
		g.drawString(s, x, y, anchor);
	}

	public static int stringWidth(String s) {
		return FontDrawer.DEF_SYS_FONT.stringWidth(s);
	}
}
