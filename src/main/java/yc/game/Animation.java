package yc.game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * An animation: frames built from the modules of ContractionMLG image groups, and actions that
 * play frames in sequence, each step held for a number of ticks. A step may point at a key-frame
 * record (hurt id, move distance, skip count, reserve), and each frame carries a collision box
 * and an attack box.
 * <p>
 * /bin/ani/animation.bin, big-endian, every number a short unless noted:
 * <pre>
 * aniCount, aniCount x { int len, len bytes: animation record }     the id is the position
 * mlgCount, mlgCount x { int len, len bytes: ContractionMLG record } the MLG index is the position
 *
 * animation record:
 *   partCount, partCount x MLG index             default MLG of each part (getDefaultMLGInfo)
 *   frameCount, frameCount x {
 *     collision box left, top, right, bottom     from the anchor point; all 0 = no box
 *     attack box left, top, right, bottom
 *     moduleCount, moduleCount x { part, module, x, y, flip }   x, y: module's top-left corner
 *   }                                                         from the anchor; flip 1 = mirrored
 *   keyCount, keyCount x { attack (1 = attack frame), hurtID, move, skip, reserve }
 *   actionCount, actionCount x {
 *     vx, vy, ay
 *     stepCount, stepCount x { frame, ticks, key (-1 = none) }
 *   }
 * </pre>
 */
public class Animation {

	/**
	 * The MLG groups all animations draw from, indexed by MLG index.
	 */
	static ContractionMLG[] mlgs;

	/** Default MLG index of each part. */
	private short[] parts;
	/** Per frame: collision box (4), attack box (4), then 5 shorts per module. */
	private short[][] frames;
	/** Per key frame: attack, hurtID, move, skip, reserve. */
	private short[][] keys;
	/** Per action: vx, vy, ay, then frame, ticks, key per step. */
	private short[][] actions;

	public static void setMlgs(ContractionMLG[] m) {
		mlgs = m;
	}

	/**
	 * Reads the container and fills dst[id] for each id not loaded yet, then the MLGs those
	 * animations use that mlgs does not hold yet.
	 */
	public static void load(DataInputStream dis, int[] ids, Animation[] dst, ContractionMLG[] mlgs)
			throws IOException {
		setMlgs(mlgs);
		int n = dis.readShort();
		for (int i = 0; i < n; i++) {
			int len = dis.readInt();
			if (i < dst.length && dst[i] == null && contains(ids, i)) {
				dst[i] = new Animation(record(dis, len));
			} else {
				skip(dis, len);
			}
		}
		boolean[] need = new boolean[mlgs.length];
		for (int i = 0; i < ids.length; i++) {
			Animation a = ids[i] >= 0 && ids[i] < dst.length ? dst[ids[i]] : null;
			for (int p = 0; a != null && p < a.parts.length; p++) {
				if (a.parts[p] >= 0 && a.parts[p] < need.length) {
					need[a.parts[p]] = true;
				}
			}
		}
		n = dis.readShort();
		for (int i = 0; i < n; i++) {
			int len = dis.readInt();
			if (i < need.length && need[i] && mlgs[i] == null) {
				mlgs[i] = ContractionMLG.read(record(dis, len));
			} else {
				skip(dis, len);
			}
		}
	}

	private static boolean contains(int[] ids, int id) {
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == id) {
				return true;
			}
		}
		return false;
	}

	private static DataInputStream record(DataInputStream dis, int len) throws IOException {
		byte[] b = new byte[len];
		dis.readFully(b);
		return new DataInputStream(new ByteArrayInputStream(b));
	}

	private static void skip(DataInputStream dis, int len) throws IOException {
		while (len > 0) {
			int s = dis.skipBytes(len);
			if (s <= 0) {
				dis.readByte();
				s = 1;
			}
			len -= s;
		}
	}

	private static short[] readShorts(DataInputStream dis, int n) throws IOException {
		short[] a = new short[n];
		for (int i = 0; i < n; i++) {
			a[i] = dis.readShort();
		}
		return a;
	}

	private Animation(DataInputStream dis) throws IOException {
		parts = readShorts(dis, dis.readShort());
		frames = new short[dis.readShort()][];
		for (int i = 0; i < frames.length; i++) {
			short[] boxes = readShorts(dis, 8);
			int m = dis.readShort();
			frames[i] = new short[8 + m * 5];
			System.arraycopy(boxes, 0, frames[i], 0, 8);
			for (int j = 8; j < frames[i].length; j++) {
				frames[i][j] = dis.readShort();
			}
		}
		keys = new short[dis.readShort()][];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = readShorts(dis, 5);
		}
		actions = new short[dis.readShort()][];
		for (int i = 0; i < actions.length; i++) {
			short[] v = readShorts(dis, 3);
			int s = dis.readShort();
			actions[i] = new short[3 + s * 3];
			System.arraycopy(v, 0, actions[i], 0, 3);
			for (int j = 3; j < actions[i].length; j++) {
				actions[i][j] = dis.readShort();
			}
		}
	}

	/**
	 * Number of steps in the action; 0 for an action that does not exist.
	 */
	int getSequenceCount(int action) {
		return action >= 0 && action < actions.length ? (actions[action].length - 3) / 3 : 0;
	}

	/**
	 * Ticks step seq of the action is held, at least 1.
	 */
	int getStepTicks(int action, int seq) {
		int n = getSequenceCount(action);
		return n == 0 ? 1 : Math.max(1, actions[action][3 + (seq % n) * 3 + 1]);
	}

	/**
	 * Ticks one play of the action lasts.
	 */
	int getActionTicks(int action) {
		int t = 0;
		for (int i = getSequenceCount(action) - 1; i >= 0; i--) {
			t += getStepTicks(action, i);
		}
		return t;
	}

	private int step(int action, int seq) {
		int n = getSequenceCount(action);
		return n == 0 ? -1 : 3 + (seq < 0 ? 0 : seq % n) * 3;
	}

	private short[] frame(int action, int seq) {
		int s = step(action, seq);
		int f = s < 0 ? -1 : actions[action][s];
		return f >= 0 && f < frames.length ? frames[f] : null;
	}

	/**
	 * The key-frame record of step seq: attack, hurtID, move, skip, reserve; null when the step is
	 * not a key frame.
	 */
	short[] getKey(int action, int seq) {
		int s = step(action, seq);
		int k = s < 0 ? -1 : actions[action][s + 2];
		return k >= 0 && k < keys.length ? keys[k] : null;
	}

	/**
	 * The collision (attack false) or attack box of the frame of step seq relative to the anchor,
	 * {left, top, right, bottom}; null when the frame has none.
	 */
	short[] getBox(int action, int seq, boolean attack) {
		short[] f = frame(action, seq);
		int o = attack ? 4 : 0;
		if (f == null || (f[o] | f[o + 1] | f[o + 2] | f[o + 3]) == 0) {
			return null;
		}
		return new short[] { f[o], f[o + 1], f[o + 2], f[o + 3] };
	}

	/**
	 * vx (0), vy (1) or ay (2) of the action.
	 */
	int getActionSpeed(int action, int i) {
		return action >= 0 && action < actions.length ? actions[action][i] : 0;
	}

	public int getAttackFrameReserve(int action, int seq) {
		short[] k = getKey(action, seq);
		return k == null ? 0 : k[4];
	}

	public int getAttackFrameHurtID(int action, int seq) {
		short[] k = getKey(action, seq);
		return k == null ? 0 : k[1];
	}

	/**
	 * A copy of the default MLG index of each part, the starting suitInfo.
	 */
	public short[] getDefaultMLGInfo() {
		short[] s = new short[parts.length];
		System.arraycopy(parts, 0, s, 0, s.length);
		return s;
	}

	/**
	 * Draws step seq of the action with its anchor at (x, y). The last argument is part of the
	 * callers' form; every caller passes false and it changes nothing.
	 */
	public void drawFrameWithNoSuit(Graphics g, int action, int seq, int x, int y, boolean flip, boolean b) {
		drawFrame(g, action, seq, x, y, flip, null, b);
	}

	public void drawFrame(Graphics g, int action, int seq, int x, int y, boolean flip, boolean b) {
		drawFrame(g, action, seq, x, y, flip, null, b);
	}

	/**
	 * As drawFrameWithNoSuit, but part p is drawn from MLG suitInfo[p] instead of its default.
	 */
	public void drawFrame(Graphics g, int action, int seq, int x, int y, boolean flip, short[] suitInfo, boolean b) {
		short[] f = frame(action, seq);
		if (f == null || mlgs == null) {
			return;
		}
		for (int i = 8; i + 4 < f.length; i += 5) {
			int part = f[i];
			int m = suitInfo != null && part < suitInfo.length ? suitInfo[part]
					: part >= 0 && part < parts.length ? parts[part] : -1;
			ContractionMLG mlg = m >= 0 && m < mlgs.length ? mlgs[m] : null;
			if (mlg == null) {
				continue;
			}
			int mx = flip ? -f[i + 2] - mlg.getModuleWidth(f[i + 1]) : f[i + 2];
			mlg.drawModule(g, f[i + 1], x + mx, y + f[i + 3], 20, (f[i + 4] != 0) != flip ? 1 : 0);
		}
	}

	/**
	 * Draws the step asc[0] of the action, then advances asc.
	 */
	public void drawAction(Graphics g, int action, short[] asc, int x, int y, boolean flip) {
		drawFrame(g, action, asc[0], x, y, flip, null, false);
		updateActionSquenceController(action, asc);
	}

	/**
	 * Advances asc ({step, ticks spent in it}) by one tick through the action, looping.
	 */
	public void updateActionSquenceController(int action, short[] asc) {
		int n = getSequenceCount(action);
		if (n == 0) {
			return;
		}
		if (asc[0] >= n) {
			asc[0] = asc[1] = 0;
		}
		if (++asc[1] >= getStepTicks(action, asc[0])) {
			asc[1] = 0;
			if (++asc[0] >= n) {
				asc[0] = 0;
			}
		}
	}
}
