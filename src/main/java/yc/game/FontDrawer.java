/*
 * Draws text through one of two paths: FontMgr when the static bUseFontLib switch is on, or
 * otherwise the MIDP Graphics system font. drawString and drawDualString both follow that switch.
 * drawTransitionString always goes to FontMgr, and the StringBuffer overload converts its argument
 * and forwards it.
 */
package yc.game;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class FontDrawer {

	public static boolean bUseFontLib = false;	        	
	public static Font DEF_SYS_FONT = Font.getFont(0, 0, Font.SIZE_SMALL);
	
	/**
	 * The width is the small system font's 'a' plus one pixel, and both sizes are narrowed to
	 * byte.
	 */
	public static byte FONT_WIDTH = (byte)(DEF_SYS_FONT.charWidth('a') + 1);
	public static byte FONT_HEIGHT = (byte)(DEF_SYS_FONT.getHeight());
		
	public static void drawString(Graphics g, StringBuffer szStr, int x, int y, int anchor, int colour)
	{
		drawString(g, szStr.toString(), x, y, anchor, colour);
	}	
	
	public static void drawString(Graphics g, String szStr, int x, int y, int anchor, int colour)
	{
		if(bUseFontLib)
		{
			drawStringByFontLib(g, szStr, x, y, anchor, colour);
		}else
		{
			g.setColor(colour);
			// vertically centred anchors become top anchors shifted up by half the font height
			switch(anchor)
			{
				case Graphics.HCENTER + Graphics.VCENTER:
					// MIDP text drawing does not accept VCENTER, hence the rewrite. Example: with
					// dConfig.SF_HEIGHT 16, a VCENTER call at y = 100 draws TOP-anchored at y =
					// 92. Other anchors pass through unchanged.
					y -= dConfig.SF_HEIGHT / 2;
					anchor = Graphics.HCENTER + Graphics.TOP;
				break;
				case Graphics.LEFT + Graphics.VCENTER:
					y -= dConfig.SF_HEIGHT / 2;
					anchor = Graphics.LEFT + Graphics.TOP;
				break;
				case Graphics.RIGHT + Graphics.VCENTER:
					y -= dConfig.SF_HEIGHT / 2;
					anchor = Graphics.RIGHT + Graphics.TOP;
				break;
			}
			g.drawString(szStr, x, y, anchor);	
		}
	}

	public static void drawStringByFontLib(Graphics g, String szStr, int x, int y, int anchor, int colour)
	{
		FontMgr.drawString(g, szStr, x, y, anchor, colour, -1, (byte)0);	
	}

	public static void drawDualString(Graphics g, String szStr, int x, int y, int anchor, int colour, int colour_back)
	{		
		if(bUseFontLib)
		{
			// Style 1 is passed only when a back colour is given, and -1 means none.
			FontMgr.drawString(g, szStr, x, y, anchor, colour, colour_back, colour_back == -1 ? (byte)0 : (byte)1);
		}else
		{
			// A non-negative back colour is first drawn at the four one-pixel offsets, so the main
			// text sits on an outline. A negative value skips this.
			if(colour_back >= 0)
			{
				g.setColor(colour_back);
				g.drawString(szStr, x+1, y, anchor);
				g.drawString(szStr, x-1, y, anchor);
				g.drawString(szStr, x, y+1, anchor);
				g.drawString(szStr, x, y-1, anchor);	
			}			
			g.setColor(colour);
			g.drawString(szStr, x, y, anchor);
		}
	}
	
	public static void drawTransitionString(Graphics g, String szStr, int x, int y, int anchor)
	{
		// Both colours are -1 here, so the look is left to FontMgr style 2.
		FontMgr.drawString(g, szStr, x, y, anchor, -1, -1, (byte)2);	
	}
}
