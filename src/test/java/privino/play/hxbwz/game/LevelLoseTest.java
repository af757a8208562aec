package privino.play.hxbwz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yc.framework.J2meTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import yc.game.CGame;
import yc.game.CMIDlet;
import yc.game.PathEmitter;
import yc.game.ResName;
import yc.game.UI_System;
import yc.game.XEnemy;
import yc.game.XLevel;
import yc.game.XObject;

/** A level lost (an enemy past the walls) and the buttons of the game-over screen. */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class LevelLoseTest {
	@After
	public void tearDown() {
		Launch.stop();
	}

	/**
	 * The first enemy of the level is put behind the walls (in the demo they take no damage, so
	 * none breaks through on level 0) and walks on to the left edge.
	 */
	private static void enemyPassesTheWalls() {
		assertTrue(LevelWinTest.waitFor(() -> firstEnemy() != null, 8000));
		synchronized (CMIDlet.display) {
			firstEnemy().baseInfo[8] = 120;
		}
		assertTrue(LevelWinTest.waitFor(() -> CGame.gameState == 5, 8000));
	}

	private static XObject firstEnemy() {
		for (XObject o : CGame.objList) {
			if (o instanceof XEnemy && o.checkFlag(8) && !o.checkFlag(8192)) {
				return o;
			}
		}
		return null;
	}

	@Test
	public void enemyPastTheWallsLosesTheLevel() {
		LevelWinTest.startFirstLevel();
		enemyPassesTheWalls();
		assertEquals(XLevel.LR_FAIL, XLevel.levelResult);
		assertTrue(LevelWinTest.waitFor(() -> ResName.shibai != null, 2000));
		int frames = CGame.gameStateTimer;
		XObject e = firstEnemy();
		int x = e.baseInfo[8];
		Launch.idle(300);
		assertEquals(x, e.baseInfo[8]); // the level stands still
		assertTrue(CGame.gameStateTimer > frames);

		Launch.tap(196, 292); // Shop
		assertEquals(17, CGame.gameState);
		assertEquals(UI_System.Form_zbsd, UI_System.curUIState);
		Launch.tap(608, 28); // its X: back to the game-over screen
		assertTrue(LevelWinTest.waitFor(() -> CGame.gameState == 5, 2000));

		Launch.tap(444, 292); // Retry: the level again
		assertEquals(4, CGame.gameState);
		assertEquals(XLevel.LR_NONE, XLevel.levelResult);
		assertEquals(-1, PathEmitter.waveCount);
		assertEquals(null, firstEnemy());

		enemyPassesTheWalls();
		Launch.tap(320, 292); // Levels
		assertEquals(31, CGame.gameState);
		Launch.tap(545, 339); // Back: the main menu
		assertEquals(2, CGame.gameState);
	}
}
