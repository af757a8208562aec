import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Writes /bin/ani/animation.bin (format: yc.game.Animation), its placeholder sheets
 * /bin/split/*.png (one ContractionMLG each) and /bin/ani/flyer.bin (format: yc.game.CFlyerData).
 * Run from the repository root: java tools/gen/GenAnimation.java
 * <p>
 * Animation ids (ids GenLevels uses for its blueprints and start list; anchor of every frame: the
 * feet, or the centre for effects and icons):
 * <pre>
 *  0, 1 hero roles, 2 big-map hero: hero actions 0..25, per gun type g (XHero.qiangzhong) 5g+0 stand,
 *       5g+1 run, 5g+2 stand shot, 5g+3 run shot (key: reserve 7, hurt id 0), 5g+4 reload (reserve 6)
 *  8, 9 effects (9 = CGame.effectAniID; 8 the same record, XEnemy draws its actions 31/32 as the
 *       frozen overlay): 0..9, 10..19, 20..29 digits, 31/32 ice, 37..39 CRIT, 40 LEVEL UP,
 *       41 ACHIEVED, 42 MISSION, 54 MISS, ... up to 79
 *  11 icons (CGame.equipIconAniID and the item-icon blueprint): action = icon id; equipment e has
 *       icon e (+ colour 0..3), item i icon 80 + i, skill s icons 120 + 5s .. 124 + 5s
 *  12 flying objects (flyer.bin): 0 hero bullet, 1 enemy bullet (every step an attack key),
 *       2 hit, 3 missile strike (type 44, big attack box), 4 explosion
 *  14..20 enemies: 0 stand, 1 walk (vx 2), 2 run, 3 attack (melee key), 4/5 hurt, 6/7 die
 *       (vy -8, ay 2: the throw on death), 8 shoot (key: reserve 7, hurt id 0 -> transmitter 48),
 *       9 walk
 *  21 XBOSS, 22 XBOSS2: dActionID bosszj, 1 melee, 2 shoot (reserve 7), 6 hurt, 7 die
 *  24 mine: 0 release, 1 lying (attack box = blast area), 2 boom
 *  75 walls: action a shows damage shade a % 4; collision box x -16..16, y -64..0
 *  76 wave hints: action a "WAVE a+1", 24 "FINAL WAVE", played once (30 ticks)
 *  4 herb, 5 pet, 10 small map, 13 buttons, 23 trap (XDinosuar), 25 coin, 26, 46, 47 NPCs,
 *  27 decoration, 28 summon door, 37 cat / emitter / wave, 50, 51, 52 boxes and chests,
 *  65, 68, 78 map things: generic, every action a 10-tick loop, action 3 with a melee key frame
 * </pre>
 * The other ids hold empty records.
 */
public class GenAnimation {

	static final String OUT = "src/main/assets/bin/";

	// ------------------------------------------------------------------ sheets (MLGs)

	static class Sheet {
		String name;
		List<int[]> mods = new ArrayList<>(); // x, y, w, h
		List<Object[]> draws = new ArrayList<>(); // shape, colour, text
		int rowX, rowY, rowH, width = 1, height = 1;

		Sheet(String name) {
			this.name = name;
		}

		/** Adds a module: shape 0 rect, 1 oval, 2 text on a rect; returns its index. */
		int add(int w, int h, int rgb, int shape, String text) {
			if (rowX + w > 256) {
				rowX = 0;
				rowY += rowH;
				rowH = 0;
			}
			mods.add(new int[] { rowX, rowY, w, h });
			draws.add(new Object[] { shape, rgb, text });
			rowX += w;
			rowH = Math.max(rowH, h);
			width = Math.max(width, rowX);
			height = Math.max(height, rowY + rowH);
			return mods.size() - 1;
		}

		void write() throws IOException {
			BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = img.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			for (int i = 0; i < mods.size(); i++) {
				int[] m = mods.get(i);
				Object[] d = draws.get(i);
				int rgb = (Integer) d[1];
				g.setColor(new Color(rgb));
				if ((Integer) d[0] == 1) {
					g.fillOval(m[0], m[1], m[2], m[3]);
				} else {
					g.fillRect(m[0], m[1], m[2], m[3]);
				}
				if (d[2] != null) {
					String s = (String) d[2];
					int size = m[3] - 2;
					Font f = new Font(Font.SANS_SERIF, Font.BOLD, size);
					FontMetrics fm = g.getFontMetrics(f);
					while (size > 6 && fm.stringWidth(s) > m[2] - 2) {
						f = new Font(Font.SANS_SERIF, Font.BOLD, --size);
						fm = g.getFontMetrics(f);
					}
					g.setFont(f);
					g.setColor(bright(rgb) ? Color.BLACK : Color.WHITE);
					g.drawString(s, m[0] + (m[2] - fm.stringWidth(s)) / 2, m[1] + (m[3] + fm.getAscent() - fm.getDescent()) / 2);
				}
			}
			g.dispose();
			File f = new File(OUT + "split/" + name + ".png");
			f.getParentFile().mkdirs();
			ImageIO.write(img, "png", f);
		}
	}

	static boolean bright(int rgb) {
		return ((rgb >> 16 & 255) * 3 + (rgb >> 8 & 255) * 6 + (rgb & 255)) / 10 > 150;
	}

	static int shade(int rgb, int pct) {
		int r = Math.min(255, (rgb >> 16 & 255) * pct / 100), gg = Math.min(255, (rgb >> 8 & 255) * pct / 100),
				b = Math.min(255, (rgb & 255) * pct / 100);
		return r << 16 | gg << 8 | b;
	}

	// ------------------------------------------------------------------ animations

	static class Anim {
		int sheet;
		List<short[]> frames = new ArrayList<>(); // 8 box values, then module, x, y per module
		List<short[]> keys = new ArrayList<>();
		List<short[]> actions = new ArrayList<>(); // vx, vy, ay, then frame, ticks, key per step

		int frame(int[] col, int[] att, int... mxy) {
			short[] f = new short[8 + mxy.length];
			for (int i = 0; i < 4; i++) {
				f[i] = (short) (col == null ? 0 : col[i]);
				f[4 + i] = (short) (att == null ? 0 : att[i]);
			}
			for (int i = 0; i < mxy.length; i++) {
				f[8 + i] = (short) mxy[i];
			}
			frames.add(f);
			return frames.size() - 1;
		}

		int key(int attack, int hurt, int reserve) {
			keys.add(new short[] { (short) attack, (short) hurt, 0, 0, (short) reserve });
			return keys.size() - 1;
		}

		void act(int vx, int vy, int ay, int... steps) {
			short[] a = new short[3 + steps.length];
			a[0] = (short) vx;
			a[1] = (short) vy;
			a[2] = (short) ay;
			for (int i = 0; i < steps.length; i++) {
				a[3 + i] = (short) steps[i];
			}
			actions.add(a);
		}

		byte[] bytes() throws IOException {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			DataOutputStream o = new DataOutputStream(bo);
			o.writeShort(1);
			o.writeShort(sheet);
			o.writeShort(frames.size());
			for (short[] f : frames) {
				for (int i = 0; i < 8; i++) {
					o.writeShort(f[i]);
				}
				o.writeShort((f.length - 8) / 3);
				for (int i = 8; i < f.length; i += 3) {
					o.writeShort(0); // part
					o.writeShort(f[i]);
					o.writeShort(f[i + 1]);
					o.writeShort(f[i + 2]);
					o.writeShort(0); // flip
				}
			}
			o.writeShort(keys.size());
			for (short[] k : keys) {
				for (short v : k) {
					o.writeShort(v);
				}
			}
			o.writeShort(actions.size());
			for (short[] a : actions) {
				o.writeShort(a[0]);
				o.writeShort(a[1]);
				o.writeShort(a[2]);
				o.writeShort((a.length - 3) / 3);
				for (int i = 3; i < a.length; i++) {
					o.writeShort(a[i]);
				}
			}
			return bo.toByteArray();
		}
	}

	static List<Sheet> sheets = new ArrayList<>();
	static Anim[] anims = new Anim[79];

	static Anim newAnim(int id, Sheet s) {
		Anim a = new Anim();
		a.sheet = sheets.indexOf(s);
		if (a.sheet < 0) {
			sheets.add(s);
			a.sheet = sheets.size() - 1;
		}
		anims[id] = a;
		return a;
	}

	static final int F_STAND = 0, F_WALK = 1, F_ATTACK = 2, F_HURT = 3, F_DEAD = 4;

	/**
	 * A body of w x h standing on the anchor, in five frames: stand, walk (darker), attack (a flash
	 * on the left, the side the unmirrored body faces), hurt (lighter), dead (flat). The collision
	 * box is the body, the attack box the body 6 px wider on each side (the attack frame: up to the
	 * flash).
	 */
	static Anim body(int id, String name, int w, int h, int rgb, boolean oval) {
		Sheet s = new Sheet(name);
		int shape = oval ? 1 : 0, fw = Math.max(6, w / 2);
		int m0 = s.add(w, h, rgb, shape, null), m1 = s.add(w, h, shade(rgb, 75), shape, null),
				m2 = s.add(fw, Math.max(4, h / 3), 0xFFF060, 1, null), m3 = s.add(w, h, shade(rgb, 150), shape, null),
				m4 = s.add(w, Math.max(4, h / 3), 0x707070, shape, null);
		Anim a = newAnim(id, s);
		int[] col = { -w / 2, -h, w / 2, 0 }, att = { -w / 2 - 6, -h, w / 2 + 6, 0 };
		a.frame(col, att, m0, -w / 2, -h);
		a.frame(col, att, m1, -w / 2, -h);
		a.frame(col, new int[] { -w / 2 - fw, -h, w / 2 + 6, 0 }, m0, -w / 2, -h, m2, -w / 2 - fw, -h * 2 / 3);
		a.frame(col, att, m3, -w / 2, -h);
		a.frame(col, att, m4, -w / 2, -h / 3);
		return a;
	}

	static void hero(int id, String name, int rgb) {
		Anim a = body(id, name, 30, 50, rgb, false);
		int shot = a.key(0, 0, 7), reload = a.key(0, 0, 6);
		for (int g = 0; g < 5; g++) {
			a.act(3, -4, 2, F_STAND, 6, -1, F_WALK, 6, -1);
			a.act(3, -4, 2, F_WALK, 3, -1, F_STAND, 3, -1);
			// keys on the second step: XHero looks for them after the first tick of the action
			a.act(3, -4, 2, F_STAND, 1, -1, F_ATTACK, 2, shot, F_STAND, 2, -1);
			a.act(3, -4, 2, F_WALK, 1, -1, F_ATTACK, 2, shot, F_WALK, 2, -1);
			a.act(3, -4, 2, F_STAND, 1, -1, F_HURT, 3, reload, F_STAND, 3, -1, F_HURT, 3, -1, F_STAND, 3, -1);
		}
		a.act(3, -4, 2, F_STAND, 1, -1, F_ATTACK, 2, shot, F_STAND, 2, -1);
	}

	static void enemy(int id, int w, int h, int rgb) {
		Anim a = body(id, "enemy" + id, w, h, rgb, true);
		int melee = a.key(1, 0, 0), shot = a.key(0, 0, 7);
		a.act(2, -8, 2, F_STAND, 6, -1, F_WALK, 6, -1);
		a.act(2, -8, 2, F_WALK, 4, -1, F_STAND, 4, -1);
		a.act(3, -8, 2, F_WALK, 3, -1, F_STAND, 3, -1);
		a.act(0, -8, 2, F_STAND, 3, -1, F_ATTACK, 3, melee, F_STAND, 3, -1);
		a.act(1, -8, 2, F_HURT, 3, -1, F_STAND, 3, -1);
		a.act(1, -8, 2, F_HURT, 3, -1, F_STAND, 3, -1);
		a.act(2, -8, 2, F_HURT, 4, -1, F_DEAD, 6, -1, F_DEAD, 6, -1);
		a.act(2, -8, 2, F_HURT, 4, -1, F_DEAD, 6, -1, F_DEAD, 6, -1);
		a.act(0, -8, 2, F_STAND, 3, -1, F_ATTACK, 2, shot, F_STAND, 3, -1);
		a.act(2, -8, 2, F_WALK, 4, -1, F_STAND, 4, -1);
	}

	/** dActionID bosszj: 0 stand, 1..5 attacks (2 shoots), 6 hurt, 7 die, 8..10 phases, 11 attack. */
	static void boss(int id, int rgb) {
		Anim a = body(id, "boss" + id, 60, 80, rgb, true);
		int melee = a.key(1, 0, 2), shot = a.key(0, 0, 7);
		for (int i = 0; i < 12; i++) {
			if (i == 6) {
				a.act(1, -8, 2, F_HURT, 3, -1, F_STAND, 3, -1);
			} else if (i == 7) {
				a.act(2, -8, 2, F_HURT, 4, -1, F_DEAD, 8, -1, F_DEAD, 8, -1);
			} else if (i == 2) {
				a.act(0, -8, 2, F_STAND, 4, -1, F_ATTACK, 2, shot, F_STAND, 4, -1);
			} else if (i >= 1 && i <= 5 || i == 11) {
				a.act(0, -8, 2, F_STAND, 4, -1, F_ATTACK, 3, melee, F_STAND, 4, -1);
			} else {
				a.act(2, -8, 2, F_STAND, 6, -1, F_WALK, 6, -1);
			}
		}
	}

	static void generic(int id, String name, int w, int h, int rgb, boolean oval, int n) {
		Anim a = body(id, name, w, h, rgb, oval);
		int melee = a.key(1, 0, 0);
		for (int i = 0; i < n; i++) {
			if (i == 3) {
				a.act(2, -8, 2, F_STAND, 3, -1, F_ATTACK, 3, melee, F_STAND, 3, -1);
			} else {
				a.act(2, -8, 2, F_STAND, 5, -1, F_WALK, 5, -1);
			}
		}
	}

	/** One module per action, centred on the anchor, shown for one step of the given ticks. */
	static Anim centred(int id, Sheet s, int[] mods, int steps, int ticks) {
		Anim a = newAnim(id, s);
		for (int i = 0; i < mods.length; i++) {
			int[] m = s.mods.get(mods[i]);
			int f = a.frame(null, null, mods[i], -m[2] / 2, -m[3] / 2);
			int[] st = new int[steps * 3];
			for (int k = 0; k < steps; k++) {
				st[k * 3] = f;
				st[k * 3 + 1] = ticks;
				st[k * 3 + 2] = -1;
			}
			a.act(0, 0, 0, st);
		}
		return a;
	}

	static void effects(int id) {
		Sheet s = new Sheet("effect");
		int[] mods = new int[80];
		int[] digitColor = { 0xF0F0F0, 0xFFE000, 0xFF8000 };
		for (int i = 0; i < 30; i++) {
			mods[i] = s.add(12, 16, digitColor[i / 10], 2, String.valueOf(i % 10));
		}
		int hit = s.add(24, 24, 0xFFA030, 1, null), ice = s.add(36, 44, 0x80E0FF, 0, null),
				crit = s.add(40, 16, 0xFF3030, 2, "CRIT"), miss = s.add(40, 16, 0xC0C0C0, 2, "MISS"),
				lvup = s.add(72, 18, 0xFFE000, 2, "LEVEL UP"), ach = s.add(72, 18, 0x40C0FF, 2, "ACHIEVED"),
				goal = s.add(72, 18, 0x40FF80, 2, "MISSION"), plus = s.add(16, 16, 0x40FF40, 2, "+");
		for (int i = 30; i < 80; i++) {
			int m;
			switch (i) {
				case 31: case 32: case 45: case 46: case 47: m = ice; break;
				case 37: case 38: case 39: m = crit; break;
				case 40: m = lvup; break;
				case 41: m = ach; break;
				case 42: m = goal; break;
				case 43: m = s.add(20, 20, 0x40C040, 1, null); break;
				case 44: m = s.add(20, 20, 0xFF4020, 1, null); break;
				case 48: m = s.add(20, 12, 0xFFFF40, 1, null); break;
				case 49: m = s.add(20, 20, 0x4060FF, 1, null); break;
				case 50: m = plus; break;
				case 51: m = s.add(30, 30, 0x808080, 1, null); break;
				case 52: m = s.add(10, 10, 0xFF0000, 1, null); break;
				case 53: m = s.add(60, 60, 0xFFFFFF, 1, null); break;
				case 54: m = miss; break;
				default:
					m = i >= 64 && i <= 68 ? s.add(48, 12, 0xE0B020, 0, null)
							: i >= 69 && i <= 73 ? s.add(16, 16, 0xC060E0, 1, null)
									: i == 74 ? s.add(24, 24, 0x60FF60, 1, null) : hit;
			}
			mods[i] = m;
		}
		centred(id, s, mods, 3, 4);
	}

	static void icons(int id) {
		Sheet s = new Sheet("icon");
		int[] mods = new int[155];
		for (int i = 0; i < mods.length; i++) {
			int base, shape = 0, k;
			if (i < 14) {
				base = 0xE07020; k = i;
			} else if (i < 23) {
				base = 0x30B040; k = i - 14;
			} else if (i < 80) {
				base = 0x5080C0; k = (i - 23) % 8;
			} else if (i < 120) {
				base = 0xB050B0; k = (i - 80) % 8; shape = 1;
			} else {
				base = 0x30A0A0; k = (i - 120) % 5;
			}
			mods[i] = s.add(24, 24, shade(base, 70 + k * 60 / 13), shape, null);
		}
		centred(id, s, mods, 1, 1);
	}

	static void hints(int id) {
		Sheet s = new Sheet("hint");
		int[] mods = new int[25];
		for (int i = 0; i < 25; i++) {
			mods[i] = s.add(200, 36, 0x202848, 2, i < 24 ? "WAVE " + (i + 1) : "FINAL WAVE");
		}
		centred(id, s, mods, 2, 15);
	}

	static void walls(int id) {
		Sheet s = new Sheet("wall");
		Anim a = newAnim(id, s);
		int[] col = { -16, -64, 16, 0 };
		for (int i = 0; i < 4; i++) {
			a.frame(col, null, s.add(32, 64, shade(0x9A8A6A, 100 - i * 20), 0, null), -16, -64);
		}
		for (int i = 0; i < 20; i++) {
			a.act(0, 0, 0, i % 4, 8, -1);
		}
	}

	static void mine(int id) {
		Sheet s = new Sheet("mine");
		Anim a = newAnim(id, s);
		int[] col = { -12, -12, 12, 4 }, blast = { -60, -40, 60, 20 };
		a.frame(col, blast, s.add(16, 8, 0x305030, 1, null), -8, -8);
		a.frame(col, blast, s.add(16, 8, 0x60A060, 1, null), -8, -8);
		a.frame(col, blast, s.add(100, 60, 0xFF8020, 1, null), -50, -40);
		a.frame(col, blast, s.add(80, 48, 0xFFE040, 1, null), -40, -34);
		a.act(0, 0, 0, 1, 3, -1, 0, 3, -1, 1, 3, -1);
		a.act(0, 0, 0, 0, 8, -1, 1, 8, -1);
		a.act(0, 0, 0, 2, 3, -1, 3, 3, -1, 2, 3, -1, 3, 3, -1);
		a.act(0, 0, 0, 0, 8, -1, 1, 8, -1);
	}

	/** Flying objects: bullets hit on every step (attack keys); the strike is type 44's. */
	static void flyers(int id) {
		Sheet s = new Sheet("flyer");
		Anim a = newAnim(id, s);
		int[] box = { -10, -33, 10, -17 }, big = { -160, -100, 160, 40 };
		int f0 = a.frame(box, box, s.add(12, 6, 0xFFE040, 1, null), -6, -28);
		int f1 = a.frame(box, box, s.add(10, 10, 0xFF5020, 1, null), -5, -30);
		int f2 = a.frame(null, null, s.add(28, 28, 0xFF9020, 1, null), -14, -39);
		int f3 = a.frame(null, null, s.add(20, 20, 0xFFF080, 1, null), -10, -35);
		int f4 = a.frame(big, big, s.add(200, 120, 0xFF6000, 1, null), -100, -80);
		int f5 = a.frame(big, big, s.add(160, 100, 0xFFC040, 1, null), -80, -70);
		int hit = a.key(1, 0, 0), boom = a.key(1, 0, 1);
		a.act(0, 0, 0, f0, 1, hit, f0, 1, hit, f0, 1, hit, f0, 1, hit);
		a.act(0, 0, 0, f1, 1, hit, f1, 1, hit, f1, 1, hit, f1, 1, hit);
		a.act(0, 0, 0, f2, 2, -1, f3, 2, -1, f2, 2, -1);
		a.act(0, 0, 0, f4, 3, boom, f5, 3, hit, f4, 3, hit, f5, 3, hit);
		a.act(0, 0, 0, f2, 3, -1, f3, 3, -1, f2, 3, -1, f3, 3, -1);
	}

	// ------------------------------------------------------------------ flyer.bin

	static void table(DataOutputStream o, short[][] t) throws IOException {
		o.writeShort(t.length);
		for (short[] r : t) {
			o.writeShort(r.length);
			for (short v : r) {
				o.writeShort(v);
			}
		}
	}

	static short[] s(int... v) {
		short[] r = new short[v.length];
		for (int i = 0; i < v.length; i++) {
			r[i] = (short) v[i];
		}
		return r;
	}

	static void writeFlyer() throws IOException {
		// atoms: (dx, dy) per step; enemies skip step 0
		short[][] atoms = { s(0, 0, -2, 0, -2, 0, -2, 0, -2, 0), s(0, 0, -2, -1, -2, -1, -2, -1, -2, -1),
				s(0, 0, -2, 1, -2, 1, -2, 1, -2, 1), s(0, 0, 0, 0, 0, 0, 0, 0, 0, 0) };
		// paths: {atom, repeats, enemy action}
		short[][][] paths = { { s(0, 25, 1) }, { s(1, 8, 1), s(2, 8, 1) }, { s(3, 10, 0), s(0, 15, 1) },
				{ s(2, 8, 1), s(1, 8, 1) } };
		// particle groups: 0, animation, action, attack, angle, speed, die action, ax, ay, offset x,
		// offset y, flags (0x10 flies until it hits or leaves), delay, type
		short[][][] groups = { { s(0, 12, 0, 0, 180, 16, 2, 0, 0, 20, 0, 0x10, 0, 0) },
				{ s(0, 12, 1, 10, 0, 8, 2, 0, 0, -20, 0, 0x10, 0, 0) },
				{ s(0, 12, 3, 0, 0, 0, -1, 0, 0, 0, 0, 0, 0, 44) },
				{ s(0, 12, 4, 0, 0, 0, -1, 0, 0, 0, 0, 0, 0, 0) } };
		// transmitters: 0..47 hero weapons and NPCs, 48..51 enemies, 52 missile, 53 explosion
		short[][][] trans = new short[54][][];
		for (int i = 0; i < trans.length; i++) {
			trans[i] = new short[][] { s(i < 48 ? 0 : i < 52 ? 1 : i == 52 ? 2 : 3) };
		}
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		table(o, atoms);
		for (short[][][] t : new short[][][][] { paths, trans, groups }) {
			o.writeShort(t.length);
			for (short[][] r : t) {
				table(o, r);
			}
		}
		write(OUT + "ani/flyer.bin", bo.toByteArray());
	}

	static void write(String path, byte[] b) throws IOException {
		File f = new File(path);
		f.getParentFile().mkdirs();
		try (FileOutputStream fo = new FileOutputStream(f)) {
			fo.write(b);
		}
	}

	public static void main(String[] args) throws IOException {
		hero(0, "hero0", 0x2F6FE0);
		hero(1, "hero1", 0x2FB0E0);
		hero(2, "hero2", 0x4060C0);
		generic(4, "herb", 14, 14, 0x40C040, true, 4);
		generic(5, "pet", 20, 20, 0xF080C0, true, 3);
		effects(9);
		anims[8] = anims[9];
		generic(10, "smallmap", 40, 40, 0x608060, false, 4);
		icons(11);
		flyers(12);
		generic(13, "button", 40, 20, 0x406080, false, 3);
		int[] enemyColor = { 0xC03030, 0xD05020, 0xA02060, 0xE08020, 0x803080, 0xB04040, 0x906020 };
		for (int i = 14; i <= 20; i++) {
			enemy(i, 32, 40, enemyColor[i - 14]);
		}
		boss(21, 0x800000);
		boss(22, 0x500070);
		generic(23, "trap", 40, 30, 0x806040, false, 8);
		mine(24);
		generic(25, "coin", 14, 14, 0xFFD700, true, 4);
		generic(26, "npc26", 30, 50, 0x30A060, false, 15);
		generic(27, "decor", 32, 32, 0x708070, false, 3);
		generic(28, "summon", 48, 64, 0x603080, false, 3);
		generic(37, "cat", 30, 20, 0xE0A060, true, 9);
		generic(46, "npc46", 30, 50, 0x30C080, false, 15);
		generic(47, "npc47", 36, 56, 0x208050, false, 15);
		generic(50, "chest50", 36, 30, 0x8B5A2B, false, 7);
		generic(51, "chest51", 36, 30, 0xB0B0C0, false, 7);
		generic(52, "chest52", 36, 30, 0xE0C030, false, 7);
		generic(65, "bigmap", 40, 40, 0x507050, false, 4);
		generic(68, "boat", 48, 24, 0x806030, false, 4);
		walls(75);
		hints(76);
		generic(78, "vortex", 40, 40, 0x6040C0, true, 4);

		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		o.writeShort(anims.length);
		for (Anim a : anims) {
			byte[] b = a == null ? new byte[8] : a.bytes();
			o.writeInt(b.length);
			o.write(b);
		}
		o.writeShort(sheets.size());
		for (Sheet sh : sheets) {
			ByteArrayOutputStream mb = new ByteArrayOutputStream();
			DataOutputStream m = new DataOutputStream(mb);
			m.writeUTF("split/" + sh.name);
			m.writeShort(sh.mods.size());
			for (int[] r : sh.mods) {
				for (int v : r) {
					m.writeShort(v);
				}
			}
			o.writeInt(mb.size());
			o.write(mb.toByteArray());
			sh.write();
		}
		write(OUT + "ani/animation.bin", bo.toByteArray());
		writeFlyer();
	}
}
