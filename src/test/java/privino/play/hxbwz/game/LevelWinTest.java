package privino.play.hxbwz.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.yc.framework.J2meTestRunner;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import yc.game.Achievement;
import yc.game.CGame;
import yc.game.CartoonControlFactory;
import yc.game.GameDoUI;
import yc.game.PathEmitter;
import yc.game.Record;
import yc.game.UI_System;
import yc.game.XHero;
import yc.game.XLevel;
import yc.game.XObject;

/** A level won by playing it: the tally, its shop, the next level, then the level select. */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class LevelWinTest {
	@After
	public void tearDown() {
		Launch.stop();
	}

	/**
	 * A new game from the menu: level 0, with its tutorial done (FIRE, then the keys it asks for)
	 * and the window of the achievement that the trial's 500000 gold earns closed.
	 */
	static void startFirstLevel() {
		Launch.start();
		Launch.toMenu();
		Launch.tap(320, 127); // Start, with no save
		Launch.tap(592, 336); // FIRE
		Launch.key(KeyEvent.KEYCODE_6);
		Launch.key(KeyEvent.KEYCODE_5);
		closeAchievement(Achievement.ACHIEVEMENT_5);
	}

	/** Waits for the window of achievement id to take keys, and closes it with OK. */
	static void closeAchievement(byte id) {
		assertTrue(waitFor(() -> GameDoUI.showAchievementType == id && !GameDoUI.bAchieveShowWinMove
				&& CartoonControlFactory.cartoonsUnderCtrl[4] == null, 3000));
		Launch.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(waitFor(() -> GameDoUI.showAchievementType == -1, 1000));
	}

	/** Lets time pass until c holds, for at most 3 * ms (a loaded machine runs slower); returns c. */
	static boolean waitFor(BooleanSupplier c, int ms) {
		for (int t = 0; t < 3 * ms && !c.getAsBoolean(); t += 50) {
			Launch.idle(50);
		}
		return c.getAsBoolean();
	}

	/** Plays the level until it ends: the hero is dragged onto the line of the nearest enemy, then FIRE held. */
	static void playToEnd(int ms) {
		boolean firing = false;
		for (long end = System.currentTimeMillis() + ms; CGame.gameState == 4 && System.currentTimeMillis() < end;) {
			XObject target = null;
			for (XObject o : CGame.objList) {
				if (o != null && o.isEnemyTeam() && o.checkFlag(8) && o.canBeHurt() && o.baseInfo[8] < 640
						&& (target == null || o.baseInfo[8] < target.baseInfo[8])) {
					target = o;
				}
			}
			XHero h = CGame.curHero;
			int dy = target == null ? 0 : target.baseInfo[9] - h.baseInfo[9];
			if (Math.abs(dy) > 6) {
				if (firing) {
					Launch.touch(MotionEvent.ACTION_UP, 592, 336);
					firing = false;
				}
				int x = h.baseInfo[8], y = h.baseInfo[9] - 20;
				Launch.touch(MotionEvent.ACTION_DOWN, x, y);
				Launch.idle(60);
				Launch.touch(MotionEvent.ACTION_MOVE, x, y + dy);
				Launch.idle(60);
				Launch.touch(MotionEvent.ACTION_UP, x, y + dy);
			} else if (!firing) {
				Launch.touch(MotionEvent.ACTION_DOWN, 592, 336);
				firing = true;
			}
			Launch.idle(100);
		}
		if (firing) {
			Launch.touch(MotionEvent.ACTION_UP, 592, 336);
		}
		Launch.idle(100);
	}

	@Test
	public void wonLevelShowsTheTallyAndItsButtonsLeadOn() throws Exception {
		startFirstLevel();
		playToEnd(40000);
		assertEquals(17, CGame.gameState);
		assertEquals(UI_System.Form_tongji2, UI_System.curUIState);
		assertEquals(XLevel.LR_WIN, XLevel.levelResult);
		assertTrue(CGame.enemyNum > 0);
		assertTrue(CGame.levelPassEasy[0]);
		assertTrue(CGame.isopenCustoms[0][0]);
		assertFalse(CGame.isopenCustoms[0][1]);
		byte[] scene = LevelRulesTest.saved(Record.DB_SCE); // saved: it ends with isopenCustoms
		assertEquals(1, scene[scene.length - 36]);
		assertEquals(0, scene[scene.length - 35]);

		Launch.tap(161, 322); // Shop
		assertEquals(UI_System.Form_zbsd, UI_System.curUIState);
		Launch.tap(608, 28); // its X: back to the tally
		assertTrue(waitFor(() -> UI_System.curUIState == UI_System.Form_tongji2 && CGame.gameState == 17, 2000));

		Launch.tap(473, 322); // Next
		assertEquals(4, CGame.gameState);
		assertEquals(1, CGame.curLevelID);
		assertEquals(1, CGame.cus_guan);
		assertEquals(XLevel.LR_NONE, XLevel.levelResult);

		Launch.tap(24, 20); // pause
		Launch.tap(320, 278); // Exit: the level select
		assertEquals(31, CGame.gameState);
		assertEquals(1, CGame.cus_num);
		assertArrayEquals(new short[] {4, 5, 6, 7, 10}, CGame.noOpenScened); // the blocks of 1_2 to 1_6
		Launch.tap(325, 135); // level 1_2, not open yet
		assertEquals(31, CGame.gameState);
		Launch.tap(145, 135); // level 1_1: loaded again
		assertEquals(4, CGame.gameState);
		assertEquals(1, CGame.curLevelID);
		assertEquals(-1, PathEmitter.waveCount);
	}
}
