/*
 * Drives a pickup item through states held in baseInfo[3]: 1 flies on a random arc back to its
 * start y, 0 waits for the hero or for 200 paints, 2 finishes its animation then swaps flags, and
 * 3, set by pickup, is not drawn.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XYaoCao extends Goods {
	public static final byte PRO_LENGTH = 15;
	public boolean isHP = false;
	public int hurtHappendY;
	public int speedZ;// Z方向速度
	public int speedAZ;// Z方向的加速度
	int speedX = 2;
	private int yaocaoCount = 0;

	@Override
	public void initProperty() {
		property = new short[PRO_LENGTH];
		property[14] = baseInfo[15];

		setLayer((short) 0);
		baseInfo[3] = 0;
		baseInfo[4] = 0;

		if (property[14] == 0) {
			property[14] = 1;
		}
	}

	@Override
	public void setAction() {
		if (baseInfo[3] == 1) {
			dropTime = 0;

			int zSpeed = Tools.getRandomInt(9);
			// speedZ starts negative, so y first decreases and then climbs back at 2 per frame; a
			// roll of 4 gives speedZ -14 and, being 4 or less, also reverses xSpeed.
			this.speedZ = zSpeed - 18;
			this.speedAZ = 2;
			int xSpeed = Tools.getRandomInt(5);
			if (zSpeed <= 4)
				xSpeed = -xSpeed;
			this.speedX = xSpeed;
			if (this.speedZ != 0) {
				// The current y becomes the landing line that ends the flight in action.
				hurtHappendY = baseInfo[9];
			}
		}
		if (3 != baseInfo[3]) {
			if (isHP) {
				this.setAnimationAction((short) 2);
			} else {
				this.setAnimationAction((short) 0);
			}
		}

	}

	@Override
	public void pickup(XHero hero) {
		this.clearFlag(16);
		this.setState((short) (3));
	}

	@Override
	public void paint(Graphics g, int mx, int my) {
		yaocaoCount++;
		switch (baseInfo[3]) {
		case 0:
		case 1:
		case 2:
			super.paint(g, mx, my);
			break;
		}

	}

	@Override
	public boolean action() {

		dropTime++;
		switch (baseInfo[3]) {
		case 0:
			// The 16-pixel box decides the catch, with hero x shifted by cameraTX and hero y less
			// 20, since it already lies inside the 75-pixel test.
			if ((Math.abs(CGame.curHero.baseInfo[9] - this.baseInfo[9]) <= 75 || Math
					.abs(CGame.curHero.baseInfo[8] + CGame.cameraTX
							- this.baseInfo[8]) <= 75)
					&& (Math.abs(CGame.curHero.baseInfo[9] - 20
							- this.baseInfo[9]) <= 16 && Math
							.abs(CGame.curHero.baseInfo[8] + CGame.cameraTX
									- this.baseInfo[8]) <= 16)) {
				this.setState((short) 2);
				CGame.AddHpCount++;
				CGame.gameStateTimer = 0;
			}
			if (yaocaoCount >= 200) {
				this.setState((short) 2);
			}

			break;

		case 1:
			if (baseInfo[9] + speedZ >= 0) {
				baseInfo[8] -= speedX;
				baseInfo[9] += speedZ;
				speedZ += speedAZ;
			}
			if (baseInfo[9] >= hurtHappendY) {
				baseInfo[9] = (short) hurtHappendY;
				this.setState((short) 0);// 切换到下一动作序列
			}
			break;
		case 2:
			if (this.isActionOver()) {
				this.clearFlag(16);
				this.clearFlag(8);
				this.setFlag(8192);
			}
			break;
		}
		return false;

	}
}
