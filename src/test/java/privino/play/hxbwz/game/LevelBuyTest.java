package privino.play.hxbwz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.framework.J2meTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import yc.game.CGame;
import yc.game.CMIDlet;
import yc.game.Record;
import yc.game.UI_System;
import yc.message.MessageSMS;

/** The level after the trial levels needs the game bought: the buy dialog, then that level. */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class LevelBuyTest {
	@After
	public void tearDown() {
		Launch.stop();
	}

	@Test
	public void nextLevelPastTheTrialOpensTheBuyDialogAndItsPurchasePlaysIt() throws Exception {
		LevelWinTest.startFirstLevel();
		synchronized (CMIDlet.display) {
			CGame.curLevelID = 2; // the tally's Next goes on from curLevelID: to level 3
		}
		LevelWinTest.playToEnd(40000);
		assertEquals(UI_System.Form_tongji2, UI_System.curUIState);
		Launch.tap(473, 322); // Next
		assertEquals(17, CGame.gameState);
		assertEquals(UI_System.Form_buyguanqia1, UI_System.curUIState);
		assertFalse(MessageSMS.hasBuyGame);
		Launch.tap(473, 322); // Next again: under the dialog, nothing
		assertEquals(UI_System.Form_buyguanqia1, UI_System.curUIState);

		Launch.tap(600, 360); // the dialog's buy area
		assertTrue(LevelWinTest.waitFor(() -> CGame.gameState == 4, 2000));
		assertTrue(MessageSMS.hasBuyGame);
		assertEquals(3, CGame.curLevelID);
		assertEquals(3, CGame.cus_guan);
		assertEquals(1, LevelRulesTest.saved(Record.DB_SMS)[0]); // saved as bought (hasBuyGame)
	}
}
