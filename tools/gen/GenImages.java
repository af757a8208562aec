/*
 * Generates placeholder pictures from the text rows of IMAGES. main splits each row into name,
 * size, kind, colour and optional label, and creates an image, RGB for a .jpg name and ARGB
 * otherwise. Number strips go to digits, which sets pixels directly; every other kind goes to
 * draw, which paints shapes with Graphics2D and fits labels through text. digits finds each
 * glyph's bitmap in FONT by its position in GLYPHS, so those two tables must keep the same order.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes a placeholder for every image the game loads by name: Tools.loadImage(n) opens
 * bin/n.png, Tools.loadImageJpg(n) bin/n.jpg. Number strips get one cell per glyph (the code cuts
 * them cell by cell), drawn with a small built-in pixel font.
 */
public class GenImages {

	/**
	 * Relative to the working directory; main creates any missing parent folders before each
	 * write.
	 */
	static final String OUT = "src/main/assets/bin/";

	/*
	 * name w h kind colour [label]; a name ending in .jpg is written as JPEG.
	 * Kinds: bg full picture (label lines split by '&'); promo bg with the buy button the code
	 * taps at 438,315-620,374; box worded plate; oval; band (ARGB fill); frame (outline);
	 * arrow (pointing right); fog; cells (one shape per w2 x h2 cell, label "cw ch"); border
	 * (the dialog border regions); digits (label "cw ch glyphs", colour per row split by ',').
	 */
	static final String[] IMAGES = {
		// the logos of com.yc.util.ActiveUtil for [BUSINESSFLAG] 2 in active.bin (bg centred, gamelogo
		// with logo2 under it, then logo0-5 and logo51/52 move over bg); no star, soundAsk or sound
		"sp/bg 640 384 bg 182838", "sp/gamelogo 280 100 box 2E6FB0 Game logo",
		"sp/logo0 48 48 oval E04040 1", "sp/logo1 48 48 oval 40C040 2", "sp/logo2 48 48 oval 4080E0 3",
		"sp/logo3 48 48 oval E0C040 4", "sp/logo4 48 48 oval C040C0 5", "sp/logo5 48 48 oval 40C0C0 6",
		"sp/logo51 48 48 oval 808080 7", "sp/logo52 48 48 oval A0A0A0 8",
		"tupian/fengmian.jpg 640 384 bg 20402A",
		"tupian/tongyong.jpg 640 384 bg 283848",
		"pauseback 640 384 bg 202020",
		"tupian/help1 640 384 bg 303048 Help 1&Drag the hero to move it.&Hold FIRE to shoot; the gun reloads by itself.",
		"tupian/help2 640 384 bg 303048 Help 2&Stop the enemies before they get past the left edge."
				+ "&Tap an item (Mine, Repair, HP ...) to use it.&Buy weapons and items in the Shop.",
		"tupian/xuanchuan 640 384 promo 402810 Full version&Unlock every level",
		"wonder1 400 240 oval 305070 Game 1", "wonder2 400 240 oval 703050 Game 2",
		"gushi1 400 120 oval 604020 Story 1", "gushi2 400 120 oval 206040 Story 2",
		"dialogCover 600 16 band C0000000",
		"tupian/shiwanbao 120 55 box FF8C00 Buy", "tupian/fanhui 96 40 box A83A3A Back",
		"mainmenu 64 32 box 406080 Menu", "moregame 96 32 box 406080 More", "help 64 32 box 406080 Help",
		"passed 96 32 box 2E8B4A PASSED", "tishiwenzi 64 16 box 806020 Tip", "uitishi 300 24 band B0000000 Hint",
		"border 104 28 border 000000", "cover 64 64 band 90000000", "hasputon 16 16 oval 2E8B4A E",
		"liantime 90 24 box 803010 COMBO", "process 120 12 box 30B040", "task 16 16 oval FFD020 !",
		"taskright 16 16 arrow FFD020", "shopjiantou 16 16 arrow FFE040",
		"tupian/yinxiaok 48 48 oval 2E8B4A ON", "tupian/yinxiaog 48 48 oval 606060 OFF",
		"tupian/shibai 240 56 box A83A3A DEFEAT", "tupian/shengli 240 56 box D0A020 VICTORY",
		"tupian/kuang 84 88 frame FFE040",
		"tupian/0.1 48 20 box C03030 0.1", "tupian/1 48 20 box C03030 1", "tupian/2 48 20 box C03030 2",
		"tupian/4 48 20 box C03030 4", "tupian/6 48 20 box C03030 6", "tupian/8 48 20 box C03030 8",
		"tupian/10 48 20 box C03030 10",
		"tupian/xun1 16 16 oval FFD700", "tupian/xun2 16 16 oval C0C0C0", "tupian/xun3 16 16 oval CD7F32",
		"tupian/LV1 48 20 box 3060A0 LV1", "tupian/LV2 48 20 box 3060A0 LV2", "tupian/LV3 48 20 box 3060A0 LV3",
		"tupian/ygm 48 16 box 2E6FB0 OWNED", "tupian/yzb 48 16 box 2E8B4A EQUIP",
		"tupian/wu 256 128 fog 60FFFFFF", "tupian/wu2 256 128 fog 40FFFFFF",
		"lv 24 12 box 3060A0 Lv", "tiao 220 28 band A0000000", "miss 40 16 box 606060 MISS",
		"gift 32 32 box D04080 Gift",
		"suit 256 32 cells 0 32 32", "dian 12 36 cells 0 12 12", "mouse 64 16 cells 0 16 16",
		"skill_shuzi 70 10 digits FFFFFF 7 10 1234567890",
		"suzi 70 20 digits 40FF40,FFE040 7 10 0123456789",
		"UI_shuzi 66 7 digits FFFFFF 6 7 0123456789/", "UI_shuzi_down 66 7 digits FF8080 6 7 0123456789/",
		"UI_shuzi_n 99 12 digits FFE040 9 12 0123456789/",
		"UI_shuzired 77 7 digits FF4040 7 7 0123456789-", "UI_shuzigreen 77 7 digits 40FF40 7 7 0123456789+",
		"num_peiyangdown 110 14 digits FF6060 10 14 0123456789/",
		"num_peiyangup 110 14 digits 60FF60 10 14 0123456789/",
		"num_peiyang 110 14 digits FFFFFF 10 14 0123456789/",
		"numtime2 110 14 digits 80E0FF 10 14 0123456789:", "num_money 110 14 digits FFD040 10 14 0123456789/",
		"guanqia_num 132 16 digits FFFFFF 12 16 0123456789_", "xc_num 120 16 digits FFE040 12 16 0123456789",
	};

	/** 3x5 glyphs, rows top to bottom, bit 4 = left column */
	static final String GLYPHS = "0123456789/:_+-";
	/**
	 * Row n is the bitmap of GLYPHS character n, so '0' is {7,5,5,5,7}: a full top and bottom row
	 * with only the outer columns (binary 101) set between them.
	 */
	static final int[][] FONT = { { 7, 5, 5, 5, 7 }, { 2, 6, 2, 2, 7 }, { 7, 1, 7, 4, 7 }, { 7, 1, 7, 1, 7 },
			{ 5, 5, 7, 1, 1 }, { 7, 4, 7, 1, 7 }, { 7, 4, 7, 5, 7 }, { 7, 1, 2, 2, 2 }, { 7, 5, 7, 5, 7 },
			{ 7, 5, 7, 1, 7 }, { 1, 1, 2, 4, 4 }, { 0, 2, 0, 2, 0 }, { 0, 0, 0, 0, 7 }, { 0, 2, 7, 2, 0 },
			{ 0, 0, 7, 0, 0 } };

	/** distinct colours for cells and regions */
	static final int[] PALETTE = { 0xE04040, 0x40C040, 0x4080E0, 0xE0C040, 0xC040C0, 0x40C0C0, 0xE08040, 0x8080E0 };

	public static void main(String[] args) throws IOException {
		for (String row : IMAGES) {
			// The limit of 6 keeps a label that contains spaces whole in t[5]; a row with only
			// five fields gets a null label.
			String[] t = row.split(" ", 6);
			String name = t[0];
			int w = Integer.parseInt(t[1]), h = Integer.parseInt(t[2]);
			String kind = t[3], label = t.length > 5 ? t[5] : null;
			boolean jpg = name.endsWith(".jpg");
			// JPEG carries no alpha, so .jpg names get an RGB image.
			BufferedImage img = new BufferedImage(w, h, jpg ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = img.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			if (kind.equals("digits")) {
				// One strip row per comma-separated colour; digits rows must always carry their
				// "cw ch glyphs" label. The Graphics2D above goes unused here.
				digits(img, t[4].split(","), label.split(" "));
			} else {
				// For cells and border the parsed colour is ignored; they take their colours from
				// PALETTE.
				draw(g, kind, w, h, argb(t[4]), label);
			}
			g.dispose();
			// A .png suffix is added to the name only when it does not already end in .jpg.
			File f = new File(OUT + (jpg ? name : name + ".png"));
			f.getParentFile().mkdirs();
			ImageIO.write(img, jpg ? "jpg" : "png", f);
		}
	}

	static Color argb(String hex) {
		// Parsed as a long because eight hex digits with a high top byte do not fit in a signed
		// int.
		long v = Long.parseLong(hex, 16);
		// Six digits get an opaque alpha ORed in; eight keep their own, so C0000000 is black at
		// alpha 192.
		return new Color((int) (hex.length() > 6 ? v : v | 0xFF000000L), true);
	}

	/**
	 * bg, promo, cells and border return early and draw their own content; the remaining kinds
	 * break out of the switch to get a centred label.
	 */
	static void draw(Graphics2D g, String kind, int w, int h, Color c, String label) {
		switch (kind) {
			case "bg":
			case "promo":
				g.setColor(c);
				g.fillRect(0, 0, w, h);
				g.setColor(c.brighter());
				// The lighter oval is inset by an eighth on each side: a 640x384 background gets
				// an oval at 80,48 measuring 480x288.
				g.fillOval(w / 8, h / 8, w * 3 / 4, h * 3 / 4);
				if (label != null) {
					String[] lines = label.split("&");
					for (int i = 0; i < lines.length; i++) {
						// The first line is a title up to 30 high, later lines up to 20; baselines
						// sit at 60, 100, 140 and so on.
						text(g, lines[i], 40, 60 + i * 40, w - 80, i == 0 ? 30 : 20, Color.WHITE, false);
					}
				}
				if (kind.equals("promo")) {
					g.setColor(new Color(0x2E8B4A));
					// The 182x59 rectangle spans 438..620 by 315..374, matching the area the game
					// taps for buying.
					g.fillRoundRect(438, 315, 182, 59, 16, 16);
					text(g, "Buy", 438, 315, 182, 59, Color.WHITE, true);
				}
				return;
			case "box":
				g.setColor(c);
				// The corner arc is capped at 8 and at half the height, so the 12-high process bar
				// gets 6.
				g.fillRoundRect(0, 0, w, h, Math.min(8, h / 2), Math.min(8, h / 2));
				break;
			case "oval":
			case "fog":
				g.setColor(c);
				g.fillOval(0, 0, w, h);
				break;
			case "band":
				g.setColor(c);
				g.fillRect(0, 0, w, h);
				break;
			case "frame":
				g.setColor(c);
				for (int i = 0; i < 3; i++) {
					// Three outlines, each one pixel further in, make a 3-pixel frame; the -1 is
					// needed because drawRect covers width + 1 pixels.
					g.drawRect(i, i, w - 1 - 2 * i, h - 1 - 2 * i);
				}
				break;
			case "arrow":
				g.setColor(c);
				g.fillPolygon(new int[] { 0, w, 0 }, new int[] { 0, h / 2, h }, 3);
				break;
			case "cells": {
				String[] s = label.split(" ");
				int cw = Integer.parseInt(s[0]), ch = Integer.parseInt(s[1]);
				// The longer side decides the direction: suit, 256x32 with 32-wide cells, gets 8
				// cells across; dian, 12x36, gets 3 stacked; a square image stacks.
				int n = w > h ? w / cw : h / ch;
				for (int i = 0; i < n; i++) {
					int x = w > h ? i * cw : 0, y = w > h ? 0 : i * ch;
					g.setColor(new Color(PALETTE[i % PALETTE.length]));
					g.fillOval(x + 1, y + 1, cw - 2, ch - 2);
				}
				return;
			}
			case "border": {
				// Six x, y, width, height groups; each region takes the next PALETTE colour, so at
				// most eight regions have colours.
				int[] r = { 0, 0, 30, 27, 29, 0, 31, 21, 30, 20, 37, 3, 60, 0, 6, 15, 65, 0, 32, 9, 65, 10, 38, 10 };
				for (int i = 0; i < r.length; i += 4) {
					g.setColor(new Color(PALETTE[i / 4]));
					g.fillRect(r[i], r[i + 1], r[i + 2], r[i + 3]);
				}
				return;
			}
		}
		if (label != null) {
			// Weighted brightness out of 2550; FFD020 gives 765 + 1248 + 32 = 2045, above 1500, so
			// it gets dark text. Translucent fills keep white text.
			boolean light = c.getRed() * 3 + c.getGreen() * 6 + c.getBlue() > 1500 && c.getAlpha() > 128;
			text(g, label, 0, 0, w, h, light ? new Color(0x202020) : Color.WHITE, true);
		}
	}

	/** Text fitted into the box: centred, or left-aligned on the line at y. */
	static void text(Graphics2D g, String s, int x, int y, int w, int h, Color c, boolean centre) {
		// Starts at h - 2, capped at 30, and shrinks one point per pass; the loop stops at size 7
		// even if the text is still too wide.
		int size = Math.min(h - 2, 30);
		Font font;
		FontMetrics fm;
		do {
			font = new Font(Font.SANS_SERIF, Font.BOLD, size--);
			fm = g.getFontMetrics(font);
		} while ((fm.stringWidth(s) > w - 2 || fm.getAscent() > h) && size > 6);
		g.setFont(font);
		g.setColor(c);
		if (centre) {
			// Centres the ascent vertically, so the baseline lands ascent below the centred top
			// edge.
			g.drawString(s, x + (w - fm.stringWidth(s)) / 2, y + (h - fm.getAscent()) / 2 + fm.getAscent() - 1);
		} else {
			// Here y is the baseline, not the top.
			g.drawString(s, x, y);
		}
	}

	/** One cell per glyph, cells alternately shaded, glyph scaled to the cell; one row per colour. */
	static void digits(BufferedImage img, String[] colours, String[] spec) {
		int cw = Integer.parseInt(spec[0]), ch = Integer.parseInt(spec[1]);
		String glyphs = spec[2];
		// The largest whole scale with 3s at most cw - 1 and 5s at most ch - 1: a 10x14 cell gives
		// min(3, 2) = 2, a 6x10 glyph.
		int s = Math.max(1, Math.min((cw - 1) / 3, (ch - 1) / 5));
		for (int row = 0; row < colours.length; row++) {
			int colour = 0xFF000000 | Integer.parseInt(colours[row], 16);
			for (int i = 0; i < glyphs.length(); i++) {
				int x0 = i * cw, y0 = row * ch;
				// Alternating translucent grounds make the cell edges visible when the strip is
				// cut.
				int ground = i % 2 == 0 ? 0xB0000000 : 0xB0303030;
				for (int y = 0; y < ch; y++) {
					for (int x = 0; x < cw; x++) {
						// The image must be at least glyph count × cw wide and colour count × ch
						// high; suzi is 10 × 7 = 70 by 2 × 10 = 20.
						img.setRGB(x0 + x, y0 + y, ground);
					}
				}
				// A glyph character absent from GLYPHS gives index -1, and the array access
				// throws.
				int[] glyph = FONT[GLYPHS.indexOf(glyphs.charAt(i))];
				// The scaled glyph is centred in its cell; for 10x14 cells with s = 2 it starts 2
				// pixels in from the left and top.
				int gx = x0 + (cw - 3 * s) / 2, gy = y0 + (ch - 5 * s) / 2;
				for (int y = 0; y < 5 * s; y++) {
					for (int x = 0; x < 3 * s; x++) {
						// Column x / s reads bit 2 - column, so the left column is the bit of
						// value 4.
						if ((glyph[y / s] >> (2 - x / s) & 1) != 0) {
							img.setRGB(gx + x, gy + y, colour);
						}
					}
				}
			}
		}
	}
}
