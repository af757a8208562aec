import java.awt.Color;
import java.awt.Graphics2D;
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
 * Writes the level data: bin/ani/map.bin (as Map.loadLevelMap / loadMLG read it), its tile image
 * bin/split/tiles.png, and bin/ani/scenes.bin (as CGame.loadScenes reads it: the format is in
 * CGame's top comment).
 * <p>
 * One 640x384 map (20x12 cells of 32) serves every level: a grey backdrop above y 160, the green
 * yard the hero holds left of x 192 and the brown road the enemies walk on. The tiles sit in the
 * build layer, which Map draws in the multilayer mode that scene flag 2 selects.
 * <p>
 * Each of the 37 levels holds: the hero's spawn, a battle field, a path emitter that starts its
 * waves (wave emitters copying enemy blueprints; the field is won when the emitter is over),
 * three walls at x 170 covering y 186..380, the wave banner (XHint) and mine (XDiLei)
 * blueprints, blueprint 12 (the first enemy kind), 26 (item icon) and 27 (money), a Decorate,
 * on odd levels a breakable box, on every sixth level a boss (XBOSS) closing the last wave and on
 * levels 30 and 36 a second boss (XBOSS2) from the start, on level 0 the tutorial (XTeach, XStudy
 * on the fire button) and an herb (XYaoCao), weather (XRainy) on the second, fourth and fifth
 * level of each chapter. Waves, enemy counts, HP and damage grow with the level.
 * <p>
 * Animation ids used (GenAnimation provides them): 0/1 hero, 8 frozen overlay (actions 31, 32),
 * 9 effects, 11 equipment icons, 12 bullets, 14..20 enemies (XEnemy actions 0..8), 21 XBOSS and
 * 22 XBOSS2 (bosszj actions), 24 mine, 25 coin, 27 decoration, 50 box, 75 walls (weiqiang
 * actions 0..19; collision box 64 high), 76 wave banner (tishi actions 0..24).
 * <p>
 * Run from the repository root: java tools/gen/GenLevels.java
 */
public class GenLevels {

	static final String OUT = "src/main/assets/bin/";

	// class table: index == CGame KIND_*, so entry 13 is KIND_PARTICLE
	static final short[] CLASS_AI = { 0, 17, 2, 801, 800, 23, 6, 7, 6, 15, 35, 11, 87, -1, 24, 18, 102, 100, -1, -1,
			90, 50, 802, 20, 88, 18, 19 };
	static final int K_HERO = 0, K_ENEMY = 1, K_BF = 2, K_WAVE = 3, K_EMITTER = 4, K_WALL = 5, K_GOODS = 6,
			K_MONEY = 7, K_YAOCAO = 8, K_DESTRUCTIBLE = 10, K_DECORATE = 12, K_DILEI = 15, K_HINT = 16,
			K_TEACH = 17, K_STUDY = 18, K_RAINY = 19, K_BOSS = 25, K_BOSS2 = 26;

	static final short ANI_HERB = 4, ANI_EFFECT = 9, ANI_ICON = 11, ANI_BOSS = 21, ANI_BOSS2 = 22, ANI_DILEI = 24,
			ANI_COIN = 25, ANI_DECOR = 27, ANI_BOX = 50, ANI_WALL = 75, ANI_HINT = 76;
	static final short[] START_ANIS = { 0, 1, 8, ANI_EFFECT, ANI_ICON, 12 };

	// actor ids (baseInfo[1]); 12, 26 and 27 are fixed by the code
	static final int ID_BF = 1, ID_EMITTER = 2, ID_WALL = 3, ID_HINT = 6, ID_DILEI = 7, ID_TEACH = 8, ID_STUDY = 9,
			ID_BOX = 10, ID_DECORATE = 11, ID_ENEMY = 12, ID_BOSS = 19, ID_BOSS2 = 20, ID_WEATHER = 21, ID_HERB = 22,
			ID_ICON = 26, ID_MONEY = 27,
			ID_WAVE = 30;
	// enemy kinds in the order they join the levels: actor id and animation id
	static final int[] KIND_IDS = { ID_ENEMY, 14, 13, 16, 17, 18, 15 };
	static final short[] KIND_ANIS = { 15, 16, 14, 18, 19, 20, 17 };

	static final String[] LEVEL_STRINGS = { "Move: arrow keys, or drag the hero", "6",
			"Fire: OK key, or hold the FIRE button", "5", "Well done! Hold the walls!" };

	public static void main(String[] args) throws IOException {
		new File(OUT + "ani").mkdirs();
		new File(OUT + "split").mkdirs();
		writeTiles();
		write(OUT + "ani/map.bin", mapBin());
		write(OUT + "ani/scenes.bin", scenesBin());
	}

	// ------------------------------------------------------------------ map

	static final int CELL = 32, COLS = 20, ROWS = 12;
	static final byte T_GROUND = 0, T_ROAD = 1, T_WALL = 2;

	static void writeTiles() throws IOException {
		BufferedImage img = new BufferedImage(CELL * 3, CELL, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		int[] colours = { 0x3C7A32, 0x8A6A40, 0x5A5A68 };
		for (int i = 0; i < 3; i++) {
			g.setColor(new Color(colours[i]));
			g.fillRect(i * CELL, 0, CELL, CELL);
		}
		g.dispose();
		ImageIO.write(img, "png", new File(OUT + "split/tiles.png"));
	}

	static byte[] mapBin() throws IOException {
		ByteArrayOutputStream rec = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(rec);
		d.writeShort(COLS);
		d.writeShort(ROWS);
		d.writeByte(CELL);
		d.writeByte(CELL);
		d.writeByte(0); // map item set
		d.writeByte(0); // build item set
		byte[] tiles = new byte[COLS * ROWS];
		for (int r = 0; r < ROWS; r++) {
			for (int c = 0; c < COLS; c++) {
				tiles[r * COLS + c] = r < 5 ? T_WALL : c < 6 ? T_GROUND : T_ROAD;
			}
		}
		d.write(tiles); // ground
		d.write(tiles); // build (the layer drawn)
		d.write(new byte[COLS * ROWS]); // phy: no collision
		byte[] mapSection = table(new byte[][] { rec.toByteArray() });
		byte[] itemSection = table(new byte[][] { itemSet() });

		ByteArrayOutputStream mlg = new ByteArrayOutputStream();
		d = new DataOutputStream(mlg);
		d.writeUTF("split/tiles");
		d.writeShort(3);
		for (int i = 0; i < 3; i++) {
			d.writeShort(i * CELL);
			d.writeShort(0);
			d.writeShort(CELL);
			d.writeShort(CELL);
		}
		byte[] mlgRec = mlg.toByteArray();
		ByteArrayOutputStream mlgSec = new ByteArrayOutputStream();
		d = new DataOutputStream(mlgSec);
		d.writeInt(0);
		d.writeInt(mlgRec.length);
		d.write(mlgRec);

		byte[][] sections = { mapSection, itemSection, itemSection, mlgSec.toByteArray() };
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		d = new DataOutputStream(out);
		d.writeByte(sections.length);
		int off = 0;
		for (byte[] s : sections) {
			d.writeInt(off);
			off += s.length;
		}
		d.writeInt(off);
		for (byte[] s : sections) {
			d.write(s);
		}
		return out.toByteArray();
	}

	/** One item set: MLG 0 with its three modules; item k is module k, unflipped. */
	static byte[] itemSet() throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		d.writeByte(1);
		d.writeShort(0);
		d.writeShort(3);
		for (int i = 0; i < 3; i++) {
			d.writeShort(i);
		}
		d.writeByte(3);
		for (int i = 0; i < 3; i++) {
			d.writeByte(0);
			d.writeByte(i);
		}
		d.writeByte(3);
		for (int i = 0; i < 3; i++) {
			d.writeByte(i);
			d.writeByte(0);
		}
		return b.toByteArray();
	}

	/** byte count, int offsets[count + 1] from the end of the table, then the records. */
	static byte[] table(byte[][] recs) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		d.writeByte(recs.length);
		int off = 0;
		for (byte[] r : recs) {
			d.writeInt(off);
			off += r.length;
		}
		d.writeInt(off);
		for (byte[] r : recs) {
			d.write(r);
		}
		return b.toByteArray();
	}

	// ------------------------------------------------------------------ scenes

	static byte[] scenesBin() throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		d.writeShort(1); // mapMLGCount
		d.writeShort(ANI_EFFECT);
		d.writeShort(ANI_ICON);
		d.writeShort(START_ANIS.length);
		for (short a : START_ANIS) {
			d.writeShort(a);
		}
		d.writeShort(CLASS_AI.length);
		for (int i = 0; i < CLASS_AI.length; i++) {
			d.writeShort(i);
			d.writeShort(CLASS_AI[i]);
		}
		short[] vars = new short[53];
		vars[51] = 1; // 0 would make the hero take no damage; [44] stays 0 (hits may kill)
		d.writeShort(vars.length);
		for (short v : vars) {
			d.writeShort(v);
		}
		d.writeShort(LEVEL_STRINGS.length);
		for (String s : LEVEL_STRINGS) {
			d.writeUTF(s);
		}
		d.writeShort(37);
		for (int level = 0; level <= 36; level++) {
			List<short[]> actors = new ArrayList<>();
			List<Boolean> active = new ArrayList<>();
			level(level, actors, active);
			d.writeShort(0); // map id
			d.writeShort(2); // Map.SCENE_FLAG_2
			d.writeShort(actors.size());
			for (int i = 0; i < actors.size(); i++) {
				short[] bi = actors.get(i);
				d.writeByte(active.get(i) ? 1 : 0);
				d.writeShort(bi.length);
				for (short v : bi) {
					d.writeShort(v);
				}
			}
		}
		return b.toByteArray();
	}

	static void level(int L, List<short[]> actors, List<Boolean> active) {
		int chapter = L == 0 ? 1 : (L - 1) / 6 + 1;
		// hero spawn, HERO_1 layout: [21] max HP, [22] attack, [23] lives, [28] max stamina
		short[] hero = actor(K_HERO, 0, 0, 0, 80, 280, 0, 29);
		hero[15] = 1;
		hero[16] = 1;
		hero[21] = 500;
		hero[22] = 10;
		hero[23] = 3;
		hero[28] = 300;
		add(actors, active, hero, true);
		add(actors, active, actor(K_BF, ID_BF, -1, 0, 0, 0, 0, 17), true);
		// walls, all in the same style (XWall.xwallstate is shared): action rows style*4..+3
		int style = Math.min(chapter - 1, 4) * 4;
		for (int i = 0; i < 3; i++) {
			add(actors, active, actor(K_WALL, ID_WALL + i, ANI_WALL, style, 170, 250 + i * 65, 0, 17), true);
		}
		short[] hint = actor(K_HINT, ID_HINT, ANI_HINT, 0, 320, 130, 0, 17);
		hint[4] = 100;
		add(actors, active, hint, false);
		add(actors, active, actor(K_DILEI, ID_DILEI, ANI_DILEI, 0, 0, 0, 0, 17), false);
		add(actors, active, actor(K_DECORATE, ID_DECORATE, ANI_DECOR, 0, 40, 150, 0, 17), true);
		if (L % 2 == 1) {
			// CANATTACKBOX: [15] HP, [16] death effect, [17] shop, [18..21] rates, [22] show HP,
			// [23] coins, [24] coin chance
			short[] box = actor(K_DESTRUCTIBLE, ID_BOX, ANI_BOX, 0, 440, 190, 0, 25);
			box[15] = 100;
			box[16] = -1;
			box[23] = 3;
			box[24] = 100;
			add(actors, active, box, true);
		}
		if (L == 0) {
			// TEACH: UI banner, keys not locked, 2 steps, end text 4; steps (text, keys, effect)
			short[] teach = actor(K_TEACH, ID_TEACH, -1, 0, 0, 0, 0, 25);
			short[] t = { 1, 0, 2, 4, 0, 1, 0, 2, 3, 0 };
			System.arraycopy(t, 0, teach, 15, t.length);
			add(actors, active, teach, true);
			// XStudy: [15] dir, [16] form, [17] block: the fire button of the HUD
			short[] study = actor(K_STUDY, ID_STUDY, ANI_EFFECT, 42, 0, 0, 0, 18);
			study[16] = 2;
			study[17] = 2;
			add(actors, active, study, true);
			// an herb (XYaoCao: one more HP potion) a few steps up and right of the hero
			add(actors, active, actor(K_YAOCAO, ID_HERB, ANI_HERB, 0, 140, 210, 0, 17), true);
		}
		// weather (XRainy, the kind in its action): rain on the second level of a chapter, fog on
		// the fourth, night on the fifth
		int guan = (L + 5) % 6;
		if (L > 0 && (guan == 1 || guan == 3 || guan == 4)) {
			add(actors, active, actor(K_RAINY, ID_WEATHER, -1, guan == 1 ? 0 : guan == 3 ? 1 : 2, 0, 0, 0, 17), true);
		}

		// enemy blueprints (key objects, flag 512)
		int kinds = Math.min(KIND_IDS.length, 1 + L / 5);
		for (int k = 0; k < kinds; k++) {
			int ani = KIND_ANIS[k];
			int hp = 100 + 3 * L + (ani == 16 ? 50 : ani == 18 ? 30 : ani == 20 ? 50 : 0);
			int speed = ani == 14 ? 3 : 2;
			add(actors, active, enemy(K_ENEMY, KIND_IDS[k], ani, hp, speed, 10 + L / 4, ani == 19 ? 30 : 0, L), false);
		}
		boolean boss = L > 0 && L % 6 == 0;
		if (boss) {
			add(actors, active, enemy(K_BOSS, ID_BOSS, ANI_BOSS, 1000 + 30 * L, 1, 25, 0, L), false);
		}
		if (L == 30 || L == 36) {
			add(actors, active, enemy(K_BOSS2, ID_BOSS2, ANI_BOSS2, 1500 + 30 * L, 1, 40, 0, L), true);
		}

		// waves: WAVE layout [15] count, then (blueprint, time) pairs; times in units of 5 frames
		int waves = 2 + L / 10;
		int perWave = 3 + L / 9;
		int spacing = Math.max(4, 6 - L / 12);
		short[] emitter = actor(K_EMITTER, ID_EMITTER, -1, 0, 0, 0, 0, 53);
		emitter[15] = (short) waves;
		int total = 0;
		for (int w = 0; w < waves; w++) {
			short[] wave = actor(K_WAVE, ID_WAVE + w, -1, 0, 0, 0, 0, 43);
			int n = perWave + (boss && w == waves - 1 ? 1 : 0);
			wave[15] = (short) n;
			for (int j = 0; j < n; j++) {
				boolean isBoss = boss && w == waves - 1 && j == n - 1;
				wave[17 + j * 2] = (short) (isBoss ? ID_BOSS : KIND_IDS[(w + j) % kinds]);
				wave[18 + j * 2] = (short) (2 + j * spacing);
			}
			add(actors, active, wave, false);
			total += n;
			// EMITTER layout: pairs (wave blueprint, delay after the previous wave) from [17]
			emitter[17 + w * 2] = (short) (ID_WAVE + w);
			emitter[18 + w * 2] = (short) (w == 0 ? 8 : perWave * spacing + 24);
		}
		emitter[47] = (short) total; // SPARE1: the enemy total
		add(actors, active, emitter, true);

		// OBJ_ICON [15] type, [16] id; OBJ_MONEY [15] value
		add(actors, active, actor(K_GOODS, ID_ICON, ANI_ICON, 0, 0, 0, 0, 17), false);
		short[] money = actor(K_MONEY, ID_MONEY, ANI_COIN, 0, 0, 0, 0, 17);
		money[15] = 1;
		add(actors, active, money, false);
	}

	/** The 42-slot enemy layout (indices 15..56). */
	static short[] enemy(int kind, int id, int ani, int hp, int speed, int hurt, int shootRate, int L) {
		short[] e = actor(kind, id, ani, 0, 600, 280, 512, 57);
		// SHOWPATH: the flyer.bin path flown in before INITSTATE (1 rise then dip, 2 wait then
		// walk, 3 dip then rise), -1 none
		e[21] = (short) (ani == 16 ? 1 : ani == 17 ? 2 : ani == 18 ? 3 : -1);
		e[23] = (short) speed; // DEFENCERATE: walking speed
		e[24] = (short) hp; // FALLHP: HP
		e[25] = (short) hurt; // SEEW: damage to walls and hero
		e[29] = 60; // ATTACKW/H
		e[30] = 30;
		e[42] = (short) shootRate; // SHOOTRATE
		e[44] = 1; // INITSTATE: run
		e[45] = 0; // TYPE: formula row
		e[46] = (short) (L / 3); // LEVEL
		e[55] = 1; // DROPMONEY
		e[56] = 100; // MONEYRATE: each kill drops its coin
		return e;
	}

	static short[] actor(int kind, int id, int ani, int action, int x, int y, int flags, int len) {
		short[] b = new short[len];
		b[0] = (short) kind;
		b[1] = (short) id;
		b[6] = (short) ani;
		b[7] = (short) action;
		b[8] = (short) x;
		b[9] = (short) y;
		b[10] = (short) flags;
		return b;
	}

	static void add(List<short[]> actors, List<Boolean> active, short[] bi, boolean on) {
		actors.add(bi);
		active.add(on);
	}

	static void write(String path, byte[] data) throws IOException {
		try (FileOutputStream f = new FileOutputStream(path)) {
			f.write(data);
		}
	}
}
