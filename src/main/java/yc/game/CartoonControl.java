package yc.game;

import javax.microedition.lcdui.Graphics;

/**
 * A self-running effect: one action of an animation played times times (times 0 or less: for
 * ever), drawn and advanced by its paint.
 */
public class CartoonControl {

	short animation;
	short action;
	int x, y;
	int offsetX, offsetY;
	/** true: drawn at its own (x, y); false: at the point paint is given. */
	boolean isGetXY;
	int times;
	int layer;
	short[] asc = new short[2];
	/** Ticks played so far. */
	int tick;

	public CartoonControl(short animation, short action, int x, int y, int offsetX, int offsetY,
			boolean isGetXY, int times, int layer) {
		this.animation = animation;
		this.action = action;
		this.x = x;
		this.y = y;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.isGetXY = isGetXY;
		this.times = times;
		this.layer = layer;
	}

	Animation getAnimation() {
		return animation >= 0 && animation < CGame.animations.length ? CGame.animations[animation] : null;
	}

	/**
	 * Ticks left to play; -1 for an effect that plays for ever.
	 */
	int getTimeLeft() {
		if (times <= 0) {
			return -1;
		}
		Animation a = getAnimation();
		int total = a == null ? 0 : a.getActionTicks(action) * times;
		return Math.max(0, total - tick);
	}

	public boolean isActionOver() {
		return getTimeLeft() == 0;
	}

	/**
	 * Draws the current frame at (x, y) plus the offset when the layer matches, then advances.
	 */
	public void paint(Graphics g, int x, int y, int layer) {
		Animation a = getAnimation();
		if (a == null || layer != this.layer || isActionOver()) {
			return;
		}
		a.drawFrameWithNoSuit(g, action, asc[0], (isGetXY ? this.x : x) + offsetX,
				(isGetXY ? this.y : y) + offsetY, false, false);
		a.updateActionSquenceController(action, asc);
		tick++;
	}
}
