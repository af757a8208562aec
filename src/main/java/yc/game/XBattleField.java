package yc.game;

import javax.microedition.lcdui.Graphics;

/**
 * A battle field of a level (class id 2), the object in CGame.curBF: what fights in it registers
 * here, and the field is over once each registered object is over (isKeyObjectOver).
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
	 * True once something has registered and every registered object is over (isKeyObjectOver: a
	 * live key object, flag 512, is not; an emitter is not until its waves are out and cleared).
	 */
	public boolean isKeyObjectOver() {
		if (pActor == 0) {
			return false;
		}
		for (int i = 0; i < pActor; i++) {
			XObject obj = CGame.getObject(actorInField[i]);
			if (obj != null && !obj.isKeyObjectOver()) {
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
