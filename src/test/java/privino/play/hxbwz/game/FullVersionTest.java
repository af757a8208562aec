package privino.play.hxbwz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.yc.framework.J2meTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import yc.game.Achievement;
import yc.game.CGame;
import yc.game.UI_System;
import yc.game.XEnemy;
import yc.game.XHero;
import yc.game.XObject;
import yc.game.XRainy;
import yc.game.XWall;

/**
 * Past the trial: the first three levels won (the third in the rain), the game bought for the
 * fourth, where the walls and the hero take damage (the trial keeps both whole), the walls are
 * repaired and the hero dies and is revived. The game runs five times as fast.
 */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class FullVersionTest {
	@After
	public void tearDown() {
		CGame.FPS_RATE = 50;
		Launch.stop();
	}

	private static XObject nearestEnemy() {
		XObject t = null;
		for (XObject o : CGame.objList)
			if (o instanceof XEnemy && o.checkFlag(8) && o.canBeHurt() && o.baseInfo[8] < 630
					&& (t == null || o.baseInfo[8] < t.baseInfo[8]))
				t = o;
		return t;
	}

	private static int enemiesNear() {
		int n = 0;
		for (XObject o : CGame.objList)
			if (o instanceof XEnemy && o.checkFlag(8) && o.canBeHurt() && o.baseInfo[8] < 560)
				n++;
		return n;
	}

	/** The HP of the weakest wall in play. */
	private static int wallHp() {
		int hp = 800;
		for (XObject o : CGame.objList)
			if (o instanceof XWall && o.checkFlag(8))
				hp = Math.min(hp, o.property[2]);
		return hp;
	}

	/** Plays until the level ends: a meteor on three enemies, else the hero on the nearest one's line, FIRE held. */
	private static void clearLevel() {
		boolean firing = false;
		for (long end = System.currentTimeMillis() + 20000; CGame.gameState == 4
				&& System.currentTimeMillis() < end; Launch.idle(50)) {
			if (CGame.liuxingNum > 0 && enemiesNear() >= 3) {
				Launch.tap(405, 62);
				continue;
			}
			XObject t = nearestEnemy();
			XHero h = CGame.curHero;
			int dy = t == null ? 0 : t.baseInfo[9] - h.baseInfo[9];
			if (Math.abs(dy) > 6) {
				if (firing)
					Launch.touch(MotionEvent.ACTION_UP, 592, 336);
				firing = false;
				Launch.touch(MotionEvent.ACTION_DOWN, h.baseInfo[8], h.baseInfo[9] - 20);
				Launch.touch(MotionEvent.ACTION_MOVE, h.baseInfo[8], h.baseInfo[9] - 20 + dy);
				Launch.touch(MotionEvent.ACTION_UP, h.baseInfo[8], h.baseInfo[9] - 20 + dy);
			} else if (!firing) {
				Launch.touch(MotionEvent.ACTION_DOWN, 592, 336);
				firing = true;
			}
		}
		if (firing)
			Launch.touch(MotionEvent.ACTION_UP, 592, 336);
		Launch.idle(50);
	}

	@Test
	public void pastTheTrialWallsAndHeroTakeDamageWallsAreRepairedAndTheHeroIsRevived() {
		LevelWinTest.startFirstLevel();
		CGame.FPS_RATE = 10;
		for (int level = 0; level < 3; level++) {
			assertTrue(LevelWinTest.waitFor(() -> CGame.gameState == 4, 2000)); // the level is loaded
			assertFalse(CGame.isopenCustoms[0][2]);
			assertEquals(level == 2, XRainy.isYu && CGame.isSpeedCut);
			clearLevel();
			assertEquals(UI_System.Form_tongji2, UI_System.curUIState);
			assertEquals(800, wallHp());
			Launch.tap(473, 322); // Next
		}
		assertTrue(CGame.isopenCustoms[0][2]); // level 2 won: the trial is over
		assertEquals(UI_System.Form_buyguanqia1, UI_System.curUIState);
		Launch.tap(600, 360); // buy
		assertTrue(LevelWinTest.waitFor(() -> CGame.gameState == 4 && CGame.curLevelID == 3, 2000));
		LevelWinTest.closeAchievement(Achievement.ACHIEVEMENT_22); // earned by the purchase

		assertTrue(LevelWinTest.waitFor(() -> wallHp() < 800, 10000));
		int hp = wallHp(), repairs = CGame.wallsRepairCount;
		Launch.tap(96, 62); // wall repair
		assertEquals(repairs - 1, CGame.wallsRepairCount);
		assertTrue(wallHp() > hp);

		XHero h = CGame.curHero;
		HeroTest.drag(372 - h.baseInfo[8], 280 - h.baseInfo[9]); // out among the enemies
		assertTrue(LevelWinTest.waitFor(() -> h.property[2] < h.property[3], 10000));
		// dead: the revive form, which (the game bought) revives by its purchase at once
		assertTrue(LevelWinTest.waitFor(() -> UI_System.curUIState == UI_System.Form_fuhuo, 15000));
		assertEquals(4, CGame.gameState);
		assertTrue(h.property[2] > 0);
	}
}
