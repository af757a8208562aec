/*
 * A dinosaur enemy run by a state machine whose current state lives in baseInfo[3]. Each frame,
 * action() runs any pending script, counts frames in the state, then dispatches to a per-state doX
 * method. setState() resets that counter, refreshes facing and animation, and reloads the
 * horizontal speed into property[1], so initProperty() must create the property array before the
 * first setState(). Hits arrive through hurtBy(), which drains property[2]; at zero or below the
 * dinosaur changes green, runs left off camera and flags itself out, while hurtObject() deals its
 * own damage to the hero, enemies and destructibles.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XDinosuar extends XObject {

	public static final int PRO_OBJ_REDROGREEN = 14;

	public static final int PRO_LENGTH = 15;

	boolean ishurt = false;

	/**
	 * Animation action per state, indexed by the ST_OBJ_* values below; CHANGE_RED and
	 * CHANGE_GREEN share action 1.
	 */
	public static final short[][] ACTION_ID_MAP = {
	/** ST_OBJ_SIT */
	new short[] { 0 },
	/** ST_OBJ_CHANGE_RED */
	new short[] { 1 },
	/** ST_OBJ_MOVE */
	new short[] { 2 },
	/** ST_OBJ_STAND_ATTACK */
	new short[] { 3 },
	/** ST_OBJ_STAND_HURT1 */
	new short[] { 4 },
	/** ST_OBJ_STAND_HURT2 */
	new short[] { 5 },	
	/** ST_OBJ_CHANGE_GREEN */
	new short[] { 1 },
	/** ST_OBJ_RUN*/
	new short[] { 6 },
	/** ST_OBJ_RECOVERY*/
	new short[] { 7 }
	};

	public static final byte ST_OBJ_SIT = 0x0;

	public static final byte ST_OBJ_CHANGE_RED = 0x1;

	public static final byte ST_OBJ_MOVE = 0x2;

	public static final byte ST_OBJ_STAND_ATTACK = 0x3;

	public static final byte ST_OBJ_STAND_HURT1 = 0x4;

	public static final byte ST_OBJ_STAND_HURT2 = 0x5;

	public static final byte ST_OBJ_CHANGE_GREEN = 0x6;
	
	public static final byte ST_OBJ_RUN = 0x7;
	
	public static final byte ST_OBJ_RECOVERY = 0x8;
	
	public static final byte INFO_LENGTH = 21;

	/**
	 * Only read by unshown code, if at all; nothing in this class sets or uses it.
	 */
	private int order;
	/**
	 * initProperty
	 */
	public void initProperty() {
		property = new short[PRO_LENGTH];
		for_dir=baseInfo[15];
		nextFace=baseInfo[16];
		
		property[6] = baseInfo[22];
		property[2] = baseInfo[21];
		property[3] = property[2];
		property[13] = baseInfo[23];
		property[14] = baseInfo[24];
		if(property[14] ==0){
			setState(ST_OBJ_MOVE);
		}else{	
			setState(ST_OBJ_SIT);
		}
	}

	public void init(short[] init_baseProperty) {
		super.init(init_baseProperty);
	}

	/**
	 * 方法说明：设置动画动作 输入参数： 返回类型： void 备注：
	 */
	public void setAction() {
		// States past the map's end keep whatever animation was set before.
		if (baseInfo[3] < ACTION_ID_MAP.length) {
			super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
		}
	}
	/**
	 * Always returns false. Attack frame skipping is held back while ishurt is true; ishurt stays
	 * set from the last landed hit until the next hurtObject() call clears it.
	 */
	public boolean action() {
		if (scanScript()) {
			return false;
		}
		 logicRunTime++;
		if (isKeyFrame())
			moveAttackDistance();		
		switch (baseInfo[3]) {
		case ST_OBJ_SIT:
			doSit();
			break;
		case ST_OBJ_CHANGE_RED:
			doChangeRed();
			break;
		case ST_OBJ_MOVE:
			doMove();
			break;			
		case ST_OBJ_STAND_ATTACK:
			doStandAttack();
			break;
		case ST_OBJ_STAND_HURT1:
			doStandHurt();
			break;
		case ST_OBJ_STAND_HURT2:
			doStandHurt();
			break;
		case ST_OBJ_CHANGE_GREEN:
			doChangeGreen();
			break;
		case ST_OBJ_RUN:
			doRun();
			break;
		case ST_OBJ_RECOVERY:
			doRecovery();
			break;
		}
		if (isKeyFrame()&&!ishurt) {
		asc[1] += getAttackFrameSkipNum();
		}
		return false;
	}

	public void doSit() {
	}
	public void doMove() {
		if (isKeyFrame() && isAttackFrame() ){
			hurtObject();
	    }
		// The first four frames of the move state stand still before walking begins.
		if(logicRunTime > 3 ){
			moveAStepTowards(baseInfo[15], property[1], property[1]);
		}
		// The hero box spans 10 wide and 20 high above the hero's feet, the dinosaur box 30 by 20
		// around its origin; overlap gives a 10% attack chance, and a 1% attack chance applies on
		// any frame regardless of overlap.
		if (Tools.isRectIntersect(new short[] {
				(short) (CGame.curHero.baseInfo[8]-5),(short) (CGame.curHero.baseInfo[9]-20),(short) (CGame.curHero.baseInfo[8]+5),CGame.curHero.baseInfo[9]
				},new short[] {
				(short) (baseInfo[8]-15), (short) (baseInfo[9]-10), (short) (baseInfo[8]+15), (short) (baseInfo[9]+10)
				}) && Tools.isHappened(10, 100)|| Tools.isHappened(1, 100) ){		
				setState(ST_OBJ_STAND_ATTACK);
		}
		// Once it drifts more than 20 px outside the camera box, it turns back toward the view and
		// snaps to the hero's row, so a moving dinosaur keeps re-entering from the edge.
		if (property[1] > 0) {
			if (baseInfo[8] < CGame.cameraBox[0] - 20) {
				//当玩家在恐龙的右边
				nextFace = 1;
				for_dir = 1;
				setFace();
				setDir();
				baseInfo[9] = CGame.curHero.baseInfo[9];
			} else if (baseInfo[8] > CGame.cameraBox[2] + 20) {
				//当玩家在恐龙的左边
				nextFace = 0;
				for_dir = 0;
				setFace();
				setDir();
				baseInfo[9] = CGame.curHero.baseInfo[9];
			} 
		}		
    }
	/**
	 * Forced leftward flight after health runs out; once 40 px past either camera edge, the flag
	 * change makes canBeHurt() false and paint() stop drawing the face info.
	 */
	public void doRun() {
		nextFace = 0;
		for_dir = 0;
		setFace();
		setDir();
		moveAStepTowards(baseInfo[15], property[1], property[1]);
		if(baseInfo[8]<CGame.cameraBox[0]-40||baseInfo[8]>CGame.cameraBox[2]+40){
			setFlag(8192);
			clearFlag(16);
			clearFlag(8);
		}
	}
	public void doChangeRed() {
		if (isActionOver()) {
			setState(ST_OBJ_MOVE);
			}
		
	}
	public void doRecovery() {
		if (isActionOver()) {
			setState(ST_OBJ_MOVE);
		}}
	
	public void doChangeGreen() {
		if (isActionOver()) {
			setState(ST_OBJ_RUN);
		}
	}

	public void doStandHurt() {
		if (isActionOver()) {			
			setState(ST_OBJ_MOVE);
		}
		moveAStepTowards(baseInfo[15], property[1], property[1]);
	}

	public void doStandAttack() {
		if (isKeyFrame() && isAttackFrame()) {
			// A reserve above 1 on the current attack frame also shakes the screen before damage
			// is dealt.
			int reserve = CGame.animations[baseInfo[6]].
				getAttackFrameReserve(baseInfo[7], asc[0]);
        	if(reserve>1)
          	{
        		CGame.setSysShakeScreen(2,1200);
          	}
			hurtObject();
		}
		if (isActionOver()) {
			setState(ST_OBJ_MOVE);
		}
		moveAStepTowards(baseInfo[15], property[1], property[1]);
	}

	/**
	 * doAutoMove
	 */
	public void doAutoMove() {
		
		autoMove2();
	}
	
	/**
	 * Picks an axis-aligned direction, x first: 1 when the target is further right, 0 left, then 3
	 * for larger y, 2 for smaller. The switch clamps any overshoot onto the end point. Four failed
	 * steps or reaching the exact end point stops the walk, turns to autoEndMoveDir and, if flag
	 * 2048 was set, releases one script auto-move slot.
	 */
	public final void autoMove2() {
		byte dir = 1;
		if (baseInfo[8] < autoMoveEndX) {
			dir = 1;
		} else if (baseInfo[8] > autoMoveEndX) {
			dir = 0;
		} else if (baseInfo[9] < autoMoveEndY) {
			dir = 3;
		} else if (baseInfo[9] > autoMoveEndY) {
			dir = 2;
		}

		if (dir != baseInfo[15]) {
			setDirection(dir);
			nextFace = getFaceWithDir(dir);
			setFace();
		}
		if (!moveAStepTowards(baseInfo[15], 0, 0)) {
			autoMoveDirChangeCounter++;
		}
		switch (baseInfo[15]) {
			case 0:
				if (dstX < autoMoveEndX) {
					baseInfo[8] = autoMoveEndX;
				}
				break;
			case 1:
				if (dstX > autoMoveEndX) {
					baseInfo[8] = autoMoveEndX;
				}
				break;
			case 2:
				if (dstY < autoMoveEndY) {
					baseInfo[9] = autoMoveEndY;
				}
				break;
			case 3:
				if (dstY > autoMoveEndY) {
					baseInfo[9] = autoMoveEndY;
				}
				break;
			default:
				break;
		}
		if (autoMoveDirChangeCounter >= 4
			|| (baseInfo[8] == autoMoveEndX
				&& baseInfo[9] == autoMoveEndY)) {
			setState(ST_OBJ_SIT);
			setDirection(autoEndMoveDir);
			nextFace = getFaceWithDir(autoEndMoveDir);
			setFace();
			if (checkFlag(2048)) {
				clearFlag(2048);
				autoMoveNumInScript--;
			}
		}
	}
	
	/**
	 * The frame is mirrored when baseInfo[16] is 0; face info is drawn 50 px above the anchor.
	 */
	public void paint(Graphics g, int x, int y) {
	
		Animation animation = getAnimation();
		if (animation != null) {
			animation.drawFrameWithNoSuit(g, baseInfo[7],
					asc[0], x, y, baseInfo[16] == 0, false);
            if(!checkFlag(8192)){
    			showFaceInfo(g,x,y-50);
            }
		}
	}


	public byte[][] getSaveInfo() {
		return null;
	}

	/**
	 * Needs health not at -1, flags 16 and 8 set and 8192 clear, and no colour change or run in
	 * progress. Both hurt states are hittable only in their last two sequence frames: with 10
	 * frames, index 8 leaves 2 and allows a hit, index 7 leaves 3 and blocks it.
	 */
	public boolean canBeHurt() {
		return !(property != null && property[2] == -1)
				&& checkFlag(16) && checkFlag(8) && !checkFlag(8192) && baseInfo[3] != ST_OBJ_CHANGE_RED && baseInfo[3] != ST_OBJ_CHANGE_GREEN && 
				baseInfo[3] != ST_OBJ_RUN&&
				!((baseInfo[3] == ST_OBJ_STAND_HURT1) &&
					(getAllSquenceCount() - getAllSquenceIndex() >= 3)) && (!(baseInfo[3] == ST_OBJ_STAND_HURT2) || 
				(getAllSquenceCount() - getAllSquenceIndex() < 3));
	}

	public boolean canBeChucked() {
		return false;
	}

	/**
	 * Recording preState before overwriting lets other code see which state was left.
	 */
	public void setState(short state) {
		preState = baseInfo[3];
		baseInfo[3] = state;
		logicRunTime = 0;
		setFace();
		setDir();
		setAction();
		property[1] = (short)getActionVX();
	}

	public void setHeroState(short state) {
		CGame.curHero.setState(state);
	}
	
	/**
	 * The hero takes hits with no extra attack, enemies and destructibles with 200; each victim's
	 * for_dir is set toward the side it was struck from before hurtBy() runs.
	 */
	private  boolean hurtObject() {
		
		ishurt = false;
		
		short[] ab = getAttackBox();
		XObject o;
		if (CGame.curHero != null &&!CGame.curHero.checkFlag(8192) && CGame.curHero.canBeHurt() && isSameLine(CGame.curHero)
				&& Tools.isRectIntersect(ab, CGame.curHero.getCollisionBox())) {
			CGame.curHero.for_dir = getLeftOrRight(CGame.curHero.baseInfo[8], baseInfo[8]);
			CGame.curHero.hurtBy(this,0);
			ishurt =true;
		}
		for (int i = 0; i < CGame.pActorInScreen; i++) {
			o = CGame.getObject(CGame.actorInScreen[i]);
			if (o != null && !o.checkFlag(8192)) {
				if (o.canBeHurt() && isSameLine(o)) {
					if (Tools.isRectIntersect(ab, o.getCollisionBox())) {					
						
						if (o instanceof XEnemy) {
							o.for_dir = getLeftOrRight(o.baseInfo[8], baseInfo[8]);
							o.hurtBy(this,200);							
							ishurt =true;
							}
						
						if (o instanceof XDestructible) {
							o.for_dir = getLeftOrRight(o.baseInfo[8], baseInfo[8]);
							o.hurtBy(this, 200);						
							ishurt =true;
							}
					}
				}
			}
		}
		return ishurt;
	}
	
	/**
	 * Returns false only when flag 8192 is set. Damage is the attacker's property[6]; a negative
	 * health skips all handling. A sitting dinosaur that survives turns red; otherwise it faces
	 * the attacker and either recovers (property[13] percent) or plays HURT1 for hurt IDs below 2,
	 * HURT2 otherwise.
	 */
	public boolean hurtBy(XObject obj, int addAtt) {
		boolean isnormal = true;
		if (checkFlag(8192)) {
			isnormal = false;
		} else {
			if (property[2] >= 0) {
				property[2] -= obj.property[6];
				if (property[2] <= 0) {
					setState(ST_OBJ_CHANGE_GREEN);
				} else {
					if(baseInfo[3]== 0){// sit
						setState(ST_OBJ_CHANGE_RED);
					}else{
						for_dir = getLeftOrRight(baseInfo[8], obj.baseInfo[8]);
						setDir();
							if(Tools.isHappened(property[13], 100)){
								setState(ST_OBJ_RECOVERY);
							}else{
								int type = obj.getAttackFrameHurtID();
								if (type < 2) {
									setState(ST_OBJ_STAND_HURT1);
								} else {
									setState(ST_OBJ_STAND_HURT2);
								}
							}
					}
				}
			}
		}
		return isnormal;
	}

	public final short getDirFaceWith(int tx, int ty, int dirType) {
		int x = tx - baseInfo[8];
		int y = ty - baseInfo[9];
		return getDirectionTo(x, y, dirType);
	}

	public final byte getBackDirection(int dir) {
		return getCounterDirection(dir);
	}
	
	/**
	 * Only dirType 8 is handled, any other value yields -1. The arcTan angle is split into 32-wide
	 * sectors starting at 16: 130 gives 0, 200 gives 2, and anything at or below 16 or above 240
	 * gives 1.
	 */
	public static final short getDirectionTo(int x, int y, int dirType) {
		int angle = Tools.arcTan(x, y);
		int dir = -1;
		switch (dirType) {
			case 8:
				if ((16 < angle && angle <= 48)) {
					dir = 7;
				} else if ((48 < angle && angle <= 80)) {
					dir = 3;
				} else if ((80 < angle && angle <= 112)) {
					dir = 6;
				} else if ((112 < angle && angle <= 144)) {
					dir = 0;
				} else if ((144 < angle && angle <= 176)) {
					dir = 4;
				} else if ((176 < angle && angle <= 208)) {
					dir = 2;
				} else if ((208 < angle && angle <= 240)) {
					dir = 5;
				} else {
					dir = 1;
				}
				break;
			default:
				break;
		}
		return (short)dir;
	}
}
