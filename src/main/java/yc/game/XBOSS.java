package yc.game;

/**
 * The first boss (class id 18): it fights with the enemy AI and states of XEnemy and plays the
 * bosszj actions of its animation.
 */
public class XBOSS extends XEnemy {

	/**
	 * Row n gives the action for XEnemy state n: stand, run, run, attack, hurt, hurt, die, die,
	 * shoot, return. The boss walks in its stand action.
	 */
	private static final short[] BOSS_ACTIONS = { dActionID.Action_ID_bosszj_stand,
			dActionID.Action_ID_bosszj_stand, dActionID.Action_ID_bosszj_stand,
			dActionID.Action_ID_bosszj_attack1, dActionID.Action_ID_bosszj_hurt,
			dActionID.Action_ID_bosszj_hurt, dActionID.Action_ID_bosszj_die,
			dActionID.Action_ID_bosszj_die, dActionID.Action_ID_bosszj_attack2,
			dActionID.Action_ID_bosszj_stand };

	public void setAction() {
		if (baseInfo[3] >= 0 && baseInfo[3] < BOSS_ACTIONS.length) {
			super.setAnimationAction(BOSS_ACTIONS[baseInfo[3]]);
		}
	}
}
