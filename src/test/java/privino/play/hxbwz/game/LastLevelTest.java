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
import yc.game.UI_System;

/** The tally of the last level passes by itself to state 6, the end; a tap leads to the menu. */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class LastLevelTest {
	@After
	public void tearDown() {
		Launch.stop();
	}

	@Test
	public void tallyOfTheLastLevelEndsTheGame() {
		LevelWinTest.startFirstLevel();
		synchronized (CMIDlet.display) {
			CGame.curLevelID = 36; // the tally acts on curLevelID: the last level's
		}
		LevelWinTest.playToEnd(40000);
		assertEquals(UI_System.Form_tongji2, UI_System.curUIState);
		assertTrue(LevelWinTest.waitFor(() -> CGame.gameState == 6, 15000));
		Launch.tap(320, 192);
		assertEquals(2, CGame.gameState);
		assertEquals(null, CGame.curMap);
	}
}
