package yc.game;

import javax.microedition.lcdui.Graphics;

/**
 * Base of every actor.
 * <p>
 * baseInfo: [0] class index, [1] actor id (slot in CGame.objList), [2] copied to particles,
 * [3] state, [4] draw layer (0 in cell order, 100 top, other mid), [6] animation id, [7] action,
 * [8] x, [9] y, [10] flags, [15] direction, [16] face, from [15] the class parameters.
 * <p>
 * Flags (baseInfo[10]): 1 mirrored by the map, 4 animation held, 8 active (its action() runs and
 * its animation advances), 16 shown, 512 key object, 1024 mid team, 2048 script auto-move,
 * 4096 movement lock, 8192 removed, 16384 HP used up.
 * <p>
 * Directions: 0 left, 1 right, 2 up, 3 down, 4 up-left, 5 up-right, 6 down-left, 7 down-right.
 * Face: 0 left, 1 right.
 * <p>
 * asc is {step of the action, ticks spent in that step}. The engine calls updateAnimation() once
 * a tick for active objects (flag 8); the default paint advances the others itself, as Decorate
 * does. An action that has played to its end reports isActionOver() for one tick, showing its
 * last frame, then starts again, unless setASC2End(true) holds it there.
 */
public abstract class XObject {

	public static boolean BLACK_OPEN, RED_OPEN, WHITE_OPEN, SLEEP_OPEN;

	/**
	 * Stops every object animation (the engine's and the default paint's advance).
	 */
	public static boolean isAllObjectAniPause;

	/**
	 * Script-driven moves still under way; each ends by clearing flag 2048 and counting down.
	 */
	public static int autoMoveNumInScript;

	/** Largest y distance at which two objects stand on the same line. */
	private static final int LINE_RANGE = 14;

	private static final byte[] DIR_X = { -1, 1, 0, 0, -1, 1, -1, 1 };
	private static final byte[] DIR_Y = { 0, 0, -1, 1, -1, -1, 1, 1 };
	private static final byte[] COUNTER_DIR = { 1, 0, 3, 2, 7, 6, 5, 4 };

	public short[] baseInfo;
	public short[] property;
	public short[] asc = new short[2];
	/** MLG index per body part for drawing, null for the animation's defaults. */
	public short[] suitInfo;

	public int for_dir;
	public short nextFace;
	public short preState, cutInState, cutOutState;
	public int logicRunTime;
	/** Contact damage. */
	public int hurt;
	public boolean isInAir_hurt, isinvincible, collisionDie, isBoss, isInScriptRunning;
	public short pointerFirstBornX, pointerFirstBornY;

	public short autoMoveEndX, autoMoveEndY, autoEndMoveDir;
	public int autoMoveDirChangeCounter;
	/** Target of the last moveAStepTowards step. */
	public int dstX, dstY;

	/**
	 * Action of the effect animation shown 50 pixels above the object (a script sets it), -1 for
	 * none.
	 */
	public short faceInfo = -1;
	private short[] faceAsc = new short[2];

	private boolean aniOver, aniHold;

	public abstract boolean canBeChucked();

	public abstract boolean canBeHurt();

	public abstract byte[][] getSaveInfo();

	public abstract void initProperty();

	public abstract void setAction();

	/**
	 * Takes the blueprint copy made by the factory; property stays null until initProperty.
	 */
	public void init(short[] baseInfo) {
		this.baseInfo = baseInfo;
		asc = new short[2];
		aniOver = aniHold = false;
	}

	public boolean action() {
		return false;
	}

	/**
	 * Draws the current frame at screen (x, y) and, for objects the engine does not advance (flag
	 * 8 clear) and not held (flag 4), advances the animation.
	 */
	public void paint(Graphics g, int x, int y) {
		Animation a = getAnimation();
		if (a != null) {
			a.drawFrame(g, baseInfo[7], asc[0], x, y, isMirrored(), suitInfo, false);
			if (!checkFlag(8) && !checkFlag(4)) {
				updateAnimation();
			}
		}
	}

	/**
	 * Whether the current frame is drawn mirrored, by the rule of the class's own paint; boxes
	 * follow the same rule.
	 */
	private boolean isMirrored() {
		if (this instanceof XEnemy || this instanceof XHero || this instanceof XBOSS2 || this instanceof CPet) {
			return baseInfo[16] == 1;
		}
		if (this instanceof XDinosuar || this instanceof XSummon || this instanceof XNpc && baseInfo.length > 16) {
			return baseInfo[16] == 0;
		}
		return checkFlag(1);
	}

	public boolean checkFlag(int flag) {
		return (baseInfo[10] & flag) != 0;
	}

	public void setFlag(int flag) {
		baseInfo[10] |= flag;
	}

	public void clearFlag(int flag) {
		baseInfo[10] &= ~flag;
	}

	public void setState(short state) {
		cutInState = state;
		cutOutState = preState = baseInfo[3];
		baseInfo[3] = state;
		logicRunTime = 0;
		setAction();
	}

	public void setXY(short x, short y) {
		baseInfo[8] = x;
		baseInfo[9] = y;
	}

	public void setLayer(short layer) {
		baseInfo[4] = layer;
	}

	// ---------------------------------------------------------------- animation

	public Animation getAnimation() {
		int id = baseInfo[6];
		return id >= 0 && id < CGame.animations.length ? CGame.animations[id] : null;
	}

	/**
	 * Plays the action from its start; setting the action already playing changes nothing.
	 */
	public void setAnimationAction(short action) {
		if (action != baseInfo[7]) {
			baseInfo[7] = action;
			asc[0] = asc[1] = 0;
			aniOver = aniHold = false;
		}
	}

	/**
	 * Advances the animation by one tick; steps whose ticks asc[1] has passed are skipped.
	 */
	public void updateAnimation() {
		Animation a = getAnimation();
		int action = baseInfo[7];
		int n = a == null ? 0 : a.getSequenceCount(action);
		if (n == 0 || isAllObjectAniPause || checkFlag(4)) {
			return;
		}
		if (aniOver || asc[0] >= n) {
			if (!aniHold) {
				aniOver = false;
				asc[0] = asc[1] = 0;
			}
			return;
		}
		asc[1]++;
		while (asc[1] >= a.getStepTicks(action, asc[0])) {
			if (asc[0] + 1 >= n) {
				aniOver = true;
				return;
			}
			asc[1] -= a.getStepTicks(action, asc[0]);
			asc[0]++;
		}
	}

	/**
	 * True for the tick on which the action has played to its end, and while it is held there; an
	 * action without frames is over at once.
	 */
	public boolean isActionOver() {
		Animation a = getAnimation();
		return aniOver || a == null || a.getSequenceCount(baseInfo[7]) == 0;
	}

	/**
	 * true jumps to the action's last frame and holds it there (isActionOver stays true); false
	 * lets it play on.
	 */
	public void setASC2End(boolean hold) {
		aniHold = hold;
		if (hold) {
			Animation a = getAnimation();
			int n = a == null ? 0 : a.getSequenceCount(baseInfo[7]);
			if (n > 0) {
				asc[0] = (short) (n - 1);
				asc[1] = (short) a.getStepTicks(baseInfo[7], n - 1);
			}
			aniOver = true;
		}
	}

	/**
	 * Releases a hold set by setASC2End.
	 */
	public void openAll() {
		aniHold = false;
	}

	public int getAllSquenceCount() {
		Animation a = getAnimation();
		return a == null ? 0 : a.getSequenceCount(baseInfo[7]);
	}

	public int getAllSquenceIndex() {
		return asc[0];
	}

	private short[] getKey() {
		Animation a = getAnimation();
		return a == null ? null : a.getKey(baseInfo[7], asc[0]);
	}

	/**
	 * True on the first tick of a step that is a key frame.
	 */
	public boolean isKeyFrame() {
		return asc[1] == 0 && !aniOver && getKey() != null;
	}

	/**
	 * True on the first tick of a key frame marked as an attack.
	 */
	public boolean isAttackFrame() {
		return isKeyFrame() && getKey()[0] != 0;
	}

	public int getAttackFrameHurtID() {
		short[] k = getKey();
		return k == null ? 0 : k[1];
	}

	public int getAttackFrameMoveDistance() {
		short[] k = getKey();
		return k == null ? 0 : k[2];
	}

	public int getAttackFrameSkipNum() {
		short[] k = getKey();
		return k == null ? 0 : k[3];
	}

	/**
	 * Moves the current key frame's distance along the direction.
	 */
	public void moveAttackDistance() {
		int d = getAttackFrameMoveDistance();
		if (d != 0) {
			moveAStepTowards(baseInfo[15], d, 0);
		}
	}

	public int getActionVX() {
		return getActionSpeed(0);
	}

	public int getActionVY() {
		return getActionSpeed(1);
	}

	public int getActionAY() {
		return getActionSpeed(2);
	}

	private int getActionSpeed(int i) {
		Animation a = getAnimation();
		return a == null ? 0 : a.getActionSpeed(baseInfo[7], i);
	}

	/**
	 * Dresses a body part in suit variant id: the part is drawn from MLG (its default + id). mode
	 * (0 or 1) is part of the callers' form and changes nothing.
	 */
	public void setSuit(int part, int id, int mode) {
		Animation a = getAnimation();
		if (a == null) {
			return;
		}
		short[] def = a.getDefaultMLGInfo();
		if (suitInfo == null) {
			suitInfo = def;
		}
		if (part >= 0 && part < suitInfo.length && part < def.length) {
			suitInfo[part] = (short) (def[part] + id);
		}
	}

	/**
	 * Draws faceInfo of the effect animation at (x, y).
	 */
	public void showFaceInfo(Graphics g, int x, int y) {
		Animation a = faceInfo < 0 ? null : CGame.animations[CGame.effectAniID];
		if (a != null) {
			a.drawAction(g, faceInfo, faceAsc, x, y, false);
		}
	}

	// ---------------------------------------------------------------- movement

	/**
	 * One step: dir 0..7 moves vx horizontally and vy vertically that way (both 0: property[1]
	 * each), -1 moves by (vx, vy), 14 moves vx along the direction baseInfo[15] in the air. The
	 * target goes to dstX, dstY; a target the map marks as collision is not entered (false),
	 * except in the air.
	 */
	public boolean moveAStepTowards(int dir, int vx, int vy) {
		int x = baseInfo[8], y = baseInfo[9];
		if (dir >= 0 && dir < 8) {
			if (vx == 0 && vy == 0 && property != null) {
				vx = vy = property[1];
			}
			x += DIR_X[dir] * vx;
			y += DIR_Y[dir] * vy;
		} else if (dir == -1) {
			x += vx;
			y += vy;
		} else if (dir == 14 && baseInfo[15] >= 0 && baseInfo[15] < 8) {
			x += DIR_X[baseInfo[15]] * vx;
		}
		dstX = x;
		dstY = y;
		if (dir != 14 && CGame.curMap != null && CGame.curMap.isCollision(x, y)) {
			return false;
		}
		baseInfo[8] = (short) x;
		baseInfo[9] = (short) y;
		return true;
	}

	public void setDir() {
		baseInfo[15] = (short) for_dir;
	}

	public void setFace() {
		baseInfo[16] = nextFace;
	}

	public void setDirection(short dir) {
		baseInfo[15] = dir;
		for_dir = dir;
	}

	public short getFaceWithDir(int dir) {
		return dir >= 0 && dir < 8 && DIR_X[dir] != 0 ? (short) (DIR_X[dir] > 0 ? 1 : 0) : baseInfo[16];
	}

	public byte getCounterDirection(int dir) {
		return dir >= 0 && dir < 8 ? COUNTER_DIR[dir] : -1;
	}

	public short getDirWithFace(int face) {
		return (short) (face == 0 ? 0 : 1);
	}

	public short getOppositeDirWithFace(int face) {
		return (short) (face == 0 ? 1 : 0);
	}

	public short getOppositeFace(int face) {
		return (short) (face == 0 ? 1 : 0);
	}

	/**
	 * 1 (right) when x is at or right of xRef, else 0 (left).
	 */
	public short getLeftOrRight(int x, int xRef) {
		return (short) (x < xRef ? 0 : 1);
	}

	// ---------------------------------------------------------------- combat

	public short[] getCollisionBox() {
		return getBox(false);
	}

	public short[] getAttackBox() {
		return getBox(true);
	}

	/**
	 * The current frame's box in world coordinates {left, top, right, bottom}; an empty box at
	 * (x, y) when the frame has none.
	 */
	private short[] getBox(boolean attack) {
		Animation a = getAnimation();
		short[] r = a == null ? null : a.getBox(baseInfo[7], asc[0], attack);
		int x = baseInfo[8], y = baseInfo[9];
		if (r == null) {
			return new short[] { (short) x, (short) y, (short) x, (short) y };
		}
		if (isMirrored()) {
			return new short[] { (short) (x - r[2]), (short) (y + r[1]), (short) (x - r[0]), (short) (y + r[3]) };
		}
		return new short[] { (short) (x + r[0]), (short) (y + r[1]), (short) (x + r[2]), (short) (y + r[3]) };
	}

	public boolean isSameLine(XObject obj) {
		return Math.abs(baseInfo[9] - obj.baseInfo[9]) <= LINE_RANGE;
	}

	/**
	 * The hero and the walls; not a mid-team object (flag 1024).
	 */
	public boolean isMyTeam() {
		return !checkFlag(1024) && (this instanceof XHero || this instanceof XWall);
	}

	/**
	 * Enemies, bosses, traps and breakable objects; not a mid-team object (flag 1024).
	 */
	public boolean isEnemyTeam() {
		return !checkFlag(1024) && (this instanceof XEnemy || this instanceof XBOSS2
				|| this instanceof XDinosuar || this instanceof XDestructible);
	}

	public int getAttackPower() {
		return property == null ? 0 : property[6];
	}

	/**
	 * Takes the attacker's power plus addAtt from HP; true when the hit counted.
	 */
	public boolean hurtBy(XObject attacker, int addAtt) {
		if (property == null || !canBeHurt()) {
			return false;
		}
		addHP(-(attacker.getAttackPower() + addAtt));
		if (property[2] <= 0) {
			setFlag(16384);
		}
		return true;
	}

	public void addHP(int deltaHP) {
		property[2] += deltaHP;
		adjustHPMP();
	}

	/**
	 * Adds to the money in property[10], kept within a short.
	 */
	public void addMoney(int deltaMoney) {
		property[10] = (short) Math.max(0, Math.min(Short.MAX_VALUE, property[10] + deltaMoney));
	}

	/**
	 * Keeps HP (property[2]) within 0..property[3] and MP (property[4]) within 0..property[5].
	 */
	public void adjustHPMP() {
		property[2] = (short) Math.max(0, Math.min(property[2], property[3]));
		property[4] = (short) Math.max(0, Math.min(property[4], property[5]));
	}

	/**
	 * A key object (flag 512) is over once removed; any other object always is.
	 */
	public boolean isKeyObjectOver() {
		return !checkFlag(512) || checkFlag(8192);
	}

	// ---------------------------------------------------------------- script and hooks

	/**
	 * Runs the script side of the object: a script auto-move (flag 2048) goes one step. True while
	 * it or a script of the object (isInScriptRunning) runs; the object's own AI then waits.
	 */
	public boolean scanScript() {
		if (checkFlag(2048)) {
			doAutoMove();
			return true;
		}
		return isInScriptRunning;
	}

	/**
	 * Script auto-move of objects that cannot walk: goes straight to the end point and faces
	 * autoEndMoveDir.
	 */
	public void doAutoMove() {
		setXY(autoMoveEndX, autoMoveEndY);
		setDirection(autoEndMoveDir);
		if (checkFlag(2048)) {
			clearFlag(2048);
			autoMoveNumInScript--;
		}
	}

	public void doDie() {
	}

	public void doMove() {
	}

	public void doAttack() {
	}

	public void doStop() {
	}

	public void doWait() {
	}
}
