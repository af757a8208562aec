package yc.game;

import javax.microedition.lcdui.Graphics;

/**
 * A battle field of a level (class id 2), the object in CGame.curBF: what fights in it registers
 * here, and the field is over once none of its registered key objects (flag 512) is left.
 */
public class XBattleField extends XObject {

	private static final int CAPACITY = 127;

	private short pActor;
	private final short[] actorInField = new short[CAPACITY];

	/**
	 * Keeps the object's actor id; objects past the capacity are not kept.
	 */
	public void registerObject(XObject obj) {
		if (pActor < CAPACITY) {
			actorInField[pActor++] = obj.baseInfo[1];
		}
	}

	/**
	 * True once something has registered and no registered object still alive carries flag 512.
	 */
	public boolean isKeyObjectOver() {
		if (pActor == 0) {
			return false;
		}
		for (int i = 0; i < pActor; i++) {
			XObject obj = CGame.getObject(actorInField[i]);
			if (obj != null && !obj.checkFlag(8192) && obj.checkFlag(512)) {
				return false;
			}
		}
		return true;
	}

	public void initProperty() {
		property = new short[14];
	}

	public void setAction() {
	}

	public void paint(Graphics g, int x, int y) {
	}

	public boolean canBeChucked() {
		return false;
	}

	public boolean canBeHurt() {
		return false;
	}

	public byte[][] getSaveInfo() {
		return null;
	}
}
