package yc.game;

/**
 * The second boss (class id 19). It walks toward the hero, strikes when on the hero's line and
 * close, shoots from afar, and its shots hit the hero's side like enemy shots. States use the
 * numbers of XEnemy, so walls, mines and the hero's strikes move it the same way.
 * <p>
 * baseInfo (enemy layout): [15] direction, [16] face, [23] step, [24] HP, [25] attack,
 * [54] property[50] (100: always on the hero's line). property as XEnemy: [1] step, [2]/[3] HP,
 * [6] attack, [50].
 */
public class XBOSS2 extends XObject {

	public static final short ST_STAND = 0, ST_RUN = 1, ST_ATTACK = 3, ST_HURT = 4, ST_DIE = 6,
			ST_DIE2 = 7, ST_SHOOT = 8;

	/** Row n gives the action of state n. */
	private static final short[] ACTIONS = { dActionID.Action_ID_bosszj_stand,
			dActionID.Action_ID_bosszj_stand, dActionID.Action_ID_bosszj_stand,
			dActionID.Action_ID_bosszj_attack1, dActionID.Action_ID_bosszj_hurt,
			dActionID.Action_ID_bosszj_hurt, dActionID.Action_ID_bosszj_die,
			dActionID.Action_ID_bosszj_die, dActionID.Action_ID_bosszj_attack2 };

	/** Closer than this on the hero's line the boss strikes instead of walking. */
	private static final int STRIKE_RANGE = 80;

	public void initProperty() {
		property = new short[XEnemy.PRO_LENGTH];
		property[1] = baseInfo[23];
		property[2] = property[3] = baseInfo[24];
		property[6] = baseInfo[25];
		property[XEnemy.PRO_FIVE_PROPERTY] = baseInfo[54];
		for_dir = baseInfo[15];
		nextFace = baseInfo[16];
		setState(ST_RUN);
	}

	public void setAction() {
		if (baseInfo[3] >= 0 && baseInfo[3] < ACTIONS.length) {
			super.setAnimationAction(ACTIONS[baseInfo[3]]);
		}
	}

	public boolean action() {
		if (scanScript()) {
			return false;
		}
		logicRunTime++;
		XHero hero = CGame.curHero;
		switch (baseInfo[3]) {
			case ST_STAND:
			case ST_RUN:
				if (hero == null) {
					break;
				}
				int dx = hero.baseInfo[8] - baseInfo[8];
				nextFace = (short) (dx > 0 ? 1 : 0);
				for_dir = nextFace;
				setFace();
				setDir();
				if (Math.abs(dx) <= STRIKE_RANGE && onHeroLine(hero)) {
					setState(ST_ATTACK);
				} else if (logicRunTime > CGame.FPS_RATE) {
					setState(ST_SHOOT);
				} else {
					if (baseInfo[3] != ST_RUN) {
						setState(ST_RUN);
					}
					int dy = hero.baseInfo[9] - baseInfo[9];
					moveAStepTowards(-1, dx > 0 ? property[1] : -property[1],
							Math.max(-property[1], Math.min(property[1], dy)));
				}
				break;
			case ST_ATTACK:
				if (isAttackFrame() && hero != null && hero.canBeHurt() && onHeroLine(hero)
						&& Tools.isRectIntersect(getAttackBox(), hero.getCollisionBox())) {
					hero.for_dir = getLeftOrRight(hero.baseInfo[8], baseInfo[8]);
					hero.hurtBy(this, property[6]);
				}
				// fall through: both attacks end with their action
			case ST_SHOOT:
				if (isKeyFrame()) {
					Animation a = getAnimation();
					if (a.getAttackFrameReserve(baseInfo[7], asc[0]) == 7) {
						XParticle.creatParticle((short) (a.getAttackFrameHurtID(baseInfo[7], asc[0]) + 48), this);
					}
				}
				if (isActionOver()) {
					setState(ST_STAND);
				}
				break;
			case ST_HURT:
				if (isActionOver()) {
					setState(ST_STAND);
				}
				break;
			case ST_DIE:
			case ST_DIE2:
				if (isActionOver()) {
					setFlag(8192);
					clearFlag(16);
					clearFlag(8);
				}
				break;
			default:
				setState(ST_STAND);
				break;
		}
		return false;
	}

	private boolean onHeroLine(XHero hero) {
		return property[XEnemy.PRO_FIVE_PROPERTY] == 100 || isSameLine(hero);
	}

	public boolean hurtBy(XObject attacker, int addAtt) {
		if (!super.hurtBy(attacker, addAtt)) {
			return false;
		}
		setState(property[2] <= 0 ? ST_DIE : ST_HURT);
		return true;
	}

	public boolean canBeHurt() {
		return property != null && checkFlag(16) && checkFlag(8) && !checkFlag(8192) && baseInfo[3] != ST_DIE
				&& baseInfo[3] != ST_DIE2;
	}

	public boolean canBeChucked() {
		return false;
	}

	public byte[][] getSaveInfo() {
		return null;
	}
}
