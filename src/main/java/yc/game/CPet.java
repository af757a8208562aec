package yc.game;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The hero's pet, a mid-team object (flag 1024) that follows the carrying hero. The treasure
 * hunter (property[14] == 3) also walks to dropped goods near it and picks them up for the hero.
 * <p>
 * property: [0] talent level 1..10, [1] step, [14] type (from baseInfo[17]), [15] experience,
 * [16] experience needed.
 */
public class CPet extends XObject {

	private static final short ST_STAND = 0, ST_MOVE = 1, ST_PICK = 2;

	/** Row n gives the action of state n: stand, move, pick up. */
	public static final short[][] ACTION_ID_MAP = { { dActionID.Action_ID_aina_stand },
			{ dActionID.Action_ID_aina_move }, { dActionID.Action_ID_aina_jiandongxi } };

	/** Dropped goods (Goods and XMoney) lying in the level. */
	public static Vector GoodsPostion = new Vector();

	/** One pet of each type, keyed by its type as a string. */
	public static Hashtable allPet = new Hashtable();

	private static final byte PRO_LENGTH = 17;

	/** Distance behind the hero the pet keeps. */
	private static final int FOLLOW_X = 40;
	/** Goods this close are fetched by the treasure hunter. */
	private static final int PICK_RANGE = 120;

	/** Key in the hero's hsPetList. */
	public int key;
	public boolean isCarryOn;
	public boolean[] skillHasLearn = new boolean[10];

	private Goods goods;

	public void initProperty() {
		property = new short[PRO_LENGTH];
		property[0] = 1;
		property[1] = 6;
		property[14] = baseInfo[17];
		property[16] = 100;
		setFlag(1024);
		allPet.put(String.valueOf(property[14]), this);
	}

	public void setAction() {
		if (baseInfo[3] >= 0 && baseInfo[3] < ACTION_ID_MAP.length) {
			super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
		}
	}

	public boolean action() {
		XHero hero = CGame.curHero;
		if (hero == null || !isCarryOn || scanScript()) {
			return false;
		}
		if (baseInfo[3] == ST_PICK) {
			if (isActionOver()) {
				if (goods != null && goods.canBePickup(this)) {
					goods.pickup(hero);
					GoodsPostion.removeElement(goods);
				}
				goods = null;
				setState(ST_STAND);
			}
			return false;
		}
		goods = property[14] == 3 ? nearGoods() : null;
		int dx = goods != null ? goods.baseInfo[8] - baseInfo[8]
				: hero.baseInfo[8] + (hero.baseInfo[16] == 1 ? -FOLLOW_X : FOLLOW_X) - baseInfo[8];
		int dy = (goods != null ? goods.baseInfo[9] : hero.baseInfo[9] - 10) - baseInfo[9];
		int step = property[1];
		if (Math.abs(dx) <= step && Math.abs(dy) <= step) {
			setXY((short) (baseInfo[8] + dx), (short) (baseInfo[9] + dy));
			if (goods != null) {
				setState(ST_PICK);
			} else if (baseInfo[3] != ST_STAND) {
				setState(ST_STAND);
			}
			return false;
		}
		if (dx != 0) {
			nextFace = (short) (dx > 0 ? 1 : 0);
			setFace();
		}
		setXY((short) (baseInfo[8] + Math.max(-step, Math.min(step, dx))),
				(short) (baseInfo[9] + Math.max(-step, Math.min(step, dy))));
		if (baseInfo[3] != ST_MOVE) {
			setState(ST_MOVE);
		}
		return false;
	}

	/**
	 * The nearest goods on the ground within PICK_RANGE, or null.
	 */
	private Goods nearGoods() {
		Goods best = null;
		int bestD = PICK_RANGE + 1;
		for (int i = 0; i < GoodsPostion.size(); i++) {
			Goods g = (Goods) GoodsPostion.elementAt(i);
			int d = Math.max(Math.abs(g.baseInfo[8] - baseInfo[8]), Math.abs(g.baseInfo[9] - baseInfo[9]));
			if (g.baseInfo[3] == Goods.ST_ON_GROUND && !g.checkFlag(8192) && d < bestD) {
				best = g;
				bestD = d;
			}
		}
		return best;
	}

	/**
	 * Draws the pet's action actions[0] in block (formID, blockIndex) of a UI form, standing on the
	 * block's lower middle, and advances asc.
	 */
	public static void drawActionInBlock(Graphics g, CPet pet, short[] actions, short[] asc, int formID,
			int blockIndex) {
		Animation a = pet == null ? null : pet.getAnimation();
		if (a != null) {
			short[] b = UIdata.getBlock(formID, blockIndex);
			a.drawAction(g, actions[0], asc, b[0] + b[2] / 2 - UIdata.UI_offset_X,
					b[1] + b[3] - UIdata.UI_offset_Y, false);
		}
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
