/*
 * Runs actors one frame at a time. start launches the app, stops the display's loop, idles, marks
 * achievements earned and makes a scratch Graphics, and frames(n) then paints the display n times,
 * each paint being one CGame frame. Each test loads a level with initLoad_newGame, puts actors in
 * or finds them in CGame.objList, and counts frames to check action steps, hits and deaths, pet
 * following, the level 30 boss, fog and effects. HeroRulesTest and StateInputTest reuse start,
 * frames and noAchievementWindow.
 */
package yc.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yc.framework.J2meTestRunner;

import java.util.Arrays;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import privino.play.hxbwz.game.Launch;
import yc.message.MessageSMS;

/**
 * Actors in a level that CGame loads after the start, run frame by frame through CGame's own
 * frame (its loop is stopped so that the frames can be counted).
 */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class ActorTest {
	// Frames are painted into this only to drive CGame, and its pixels are never read, so a 1x1
	// image is enough.
	private static Graphics g;

	@Before
	public void setUp() {
		start();
	}

	/** Starts the program with CGame's loop stopped, so that the test runs the frames (frames). */
	static void start() {
		Launch.start();
		CMIDlet.display.stop();
		Launch.idle(CGame.FPS_RATE * 2);
		noAchievementWindow();
		g = Image.createImage(1, 1).getGraphics();
	}

	@After
	public void tearDown() {
		// Both statics are changed by tests here: the boss test's purchase sets hasBuyGame, and
		// the shot test changes boji, which is put back to 4.
		MessageSMS.hasBuyGame = false;
		XParticle.boji = 4;
		Launch.stop();
	}

	/** Marks the slot's achievements earned: a window would hold the frames (the trial's gold earns one). */
	static void noAchievementWindow() {
		// RECORD_CUR_ID counts from 1 while the rows count from 0, hence the -1.
		Arrays.fill(CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1], true);
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			CMIDlet.display.paint(g);
		}
	}

	/** A copy of the level's enemy blueprint in play, as XHero.createEnemy makes one. */
	private static XEnemy enemy(int x, int y) {
		XEnemy e = (XEnemy) CGame.createObject(CGame.getObject(12), false);
		e.setXY((short) x, (short) y);
		e.setFlag(16);
		e.setFlag(8);
		return e;
	}

	@Test
	public void anActionPlaysStepByStepAndItsEndMovesTheEnemyOn() {
		CGame.initLoad_newGame(1);
		XEnemy e = enemy(600, 280);
		e.setState(XEnemy.ST_OBJ_HURT1); // 2 steps of 3 frames
		frames(3);
		// asc[0] holds the current step: the first 3 frames finish step 0, so the action is now on
		// step 1 of 2.
		assertEquals(1, e.asc[0]);
		assertFalse(e.isActionOver());
		frames(3);
		// After 6 frames both steps are done, but the state does not change until the next frame
		// handles the end.
		assertTrue(e.isActionOver());
		assertEquals(XEnemy.ST_OBJ_HURT1, e.baseInfo[3]);
		frames(1);
		assertEquals(XEnemy.ST_OBJ_RUN1, e.baseInfo[3]);
	}

	@Test
	public void theHerosShotsLowerAnEnemysHpUntilItDiesAndLeavesTheObjectList() {
		XParticle.boji = -1; // no critical hits, which kill at once
		CGame.initLoad_newGame(1);
		XHero hero = CGame.curHero;
		XEnemy e = enemy(300, hero.baseInfo[9]);
		int kills = CGame.enemyNum;
		// Pressing the middle of HUD block 2 with no release keeps fire held for the frames below.
		short[] fire = UIdata.getOffsetBlock(2, 2);
		CMIDlet.display.pointerPressed(fire[0] + fire[2] / 2, fire[1] + fire[3] / 2);
		// The frame limits of 100 here and 300 below make a miss fail the test rather than hang
		// it.
		for (int i = 0; i < 100 && e.hp == e.maxHp; i++) {
			frames(1);
		}
		assertTrue(e.hp < e.maxHp);
		assertTrue(Arrays.asList(CGame.objList).contains(e));
		for (int i = 0; i < 300 && Arrays.asList(CGame.objList).contains(e); i++) {
			frames(1);
		}
		assertFalse(Arrays.asList(CGame.objList).contains(e));
		assertTrue(e.checkFlag(8192));
		// enemyNum counts kills, so it goes up by exactly one.
		assertEquals(kills + 1, CGame.enemyNum);
	}

	@Test
	public void aHitThatTakesAHurtEnemysLastHpKillsIt() {
		CGame.initLoad_newGame(1);
		XEnemy e = enemy(600, 280);
		e.setState(XEnemy.ST_OBJ_RUN1);
		// The hit below is as large as the hp left. For example, with maxHp 100 the enemy has 99
		// left and takes a hit of 99, which the test expects to count as a kill.
		e.hp = e.maxHp - 1;
		e.hurtBy(CGame.curHero, e.hp);
		assertEquals(XEnemy.ST_OBJ_DIR1, e.baseInfo[3]);
	}

	@Test
	public void aCarriedPetFollowsTheHero() {
		CGame.initLoad_newGame(1);
		XHero hero = CGame.curHero;
		short[] bi = new short[18];
		bi[0] = 11; // the class table's pet
		bi[6] = 5;
		bi[17] = 1;
		CPet pet = (CPet) CGame.createObject(bi, false);
		assertTrue(hero.addAPet(pet));
		assertTrue(hero.carryAPet(pet));
		// Moving the hero 30 px right and 30 px down gives the pet a distance to close.
		hero.setXY((short) (hero.baseInfo[8] + 30), (short) (hero.baseInfo[9] + 30));
		frames(2);
		assertEquals(1, pet.baseInfo[3]);
		frames(8);
		// Eight frames later the pet has settled 40 px left of the hero and 10 px above it, with
		// state 0.
		assertEquals(hero.baseInfo[8] - 40, pet.baseInfo[8]);
		assertEquals(hero.baseInfo[9] - 10, pet.baseInfo[9]);
		assertEquals(0, pet.baseInfo[3]);
		assertTrue(contains(CGame.actorMidTeam, CGame.pActorMidTeam, pet.baseInfo[1]));
	}

	@Test
	public void theBossOfLevel30WalksToTheHeroAndStrikesIt() {
		MessageSMS.sendMessage(MessageSMS.Type_jihuo); // the purchase the buy dialog makes
		CGame.initLoad_newGame(30);
		XBOSS2 boss = null;
		// If several matching bosses are in the list, the last one is kept.
		for (int i = 0; i < CGame.objList.length; i++) {
			if (CGame.objList[i] instanceof XBOSS2 && CGame.objList[i].checkFlag(8)) {
				boss = (XBOSS2) CGame.objList[i];
			}
		}
		XHero hero = CGame.curHero;
		int x = boss.baseInfo[8];
		frames(10);
		// Over 10 frames the boss moves 10 px to the left, which is 1 px a frame toward the hero.
		assertEquals(x - 10, boss.baseInfo[8]);
		assertEquals(0, boss.baseInfo[16]);
		// Placing the boss 40 px right of the hero on the same row puts it within reach, so the
		// next frame starts its attack.
		boss.setXY((short) (hero.baseInfo[8] + 40), hero.baseInfo[9]);
		frames(1);
		assertEquals(XBOSS2.ST_ATTACK, boss.baseInfo[3]);
		for (int i = 0; i < 10 && hero.totalHurt == 0; i++) {
			frames(1);
		}
		assertTrue(hero.totalHurt > 0);
		// The attack ends and the boss returns to standing 7 frames later.
		frames(7);
		assertEquals(XBOSS2.ST_STAND, boss.baseInfo[3]);
	}

	@Test
	public void fogDriftsOverTheFieldUntilTheBlowerClearsIt() {
		CGame.initLoad_newGame(4); // a chapter's fourth level: fog
		XYunWu cloud = null;
		for (XObject o : CGame.objList) {
			if (o instanceof XRainy && o.checkFlag(8)) {
				// The first cloud of the first row stands for the whole fog.
				cloud = ((XRainy) o).yunwus[0][0];
			}
		}
		int y = cloud.y;
		frames(1);
		assertTrue(cloud.y != y); // drawn, drifting
		CGame.blowerCount = 1;
		Launch.tap(280, 62); // the blower
		// The tap uses up the single blower.
		assertEquals(0, CGame.blowerCount);
		y = cloud.y;
		frames(1);
		assertEquals(y, cloud.y);
	}

	@Test
	public void anEffectPlaysToItsEndAndLeavesItsSlot() {
		CGame.initLoad_newGame(1);
		CartoonControlFactory.produceACartoonControl((byte) 0, CGame.effectAniID, (short) 40, 320, 100, null, (byte) 1);
		CartoonControlFactory fx = CartoonControlFactory.cartoonsUnderCtrl[0];
		// showTime is the number of frames left: 3 steps of 4 frames gives 12, after 4 frames it
		// is 8, and after 8 more it is 0.
		assertEquals(12, fx.showTime); // 3 steps of 4 frames
		frames(4);
		assertEquals(1, fx.asc[0]);
		assertEquals(8, fx.showTime);
		assertSame(fx, CartoonControlFactory.cartoonsUnderCtrl[0]);
		frames(8);
		assertTrue(fx.isActionOver());
		// The factory frees the slot once the effect's action is over.
		assertNull(CartoonControlFactory.cartoonsUnderCtrl[0]);
	}

	// Only the first n entries count, since n is the number of ids in use.
	private static boolean contains(short[] list, int n, int id) {
		for (int i = 0; i < n; i++) {
			if (list[i] == id) {
				return true;
			}
		}
		return false;
	}
}
