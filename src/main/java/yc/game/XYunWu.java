/*
 * Moves an image sprite: paint shifts it one pixel up or down per call, rerolling the direction
 * when a count from Tools.random(6, 12) runs out and wrapping past the screen bottom, while action
 * sways x away from gx and back.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class XYunWu {
	public Image wu_img = null;
	public Image wu2_img = null;
	public int x;
	public int y;
	public int gx = 0;
	public int wuCount;
	public int count = 0;
	public int ran = 0;
	int rand = 0;
	int swayDirection = 0;

	public XYunWu(int newX, int newY, Image img, int wCount) {
		x = (short) newX;
		y = (short) newY;
		wu_img = img;
		wuCount = wCount;
		gx = newX;
	}

	public void paint(Graphics g, int count2) {
		if (count == 0) {
			count = Tools.random(6, 12);
			ran = Tools.random(0, 1);
		} else {
			count--;
		}
		if (ran == 0) {
			g.drawImage(wu_img, x - CGame.cameraTX + CGame.sysSSXY[0]
					+ count2, y++ + CGame.sysSSXY[1],

					0);
		} else {
			g.drawImage(wu_img, x - CGame.cameraTX + CGame.sysSSXY[0]
					+ count2, y-- + CGame.sysSSXY[1],

					0);
		}
		if (y >= dConfig.S_HEIGHT) {
			y = 0 - wu_img.getHeight() / 2;
		}

	}

	public boolean action() {
		// A sway starts only at gx: a rand of 5 moves x five steps one way, then the rand == 0
		// branch steps it five back to gx.
		if (gx == x) {
			rand = Tools.random(5, 8);
			swayDirection = Tools.random(0, 1);
		}

		if (rand == 0) {
			if (gx > x) {
				x++;
			} else {
				x--;
			}
		} else {
			rand--;
			if (swayDirection == 0) {
				x++;
			} else {
				x--;
			}
		}

		return false;
	}
}
