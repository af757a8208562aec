/*
 * Runs one enemy's per-frame behavior. action() either steps the enemy along a scripted path or,
 * once the path is done, asks getActionType for an order and then dispatches on the state held in
 * baseInfo[3]. initProperty must run first: it copies the enemy's table row from baseInfo into
 * property, derives its base stats from the level formula in updatePro and builds the path through
 * initPath. Damage arrives through hurtBy, addHP and the special-effect timers and moves the state
 * toward the hurt or death states. doDie pays out experience, score and money, then sets flag 8192
 * so canBeHurt rejects further hits. paint draws the frame, or a frozen overlay while
 * CGame.frozenvTimeCount is positive, and pushes hp and name into the shared CGame HP display.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

/**
 * The ST_OBJ_* state values are stored in baseInfo[3], and setAction uses them as indexes into
 * ACTION_ID_MAP.
 */
public class XEnemy extends XObject {
	/** 属性列常量 */
	public final static int PRO_MONEY_RATE = 48; // 敌人掉钱概率

	public final static int PRO_GOODS_LINKED = 39;

	public final static int PRO_GOODS_RATE = 40; // 道具掉落概率

	public final static int PRO_EQUIPS_LINKED = 41; // 可掉落的装备数

	public final static int PRO_EQUIPS_RATE = 42; // 装备掉落概率

	/**
	 * Path slots read by doPathMove: 35 is the current row of objPath, 36 is the repeat limit (-1
	 * loops forever), 37 is 0 while a path is being followed and 1 once it ends, and 38 is the
	 * state entered when it ends.
	 */
	public final static int PRO_NOW_PATH = 35;

	public final static int PRO_PATH_AGAIN = 36; // 路径点循环次数

	public final static int PRO_PATH_END = 37;

	public final static int PRO_PATH_INIT_STATE = 38;

	public final static int PRO_ENEMY_TYPE = 44; // 怪物类型

	public final static int PRO_ENEMY_LEVEL = 45;

	public final static int PRO_ENEMY_CARRY_MONEY = 46; // 掉钱数量

	public final static int PRO_SPECIAL_ID = 43;

	public final static int PRO_SPECIAL_RATE = 51;

	/**
	 * A value of 1 marks an elite: initProperty triples its HP, paint draws the extra HP effect
	 * and getName appends the elite suffix.
	 */
	public final static int PRO_SHOWHP = 49;

	public final static int PRO_FIVE_PROPERTY = 50;

	/**
	 * Size of the property array that initProperty allocates, so the valid slots are 0 to 51.
	 */
	public final static int PRO_LENGTH = 52;

	public final static byte PRO_START = 46;

	/**
	 * Slots 14 to 33 hold the sense boxes and behavior chances, and addDifficulty scales them as
	 * one block.
	 */
	public final static int PRO_OBJ_MAX_FALL_HP = 14;

	public final static int PRO_OBJ_FALL_HP = 15;

	public final static int PRO_OBJ_SEE_WIDTH = 16;

	public final static int PRO_OBJ_SEE_HEIGHT = 17;

	public final static int PRO_OBJ_AFOUL_WIDTH = 18;

	public final static int PRO_OBJ_AFOUL_HEIGHT = 19;

	public final static int PRO_OBJ_ATTACK_WIDTH = 20;

	public final static int PRO_OBJ_ATTACK_HEIGHT = 21;

	public final static int PRO_OBJ_JUMP_WIDTH = 22;

	public final static int PRO_OBJ_JUMP_HEIGHT = 23;

	public final static int PRO_OBJ_RUN_WIDTH = 24;

	public final static int PRO_OBJ_RUN_HEIGHT = 25;

	public final static int PRO_OBJ_SHOOT_WIDTH = 26;

	public final static int PRO_OBJ_SHOOT_HEIGHT = 27;

	/**
	 * These probability slots are passed to Tools.isHappened as the chance of starting each
	 * behavior in getActionType and move.
	 */
	public final static int PRO_OBJ_CHASE_PROBABILITY = 28;

	public final static int PRO_OBJ_JUMP_PROBABILITY = 29;

	public final static int PRO_OBJ_RUN_PROBABILITY = 30;

	public final static int PRO_OBJ_AFOUL_PROBABILITY = 31;

	public final static int PRO_OBJ_ATTACK_PROBABILITY = 32;

	public final static int PRO_OBJ_SHOOT_PROBABILITY = 33;

	public final static int PRO_OBJ_MOVE_SPECIALLY = 34;

	/**
	 * baseInfo index of the path group. initPath treats -1 as no path.
	 */
	public final static byte INFO_PATH_ID = 21;

	public final static byte INFO_BULLET_ID = 22;

	public final static byte INFO_LENGTH = 25;

	/**
	 * Values for ret_dir. retRun adds to y for ret_down and subtracts from y otherwise.
	 */
	public final static short ret_down = 0; // 返回方向

	public final static short ret_up = 1;

	/**
	 * Values of DIR. direction() moves y up or down by half the speed for the first two and leaves
	 * y alone for DIR_RIGHT1.
	 */
	public final static int DIR_RIGHT_UP1 = 0; // 方向

	public final static int DIR_RIGHT_DOWN1 = 1;

	public final static int DIR_RIGHT1 = 2;

	/** 命令列 */
	public final static int ORDER_STAND = 0;

	/**
	 * getActionType writes these orders into order. updataFaceAndForDir maps the up, down, left,
	 * right, up-left, up-right, down-left and down-right pairs to for_dir 2, 3, 0, 1, 4, 5, 6 and
	 * 7.
	 */
	public final static int ORDER_MOVE_UP = 1;

	public final static int ORDER_MOVE_DOWN = 2;

	public final static int ORDER_MOVE_LEFT = 3;

	public final static int ORDER_MOVE_RIGHT = 4;

	public final static int ORDER_MOVE_UP_LEFT = 5;

	public final static int ORDER_MOVE_UP_RIGHT = 6;

	public final static int ORDER_MOVE_DOWN_LEFT = 7;

	public final static int ORDER_MOVE_DOWN_RIGHT = 8;

	public final static int ORDER_RUN_UP = 9;

	public final static int ORDER_RUN_DOWN = 10;

	public final static int ORDER_RUN_LEFT = 11;

	public final static int ORDER_RUN_RIGHT = 12;

	public final static int ORDER_RUN_UP_LEFT = 13;

	public final static int ORDER_RUN_UP_RIGHT = 14;

	public final static int ORDER_RUN_DOWN_LEFT = 15;

	public final static int ORDER_RUN_DOWN_RIGHT = 16;

	public final static int ORDER_JUMP_ATTACK = 17;

	public final static int ORDER_ATTACK = 18;

	public final static int ORDER_SHOOT = 19;

	/** 状态定义 */
	public final static byte ST_OBJ_STAND = 0; // 站立

	public final static byte ST_OBJ_RUN1 = 1; // 跑

	public final static byte ST_OBJ_RUN2 = 2;

	public final static byte ST_OBJ_ATTACK = 3; // 攻击

	public final static byte ST_OBJ_HURT1 = 4; // 受伤

	public final static byte ST_OBJ_HURT2 = 5; // 受伤

	public final static byte ST_OBJ_DIR1 = 6; // 死亡

	public final static byte ST_OBJ_DIR2 = 7; // 死亡

	public final static byte ST_OBJ_SHOOT_ATTACK = 8; // 射击

	public final static byte ST_OBJ_RETRUN = 9; // 返回状态

	/**
	 * Maps states 0 to 8 to animation actions, here one to one. setAction reads element [0] of
	 * each row, and state 9 lies outside the table, so it is handled there separately.
	 */
	public static final short[][] ACTION_ID_MAP = new short[][] {
			new short[] {
				0
			},
			new short[] {
				1
			},
			new short[] {
				2
			},
			new short[] {
				3
			},
			new short[] {
				4
			},
			new short[] {
				5
			},
			new short[] {
				6
			},
			new short[] {
				7
			},
			new short[] {
				8
			},
	};

	public final static int SHOWHPTIME_TOTAL = 30;

	/**
	 * Shared by all enemies. doAirHurt sets it once an airborne enemy reaches its ground line.
	 */
	public static boolean dropInAirHurt = false;

	/**
	 * Shared flag. paint clears it when an enemy's showHpTime counts down to 0.
	 */
	public static boolean isshowHpTime = false;

	/**
	 * Created only when PRO_SHOWHP is 1, and paint only draws it under that same test.
	 */
	CartoonControl showHPCartoonControl;

	/**
	 * Created in initProperty. paint draws it once property[2] drops to 0 or below.
	 */
	CartoonControl dieCartoonControl;

	/** 怪物名 */
	public static String[] EnemyName = new String[] {
		"恶狼", "士兵", "法师", "天使", "术士", "僵尸", "强盗", "天使长", "暗天使长"
	};

	/**
	 * Number of extra passes over the whole path so far. doPathMove compares it with property[36].
	 */
	int PathAgainNum;

	public boolean beHurt; // 开始受伤

	private boolean hasDie;

	/**
	 * Set by updataFaceAndForDir when the ordered direction is exactly opposite the current
	 * baseInfo[15]. doMove and doRun then switch to standing instead of moving.
	 */
	private boolean haveAthwart;

	/**
	 * addHP keeps hp between 0 and maxHp. hurtBy subtracts from it directly.
	 */
	public int hp;

	public int maxHp;

	/**
	 * Ground line for hurt jumps. action() copies the current y into it while not airborne and
	 * lands the enemy back on it.
	 */
	public short hurtHappendY;

	public int hurtTime;

	/**
	 * Makes addHP use the second set of digit sprites, offset by 10.
	 */
	boolean isHurtDouble;

	/**
	 * Set by hurtHero after a hit lands. action() skips the key-frame frame skip while it is true.
	 */
	boolean ishurt;

	/**
	 * Written on every AI frame by getActionType and read by doStand, doMove, doRun and
	 * doStandAttack.
	 */
	private int order;

	public int vx, vy;

	/**
	 * count counts frames since the last shoot roll in move(). allCount is the threshold for that
	 * roll and cycles from 0 to 15.
	 */
	public int count, allCount = 15;

	public short speedZ; // 起跳

	public short speedAZ; // 引力

	private int speedZLogicRuntime;

	float x;

	float y;

	// 往来的循环
	public short retCount;

	public short retNum;

	/**
	 * Picked at random in setState on entering ST_OBJ_RETRUN.
	 */
	public short ret_dir;

	/**
	 * Suffix chosen once, on the first call to getName.
	 */
	public String addName;

	public short[] SPasc = new short[2];

	private boolean isSpecialAniPlaying;

	/** 当前是否处于某一个技能过程的标志 */
	private boolean isInSpecial1, isInSpecial2;

	public boolean isInSpecial3;

	private CartoonControl specialCartoonControl1, specialCartoonControl2;

	private CartoonControl specialCartoonControl3;

	/**
	 * Countdown for the active special effect. doSpecial1 and doSpecial2 take 1 from it per call,
	 * doSpecial3 takes 2, and doDie zeroes it.
	 */
	int specialTimer;

	/**
	 * HP removed on each damage tick of a special effect, applied through addHP as a negative
	 * delta.
	 */
	int specialDemage;

	/**
	 * Set to a Tools.getRandomInt(3) roll when an attack order is chosen, and reset to 0 by
	 * setState when leaving ST_OBJ_STAND.
	 */
	private int attackId;

	/**
	 * Number of paints left for the shared HP display. paint counts it down and clears the display
	 * when it reaches 0, and doFireHurt1 sets it to 30.
	 */
	public int showHpTime;

	/**
	 * Step counter for drawParabola, which turns it into t = parabolaStep / 20.
	 */
	private int parabolaStep;

	final int SP_RATE = 50;

	/**
	 * Builds the three special-effect controls up front so the doSpecial methods can query them.
	 * Real stats are set later by initProperty.
	 */
	public XEnemy() {
		specialCartoonControl1 = new CartoonControl(CGame.effectAniID, (short)66, 0, 0, 0, 0, false, 0, 100);
		specialCartoonControl2 = new CartoonControl(CGame.effectAniID, (short)66, 0, 0, 0, 0, false, 0, 100);
		specialCartoonControl3 = new CartoonControl(CGame.effectAniID, (short)66, 0, 0, 0, 0, false, 0, 100);
	}

	/**
	 * Damage over time that also ends early once flag 8192 is set. Ticks land whenever the timer
	 * is a multiple of half the frame rate; for example, if FPS_RATE were 20, a timer of 40 would
	 * tick at 30, 20, 10 and then stop at 0.
	 */
	private void doSpecial1() {
		specialTimer--;
		if (specialTimer > 0 && !checkFlag(8192)) {
			if (isActionOver()) {
				setState(ST_OBJ_STAND);
			}
			if (specialTimer % (CGame.FPS_RATE >> 1) == 0) {
				addHP(-(specialDemage));
			}
		} else {
			isInSpecial1 = false;
		}
	}

	/**
	 * Unlike doSpecial1, the tick test runs even on the frame the timer reaches 0, and 0 is a
	 * multiple of any divisor, so a final tick lands on that frame.
	 */
	private void doSpecial2() {
		specialTimer--;
		isSpecialAniPlaying = specialCartoonControl2 == null || specialCartoonControl2.isActionOver();
		if (specialTimer <= 0) {
			isInSpecial2 = false;
		}
		if (specialTimer % (CGame.FPS_RATE >> 1) == 0) {
			addHP(-(specialDemage));
		}
	}

	/**
	 * Works only while the enemy stands on its ground line, holding flag 4096 until the timer runs
	 * out. Because the timer drops by 2, its starting parity decides whether it ever hits a
	 * multiple of the divisor: 20 with divisor 10 ticks at 10 and 0, while 21 never ticks.
	 */
	private void doSpecial3() {
		if (baseInfo[9] == hurtHappendY) {
			setFlag(4096);
			specialTimer -= 2;
			if (specialTimer <= 0) {
				clearFlag(4096);
				isInSpecial3 = false;
			}
			if (specialTimer % (CGame.FPS_RATE >> 1) == 0) {
				addHP(-(specialDemage));
			}
		}
	}

	/**
	 * Raises each scaled slot by rate percent using integer math, truncated toward zero: a value
	 * of 50 at rate 20 gains 50*20/100 = 10 and becomes 60. The compound assignment narrows back
	 * to short, so results above 32767 wrap.
	 */
	private void addDifficulty(int rate) {
		short i;
		for (i = 14; i <= 33; ++i) {
			short tmp = property[i];
			property[i] += tmp * rate / 100;
		}
		short[] p = new short[] {
			1, 2, 3, 4, 5, 6, 7, 8, 13
		};
		for (i = 0; i < p.length; ++i) {
			short tmp = property[p[i]];
			property[p[i]] += tmp * rate / 100;
		}
	}

	/**
	 * 基础属性下标
	 */
	public static final byte PRO_BASIC_LEN = 12;

	/**
	 * Indexes into PROS and into the per-stat rows of Data.ROLE_FORMULA_PARAM.
	 */
	public static final byte PRO_INDEX_HP = 0; // 生命

	public static final byte PRO_INDEX_MAX_HP = 1;

	public static final byte PRO_INDEX_MP = 2;

	public static final byte PRO_INDEX_MAX_MP = 3;

	public static final byte PRO_INDEX_ATT = 4; // 物理攻击力

	public static final byte PRO_INDEX_DEF = 5; // 物理防御力

	public static final byte PRO_INDEX_DOUBLE = 6; // 几率会心一击

	public static final byte PRO_INDEX_PRO_EVADE = 7;

	public static final byte PRO_INDEX_SPECIAL = 8;

	public static final byte PRO_INDEX_ATT_UP = 9;

	public static final byte PRO_INDEX_DEF_UP = 10;

	public static final byte PRO_INDEX_EXP_NEED = 11;

	/**
	 * Level-scaled base stats filled in by updatePro.
	 */
	public final short[] PROS = new short[PRO_BASIC_LEN];

	/**
	 * Must run before the enemy acts, because action(), paint and the AI all read property, hp and
	 * the path state it sets up.
	 */
	@Override
	public void initProperty() {
		property = new short[PRO_LENGTH];
		// For animation ids 15, 18, 19 and 20, the facing in baseInfo[16] and the direction in
		// baseInfo[15] are mirrored before they seed nextFace and for_dir. Only 0 becomes 1; any
		// other value becomes 0.
		if (baseInfo[6] == 15 || baseInfo[6] == 18
				|| baseInfo[6] == 19 || baseInfo[6] == 20) {
			if (baseInfo[16] == 0) {
				baseInfo[16] = 1;
			} else {
				baseInfo[16] = 0;
			}
			if (baseInfo[15] == 0) {
				baseInfo[15] = 1;
			} else {
				baseInfo[15] = 0;
			}
		}
		for_dir = baseInfo[15];
		nextFace = baseInfo[16];
		// The sight box is a fixed 800 by 480 whatever the table says, and getActionType centres
		// it on the enemy for the chase test.
		property[PRO_OBJ_SEE_WIDTH] = 800;
		property[PRO_OBJ_SEE_HEIGHT] = 480;
		property[PRO_OBJ_AFOUL_WIDTH] = baseInfo[27];
		property[PRO_OBJ_AFOUL_HEIGHT] = baseInfo[28];
		property[PRO_OBJ_ATTACK_WIDTH] = baseInfo[29];
		property[PRO_OBJ_ATTACK_HEIGHT] = baseInfo[30];
		property[PRO_OBJ_JUMP_WIDTH] = baseInfo[31];
		property[PRO_OBJ_JUMP_HEIGHT] = baseInfo[32];
		property[PRO_OBJ_RUN_WIDTH] = baseInfo[33];
		property[PRO_OBJ_RUN_HEIGHT] = baseInfo[34];
		property[PRO_OBJ_SHOOT_WIDTH] = baseInfo[35];
		property[PRO_OBJ_SHOOT_HEIGHT] = baseInfo[36];
		property[PRO_OBJ_CHASE_PROBABILITY] = baseInfo[37];
		property[PRO_OBJ_AFOUL_PROBABILITY] = baseInfo[40];
		property[PRO_OBJ_ATTACK_PROBABILITY] = baseInfo[41];
		property[PRO_OBJ_JUMP_PROBABILITY] = baseInfo[38];
		property[PRO_OBJ_RUN_PROBABILITY] = baseInfo[39];
		// Slot 13 gets the same value as catMoveSpeed, and addDifficulty scales it.
		property[13] = baseInfo[23];
		property[PRO_OBJ_SHOOT_PROBABILITY] = baseInfo[42];
		property[PRO_OBJ_MOVE_SPECIALLY] = baseInfo[43];
		property[PRO_PATH_INIT_STATE] = baseInfo[44];
		property[PRO_GOODS_LINKED] = baseInfo[47];
		property[PRO_GOODS_RATE] = baseInfo[48];
		property[PRO_EQUIPS_LINKED] = baseInfo[49];
		property[PRO_EQUIPS_RATE] = baseInfo[50];
		property[PRO_SPECIAL_ID] = baseInfo[51];
		property[PRO_ENEMY_TYPE] = baseInfo[45];
		property[PRO_ENEMY_LEVEL] = baseInfo[46];
		property[PRO_ENEMY_CARRY_MONEY] = baseInfo[55];
		property[PRO_MONEY_RATE] = baseInfo[56];
		property[PRO_SHOWHP] = baseInfo[53];
		property[PRO_FIVE_PROPERTY] = baseInfo[54];
		property[PRO_SPECIAL_RATE] = baseInfo[52];
		// -1 marks every behavior counter as idle, so getActionType starts without a behavior in
		// progress.
		isAfoul = -1;
		isChase = -1;
		isRun = -1;
		isJump = -1;
		isAttack = -1;
		isStand = -1;
		isShoot = -1;
		// Must follow the copies above, because updatePro reads PRO_ENEMY_TYPE and
		// PRO_ENEMY_LEVEL.
		updatePro();
		// Replaces the formula maxHp that updatePro just set with the table value in baseInfo[24].
		hp = maxHp = baseInfo[24];
		dieCartoonControl = new CartoonControl(CGame.effectAniID, (short)51, 0, 0, 0, 0, false, 0, 100);
		// Elites triple the formula HP in property[2] and [3], and hp and maxHp follow it: 120
		// becomes 360.
		if (property[PRO_SHOWHP] == 1) {
			showHPCartoonControl = new CartoonControl(CGame.effectAniID, (short)52, 0, 0, 0, 0, false, -1, 100);
			property[2] = property[3] = (short)(property[2] * 3);
			hp = maxHp = property[2];
		}
		// Flag 1024 marks a mid-team object: it keeps its starting action for doMid and never gets
		// a path.
		if (checkFlag(1024)) {
			ImMidTeam = true;
			initAni = baseInfo[7];
		}
		if (!ImMidTeam) {
			initPath();
		}
		// catMoveSpeed drives move() and retRun. hurt is the amount AttackAfter subtracts from the
		// hero's property[2].
		catMoveSpeed = baseInfo[23];
		hurt = baseInfo[25];
	}

	/**
	 * Each of the 12 stats is a cubic in level whose four coefficients are in hundredths, and each
	 * term is divided on its own. For level 10 with coefficients (0, 50, 300, 1000): 0 +
	 * 100*50/100 + 300*10/100 + 1000/100 = 50 + 30 + 10 = 90. The level rises by 5 per step of
	 * UI_System.curLevelDif.
	 */
	public void updatePro() {
		int level = property[PRO_ENEMY_LEVEL] + UI_System.curLevelDif * 5;
		for (int i = 0; i < PRO_BASIC_LEN; i++) {
			int cubic = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][0];
			int quadratic = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][1];
			int linear = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][2];
			int constant = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][3];
			// With large coefficients the int products can overflow, and the short cast into PROS
			// truncates anything above 32767, while maxHp keeps the full int value.
			int temp = level * level * level * cubic / 100 + level * level * quadratic / 100 + linear * level / 100
					+ constant / 100;
			if (i == PRO_INDEX_MAX_HP) {
				maxHp = temp;
			}
			PROS[i] = (short)temp;
		}
		// Copies the HP pair, MP pair, attack, defense and crit chance into property slots 2 to 8,
		// which the rest of the class reads.
		property[2] = property[3] = PROS[PRO_INDEX_MAX_HP];
		hp = maxHp;
		property[4] = property[5] = PROS[PRO_INDEX_MAX_MP];
		property[6] = PROS[PRO_INDEX_ATT];
		property[7] = PROS[PRO_INDEX_DEF];
		property[8] = PROS[PRO_INDEX_DOUBLE];
	}

	/**
	 * States 0 to 8 use the table. State 9 plays action 1 at full HP and action 4 otherwise. Any
	 * other state leaves the current action unchanged.
	 */
	@Override
	public void setAction() {
		if (baseInfo[3] < ACTION_ID_MAP.length) {
			super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
		} else if (baseInfo[3] == 9) {
			if (hp == maxHp) {
				super.setAnimationAction(ACTION_ID_MAP[1][0]);
			} else {
				super.setAnimationAction(ACTION_ID_MAP[4][0]);
			}
		}
	}

	/** 根据数值来加减现在的生命值 */
	@Override
	public void addHP(int deltaHP) {
		// Clamps hp, then spawns one floating digit sprite per decimal digit of |deltaHP|, 15 px
		// apart and 52 px above the enemy. A delta of -37 spawns sprites 3 and 7, or 13 and 17
		// when isHurtDouble is set.
		hp += deltaHP;
		if (hp < 0) {
			hp = 0;
		} else if (hp > maxHp) {
			hp = maxHp;
		}
		String strNum = String.valueOf(Math.abs(deltaHP));
		int startIndex = isHurtDouble ? 10 : 0;
		for (int i = 0; i < strNum.length(); ++i) {
			CartoonControlFactory.addACartoonControl(CGame.effectAniID,
					(short)(strNum.charAt(i) + startIndex - '0'), baseInfo[8]
							+ i * 15 - CGame.cameraTX,
					baseInfo[9] - 52 - CGame.cameraTY, 0, 0, 0, 0, null,
					(byte)1);
		}
		// Reaching 0 enters the death state, launches the enemy upward through throwInAir and sets
		// flag 16384.
		if (hp <= 0) {
			setState(ST_OBJ_DIR1);
			throwInAir();
			setFlag(16384);
		}
	}

	@Override
	public boolean action() {
		// ready is always 0 here, so the body always runs. The method always returns false.
		int ready = 0;
		if (ready == 0) {
			// Simple vertical physics: speed is added to y and gravity to speed each frame until y
			// comes back to hurtHappendY, where the jump ends and baseInfo[4] is cleared.
			if (beHurt) {
				baseInfo[9] += speedZ;
				speedZ += speedAZ; // 加速度
				if (baseInfo[9] >= hurtHappendY) {
					baseInfo[9] = hurtHappendY;
					baseInfo[4] = 0;
					beHurt = false;
				}
			} else {
				hurtHappendY = baseInfo[9];
			}
			// When SLEEP_OPEN is set, every state except the two death states, HURT1 and RUN1 is
			// forced back to standing on every frame.
			if (SLEEP_OPEN && baseInfo[3] != ST_OBJ_DIR1
					&& baseInfo[3] != ST_OBJ_DIR2
					&& baseInfo[3] != ST_OBJ_HURT1
					&& baseInfo[3] != ST_OBJ_RUN1) {
				setState(ST_OBJ_STAND);
			}
			// 0 means a path is still being followed, and path mode skips the AI and state
			// handling entirely.
			if (property[37] == 0) {
				doPathMove();
			} else if (!scanScript()) {
				logicRunTime++;
				hurtTime++;
				getActionType();
				switch (baseInfo[3]) {
					case ST_OBJ_STAND:
						break;
					case ST_OBJ_RUN1:
					case ST_OBJ_RUN2:
						// Movement stops while the shared freeze timer is running.
						if (CGame.frozenvTimeCount <= 0) {
							move();
						}
						break;
					case ST_OBJ_ATTACK:
						AttackAfter();
						break;
					case ST_OBJ_HURT1:
						if (isActionOver()) {
							setState(ST_OBJ_RUN1);
						}
						break;
					case ST_OBJ_HURT2:
						if (isActionOver()) {
							setState(ST_OBJ_RUN2);
						}
						break;
					case ST_OBJ_DIR1:
					case ST_OBJ_DIR2:
						doDie();
						break;
					case ST_OBJ_SHOOT_ATTACK:
						doShoot();
						break;
					case ST_OBJ_RETRUN:
						retRun();
						break;
					default:
						break;
				}
				// On key frames the animation skips ahead by the attack frame-skip count, unless
				// the last hurtHero call landed a hit.
				if (isKeyFrame() && !ishurt) {
					asc[1] += getAttackFrameSkipNum();
				}
				if (CGame.frozenvTimeCount <= 0) {
					pengzhuang();
				}
			}
		}
		return false;
	}

	/**
	 * Direction remembered by the run behavior in getActionType, re-aimed only while isRun is
	 * above 10. It starts at -1, which matches no order.
	 */
	int dir = -1;

	/**
	 * Runs every frame in ST_OBJ_ATTACK. When the animation ends and the recorded attacker is hero
	 * 0, type 17 removes itself and lowers the emitter count. Types 20 and 22 hurt the hero
	 * outright, and other types hurt the hero only if its attack box overlaps this enemy. If the
	 * attacker is anyone else, the enemy returns to ST_OBJ_RETRUN, or type 17 removes itself.
	 */
	private void AttackAfter() {
		if (isActionOver()) {
			if (attackActor == CGame.heros[0].baseInfo[1]) {
				if (baseInfo[6] == 17) {
					PathEmitter.residue_num--;
					setFlag(8192);
					clearFlag(16);
					clearFlag(8);
				} else if (baseInfo[6] == 20
						|| baseInfo[6] == 22) {
					CGame.curHero.property[2] -= hurt;
				} else if (Tools.isRectIntersect4(CGame.heros[0].getAttackBox(),
						getCollisionBox())) {
					CGame.curHero.property[2] -= hurt;
				}
			} else {
				if (baseInfo[6] != 17) {
					setState(ST_OBJ_RETRUN);
				} else {
					setFlag(8192);
					clearFlag(16);
					clearFlag(8);
					PathEmitter.residue_num--;
				}
			}
		}
		// Types 20 and 22 keep drifting left by catMoveSpeed on every attack frame, whether or not
		// the animation has ended.
		if (baseInfo[6] == 20 || baseInfo[6] == 22) {
			baseInfo[8] -= catMoveSpeed;
		}
	}

	/**
	 * hurtHero acts only on key attack frames, so calling it every frame is harmless.
	 */
	private void doSpAttack() {
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
		hurtHero();
	}

	boolean hasFallToGround;

	/**
	 * The flag flips each time the animation ends. On the second end the method returns before the
	 * hurt check.
	 */
	private void doFallToGround() {
		if (isActionOver()) {
			if (hasFallToGround) {
				hasFallToGround = false;
				return;
			} else {
				hasFallToGround = true;
			}
		}
		if (isKeyFrame()) {
			hurtHero();
		}
	}

	public void doSit() {
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
	}

	/**
	 * Does nothing while special 1 is active. With a stand order it waits 40 frames, counted from
	 * the last setState, before running. With a move order it first turns if the ordered direction
	 * differs from the current one.
	 */
	public void doStand() {
		if (!isInSpecial1) {
			switch (order) {
				case ORDER_STAND:
					if (logicRunTime > 40) {
						if (Tools.isHappened(70, 100)) {
							setState(ST_OBJ_RUN1);
						} else {
							setState(ST_OBJ_RUN1);
						}
					}
					break;
				case ORDER_MOVE_UP:
				case ORDER_MOVE_DOWN:
				case ORDER_MOVE_LEFT:
				case ORDER_MOVE_RIGHT:
				case ORDER_MOVE_UP_LEFT:
				case ORDER_MOVE_UP_RIGHT:
				case ORDER_MOVE_DOWN_LEFT:
				case ORDER_MOVE_DOWN_RIGHT:
					if (baseInfo[15] != for_dir) {
						setFace();
						setDir();
					} else {
						setState(ST_OBJ_RUN1);
					}
					break;
				case ORDER_RUN_UP:
				case ORDER_RUN_DOWN:
				case ORDER_RUN_LEFT:
				case ORDER_RUN_RIGHT:
				case ORDER_RUN_UP_LEFT:
				case ORDER_RUN_UP_RIGHT:
				case ORDER_RUN_DOWN_LEFT:
				case ORDER_RUN_DOWN_RIGHT:
					setState(ST_OBJ_RUN1);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * One row per path segment: [0] path atom id, [1] number of passes, [2] passes done, [3] next
	 * step index and [4] the animation action for that segment.
	 */
	private short[][] objPath;

	/**
	 * Each frame adds the next (dx, dy) pair from CFlyerData.pathAtom to the position. An atom row
	 * of length 6 holds 3 steps, and because the index starts at 1, steps 1 and 2 run before the
	 * segment repeats or advances.
	 */
	public void doPathMove() {
		if (property[37] == 1) {
			return;
		}
		int newX, newY;
		short path_base_data[][] = CFlyerData.pathAtom;
		int pathID = objPath[property[35]][0];
		int pathIndex = objPath[property[35]][3];
		newX = baseInfo[8] + path_base_data[pathID][pathIndex << 1];
		newY = baseInfo[9] + path_base_data[pathID][(pathIndex << 1) + 1];
		// Positions at or past the map edge are pulled back to half a cell inside it.
		if (newX <= 0) {
			newX = CGame.curMap.getCellWidth() >> 1;
		} else if (newX >= CGame.curMap.getMapWidth()) {
			newX = CGame.curMap.getMapWidth() - (CGame.curMap.getCellWidth() >> 1);
		}
		if (newY <= 0) {
			newY = CGame.curMap.getCellHeight() >> 1;
		} else if (newY >= CGame.curMap.getMapHeight()) {
			newY = CGame.curMap.getMapHeight() - (CGame.curMap.getCellHeight() >> 1);
		}
		setXY((short)newX, (short)newY);
		objPath[property[35]][3]++;
		if (objPath[property[35]][3] >= path_base_data[objPath[property[35]][0]].length / 2) {
			objPath[property[35]][2]++;
			// A repeat restarts at step 1, so step 0 of an atom runs on no pass.
			if (objPath[property[35]][2] < objPath[property[35]][1]) {
				objPath[property[35]][3] = 1;
			} else {
				// Moving to the next segment resets its pass count and switches to its animation.
				property[35]++;
				if (property[35] < objPath.length) {
					objPath[property[35]][2] = 0;
					setAnimationAction(objPath[property[35]][4]);
				} else {
					if (property[36] == -1) {
						property[35] = 0;
						for (int i = 0; i < objPath.length; i++) {
							for (int j = 0; j < objPath[0].length; j++) {
								objPath[i][2] = 0;
								objPath[i][3] = 1;
							}
						}
					} else {
						// With property[36] = 3: 3 > 1 repeats and PathAgainNum becomes 1, 3 > 2
						// repeats and it becomes 2, then 3 > 3 fails, so the path runs three times
						// in all. A value of 0 or 1 ends after the first run.
						if (property[36] > PathAgainNum + 1) {
							property[35] = 0;
							for (int i = 0; i < objPath.length; i++) {
								for (int j = 0; j < objPath[0].length; j++) {
									objPath[i][2] = 0;
									objPath[i][3] = 1;
								}
							}
							PathAgainNum++;
						} else {
							// Ending marks the path done, so action() switches to AI, and enters
							// the configured initial state.
							property[37] = 1;
							setState((short)property[38]);
						}
					}
				}
			}
		}
	}

	/**
	 * Copies the group's rows from CFlyerData.pathGroupData into objPath with zeroed pass counters
	 * and step index 1, then starts the first segment's animation. The path id is also printed to
	 * standard output.
	 */
	public void initPath() {
		if (baseInfo[INFO_PATH_ID] != -1) {
			System.out.println(baseInfo[INFO_PATH_ID]);
			short obj_path_data[][][] = CFlyerData.pathGroupData;
			objPath = new short[obj_path_data[baseInfo[INFO_PATH_ID]].length][5];
			for (int i = 0; i < objPath.length; i++) {
				for (int j = 0; j < objPath[0].length; j++) {
					objPath[i][0] = obj_path_data[baseInfo[INFO_PATH_ID]][i][0];
					objPath[i][1] = obj_path_data[baseInfo[INFO_PATH_ID]][i][1];
					objPath[i][2] = 0;
					objPath[i][3] = 1;
					objPath[i][4] = obj_path_data[baseInfo[INFO_PATH_ID]][i][2];
				}
			}
			setAnimationAction(objPath[0][4]);
			property[37] = 0;
		} else {
			// With no path, the enemy skips straight to AI mode in its initial state.
			property[37] = 1;
			setState((short)property[38]);
		}
	}

	/**
	 * Two cases. If hero 0 is on the team and this enemy is attacking, it falls back to running
	 * once the animation ends without the hero's attack box overlapping. Otherwise, a living,
	 * hurtable enemy that the hero's attack box overlaps records the hero as attacker and switches
	 * to attacking.
	 */
	public void pengzhuang() {
		if (CGame.heros[0] != null && CGame.heros[0].isMyTeam()
				&& baseInfo[3] == ST_OBJ_ATTACK) {
			if (Tools.isRectIntersect4(CGame.heros[0].getAttackBox(), getCollisionBox())) {
				isActionOver();
			} else if(isActionOver()){
				setState(ST_OBJ_RUN1);
			}
		} else {
			if (CGame.heros[0] != null && (baseInfo[3] != ST_OBJ_DIR1 && baseInfo[3] != ST_OBJ_DIR2)) {
				if (CGame.heros[0].isMyTeam() && canBeHurt() && CGame.heros[0].isOutWalls()) {
					if (Tools.isRectIntersect4(CGame.heros[0].getAttackBox(),
							getCollisionBox())) {
						if (CGame.frozenvTimeCount > 0) {
							return;
						}
						// AttackAfter later compares this id with the hero's id to decide whether
						// the attack hits.
						attackActor = CGame.heros[0].baseInfo[1];
						// HURT2 and RUN2 are not interrupted by this switch.
						if (baseInfo[3] != ST_OBJ_HURT2
								&& baseInfo[3] != ST_OBJ_RUN2) {
							setState(ST_OBJ_ATTACK);
						}
					}
				}
			}
		}
	}

	/**
	 * Quadratic Bezier from from to to, with the control point at the x midpoint and 70 px above
	 * the target. From (0,100) to (100,100) the control point is (50,30), and at step 10 (t = 0.5)
	 * the position is x = 50 and y = 0.25*100 + 0.5*30 + 0.25*100 = 65.
	 */
	public void drawParabola(short[] from, short[] to) {
		// Both arms give the lower x plus half the gap, using integer division.
		int hx = from[0] - to[0] > 0 ? (to[0] + (from[0] - to[0]) / 2) : (from[0] + (to[0] - from[0]) / 2);
		int hy = to[1] - 70;
		parabolaStep++;
		// Past step 20, t exceeds 1 and the curve keeps extrapolating beyond to.
		t = parabolaStep / 20f;
		baseInfo[8] = (short)((1 - t) * (1 - t) * from[0] + t * 2 * (1 - t) * hx + t * t * to[0]);
		baseInfo[9] = (short)((1 - t) * (1 - t) * from[1] + t * 2 * (1 - t) * hy + t * t * to[1]);
	}

	// 控制怪物行走
	public short catMoveSpeed = 0;

	private boolean isdropGoods = false;

	/**
	 * Vertical drift mode used by direction(). The starting value 2 means no drift.
	 */
	public int DIR = 2;

	/**
	 * The speed is halved under CGame.isSpeedCut but never drops below 1: 5 becomes 2, and 1
	 * becomes 0 and then 1. The enemy wanders when there is no hero, the hero is inside walls, or
	 * the enemy is at least 60 px left of the hero; otherwise it heads along the line to the hero.
	 */
	public void move() {
		int x, y;
		short catMoveSpeed2;
		if (CGame.isSpeedCut) {
			catMoveSpeed2 = (short)(catMoveSpeed / 2);
			if (catMoveSpeed2 <= 0) {
				catMoveSpeed2 = 1;
			}
		} else {
			catMoveSpeed2 = catMoveSpeed;
		}
		count++;
		if (CGame.heros[0] == null || !CGame.heros[0].isOutWalls()
				|| baseInfo[8] + 60 <= CGame.heros[0].baseInfo[8]) {
			rantime++;
			// Wandering moves left at a speed set by state: RUN1 at the base speed, RUN2 at speed
			// + 2, HURT1 at speed + 1, and ATTACK only for types 20 and 22. In states 1 to 4, DIR
			// is re-rolled whenever rantime reaches 20.
			switch (baseInfo[3]) {
				case 1:
					if (rantime == 20) {
						DIR = Tools.random(0, 2);
						rantime = 0;
					}
					baseInfo[8] -= catMoveSpeed2;
					direction(catMoveSpeed2);
					break;
				case 2:
					if (rantime == 20) {
						DIR = Tools.random(0, 2);
						rantime = 0;
					}
					baseInfo[8] -= (catMoveSpeed2 + 2);
					direction(catMoveSpeed2);
					break;
				case 3:
					if (rantime == 20) {
						DIR = Tools.random(0, 2);
						rantime = 0;
					}
					if (baseInfo[6] == 20
							|| baseInfo[6] == 22) {
						baseInfo[8] -= catMoveSpeed2;
					}
					direction(catMoveSpeed2);
					break;
				case 4:
					if (rantime == 20) {
						DIR = Tools.random(0, 2);
						rantime = 0;
					}
					baseInfo[8] -= (catMoveSpeed2 + 1);
					direction(catMoveSpeed2);
					break;
				default:
					direction(catMoveSpeed2);
					break;
			}
			// Every allCount frames there is a shoot roll using property[33]. It does not
			// interrupt HURT2 or RUN2.
			if (count >= allCount) {
				if (property[PRO_OBJ_SHOOT_PROBABILITY] != 0
						&& Tools.isHappened(property[PRO_OBJ_SHOOT_PROBABILITY])) {
					if (property[PRO_OBJ_SHOOT_PROBABILITY] != 0) {
						if (baseInfo[3] != ST_OBJ_HURT2
								&& baseInfo[3] != ST_OBJ_RUN2) {
							setState(ST_OBJ_SHOOT_ATTACK);
						}
					}
				}
				count = 0;
			}
		} else {
			if ((baseInfo[3] != ST_OBJ_ATTACK)) {
				x = CGame.heros[0].baseInfo[8] - baseInfo[8];
				y = CGame.heros[0].baseInfo[9] - baseInfo[9];
				// vy follows the slope to the hero: with x = -80, y = -40 and speed 4, the slope
				// is 2.0 and vy = 2. It stays 0 when either offset is 0, and the int cast
				// truncates.
				if (y != 0 && x != 0) {
					float slope = (float) x / y;
					vy = (int)(catMoveSpeed2 / slope);
				} else {
					vy = 0;
				}
				vx = catMoveSpeed2;
			} else {
				vx = 0;
				vy = 0;
			}
			moveAStepTowards(-1, -vx, -vy);
			if (count >= allCount) {
				if (property[PRO_OBJ_SHOOT_PROBABILITY] != 0
						&& Tools.isHappened(property[PRO_OBJ_SHOOT_PROBABILITY])) {
					if (property[PRO_OBJ_SHOOT_PROBABILITY] != 0) {
						if (baseInfo[3] != ST_OBJ_HURT2
								&& baseInfo[3] != ST_OBJ_RUN2) {
							setState(ST_OBJ_SHOOT_ATTACK);
						}
					}
				}
				count = 0;
			}
		}
		// count is 0 only on a frame where it was just reset, so each shoot roll moves the
		// threshold up by one, wrapping after 15; this varies the gap between rolls.
		if (count == 0) {
			allCount++;
			if (allCount > 15) {
				allCount = 0;
			}
		}
		moveInFrame();
	}

	/**
	 * The drift uses integer halving, so a speed of 1 gives no vertical drift.
	 */
	public void direction(short catMoveSpeed2) {
		switch (DIR) {
			case DIR_RIGHT_UP1:
				baseInfo[9] -= (catMoveSpeed2 / 2);
				break;
			case DIR_RIGHT_DOWN1:
				baseInfo[9] += (catMoveSpeed2 / 2);
				break;
			default:
				break;
		}
	}

	/**
	 * Keeps y within the 192 to 374 band. Once x drops below -10 it calls CGame.setState(5).
	 */
	public void moveInFrame() {
		if (baseInfo[9] < 192) {
			baseInfo[9] = 192;
		}
		if (baseInfo[9] > 374) {
			baseInfo[9] = 374;
		}
		if (baseInfo[8] < -10) {
			CGame.setState((byte)5);
		}
	}

	/**
	 * property[1] holds the current action's x speed, which setState stores, and it is used for
	 * both step arguments.
	 */
	@Override
	public void doMove() {
		if (haveAthwart) {
			setState(ST_OBJ_STAND);
		} else {
			switch (order) {
				case ORDER_STAND:
					setState(ST_OBJ_STAND);
					break;
				case ORDER_MOVE_UP:
				case ORDER_MOVE_DOWN:
				case ORDER_MOVE_LEFT:
				case ORDER_MOVE_RIGHT:
				case ORDER_MOVE_UP_LEFT:
				case ORDER_MOVE_UP_RIGHT:
				case ORDER_MOVE_DOWN_LEFT:
				case ORDER_MOVE_DOWN_RIGHT:
					if (baseInfo[15] != for_dir) {
						setFace();
						setDir();
					}
					moveAStepTowards(baseInfo[15], property[1], property[1]);
					break;
				case ORDER_RUN_UP:
				case ORDER_RUN_DOWN:
				case ORDER_RUN_LEFT:
				case ORDER_RUN_RIGHT:
				case ORDER_RUN_UP_LEFT:
				case ORDER_RUN_UP_RIGHT:
				case ORDER_RUN_DOWN_LEFT:
				case ORDER_RUN_DOWN_RIGHT:
					setState(ST_OBJ_RUN1);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Unlike doMove, run orders also step the enemy here, and key frames try to hit the hero.
	 */
	public void doRun() {
		if (haveAthwart) {
			setState(ST_OBJ_STAND);
		} else {
			switch (order) {
				case ORDER_STAND:
					setState(ST_OBJ_STAND);
					break;
				case ORDER_MOVE_UP:
				case ORDER_MOVE_DOWN:
				case ORDER_MOVE_LEFT:
				case ORDER_MOVE_RIGHT:
				case ORDER_MOVE_UP_LEFT:
				case ORDER_MOVE_UP_RIGHT:
				case ORDER_MOVE_DOWN_LEFT:
				case ORDER_MOVE_DOWN_RIGHT:
					if (baseInfo[15] != for_dir) {
						setFace();
						setDir();
					}
					moveAStepTowards(baseInfo[15], property[1], property[1]);
					break;
				case ORDER_RUN_UP:
				case ORDER_RUN_DOWN:
				case ORDER_RUN_LEFT:
				case ORDER_RUN_RIGHT:
				case ORDER_RUN_UP_LEFT:
				case ORDER_RUN_UP_RIGHT:
				case ORDER_RUN_DOWN_LEFT:
				case ORDER_RUN_DOWN_RIGHT:
					if (baseInfo[15] != for_dir) {
						setFace();
						setDir();
					}
					moveAStepTowards(baseInfo[15], property[1], property[1]);
					break;
			}
			if (isKeyFrame()) {
				hurtHero();
			}
		}
	}

	/**
	 * Faces along baseInfo[16] and steps on every frame, then ends or turns according to the
	 * current order once the animation ends.
	 */
	public void doStandAttack() {
		for_dir = getDirWithFace(baseInfo[16]);
		setDir();
		moveAStepTowards(baseInfo[15], property[1], property[1]);
		if (isKeyFrame()) {
			hurtHero();
		}
		switch (order) {
			case ORDER_STAND:
				if (isActionOver()) {
					setState(ST_OBJ_STAND);
				}
				break;
			case ORDER_MOVE_UP:
			case ORDER_MOVE_DOWN:
			case ORDER_MOVE_LEFT:
			case ORDER_MOVE_RIGHT:
			case ORDER_MOVE_UP_LEFT:
			case ORDER_MOVE_UP_RIGHT:
			case ORDER_MOVE_DOWN_LEFT:
			case ORDER_MOVE_DOWN_RIGHT:
				if (isActionOver()) {
					setState(ST_OBJ_RUN1);
				}
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				moveAStepTowards(baseInfo[15], property[1], property[1]);
				break;
			case ORDER_RUN_UP:
			case ORDER_RUN_DOWN:
			case ORDER_RUN_LEFT:
			case ORDER_RUN_RIGHT:
			case ORDER_RUN_UP_LEFT:
			case ORDER_RUN_UP_RIGHT:
			case ORDER_RUN_DOWN_LEFT:
			case ORDER_RUN_DOWN_RIGHT:
				if (isActionOver()) {
					setState(ST_OBJ_RUN1);
				}
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				break;
			case ORDER_ATTACK:
				if (isActionOver()) {
					setState(ST_OBJ_STAND);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Steps with the action's own x speed rather than property[1], and returns to standing when
	 * the animation ends.
	 */
	public void doRunAttack() {
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
		if (isKeyFrame()) {
			hurtHero();
		}
	}

	public void doJumpAttack() {
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
		if (isKeyFrame()) {
			hurtHero();
		}
	}

	/**
	 * Faces away from the current hero on every frame. When the animation ends it stands unless
	 * the property[34] roll succeeds, and it keeps stepping and trying to hit on key frames.
	 */
	public void doRecovery() {
		isAttackFrame();
		for_dir = getOppositeDirWithFace(getFaceWithDir(getDirFaceWith(
						CGame.curHero.baseInfo[8],
						CGame.curHero.baseInfo[9],
						8)));
		setDir();
		if (isActionOver()) {
			if (Tools.isHappened(property[34])) {
				if (Tools.isHappened(30, 100) && property[32] != 0) {
				} else if (Tools.isHappened(30, 100) && property[32] != 0) {
				} else if (Tools.isHappened(30, 100)) {
					short randomNum = property[29];
				}
			} else {
				setState(ST_OBJ_STAND);
			}
		}
		moveAStepTowards(baseInfo[15], property[1], property[1]);
		if (isKeyFrame()) {
			hurtHero();
		}
	}

	/**
	 * Frees both sides after 30 frames in this state, or as soon as the hero has no selected enemy
	 * (seleEnemyId -1).
	 */
	public void doGrasped() {
		if ((logicRunTime > 30) || CGame.curHero.seleEnemyId == -1) {
			setState(ST_OBJ_STAND);
			setHeroState(ST_OBJ_STAND);
		}
	}

	public void doGiddy() {
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
	}

	/**
	 * Called on every frame of the death states. The payout runs only on frames where the death
	 * animation has ended, while the step at the end runs on every frame.
	 */
	@Override
	public void doDie() {
		if (isActionOver()) {
			XHero.isZhan = true;
			CGame.curshowHP = 0;
			CGame.maxshowHP = 0;
			CGame.showName = "";
			int moneyDropped = -1;
			short moneyaCount = 0;
			// Only real deaths count: the emitter count drops, the kill count and experience
			// (formula row 11) rise, and the kill streak grows.
			if (baseInfo[3] == ST_OBJ_DIR1
					|| baseInfo[3] == ST_OBJ_DIR2) {
				PathEmitter.residue_num--;
				CGame.enemyNum++;
				// for an enemy, formula row 11 is the experience it gives
				CGame.curHero.addEXP(PROS[PRO_INDEX_EXP_NEED]);
				CGame.continuation++;
				// isLianJi is shared by all enemies, so lianji_num rises once when a streak first
				// passes 1, and the flag rearms only when continuation is 1 on a later kill.
				if (CGame.continuation > 1) {
					if (!isLianJi) {
						isLianJi = true;
						XHero.lianji_num++;
					}
				} else {
					isLianJi = false;
				}
				// Types 21 and 22 roll a money value with Tools.random(45, 55) and add three times
				// it to each score. Other types give continuation times a per-type factor, for
				// example 3 kills on type 16 gives 12, and add addscore + 1 to each score.
				if (baseInfo[6] == 21 || baseInfo[6] == 22) {
					int m = Tools.random(45, 55);
					moneyaCount = (short)m;
					CGame.score += m * 3;
					CGame.totalScore += m * 3;
					CGame.aggregateScore += m * 3;
				} else if (baseInfo[6] == 14) {
					moneyaCount = (short)(CGame.continuation * 2);
					CGame.score += CGame.addscore + 1;
					CGame.totalScore += CGame.addscore + 1;
					CGame.aggregateScore += CGame.addscore + 1;
				} else if (baseInfo[6] == 15
						|| baseInfo[6] == 17
						|| baseInfo[6] == 18) {
					moneyaCount = (short)(CGame.continuation * 3);
					CGame.score += CGame.addscore + 1;
					CGame.totalScore += CGame.addscore + 1;
					CGame.aggregateScore += CGame.addscore + 1;
				} else if (baseInfo[6] == 16
						|| baseInfo[6] == 19) {
					moneyaCount = (short)(CGame.continuation * 4);
					CGame.score += CGame.addscore + 1;
					CGame.totalScore += CGame.addscore + 1;
					CGame.aggregateScore += CGame.addscore + 1;
				} else if (baseInfo[6] == 20) {
					moneyaCount = (short)(CGame.continuation * 5);
					CGame.score += CGame.addscore + 1;
					CGame.totalScore += CGame.addscore + 1;
					CGame.aggregateScore += CGame.addscore + 1;
				}
				// Scores are saved after every counted kill.
				CGame.saveToRms();
			}
			// Drops property[46] money objects only when the carried amount is nonzero and the
			// drop-rate roll succeeds. Each sits 3 px below the ground line and carries
			// moneyaCount.
			if (property[PRO_ENEMY_CARRY_MONEY] != 0
					&& Tools.isHappened(property[PRO_MONEY_RATE]) && property[PRO_MONEY_RATE] != 0) {
				int add = 0;
				for (int i = 0; i < property[PRO_ENEMY_CARRY_MONEY] + add; i++) {
					XObject goods = CGame.getObject(Goods.OBJECT_MONEY_ID);
					if (goods instanceof XMoney) {
						moneyDropped++;
						XMoney money = (XMoney)CGame.createObject(goods, false);
						if (money != null) {
							money.setXY(baseInfo[8],
									(short)(hurtHappendY + 3));
							money.moneyCount = moneyaCount;
							CPet.GoodsPostion.addElement(money);
						}
					} else {
						System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
					}
				}
			}
			XHero.enemyNearByHero = false;
			CGame.num_killedEnemy++;
			CGame.T_changeAni = true;
			CGame.T_NumChangAni = true;
			// Setting 8192 and clearing 16 and 8 makes canBeHurt return false from now on.
			setFlag(8192);
			clearFlag(16);
			clearFlag(8);
			specialTimer = 0;
		}
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
	}

	/**
	 * When the animation ends it snaps back to the ground line and stands unless still airborne or
	 * dead. On key frames with a move distance, property[1] takes that distance, negated when the
	 * frame's reserve value is 2.
	 */
	public void doStandHurt() {
		setDir();
		setFace();
		if (isActionOver()) {
			baseInfo[9] = hurtHappendY;
			if (!beHurt && baseInfo[3] != ST_OBJ_DIR1) {
				setState(ST_OBJ_STAND);
			}
		}
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
		if (isKeyFrame() && getAttackFrameMoveDistance() != 0) {
			if (CGame.animations[baseInfo[6]].getAttackFrameReserve(
							baseInfo[7], asc[0]) == 2) {
				property[1] = (short)-getAttackFrameMoveDistance();
			} else {
				property[1] = (short)getAttackFrameMoveDistance();
			}
		}
	}

	/**
	 * Takes launch speed and gravity from the current action. Only the first launch records the
	 * ground line and sets baseInfo[4] to 100, so a relaunch in mid-air keeps the original landing
	 * height.
	 */
	private void throwInAir() {
		speedZ = (short)getActionVY(); // 起跳
		speedAZ = (short)getActionAY(); // 引力
		if (!beHurt) {
			beHurt = true;
			baseInfo[4] = 100;
			hurtHappendY = baseInfo[9];
		}
	}

	/**
	 * Stands only after both the animation has ended and the enemy has landed.
	 */
	public void doStandHurt2() {
		if (isActionOver()) {
			if (!beHurt) {
				baseInfo[9] = hurtHappendY;
				setState(ST_OBJ_STAND);
			}
		}
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
	}

	/**
	 * Once at or below the ground line it clears flag 4096, resets the hero's AIR_DIR and raises
	 * the shared dropInAirHurt. It moves in direction 14 only while 4096 is clear.
	 */
	public void doAirHurt() {
		if (isActionOver()) {
			setASC2End(true);
		}
		if (baseInfo[9] >= hurtHappendY) {
			clearFlag(4096);
			CGame.curHero.AIR_DIR = -1;
			dropInAirHurt = true;
		}
		if (!checkFlag(4096)) {
			moveAStepTowards(14, getActionVX(), getActionVY());
		}
	}

	/**
	 * Same as doAirHurt, except that landing enters ST_OBJ_DIR1.
	 */
	public void doAirDie() {
		for_dir = getDirWithFace(baseInfo[16]);
		setDir();
		setFace();
		if (isActionOver()) {
			setASC2End(true);
		}
		if (baseInfo[9] >= hurtHappendY) {
			clearFlag(4096);
			setState(ST_OBJ_DIR1);
		}
		if (!checkFlag(4096)) {
			moveAStepTowards(14, getActionVX(), getActionVY());
		}
	}

	/**
	 * Each time the animation ends, the enemy is launched again through throwInAir.
	 */
	public void doLieHurt() {
		setDir();
		setFace();
		if (isActionOver()) {
			throwInAir();
		}
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
	}

	public void doLie() {
	}

	public void doFall() {
		setDir();
		setFace();
		if (isActionOver()) {
			throwInAir();
		}
		moveAStepTowards(14, getActionVX(), property[1]);
	}

	/**
	 * Like doFall, but it also clears isInAir_hurt before relaunching.
	 */
	public void doFallHurt() {
		setDir();
		setFace();
		if (isActionOver()) {
			if (isInAir_hurt) {
				isInAir_hurt = false;
			}
			throwInAir();
		}
		moveAStepTowards(14, getActionVX(), property[1]);
	}

	/**
	 * Resets showHpTime on every frame, so the shared HP display stays up for 30 paints after this
	 * state ends.
	 */
	public void doFireHurt1() {
		showHpTime = 30;
		isActionOver();
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
		if (isKeyFrame()) {
			getAttackFrameMoveDistance();
		}
	}

	/**
	 * While being thrown it hurts other enemy-team objects through hurtObjS. Once the animation
	 * ends with no HP left, it is launched and flagged with 16384, as in addHP.
	 */
	public void doChucked() {
		if (isActionOver()) {
			if (hp <= 0) {
				throwInAir();
				setFlag(16384);
			}
		}
		hurtObjS();
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
	}

	public void doUP() {
		hurtHero();
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
	}

	public void doRest() {
		if (logicRunTime > 40) {
			setState(ST_OBJ_STAND);
		}
	}

	/**
	 * Frames since the last DIR re-roll. move() resets it when it reaches 20 in states 1 to 4.
	 */
	public int rantime = 0;

	public int enemyRunTime = 1;

	/**
	 * baseInfo[1] id of the hero that last touched this enemy in pengzhuang.
	 */
	public short attackActor = 0;

	/** 进行往返运动 */
	public void retRun() {
		// Moves right by catMoveSpeed, and up or down per ret_dir, for 5 frames, then runs again
		// at full HP or goes to HURT1 otherwise. At speed 3 heading down, that is +15 on x and +15
		// on y before clamping.
		baseInfo[8] += catMoveSpeed;
		if (ret_dir == ret_down) {
			baseInfo[9] += catMoveSpeed;
		} else {
			baseInfo[9] -= catMoveSpeed;
		}
		retCount++;
		if (retCount == 5) {
			if (hp == maxHp) {
				setState(ST_OBJ_RUN1);
			} else {
				setState(ST_OBJ_HURT1);
			}
			retCount = 0;
		}
		moveInFrame();
	}

	/**
	 * Curve parameter written by drawParabola.
	 */
	float t = 0;

	/** 射击状态 */
	public void doShoot() {
		// On key frames whose reserve value is 7, it spawns particle hurtID + 48 attached to this
		// enemy.
		if (isKeyFrame()) {
			moveAttackDistance();
			int res = CGame.animations[baseInfo[6]]
			                           .getAttackFrameReserve(baseInfo[7], asc[0]);
			if (res == 7) {
				int transmitterId = CGame.animations[baseInfo[6]]
				                                     .getAttackFrameHurtID(baseInfo[7], asc[0]);
				XParticle.creatParticle((short)(transmitterId + 48), this);
			}
		}
		// Once the animation ends, an enemy still right of the camera edge returns to its previous
		// state with a chance that falls as the emitter empties. With ALL_NUM 30, a residue of 21
		// to 30 always returns, 11 to 20 returns when Tools.random(0, 100) is below 50, and 10 or
		// less returns when it is below 20. A residue above ALL_NUM falls into the last case.
		if (isActionOver()) {
			if (baseInfo[8] - CGame.cameraTX > 0) {
				if (PathEmitter.residue_num <= PathEmitter.ALL_NUM
						&& PathEmitter.residue_num > (PathEmitter.ALL_NUM * 2) / 3) {
					setState(preState);
				} else if (PathEmitter.residue_num <= (PathEmitter.ALL_NUM * 2) / 3
						&& PathEmitter.residue_num > PathEmitter.ALL_NUM / 3) {
					if (Tools.random(0, 100) < 50) {
						setState(preState);
					}
				} else {
					if (Tools.random(0, 100) < 20) {
						setState(preState);
					}
				}
			} else {
				setState(preState);
			}
		}
	}

	@Override
	public void doAutoMove() {
		autoMove2();
	}

	private static boolean isLianJi = false;

	private short initAni = 0;

	/**
	 * While this is false, every attack check in getActionType issues ORDER_ATTACK whatever the 50
	 * roll gives.
	 */
	private boolean canDoSP = false;

	/**
	 * Replays the starting action that initProperty stored for mid-team objects.
	 */
	public void doMid() {
		if (isActionOver()) {
			setAnimationAction(initAni);
		}
	}

	/**
	 * Heads for (autoMoveEndX, autoMoveEndY) one axis at a time, x first: 1 is right, 0 left, 3
	 * down and 2 up. It turns only when that direction changes.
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
		// Each step that moveAStepTowards reports as failed counts toward giving up after 4.
		if (!moveAStepTowards(baseInfo[15], 0, 0)) {
			autoMoveDirChangeCounter++;
		}
		// Snaps onto the target coordinate when the next destination would overshoot it on that
		// axis.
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
		// Arriving or giving up stands the enemy, turns it to autoEndMoveDir and, if it was
		// counted by a script (flag 2048), decrements the script's pending moves.
		if (autoMoveDirChangeCounter >= 4
				|| (baseInfo[8] == autoMoveEndX && baseInfo[9] == autoMoveEndY)) {
			setState(ST_OBJ_STAND);
			// 转向结束移动方向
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
	 * Only animation ids 15 to 22 have names, indexing EnemyName at aniID - 15. Ids 15 to 19 get
	 * the elite suffix or the random suffix, and 20 to 22 get the plain name: aniID 17 gives
	 * EnemyName[2] plus a suffix. Every other id returns an empty string.
	 */
	public String getName(int aniID) {
		if (addName == null) {
			int roll = Tools.random(0, 5);
			switch (roll) {
				case 0:
					addName = "甲";
					break;
				case 1:
					addName = "乙";
					break;
				case 2:
					addName = "丙";
					break;
				case 3:
					addName = "丁";
					break;
				case 4:
					addName = "戊";
					break;
				case 5:
					addName = "戌";
					break;
			}
		}
		if (aniID >= 15 && aniID <= 22) {
			if (aniID < 20) {
				if (property[PRO_SHOWHP] == 1) {
					return EnemyName[aniID - 15] + "精英";
				} else {
					return EnemyName[aniID - 15] + addName;
				}
			} else {
				return EnemyName[aniID - 15];
			}
		} else {
			return "";
		}
	}

	@Override
	public void paint(Graphics g, int x, int y) {
		Animation anim = this.getAnimation();
		if (anim != null) {
			// Normally the current frame is drawn, mirrored when baseInfo[16] is 1. While frozen,
			// the moving and attacking states hold frame 0, HURT2 and the death states keep
			// animating, other states draw no body, and an overlay frame from animation 8 is drawn
			// on top.
			if (CGame.frozenvTimeCount <= 0) {
				anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y,
						baseInfo[16] == 1, false);
			} else {
				switch (baseInfo[3]) {
					case ST_OBJ_RUN1:
					case ST_OBJ_RUN2:
					case ST_OBJ_ATTACK:
					case ST_OBJ_HURT1:
					case ST_OBJ_SHOOT_ATTACK:
						anim.drawFrameWithNoSuit(g, baseInfo[7], 0, x, y,
								baseInfo[16] == 1, false);
						break;
					case ST_OBJ_HURT2:
					case ST_OBJ_DIR1:
					case ST_OBJ_DIR2:
						anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y,
								baseInfo[16] == 1, false);
						break;
				}
				if (baseInfo[6] == 14
						|| baseInfo[6] == 15
						|| baseInfo[6] == 16
						|| baseInfo[6] == 17
						|| baseInfo[6] == 18
						|| baseInfo[6] == 20) {
					CGame.animations[8].drawFrameWithNoSuit(g, 31, 0, x, y, false, false);
				} else {
					CGame.animations[8].drawFrameWithNoSuit(g, 32, 0, x, y, false, false);
				}
			}
			// Enemies flagged 8192 no longer touch the shared HP display.
			if (!checkFlag(8192)) {
				// showHpTime starts at 0, so the first paint clears the display and it then sits
				// at -1. Setting it to 30 shows hp for 30 paints and clears it on the 31st.
				if (showHpTime >= 0) {
					if (showHpTime == 0) {
						CGame.curshowHP = 0;
						CGame.maxshowHP = 0;
						CGame.showName = "";
						isshowHpTime = false;
					} else {
						CGame.curshowHP = hp;
						CGame.maxshowHP = maxHp;
						CGame.showName = getName(baseInfo[6]);
					}
					showHpTime--;
				}
				showFaceInfo(g, x, y - 50);
			}
			if (property[PRO_SHOWHP] == 1) {
				checkFlag(8192);
			}
			// This tests property[2], the HP copy set up in initProperty, not hp.
			if (property[2] <= 0 && dieCartoonControl != null) {
				dieCartoonControl.paint(g, baseInfo[8] - CGame.cameraTX,
						baseInfo[9] - CGame.cameraTY, 100);
			}
			if (property[PRO_SHOWHP] == 1) {
				showHPCartoonControl.paint(g, baseInfo[8] - CGame.cameraTX,
						baseInfo[9] - CGame.cameraTY - 16, 100);
			}
			if (baseInfo[6] == 21
					|| baseInfo[6] == 22) {
				g.setColor(0xff0000);
				g.drawRect(x - 60, y - 100, 100, 5);
				// Boss bar 100 px wide, filled in proportion to hp: 30 of 120 fills 25 px.
				g.fillRect(x - 60, y - 100, hp * 100 / maxHp, 5);
			}
		}
	}

	/**
	 * Enemies contribute no save data.
	 */
	@Override
	public byte[][] getSaveInfo() {
		return null;
	}

	/**
	 * hp 0 still passes the hp test, so exclusion relies on the state and flag checks. doDie
	 * clears 16 and 8 and sets 8192, so this returns false afterwards.
	 */
	@Override
	public boolean canBeHurt() {
		return (property == null || hp > -1) && baseInfo[3] != ST_OBJ_DIR1
				&& checkFlag(16) && checkFlag(8)
				&& !checkFlag(8192);
	}

	/**
	 * Throwable unless property[2] is exactly -1.
	 */
	@Override
	public boolean canBeChucked() {
		return property == null || property[2] != -1;
	}

	/**
	 * Behavior countdowns for getActionType. -1 means idle, and every branch there resets all but
	 * at most one of them to -1, so no more than one behavior is ever in progress.
	 */
	public int isAfoul = -1, isChase = -1, isRun = -1, isJump = -1, isAttack = -1, isShoot = -1,
			isStand = -1;

	/**
	 * Set from flag 1024 in initProperty. Mid-team objects skip initPath.
	 */
	public boolean ImMidTeam = false;

	/** 根据命令更新行进方向，并判断是否与当前方向相反 */
	public void updataFaceAndForDir() {
		// Turns nextFace toward the hero, maps the order to for_dir, and flags haveAthwart when
		// for_dir is exactly opposite baseInfo[15] under the pairs used by getCounterDirection.
		haveAthwart = false;
		short dir = getDirFaceWith(CGame.curHero.baseInfo[8],
				CGame.curHero.baseInfo[9], 8);
		nextFace = getFaceWithDir(dir);
		switch (order) {
			case ORDER_MOVE_UP:
			case ORDER_RUN_UP:
				for_dir = 2;
				break;
			case ORDER_MOVE_DOWN:
			case ORDER_RUN_DOWN:
				for_dir = 3;
				break;
			case ORDER_MOVE_LEFT:
			case ORDER_RUN_LEFT:
				for_dir = 0;
				break;
			case ORDER_MOVE_RIGHT:
			case ORDER_RUN_RIGHT:
				for_dir = 1;
				break;
			case ORDER_MOVE_UP_LEFT:
			case ORDER_RUN_UP_LEFT:
				for_dir = 4;
				break;
			case ORDER_MOVE_UP_RIGHT:
			case ORDER_RUN_UP_RIGHT:
				for_dir = 5;
				break;
			case ORDER_MOVE_DOWN_LEFT:
			case ORDER_RUN_DOWN_LEFT:
				for_dir = 6;
				break;
			case ORDER_MOVE_DOWN_RIGHT:
			case ORDER_RUN_DOWN_RIGHT:
				for_dir = 7;
				break;
			default:
				break;
		}
		if (for_dir == 2 && baseInfo[15] == 3) {
			haveAthwart = true;
		} else if (for_dir == 3 && baseInfo[15] == 2) {
			haveAthwart = true;
		} else if (for_dir == 0 && baseInfo[15] == 1) {
			haveAthwart = true;
		} else if (for_dir == 1 && baseInfo[15] == 0) {
			haveAthwart = true;
		} else if (for_dir == 4 && baseInfo[15] == 7) {
			haveAthwart = true;
		} else if (for_dir == 7 && baseInfo[15] == 4) {
			haveAthwart = true;
		} else if (for_dir == 5 && baseInfo[15] == 6) {
			haveAthwart = true;
		} else if (for_dir == 6 && baseInfo[15] == 5) {
			haveAthwart = true;
		}
	}

	/**
	 * Picks one order per frame. Off camera, the enemy chases. On camera, the first match wins in
	 * this order: chase, retreat, attack, jump, run, shoot, then stand. A behavior matches if its
	 * own counter is still running while the others are idle, or if the hero's 10 by 20 foot box
	 * overlaps that behavior's box centred on the enemy and its chance roll succeeds.
	 */
	public void getActionType() {
		order = ORDER_STAND;
		// Euclidean distance: dx 30 and dy 40 give Tools.sqrt of 2500.
		int dis = Tools.sqrt(Math
				.abs((baseInfo[8] - CGame.curHero.baseInfo[8])
						* (baseInfo[8] - CGame.curHero.baseInfo[8])
						+ (baseInfo[9] - CGame.curHero.baseInfo[9])
						* (baseInfo[9] - CGame.curHero.baseInfo[9])));
		Math.abs(baseInfo[8] - CGame.curHero.baseInfo[8]);
		int disY = Math.abs(baseInfo[9] - CGame.curHero.baseInfo[9]);
		// The camera box is widened by 10 px on each side, so enemies just past the edge still
		// count as visible.
		if (!Tools.isPointInRect(baseInfo[8], baseInfo[9],
				new short[] {
			(short)(CGame.cameraBox[0] - 10), CGame.cameraBox[1], (short)(CGame.cameraBox[2] + 10), CGame.cameraBox[3]
				})) {
			// 如果当前不在视野范围内，就开始追
			isAfoul = -1;
			isRun = -1;
			isJump = -1;
			isAttack = -1;
			isShoot = -1;
			isStand = -1;
			if (isChase <= -1) {
				isChase = 15;
			} else if (isChase > -1) {
				isChase--;
			}
			int dir = getDirFaceWith(CGame.curHero.baseInfo[8],
					CGame.curHero.baseInfo[9], 8);
			// When the Tools.isHappened(80, 100) roll succeeds, the enemy runs toward the hero. A
			// wall within 16 px to either side forces a move down instead.
			if (Tools.isHappened(80, 100)) {
				if (CGame.curMap.isCollision(baseInfo[8] + 16,
						baseInfo[9])
						|| CGame.curMap.isCollision(baseInfo[8] - 16,
								baseInfo[9])) {
					order = ORDER_MOVE_DOWN;
				} else switch (dir) {
					case 0:
						order = ORDER_RUN_LEFT;
						break;
					case 1:
						order = ORDER_RUN_RIGHT;
						break;
					case 2:
						order = ORDER_RUN_UP;
						break;
					case 3:
						order = ORDER_RUN_DOWN;
						break;
					case 4:
						order = ORDER_RUN_UP_LEFT;
						break;
					case 5:
						order = ORDER_RUN_UP_RIGHT;
						break;
					case 6:
						order = ORDER_RUN_DOWN_LEFT;
						break;
					case 7:
						order = ORDER_RUN_DOWN_RIGHT;
						break;
				}
			} else {
				if (Tools.isHappened(80, 100)) {
					switch (dir) {
						case 0:
							order = ORDER_MOVE_LEFT;
							break;
						case 1:
							order = ORDER_MOVE_RIGHT;
							break;
						case 2:
							order = ORDER_MOVE_UP;
							break;
						case 3:
							order = ORDER_MOVE_DOWN;
							break;
						case 4:
							order = ORDER_MOVE_UP_LEFT;
							break;
						case 5:
							order = ORDER_MOVE_UP_RIGHT;
							break;
						case 6:
							order = ORDER_MOVE_DOWN_LEFT;
							break;
						case 7:
							order = ORDER_MOVE_DOWN_RIGHT;
							break;
					}
				} else {
					if (!Tools.isHappened(50) || !canDoSP) {
						order = ORDER_ATTACK;
					}
				}
			}
		} else if ((isChase > -1 && isAfoul <= -1 && isRun <= -1 && isJump <= -1 && isAttack <= -1
				&& isShoot <= -1 && isStand <= -1)
				|| (Tools.isRectIntersect(new short[] {
			(short)(CGame.curHero.baseInfo[8] - 5),
			(short)(CGame.curHero.baseInfo[9] - 20),
			(short)(CGame.curHero.baseInfo[8] + 5),
			CGame.curHero.baseInfo[9]
		}, new short[] {
			(short)(baseInfo[8] - property[PRO_OBJ_SEE_WIDTH] / 2),
			(short)(baseInfo[9] - property[PRO_OBJ_SEE_HEIGHT] / 2),
			(short)(baseInfo[8] + property[PRO_OBJ_SEE_WIDTH] / 2),
			(short)(baseInfo[9] + property[PRO_OBJ_SEE_HEIGHT] / 2)
		}) && Tools.isHappened(property[PRO_OBJ_CHASE_PROBABILITY]) && isAfoul <= -1 && isRun <= -1
				&& isJump <= -1 && isAttack <= -1 && isShoot <= -1 && isStand <= -1)) {
			// 判断是否进入攻击范围内
			if (dis <= 48 && disY <= 4) {
				// Within 48 px overall and 4 px vertically, the chase turns into a one-frame
				// attack hold.
				isChase = -1;
				isAfoul = -1;
				isRun = -1;
				isJump = -1;
				isStand = -1;
				isShoot = -1;
				if (isAttack <= -1) {
					isAttack = 1;
				} else if (isAttack > -1) {
					isAttack--;
				}
				if (!Tools.isHappened(50) || !canDoSP) {
					order = ORDER_ATTACK;
					attackId = Tools.getRandomInt(3);
				}
			} else {
				// Each new chase gets a countdown of 15. The branch then holds the chase until the
				// counter passes -1, unless another branch claims the frame first.
				isAfoul = -1;
				isRun = -1;
				isJump = -1;
				isAttack = -1;
				isShoot = -1;
				isStand = -1;
				if (isChase <= -1) {
					isChase = 15;
				} else if (isChase > -1) {
					isChase--;
				}
				int dir = getDirFaceWith(
						CGame.curHero.baseInfo[8],
						CGame.curHero.baseInfo[9], 8);
				switch (dir) {
					case 0:
						order = ORDER_MOVE_LEFT;
						break;
					case 1:
						order = ORDER_MOVE_RIGHT;
						break;
					case 2:
						order = ORDER_MOVE_UP;
						break;
					case 3:
						order = ORDER_MOVE_DOWN;
						break;
					case 4:
						order = ORDER_MOVE_UP_LEFT;
						break;
					case 5:
						order = ORDER_MOVE_UP_RIGHT;
						break;
					case 6:
						order = ORDER_MOVE_DOWN_LEFT;
						break;
					case 7:
						order = ORDER_MOVE_DOWN_RIGHT;
						break;
				}
			}
		} else if ((isAfoul > -1 && isChase <= -1 && isRun <= -1 && isJump <= -1 && isAttack <= -1
				&& isShoot <= -1 && isStand <= -1)
				|| (Tools.isRectIntersect(new short[] {
			(short)(CGame.curHero.baseInfo[8] - 5),
			(short)(CGame.curHero.baseInfo[9] - 20),
			(short)(CGame.curHero.baseInfo[8] + 5),
			CGame.curHero.baseInfo[9]
		}, new short[] {
			(short)(baseInfo[8] - property[PRO_OBJ_AFOUL_WIDTH] / 2),
			(short)(baseInfo[9] - property[PRO_OBJ_AFOUL_HEIGHT] / 2),
			(short)(baseInfo[8] + property[PRO_OBJ_AFOUL_WIDTH] / 2),
			(short)(baseInfo[9] + property[PRO_OBJ_AFOUL_HEIGHT] / 2)
		}) && Tools.isHappened(property[PRO_OBJ_AFOUL_PROBABILITY]) && isChase <= -1 && isRun <= -1
				&& isJump <= -1 && isAttack <= -1 && isShoot <= -1 && isStand <= -1)) {
			// 后退：朝主角的反方向移动
			isChase = -1;
			// A new retreat starts its countdown at 15, and the enemy heads in the direction
			// opposite the hero.
			isRun = -1;
			isJump = -1;
			isAttack = -1;
			isStand = -1;
			isShoot = -1;
			if (isAfoul <= -1) {
				isAfoul = 15;
			} else if (isAfoul > -1) {
				isAfoul--;
			}
			int dir = getBackDirection(getDirFaceWith(
					CGame.curHero.baseInfo[8],
					CGame.curHero.baseInfo[9],
					8));
			switch (dir) {
				case 0:
					order = ORDER_MOVE_LEFT;
					break;
				case 1:
					order = ORDER_MOVE_RIGHT;
					break;
				case 2:
					order = ORDER_MOVE_UP;
					break;
				case 3:
					order = ORDER_MOVE_DOWN;
					break;
				case 4:
					order = ORDER_MOVE_UP_LEFT;
					break;
				case 5:
					order = ORDER_MOVE_UP_RIGHT;
					break;
				case 6:
					order = ORDER_MOVE_DOWN_LEFT;
					break;
				case 7:
					order = ORDER_MOVE_DOWN_RIGHT;
					break;
			}
		} else if ((isAttack > -1 && isAfoul <= -1 && isRun <= -1 && isJump <= -1 && isChase <= -1
				&& isShoot <= -1 && isStand <= -1)
				|| (Tools.isRectIntersect(new short[] {
			(short)(CGame.curHero.baseInfo[8] - 5),
			(short)(CGame.curHero.baseInfo[9] - 20),
			(short)(CGame.curHero.baseInfo[8] + 5),
			CGame.curHero.baseInfo[9]
		}, new short[] {
			(short)(baseInfo[8] - property[PRO_OBJ_ATTACK_WIDTH] / 2),
			(short)(baseInfo[9] - property[PRO_OBJ_ATTACK_HEIGHT] / 2),
			(short)(baseInfo[8] + property[PRO_OBJ_ATTACK_WIDTH] / 2),
			(short)(baseInfo[9] + property[PRO_OBJ_ATTACK_HEIGHT] / 2)
		}) && Tools.isHappened(property[PRO_OBJ_ATTACK_PROBABILITY]) && isAfoul <= -1 && isRun <= -1
				&& isJump <= -1 && isChase <= -1 && isShoot <= -1 && isStand <= -1)) {
			// Any frame in this branch marks the hero as having an enemy nearby, a flag that doDie
			// clears.
			XHero.enemyNearByHero = true;
			// Within 16 px the enemy backs off into a retreat countdown instead of attacking.
			if (dis <= 16 && disY <= 4) {
				isChase = -1;
				isRun = -1;
				isJump = -1;
				isAttack = -1;
				isStand = -1;
				isShoot = -1;
				if (isAfoul <= -1) {
					isAfoul = 15;
				} else if (isAfoul > -1) {
					isAfoul--;
				}
			} else {
				// A new attack holds for 5 frames.
				isChase = -1;
				isAfoul = -1;
				isRun = -1;
				isJump = -1;
				isStand = -1;
				isShoot = -1;
				if (isAttack <= -1) {
					isAttack = 5;
				} else if (isAttack > -1) {
					isAttack--;
				}
				if (!Tools.isHappened(50) || !canDoSP) {
					order = ORDER_ATTACK;
					attackId = Tools.getRandomInt(3);
				}
			}
		} else if ((isJump > -1 && isAfoul <= -1 && isRun <= -1 && isAttack <= -1 && isChase <= -1
				&& isShoot <= -1 && isStand <= -1)
				|| (Tools.isRectIntersect(new short[] {
			(short)(CGame.curHero.baseInfo[8] - 5),
			(short)(CGame.curHero.baseInfo[9] - 20),
			(short)(CGame.curHero.baseInfo[8] + 5),
			CGame.curHero.baseInfo[9]
		}, new short[] {
			(short)(baseInfo[8] - property[PRO_OBJ_JUMP_WIDTH] / 2),
			(short)(baseInfo[9] - property[PRO_OBJ_JUMP_HEIGHT] / 2),
			(short)(baseInfo[8] + property[PRO_OBJ_JUMP_WIDTH] / 2),
			(short)(baseInfo[9] + property[PRO_OBJ_JUMP_HEIGHT] / 2)
		}) && Tools.isHappened(property[PRO_OBJ_JUMP_PROBABILITY]) && isAfoul <= -1 && isRun <= -1
				&& isAttack <= -1 && isChase <= -1 && isShoot <= -1 && isStand <= -1)) {
			isChase = -1;
			isAfoul = -1;
			isRun = -1;
			isAttack = -1;
			isStand = -1;
			isShoot = -1;
			// The jump direction is aimed at the hero only when the jump starts, then stays fixed
			// for 5 more frames.
			if (isJump <= -1) {
				for_dir = getDirFaceWith(CGame.curHero.baseInfo[8],
						CGame.curHero.baseInfo[9], 8);
				isJump = 5;
			} else if (isJump > -1) {
				isJump--;
			}
			order = ORDER_JUMP_ATTACK;
		} else if ((isRun > -1 && isAfoul <= -1 && isJump <= -1 && isAttack <= -1 && isChase <= -1
				&& isShoot <= -1 && isStand <= -1)
				|| (Tools.isRectIntersect(new short[] {
			(short)(CGame.curHero.baseInfo[8] - 5),
			(short)(CGame.curHero.baseInfo[9] - 20),
			(short)(CGame.curHero.baseInfo[8] + 5),
			CGame.curHero.baseInfo[9]
		}, new short[] {
			(short)(baseInfo[8] - property[PRO_OBJ_RUN_WIDTH] / 2),
			(short)(baseInfo[9] - property[PRO_OBJ_RUN_HEIGHT] / 2),
			(short)(baseInfo[8] + property[PRO_OBJ_RUN_WIDTH] / 2),
			(short)(baseInfo[9] + property[PRO_OBJ_RUN_HEIGHT] / 2)
		}) && Tools.isHappened(property[PRO_OBJ_RUN_PROBABILITY]) && isAfoul <= -1 && isJump <= -1
				&& isAttack <= -1 && isChase <= -1 && isShoot <= -1 && isStand <= -1)) {
			// 如果是既可以攻击又可以跑击的话，先判断攻击，再判断跑击
			if (dis <= 48 && disY <= 4) {
				isChase = -1;
				isAfoul = -1;
				isRun = -1;
				isJump = -1;
				isStand = -1;
				isShoot = -1;
				if (isAttack <= -1) {
					isAttack = 1;
				} else if (isAttack > -1) {
					isAttack--;
				}
				if (!Tools.isHappened(50) || !canDoSP) {
					order = ORDER_ATTACK;
					attackId = Tools.getRandomInt(3);
				}
			} else {
				// The run re-aims at the hero only while isRun is above 10, which is the first 5
				// calls from 15 down to 11, then keeps that heading to the end.
				isChase = -1;
				isAfoul = -1;
				isAttack = -1;
				isJump = -1;
				isStand = -1;
				isShoot = -1;
				if (isRun <= -1) {
					isRun = 15;
				} else if (isRun > -1) {
					isRun--;
				}
				if (isRun > 10) {
					this.dir = getDirFaceWith(CGame.curHero.baseInfo[8],
							CGame.curHero.baseInfo[9], 8);
				}
				switch (this.dir) {
					case 0:
						order = ORDER_RUN_LEFT;
						break;
					case 1:
						order = ORDER_RUN_RIGHT;
						break;
					case 2:
						order = ORDER_RUN_UP;
						break;
					case 3:
						order = ORDER_RUN_DOWN;
						break;
					case 4:
						order = ORDER_RUN_UP_LEFT;
						break;
					case 5:
						order = ORDER_RUN_UP_RIGHT;
						break;
					case 6:
						order = ORDER_RUN_DOWN_LEFT;
						break;
					case 7:
						order = ORDER_RUN_DOWN_RIGHT;
						break;
				}
			}
		} else if ((isShoot > -1 && isAfoul <= -1 && isRun <= -1 && isAttack <= -1 && isChase <= -1
				&& isJump <= -1 && isStand <= -1)
				|| (Tools.isRectIntersect(new short[] {
			(short)(CGame.curHero.baseInfo[8] - 5),
			(short)(CGame.curHero.baseInfo[9] - 20),
			(short)(CGame.curHero.baseInfo[8] + 5),
			CGame.curHero.baseInfo[9]
		}, new short[] {
			(short)(baseInfo[8] - property[PRO_OBJ_SHOOT_WIDTH] / 2),
			(short)(baseInfo[9] - property[PRO_OBJ_SHOOT_HEIGHT] / 2),
			(short)(baseInfo[8] + property[PRO_OBJ_SHOOT_WIDTH] / 2),
			(short)(baseInfo[9] + property[PRO_OBJ_SHOOT_HEIGHT] / 2)
		}) && Tools.isHappened(property[PRO_OBJ_SHOOT_PROBABILITY]) && isAfoul <= -1 && isRun <= -1
				&& isAttack <= -1 && isChase <= -1 && isJump <= -1 && isStand <= -1)) {
			// Shooting holds for 5 frames, re-aiming at the hero each frame.
			isChase = -1;
			isAfoul = -1;
			isRun = -1;
			isAttack = -1;
			isStand = -1;
			isJump = -1;
			if (isShoot <= -1) {
				isShoot = 5;
			} else if (isShoot > -1) {
				isShoot--;
			}
			for_dir = getDirFaceWith(CGame.curHero.baseInfo[8],
					CGame.curHero.baseInfo[9], 8);
			order = ORDER_SHOOT;
		} else {
			// With no behavior matched, a close hero (48 px, 4 px vertically) triggers a retreat;
			// otherwise the enemy stands for 2 frames.
			if (dis <= 48 && disY <= 4) {
				isChase = -1;
				isRun = -1;
				isJump = -1;
				isAttack = -1;
				isStand = -1;
				isShoot = -1;
				if (isAfoul <= -1) {
					isAfoul = 15;
				} else if (isAfoul > -1) {
					isAfoul--;
				}
			} else {
				isChase = -1;
				isAfoul = -1;
				isRun = -1;
				isAttack = -1;
				isShoot = -1;
				isJump = -1;
				if (isStand <= -1) {
					isStand = 2;
				} else if (isStand > -1) {
					isStand--;
				}
				order = ORDER_STAND;
			}
		}
	}

	@Override
	public void setState(short state) {
		// preState lets doShoot return to the state that came before the shot.
		preState = baseInfo[3];
		baseInfo[3] = state;
		// Resetting logicRunTime restarts the frame timers in doStand, doRest and doGrasped.
		logicRunTime = 0;
		setFace();
		setDir();
		switch (preState) {
			case ST_OBJ_STAND:
				attackId = 0;
				break;
			default:
				break;
		}
		switch (baseInfo[3]) {
			case ST_OBJ_DIR1:
				// Mission progress is held as groups of 4 strings: [i+1] enemy type, [i+2] target
				// count and [i+3] current count. A death of a matching type raises the current
				// count until it equals the target, so "4" becomes "5" against a target of "10".
				// Non-numeric entries throw NumberFormatException.
				if (CGame.markAcceptMissionInfo != null) {
					for (int i = 0; i < CGame.markAcceptMissionInfo.size(); i += 4) {
						short id = Short
						.parseShort((String)CGame.markAcceptMissionInfo.elementAt(i + 1));
						if (property[PRO_ENEMY_TYPE] == id) {
							id = Short.parseShort((String)CGame.markAcceptMissionInfo.elementAt(i + 3));
							if (id != Short
									.parseShort((String)CGame.markAcceptMissionInfo.elementAt(i + 2))) {
								CGame.markAcceptMissionInfo.setElementAt((id + 1) + "", i + 3);
							}
						}
					}
				}
				break;
			case ST_OBJ_RETRUN:
				// Entering ST_OBJ_RETRUN picks a random vertical direction and resets the step
				// counter that retRun uses.
				ret_dir = (short)Tools.random(ret_down, ret_up); // 随机方向
				retNum = (short)Tools.random(3, 5); // 随机次数
				retCount = 0;
				break;
			default:
				break;
		}
		// setAction must follow the state change, and property[1] then caches the new action's x
		// speed for the stepping methods.
		setAction();
		property[1] = (short)getActionVX();
	}

	public void setHeroState(short state) {
		CGame.curHero.setState(state);
	}

	/**
	 * On key attack frames, every on-screen enemy-team object other than this one that is on the
	 * same line and overlaps the attack box is hurt for property[6] - 5 and turned to face the
	 * hit. Mid-team objects are then hit too.
	 */
	public void hurtObjS() {
		if (isKeyFrame() && isAttackFrame()) {
			for (int i = 0; i < CGame.pActorInScreen; i++) {
				XObject obj = CGame.objList[CGame.actorInScreen[i]];
				if (obj != null) {
					if (obj != this) {
						if (isSameLine(obj)) {
							if (obj.isEnemyTeam()) {
								if (obj.canBeHurt()) {
									if (Tools.isRectIntersect(getAttackBox(), obj.getCollisionBox())) {
										obj.for_dir = getLeftOrRight(obj.baseInfo[8],
												baseInfo[8]);
										obj.nextFace = baseInfo[16];
										obj.hurtBy(this, property[6] - 5);
									}
								}
							}
						}
					}
				}
			}
			hurtMidObject();
		}
	}

	/**
	 * Mid-team objects without flag 8 that overlap the attack box are hit for 0 damage.
	 */
	private void hurtMidObject() {
		for (int i = 0; i < CGame.pActorMidTeam; i++) {
			XObject obj = CGame.objList[CGame.actorMidTeam[i]];
			if (obj != null) {
				if (!obj.checkFlag(8)) {
					if (isSameLine(obj)) {
						if (obj.canBeHurt()) {
							if (Tools.isRectIntersect(getAttackBox(), obj.getCollisionBox())) {
								obj.hurtBy(this, 0);
							}
						}
					}
				}
			}
		}
	}

	/** 攻击主角 */
	public void hurtHero() {
		// Acts only on key attack frames and only when the current hero is hurtable, on the same
		// line and inside the attack box.
		int res, miss;
		if (isKeyFrame() && isAttackFrame()) {
			ishurt = false;
			if (CGame.curHero != null && CGame.curHero.canBeHurt() && isSameLine(CGame.curHero)
					&& Tools.isRectIntersect(getAttackBox(), CGame.curHero.getCollisionBox())) {
				if (CGame.curHero.isNotInAir(this)) {
					// The hit lands only when this value is at least 0 and Tools.isHappened(miss)
					// succeeds: evade 60 against hero slot 41 at 20 gives 40. Otherwise the method
					// shows tip 15 and returns before setting ishurt or hurting mid objects.
					miss = PROS[PRO_INDEX_PRO_EVADE] - CGame.curHero.property[41];
					if (miss < 0 || !Tools.isHappened(miss)) {
						CGame.tips.addElement(new GameTips(15, -1, CGame.curHero.baseInfo[8],
								CGame.curHero.baseInfo[9]));
						return;
					}
					CGame.curHero.for_dir = getLeftOrRight(CGame.curHero.baseInfo[8],
							baseInfo[8]);
					CGame.curHero.nextFace = getOppositeFace(baseInfo[16]);
					CartoonControlFactory ccf = CartoonControlFactory.cartoonsUnderCtrl[8];
					byte actionType = 2;
					// With the property[51] chance, special effect property[43] is spawned in slot
					// 8 when that slot is free: effect 43, 44, 45 or 48 for ids 0 to 3. Id 2 also
					// sets action type 6, which ends the hero's current animation after the hit.
					if (property[PRO_SPECIAL_RATE] != 0) {
						if (Tools.isHappened(property[PRO_SPECIAL_RATE])) {
							int x = CGame.curHero.baseInfo[8] - CGame.cameraTX;
							int y = CGame.curHero.baseInfo[9] - CGame.cameraTY;
							switch (property[PRO_SPECIAL_ID]) { // 主角受到的特殊技
								case 0:
									if (ccf == null || ccf.isActionOver()) {
										CartoonControlFactory
										.produceACartoonControl((byte)8, CGame.effectAniID, (short)43, x,
												y, CGame.curHero, (byte)15);
									}
									break;
								case 1:
									if (ccf == null || ccf.isActionOver()) {
										CartoonControlFactory
										.produceACartoonControl((byte)8, CGame.effectAniID, (short)44, x,
												y, CGame.curHero, (byte)15);
									}
									break;
								case 2:
									y += 5;
									actionType = 6;
									if (ccf == null || ccf.isActionOver()) {
										CartoonControlFactory
										.produceACartoonControl((byte)8, CGame.effectAniID, (short)45, x,
												y, (byte)4, actionType);
									}
									break;
								case 3:
									y -= 70;
									actionType = 5;
									if (ccf == null || ccf.isActionOver()) {
										CartoonControlFactory
										.produceACartoonControl((byte)8, CGame.effectAniID, (short)48, x,
												y, (byte)10, actionType);
									}
									break;
								default:
									break;
							}
						}
					}
					if (!(ccf != null && !ccf.isActionOver()) && !Tools.isHappened(10)) {
						short showHp = property[PRO_SHOWHP];
					}
					CGame.curHero.hurtBy(this, property[6]);
					if (actionType == 6) {
						CGame.curHero.setASC2End(true);
					}
				}
				// This runs even when the hero is in the air and takes no damage: reserve values
				// above 1 shake the screen, and ishurt is set either way.
				res = CGame.animations[baseInfo[6]].getAttackFrameReserve(
						baseInfo[7], asc[0]);
				if (res > 1) {
					CGame.setSysShakeScreen(1, 400);
				}
				ishurt = true;
			}
			hurtMidObject();
		}
	}

	/**
	 * 受到攻击时
	 * @param attacker 攻击者句柄
	 * @param addAtt 受到攻击伤害值
	 * @return 是否成功被攻击
	 */
	@Override
	public boolean hurtBy(XObject attacker, int addAtt) {
		// At full HP, the hit chooses HURT2 below half, HURT1 above half and death at 0 or below,
		// so exactly half leaves the state unchanged: with maxHp 100, a hit of 30 gives HURT1 and
		// a hit of 60 gives HURT2. Damage bypasses addHP, so no digits appear and hp can go
		// negative.
		if (hp == maxHp) {
			hp -= addAtt;
			if (hp < maxHp / 2) {
				setState(ST_OBJ_HURT2);
			}
			if (hp > maxHp / 2) {
				setState(ST_OBJ_HURT1);
			}
			if (hp <= 0) {
				setState(ST_OBJ_DIR1);
			}
		} else if (hp < maxHp) {
			// Below full HP, the only change is death: DIR2 from RUN2 or HURT2, DIR1 from the
			// other listed states. When hp is above maxHp, nothing is subtracted.
			hp -= addAtt;
			switch (baseInfo[3]) {
				case ST_OBJ_RUN1:
					if (hp <= 0) {
						setState(ST_OBJ_DIR1);
					}
					break;
				case ST_OBJ_RUN2:
					if (hp <= 0) {
						setState(ST_OBJ_DIR2);
					}
					break;
				case ST_OBJ_ATTACK:
					if (hp <= 0) {
						setState(ST_OBJ_DIR1);
					}
					break;
				case ST_OBJ_HURT1:
					if (hp <= 0) {
						setState(ST_OBJ_DIR1);
					}
					break;
				case ST_OBJ_HURT2:
					if (hp <= 0) {
						setState(ST_OBJ_DIR2);
					}
					break;
				case ST_OBJ_SHOOT_ATTACK:
					if (hp <= 0) {
						setState(ST_OBJ_DIR1);
					}
					break;
				case ST_OBJ_RETRUN:
					if (hp <= 0) {
						setState(ST_OBJ_DIR1);
					}
					break;
				default:
					break;
			}
		}
		return true;
	}

	/**
	 * 获得面朝某一对象的方向
	 */
	public final short getDirFaceWith(XObject obj, int type) {
		// The offset is target minus self, so the result points from this enemy toward obj.
		int dx = obj.baseInfo[8] - baseInfo[8];
		int dy = obj.baseInfo[9] - baseInfo[9];
		return getDirectionTo(dx, dy, type);
	}

	/**
	 * Same as the XObject overload, but for a raw point such as the hero's position.
	 */
	public final short getDirFaceWith(int x, int y, int type) {
		int dx = x - baseInfo[8];
		int dy = y - baseInfo[9];
		return getDirectionTo(dx, dy, type);
	}

	/**
	 * 获得某一方向的反方向
	 */
	public final byte getBackDirection(int dir) {
		return getCounterDirection((byte)dir);
	}

	/**
	 * 获取逆方向
	 */
	public final static byte getCounterDirection(byte dir) {
		// Pairs 0 and 1, 2 and 3, 4 and 7, and 5 and 6. Any other value maps to -1.
		int returnDir;
		switch (dir) {
			case 0:
				returnDir = 1;
				break;
			case 1:
				returnDir = 0;
				break;
			case 2:
				returnDir = 3;
				break;
			case 3:
				returnDir = 2;
				break;
			case 4:
				returnDir = 7;
				break;
			case 5:
				returnDir = 6;
				break;
			case 6:
				returnDir = 5;
				break;
			case 7:
				returnDir = 4;
				break;
			default:
				returnDir = -1;
				break;
		}
		return (byte)returnDir;
	}

	/**
	 * Only type 8 yields a direction. It sorts the Tools.arcTan(x, y) result into 32-wide bands,
	 * with anything at or below 16 or above 240 mapping to 1, so 100 gives 6. Every other type
	 * returns -1.
	 */
	public static short getDirectionTo(int x, int y, int type) {
		int num = -1;
		int temp = Tools.arcTan(x, y);
		switch (type) {
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				break;
			case 8:
				if (16 < temp && temp <= 48) {
					num = 7;
				} else if (48 < temp && temp <= 80) {
					num = 3;
				} else if (80 < temp && temp <= 112) {
					num = 6;
				} else if (112 < temp && temp <= 144) {
					num = 0;
				} else if (144 < temp && temp <= 176) {
					num = 4;
				} else if (176 < temp && temp <= 208) {
					num = 2;
				} else if (208 < temp && temp <= 240) {
					num = 5;
				} else {
					num = 1;
				}
				break;
			default:
				break;
		}
		return (short)num;
	}

}
