package yc.game;

import javax.microedition.lcdui.Graphics;

/**
 * Plays one action of an AniData at a position; each paint draws the current step and moves on,
 * the action repeating.
 */
public class AniPlayer {

	private AniData ani;
	private int action = -1;
	private int step;
	private int tick;
	private int x;
	private int y;

	public void setAniData(AniData a) {
		if (ani != a) {
			ani = a;
			step = 0;
			tick = 0;
		}
	}

	public void setSpriteX(int x) {
		this.x = x;
	}

	public void setSpriteY(int y) {
		this.y = y;
	}

	/**
	 * Starts the action from its first step, unless it is already playing.
	 */
	public void setAnimAction(int a) {
		if (action != a) {
			action = a;
			step = 0;
			tick = 0;
		}
	}

	/**
	 * Draws the current step with the sprite position moved by (dx, dy), then advances.
	 */
	public void paint(Graphics g, int dx, int dy) {
		if (ani == null || ani.getStepCount(action) == 0) {
			return;
		}
		if (step >= ani.getStepCount(action)) {
			step = 0;
		}
		ani.drawStep(g, action, step, x + dx, y + dy);
		if (++tick >= ani.getStepTicks(action, step)) {
			tick = 0;
			step = (step + 1) % ani.getStepCount(action);
		}
	}
}
