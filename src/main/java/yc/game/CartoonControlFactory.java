package yc.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The running effects: controlled ones in the numbered slots of cartoonsUnderCtrl, which the
 * game queries and replaces, and free ones added by addACartoonControl. paint(Graphics), once a
 * frame, draws and advances them all and drops the finished ones. Positions are on the screen,
 * except where a method says world; an effect that follows an object keeps its offset from it
 * and may drift by (vx, vy), which changes by (ax, ay) every tick.
 */
public class CartoonControlFactory extends CartoonControl {

	public static CartoonControlFactory[] cartoonsUnderCtrl = new CartoonControlFactory[10];

	private static final Vector cartoons = new Vector();

	/**
	 * Ticks left to play, 0 once finished, -1 for an effect that plays for ever.
	 */
	public int showTime;

	private XObject follow;
	private int vx, vy, ax, ay;

	private CartoonControlFactory(short animation, short action, int x, int y, int vx, int vy, int ax,
			int ay, int offsetX, int offsetY, XObject follow, byte times) {
		super(animation, action, x, y, offsetX, offsetY, false, times, 100);
		this.vx = vx;
		this.vy = vy;
		this.ax = ax;
		this.ay = ay;
		this.follow = follow;
		if (follow != null) {
			this.x -= follow.baseInfo[8] - CGame.cameraTX;
			this.y -= follow.baseInfo[9] - CGame.cameraTY;
		}
		showTime = getTimeLeft();
	}

	public static void produceACartoonControl(byte slot, short animation, short action, int x, int y,
			XObject follow, byte times) {
		cartoonsUnderCtrl[slot] = new CartoonControlFactory(animation, action, x, y, 0, 0, 0, 0, 0, 0,
				follow, times);
	}

	/**
	 * x, y in world coordinates.
	 */
	public static void produceACartoonControl(byte slot, short animation, short action, int x, int y, byte times) {
		produceACartoonControl(slot, animation, action, x - CGame.cameraTX, y - CGame.cameraTY, null, times);
	}

	/**
	 * kind names the caller's effect (6 freeze, 5 dizzy); the effect itself only plays.
	 */
	public static void produceACartoonControl(byte slot, short animation, short action, int x, int y,
			byte times, byte kind) {
		produceACartoonControl(slot, animation, action, x, y, null, times);
	}

	/**
	 * x, y in world coordinates.
	 */
	public static void addACartoonControl(short animation, short action, int x, int y, byte times) {
		addACartoonControl(animation, action, x - CGame.cameraTX, y - CGame.cameraTY, 0, 0, 0, 0, 0, 0, null,
				times);
	}

	public static void addACartoonControl(short animation, short action, int x, int y, int vx, int vy, int ax,
			int ay, XObject follow, byte times) {
		addACartoonControl(animation, action, x, y, vx, vy, ax, ay, 0, 0, follow, times);
	}

	public static void addACartoonControl(short animation, short action, int x, int y, int vx, int vy, int ax,
			int ay, int offsetX, int offsetY, XObject follow, byte times) {
		cartoons.addElement(new CartoonControlFactory(animation, action, x, y, vx, vy, ax, ay, offsetX, offsetY,
				follow, times));
	}

	/**
	 * Draws and advances every effect; finished ones leave their slot or the list.
	 */
	public static void paint(Graphics g) {
		for (int i = 0; i < cartoonsUnderCtrl.length; i++) {
			if (cartoonsUnderCtrl[i] != null && cartoonsUnderCtrl[i].run(g)) {
				cartoonsUnderCtrl[i] = null;
			}
		}
		for (int i = 0; i < cartoons.size();) {
			if (((CartoonControlFactory) cartoons.elementAt(i)).run(g)) {
				cartoons.removeElementAt(i);
			} else {
				i++;
			}
		}
	}

	/**
	 * One frame of the effect; true once it has finished.
	 */
	private boolean run(Graphics g) {
		int px = x, py = y;
		if (follow != null) {
			px += follow.baseInfo[8] - CGame.cameraTX;
			py += follow.baseInfo[9] - CGame.cameraTY;
		}
		paint(g, px, py, layer);
		x += vx;
		y += vy;
		vx += ax;
		vy += ay;
		showTime = getTimeLeft();
		return isActionOver();
	}
}
