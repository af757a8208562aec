package yc.game;

import javax.microedition.lcdui.Graphics;

/**
 * A bullet of the map's bullet layer: a map cell value v from -127 to -88 shows bullets[v + 127].
 * property: [0] animation id, [1] action, [2] flags (1 mirrored, 2 drawn with its cell instead of
 * above every object), [6], [7] world x, y.
 */
public class Bullet {

	public static Bullet[] bullets = new Bullet[40];

	public short[] property = new short[8];

	private final short[] asc = new short[2];

	/**
	 * Draws the current frame at screen (x, y) and advances it.
	 */
	public void paint(Graphics g, int x, int y) {
		Animation a = property[0] >= 0 && property[0] < CGame.animations.length ? CGame.animations[property[0]] : null;
		if (a != null) {
			a.drawFrameWithNoSuit(g, property[1], asc[0], x, y, (property[2] & 1) != 0, false);
			a.updateActionSquenceController(property[1], asc);
		}
	}
}
