package yc.game;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * A UI animation: frames made of MLG modules, and actions that play frames in turn.
 * Record (big-endian): short frameCount; per frame short pieceCount, then per piece short mlg
 * (index into the array given to setMlgs), short module, short x, short y (offset from the
 * anchor point), byte flip (as ContractionMLG.drawModule); short actionCount; per action short
 * stepCount, then per step short frame, short ticks (how many draws the frame stays).
 */
public class AniData {

	private static ContractionMLG[] mlgs;

	/**
	 * per frame: (mlg, module, x, y, flip) five shorts per piece
	 */
	private short[][] frames;
	/**
	 * per action: (frame, ticks) two shorts per step
	 */
	private short[][] actions;

	/**
	 * Sets the module groups that frames are drawn from.
	 */
	public static void setMlgs(ContractionMLG[] m) {
		mlgs = m;
	}

	public static AniData read(DataInputStream dis) throws IOException {
		AniData a = new AniData();
		a.frames = new short[dis.readShort()][];
		for (int i = 0; i < a.frames.length; i++) {
			short[] f = new short[dis.readShort() * 5];
			for (int j = 0; j < f.length; j += 5) {
				f[j] = dis.readShort();
				f[j + 1] = dis.readShort();
				f[j + 2] = dis.readShort();
				f[j + 3] = dis.readShort();
				f[j + 4] = dis.readByte();
			}
			a.frames[i] = f;
		}
		a.actions = new short[dis.readShort()][];
		for (int i = 0; i < a.actions.length; i++) {
			short[] s = new short[dis.readShort() << 1];
			for (int j = 0; j < s.length; j++) {
				s[j] = dis.readShort();
			}
			a.actions[i] = s;
		}
		return a;
	}

	public int getStepCount(int action) {
		return action >= 0 && action < actions.length ? actions[action].length >> 1 : 0;
	}

	public int getStepTicks(int action, int step) {
		return actions[action][(step << 1) + 1];
	}

	/**
	 * Draws the frame of the given step of an action with its anchor point at (x, y).
	 */
	public void drawStep(Graphics g, int action, int step, int x, int y) {
		if (step < getStepCount(action)) {
			drawFrame(g, actions[action][step << 1], x, y);
		}
	}

	/**
	 * Draws an action at a moment given in ticks, the action repeating.
	 */
	public void drawAction(Graphics g, int action, int tick, int x, int y) {
		int n = getStepCount(action);
		int total = 0;
		for (int i = 0; i < n; i++) {
			total += Math.max(1, getStepTicks(action, i));
		}
		if (total == 0) {
			return;
		}
		tick %= total;
		for (int i = 0; i < n; i++) {
			tick -= Math.max(1, getStepTicks(action, i));
			if (tick < 0) {
				drawStep(g, action, i, x, y);
				return;
			}
		}
	}

	public void drawFrame(Graphics g, int frame, int x, int y) {
		if (mlgs == null || frame < 0 || frame >= frames.length) {
			return;
		}
		short[] f = frames[frame];
		for (int j = 0; j < f.length; j += 5) {
			if (f[j] >= 0 && f[j] < mlgs.length && mlgs[f[j]] != null) {
				mlgs[f[j]].drawModule(g, f[j + 1], x + f[j + 2], y + f[j + 3], Graphics.TOP | Graphics.LEFT, f[j + 4]);
			}
		}
	}
}
