package yc.game;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class UITools {

	/**
	 * Draws str wrapped to the box (x, y, w, h), clipped to it, the lines moved down by counter
	 * pixels (a scroll position). '&' ends a line. anchor places the lines horizontally in the box
	 * (LEFT, HCENTER or RIGHT). The text is drawn in color (-1 is white), outlined in outlineColor
	 * unless it is -1. Returns the height of the whole text.
	 */
	public static int drawVScrollString(Graphics g, String str, int counter, int x, int y, int w, int h, int anchor,
			int color, int outlineColor) {
		Font font = g.getFont();
		String[] lines = Tools.breakLongMsg(str, font, w);
		int lh = font.getHeight();
		int sx = x;
		if ((anchor & Graphics.HCENTER) != 0) {
			sx += w >> 1;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			sx += w;
		}
		anchor = (anchor & (Graphics.LEFT | Graphics.HCENTER | Graphics.RIGHT)) | Graphics.TOP;
		if ((anchor & (Graphics.HCENTER | Graphics.RIGHT)) == 0) {
			anchor |= Graphics.LEFT;
		}
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.setClip(x, y, w, h);
		for (int i = 0; i < lines.length; i++) {
			FontDrawer.drawDualString(g, lines[i], sx, y + counter + i * lh, anchor, color, outlineColor);
		}
		g.setClip(cx, cy, cw, ch);
		return lines.length * lh;
	}
}
