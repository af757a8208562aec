import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Writes bin/ani/uiform.bin and bin/ani/uires.bin (formats: yc.game.UIdata, ContractionMLG,
 * AniData) and bin/uiparts.png, the UI module sheet that holds the worded buttons and labels.
 * Screen and design coordinates are the same (UI offset 0, 0), the screen is 640x384.
 */
public class GenUI {

	static final String OUT = "src/main/assets/bin/";
	static final String SHEET = "uiparts";

	/*
	 * One row per block or run of blocks: form block[-last] x y w h style [dx,dy,cols] [labels].
	 * A run places its blocks on a grid (cols per row, dx/dy apart); its labels are split by '|'.
	 * A row of only "form block[-last] H" gives hidden blocks an automatic rectangle (blocks that
	 * other screens of the same form use, or that only need to exist).
	 * Styles: H nothing; P panel; T text ground; S slot; K plain button (the code draws on it);
	 * N text spot; B/G/R worded button blue/green(confirm)/red(back); I item button (word on top);
	 * L word plate; A nothing, worded banner as selected look (the code draws it as such).
	 */
	static final String[] LAYOUT = {
		// 0 tab bar of the RPG menus (GameDoUI)
		"0 1 0 0 640 44 P", "0 2-7 6 6 100 32 B 105,0,6 Stats|Bag|Skill|Pets|Map|System",
		// 1 main menu (UI_Mainmenu: 4 start, 5 help, 6 about, 7 sound, 8 exit); 9-42 GameDoUI property
		"1 1 200 22 240 54 L MAIN MENU", "1 2-3 H", "1 4 230 104 180 46 G Start",
		"1 5-7 230 158 180 46 B 0,54,1 Help|About|Sound", "1 8 230 320 180 46 R Exit", "1 9-42 H",
		// 2 in-game HUD (CGame: 1 pause, 30 shop, 2 fire, items, 8-12 numbers)
		"2 1 4 4 40 32 B II", "2 30 48 4 60 32 B Shop",
		"2 5 112 1 72 16 L Gold", "2 8 112 18 72 17 T", "2 6 188 1 56 16 L Ammo", "2 9 188 18 56 17 T",
		"2 7 404 1 48 16 L Level", "2 10 404 18 48 17 T", "2 21 456 1 84 16 L Score", "2 11 456 18 84 17 T",
		"2 22 544 1 62 16 L Kills", "2 12 544 18 62 17 T",
		"2 3 4 40 58 46 I Mine", "2 4 66 40 58 46 I Repair", "2 17 128 40 58 46 I HP", "2 18 190 40 58 46 I Speed",
		"2 24 252 40 58 46 I Blower", "2 25 314 40 58 46 I Flare", "2 28 376 40 58 46 I Meteor",
		"2 29 438 40 58 46 I Ice", "2 2 548 292 88 88 G FIRE",
		"2 13-16 H", "2 19-20 H", "2 23 H", "2 26-27 H", "2 31-36 H",
		// 3 weapon shop (UI_System.drawForm_zbsd)
		"3 1 8 8 624 368 P", "3 2 20 14 140 30 L Weapon Shop", "3 3 170 14 56 30 L Gold", "3 28 228 14 110 30 T",
		"3 35 588 12 40 32 R X", "3 9-20 22 52 76 76 S 82,84,4", "3 24 22 308 70 40 B <", "3 25 276 308 70 40 B >",
		"3 4 356 48 270 322 P", "3 29 362 54 116 116 S", "3 33 486 54 64 64 S", "3 41 556 54 64 20 N",
		"3 42 486 124 70 20 N", "3 5-8 362 178 64 20 L 0,24,1 Attack|Speed|Ammo|Crit",
		"3 37-40 430 178 60 20 T 0,24,1", "3 34 362 276 258 50 T", "3 21 362 330 80 38 G Buy",
		"3 22 450 330 84 38 B Upgrade", "3 23 542 330 80 38 B Equip", "3 26-27 H", "3 30-32 H", "3 36 H",
		// 4 skills (GameDoUI)
		"4 1 8 48 624 328 P", "4 7-13 30 64 64 64 S 84,84,3", "4 19-25 30 130 64 16 T 84,84,3",
		"4 31 300 64 140 22 T", "4 32 300 94 320 170 T", "4 33 300 270 140 22 T", "4 4 300 320 110 44 G OK",
		"4 6 510 320 110 44 R Back", "4 2-3 H", "4 5 H",
		// 5 level select (CGame: levels 3-7,10; 8/9 chapter; 11 back; 12 chapter number)
		"5 1 40 36 560 336 P", "5 2 220 44 200 30 L Select Level", "5 3 70 90 150 90 K", "5 4 250 90 150 90 K",
		"5 5 430 90 150 90 K", "5 6 70 200 150 90 K", "5 7 250 200 150 90 K", "5 10 430 200 150 90 K",
		"5 8 230 318 56 42 B <", "5 12 296 326 48 26 T", "5 9 354 318 56 42 B >", "5 11 500 318 90 42 R Back",
		// 6 pause (UI_System: 1 exit, 2 restart, 3 resume, 4 help, 5 shop, 6 sound icon)
		"6 3 230 56 180 44 G Resume", "6 2 230 106 180 44 B Restart", "6 5 230 156 180 44 B Shop",
		"6 4 230 206 180 44 B Help", "6 1 230 256 180 44 R Exit", "6 6 296 310 48 48 S", "6 7-11 H",
		// 7 defeat (CGame: 5 shop, 6 level select, 7 retry; 9 the defeat picture)
		"7 1 120 50 400 290 P", "7 9 200 64 240 56 H", "7 8 150 140 340 30 A The enemy broke through",
		"7 5 140 270 112 44 B Shop", "7 6 264 270 112 44 B Levels", "7 7 388 270 112 44 G Retry",
		"7 2-4 H", "7 10-17 H",
		// 8 victory tally (UI_System: 9-12 numbers, 13 shop, 14 levels, 15 retry, 16 next; 17 picture)
		"8 1 100 24 440 344 P", "8 17 200 32 240 56 H", "8 3 250 94 140 24 A Results",
		"8 4-7 150 126 120 28 L 0,36,1 Kills|Score|Combo|Gold", "8 9-12 280 126 200 28 T 0,36,1",
		"8 13 112 300 98 44 B Shop", "8 14 216 300 98 44 B Levels", "8 15 320 300 98 44 B Retry",
		"8 16 424 300 98 44 G Next", "8 2 H", "8 8 H", "8 18-21 H",
		// 9 sound (UI_Mainmenu setup and UI_System: 3 back, 4 on, 5 off)
		"9 1 170 80 300 224 P", "9 2 245 90 150 30 L Sound", "9 4 200 150 110 50 B On", "9 5 330 150 110 50 B Off",
		"9 3 260 236 120 44 R Back", "9 6 H",
		// 10 help pages (UI_Mainmenu: 2 back, 3 other page)
		"10 1 H", "10 3 430 330 100 44 B Page", "10 2 536 330 96 44 R Back",
		// 11 dialog (UI_System: 2 text, 3 close, 4 yes, 5 no)
		"11 1 130 84 380 220 P", "11 2 150 104 340 120 T", "11 3 470 86 38 32 R X", "11 4 170 244 130 46 G OK",
		"11 5 340 244 130 46 R Cancel", "11 6 H",
		// 12 finger over the in-game help pictures (UI_System.drawForm_study)
		"12 1 200 340 240 32 A Tap to continue", "12 2-7 H",
		// 13-36 RPG menus and dialogs (GameDoUI)
		"13 1 0 0 100 96 P", "13 2-4 4 4 92 28 B 0,30,1 Info|Level up|Hotkey",
		"14 0 H",
		"15 1 8 8 624 368 P", "15 9-14 16 14 96 30 B 100,0,6 Items|Gear 1|Gear 2|Gear 3|Gear 4|Gear 5",
		"15 15-38 16 52 56 56 S 62,62,6", "15 43 392 52 6 242 T", "15 39 404 52 110 22 T", "15 40 404 80 220 200 T",
		"15 41 16 304 140 24 T", "15 42 404 290 60 60 S", "15 2-8 H",
		"16 1 120 80 400 224 P", "16 4-7 136 96 368 40 T 0,48,1", "16 2-3 H",
		"17 1 8 8 624 368 P", "17 6-13 16 16 440 38 S 0,42,1", "17 14-21 20 19 32 32 S 0,42,1",
		"17 22-29 60 22 200 28 T 0,42,1", "17 30-37 268 22 110 28 T 0,42,1", "17 40-47 386 22 60 28 N 0,42,1",
		"17 38 470 16 152 30 T", "17 39 470 52 152 200 T", "17 48 460 16 6 330 T", "17 2-5 H",
		"18 1 120 56 400 268 P", "18 2-5 136 72 368 50 T 0,60,1",
		"19 1 160 96 320 190 P", "19 2 184 220 128 46 B Option 1", "19 3 328 220 128 46 B Option 2",
		"20 1 120 56 400 270 P", "20 2 136 70 368 40 T", "20 3 290 118 60 60 S", "20 4 200 190 240 16 T",
		"20 5 136 214 368 96 T",
		"21 1 0 0 96 96 P",
		"22 1 120 56 400 270 P", "22 2 416 276 90 40 R Back", "22 3 136 72 60 60 S", "22 4 206 78 298 28 T",
		"22 5 136 142 368 124 T",
		"23 1 100 100 440 184 P", "23 2-4 116 200 130 46 B 140,0,3 Choice 1|Choice 2|Choice 3",
		"24 1 100 100 440 184 P", "24 2-4 116 200 130 46 B 140,0,3 Choice 1|Choice 2|Choice 3",
		"25 1 100 112 440 176 P", "25 3 120 128 400 36 T", "25 4 120 172 400 100 T", "25 2 H",
		"26 0 H",
		"27 1 120 80 400 224 P", "27 4 160 240 130 46 G OK", "27 5 350 240 130 46 R Back", "27 2-3 H",
		"28 0 H",
		"29 1 8 8 624 368 P", "29 11 190 318 120 46 G OK", "29 12 330 318 120 46 R Back", "29 2-10 H",
		"30 3 190 318 120 46 G OK", "30 4 330 318 120 46 B Select", "30 1-2 H",
		"31 1 140 76 360 228 P", "31 4 160 90 320 26 T", "31 2 200 130 240 38 T", "31 3 200 184 240 38 T",
		"32 1 60 36 520 308 P", "32 2 80 56 200 200 S", "32 3 300 56 260 40 T", "32 4 300 104 260 160 T",
		"32 5 300 280 120 46 G OK", "32 6 440 280 120 46 R Back",
		"33 1 8 8 624 368 P", "33 4-11 16 16 360 32 T 0,36,1", "33 13 380 16 6 284 T", "33 2 400 320 100 44 G OK",
		"33 3 516 320 100 44 R Back", "33 12 284 320 100 44 B Mark",
		"34 1 120 56 400 270 P", "34 2 136 72 368 40 T", "34 3-5 136 200 116 50 B 124,0,3 Easy|Normal|Hard",
		"35 1 8 8 624 368 P", "35 4-7 24 40 60 60 S 0,70,1", "35 9-12 96 52 180 36 T 0,70,1",
		"35 8 300 20 316 30 T", "35 13 300 60 316 196 T", "35 14 300 264 40 30 N", "35 15 96 326 200 30 T",
		"35 2 400 322 100 44 G OK", "35 3 516 322 100 44 R Back",
		"36 1 8 8 624 368 P", "36 4-6 32 48 176 240 S 196,0,3", "36 3 400 322 100 44 G OK",
		"36 2 516 322 100 44 R Back",
	};

	static final int PANEL = 0xE0182838, TEXT_BG = 0x90000000, SLOT = 0xFF3C5064, PLAIN_BTN = 0xFF2E6FB0,
			HILITE = 0xFFFFE040;

	/** module key -> index; the sheet is drawn from the keys (style|w|h|pressed|label) */
	static Map<String, Integer> modules = new LinkedHashMap<>();

	public static void main(String[] args) throws IOException {
		Map<Integer, Map<Integer, short[]>> forms = new LinkedHashMap<>();
		int formCount = 0;
		Map<Integer, Integer> autoCount = new LinkedHashMap<>();
		for (String row : LAYOUT) {
			String[] t = row.split(" ");
			int form = Integer.parseInt(t[0]);
			String[] r = t[1].split("-");
			int first = Integer.parseInt(r[0]), last = Integer.parseInt(r[r.length - 1]);
			formCount = Math.max(formCount, form + 1);
			Map<Integer, short[]> blocks = forms.computeIfAbsent(form, k -> new LinkedHashMap<>());
			if (t.length == 3) {
				for (int b = first; b <= last; b++) {
					int k = autoCount.merge(form, 1, Integer::sum) - 1;
					blocks.put(b, look(16 + k % 4 * 156, 48 + k / 4 % 11 * 30, 148, 26, "H", null));
				}
				continue;
			}
			int x = Integer.parseInt(t[2]), y = Integer.parseInt(t[3]), w = Integer.parseInt(t[4]),
					h = Integer.parseInt(t[5]);
			String style = t[6];
			int p = 7, dx = 0, dy = 0, cols = 1;
			if (last > first) {
				String[] g = t[p++].split(",");
				dx = Integer.parseInt(g[0]);
				dy = Integer.parseInt(g[1]);
				cols = Integer.parseInt(g[2]);
			}
			StringBuilder sb = new StringBuilder();
			for (; p < t.length; p++) {
				sb.append(sb.length() > 0 ? " " : "").append(t[p]);
			}
			String[] labels = sb.toString().split("\\|");
			for (int b = first; b <= last; b++) {
				int n = b - first;
				blocks.put(b, look(x + n % cols * dx, y + n / cols * dy, w, h, style,
						n < labels.length ? labels[n] : null));
			}
		}
		new File(OUT + "ani").mkdirs();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(OUT + "ani/uiform.bin"))) {
			out.writeShort(0);
			out.writeShort(0);
			out.writeShort(formCount);
			for (int f = 0; f < formCount; f++) {
				Map<Integer, short[]> blocks = forms.get(f);
				int n = 0;
				for (int b : blocks.keySet()) {
					n = Math.max(n, b + 1);
				}
				out.writeShort(n);
				for (int b = 0; b < n; b++) {
					short[] d = blocks.getOrDefault(b, look(0, 0, 640, 384, "H", null));
					for (short s : d) {
						out.writeShort(s);
					}
				}
			}
		}
		int[] rects = writeSheet();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(OUT + "ani/uires.bin"))) {
			out.writeShort(1);
			out.writeUTF(SHEET);
			out.writeShort(rects.length / 4);
			for (int v : rects) {
				out.writeShort(v);
			}
			out.writeShort(0);
		}
	}

	/** x, y, w, h, kind, a, b, selKind, selA, selB of a block in the given style */
	static short[] look(int x, int y, int w, int h, String style, String label) {
		int[] n, s;
		switch (style.charAt(0)) {
			case 'P': n = fill(PANEL); s = new int[3]; break;
			case 'T': n = fill(TEXT_BG); s = outline(HILITE); break;
			case 'S': n = fill(SLOT); s = outline(HILITE); break;
			case 'K': n = fill(PLAIN_BTN); s = outline(HILITE); break;
			case 'N': n = new int[3]; s = outline(HILITE); break;
			case 'L': n = module("L", w, h, false, label); s = new int[3]; break;
			case 'A': n = new int[3]; s = module("A", w, h, true, label); break;
			case 'B': case 'G': case 'R': case 'I':
				n = module(style, w, h, false, label);
				s = module(style, w, h, true, label);
				break;
			default: n = new int[3]; s = new int[3];
		}
		return new short[] { (short) x, (short) y, (short) w, (short) h, (short) n[0], (short) n[1], (short) n[2],
				(short) s[0], (short) s[1], (short) s[2] };
	}

	static int[] fill(int argb) {
		return new int[] { 3, argb >>> 16, argb & 0xFFFF };
	}

	static int[] outline(int argb) {
		return new int[] { 4, argb >>> 16, argb & 0xFFFF };
	}

	static int[] module(String style, int w, int h, boolean pressed, String label) {
		String key = style + "|" + w + "|" + h + "|" + pressed + "|" + label;
		Integer i = modules.get(key);
		if (i == null) {
			i = modules.size();
			modules.put(key, i);
		}
		return new int[] { 1, 0, i };
	}

	/** Packs the modules in rows, draws them and returns x, y, w, h per module. */
	static int[] writeSheet() throws IOException {
		int sheetW = 640, x = 0, y = 0, rowH = 0;
		int[] rects = new int[modules.size() * 4];
		int i = 0;
		for (String key : modules.keySet()) {
			String[] k = key.split("\\|", 5);
			int w = Integer.parseInt(k[1]), h = Integer.parseInt(k[2]);
			if (x + w > sheetW) {
				x = 0;
				y += rowH;
				rowH = 0;
			}
			rects[i * 4] = x;
			rects[i * 4 + 1] = y;
			rects[i * 4 + 2] = w;
			rects[i * 4 + 3] = h;
			x += w;
			rowH = Math.max(rowH, h);
			i++;
		}
		BufferedImage img = new BufferedImage(sheetW, y + rowH, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		i = 0;
		for (String key : modules.keySet()) {
			String[] k = key.split("\\|", 5);
			drawModule(g, k[0].charAt(0), rects[i * 4], rects[i * 4 + 1], rects[i * 4 + 2], rects[i * 4 + 3],
					Boolean.parseBoolean(k[3]), k[4]);
			i++;
		}
		g.dispose();
		ImageIO.write(img, "png", new File(OUT + SHEET + ".png"));
		return rects;
	}

	static void drawModule(Graphics2D g, char style, int x, int y, int w, int h, boolean pressed, String label) {
		Color fill, text;
		if (style == 'L') {
			fill = new Color(0x18, 0x24, 0x30, 0xC0);
			text = new Color(0xFFE080);
		} else if (style == 'A') {
			fill = new Color(0x80, 0x40, 0x00, 0xE0);
			text = Color.WHITE;
		} else if (pressed) {
			fill = new Color(0xFFB020);
			text = new Color(0x202020);
		} else {
			fill = new Color(style == 'G' ? 0x2E8B4A : style == 'R' ? 0xA83A3A : 0x2E6FB0);
			text = Color.WHITE;
		}
		int arc = Math.min(12, Math.min(w, h) / 2);
		g.setColor(fill);
		g.fillRoundRect(x, y, w, h, arc, arc);
		if (style != 'L' && style != 'A') {
			g.setColor(pressed ? Color.WHITE : new Color(0xD0E8FF));
			g.drawRoundRect(x + 1, y + 1, w - 3, h - 3, arc, arc);
		}
		if (label == null || label.equals("null")) {
			return;
		}
		boolean top = style == 'I';
		int size = Math.min(22, Math.max(9, top ? h / 3 : Math.max(h * 3 / 5, h - 5)));
		Font font;
		FontMetrics fm;
		do {
			font = new Font(Font.SANS_SERIF, Font.BOLD, size--);
			fm = g.getFontMetrics(font);
		} while (fm.stringWidth(label) > w - 6 && size > 7);
		g.setFont(font);
		g.setColor(text);
		int tx = x + (w - fm.stringWidth(label)) / 2;
		int ty = top ? y + 3 + fm.getAscent() : y + (h - fm.getHeight()) / 2 + fm.getAscent();
		g.drawString(label, tx, ty);
	}
}
