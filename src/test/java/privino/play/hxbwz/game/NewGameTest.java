package privino.play.hxbwz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.yc.framework.J2meTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import yc.game.CGame;
import yc.game.Record;
import yc.game.UI_Mainmenu;
import yc.soundmanager.SoundManage;

/** A new game from the menu (story, then the first level), and a saved slot continued. */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class NewGameTest {
	@After
	public void tearDown() {
		Launch.stop();
	}

	@Test
	public void storyIsSkippedAndTheFirstLevelLoads() {
		Launch.start();
		Launch.toMenu();
		MediaPlayer menuMusic = SoundManage.player;
		Launch.key(KeyEvent.KEYCODE_DPAD_CENTER); // Start, with no save
		assertEquals(15, CGame.gameState);
		Launch.key(KeyEvent.KEYCODE_0); // skips the story
		assertEquals(4, CGame.gameState);
		assertEquals(0, CGame.curLevelID);
		assertTrue(CGame.curMap.getMapWidth() >= 640);
		assertSame(CGame.curHero, CGame.objList[0]);
		assertEquals(CGame.herosBaseInfo[0][9], CGame.curHero.baseInfo[9]);
		assertEquals(640, CGame.cameraBox[2] - CGame.cameraBox[0]);
		assertNotSame(menuMusic, SoundManage.player);
		assertTrue(SoundManage.player.isPlaying());
	}

	@Test
	public void savedSlotContinuesAfterARestart() {
		Launch.start();
		Launch.toMenu();
		Launch.tap(320, 127); // Start, with no save
		assertEquals(4, CGame.gameState);
		assertEquals(0, UI_Mainmenu.start_continue);
		Launch.tap(592, 336); // the tutorial's FIRE
		Launch.tap(24, 20); // pause
		assertEquals(17, CGame.gameState);
		Launch.tap(320, 128); // restart, which saves the slot first
		assertEquals(4, CGame.gameState);
		Launch.stop();
		Record.savedHeroTemp[0] = null; // a new process holds no hero

		Launch.start();
		Launch.toMenu();
		assertTrue(UI_Mainmenu.hasRecoerd);
		Launch.tap(320, 127); // Start, now continuing the slot
		assertEquals(1, UI_Mainmenu.start_continue);
		assertEquals(4, CGame.gameState);
		assertNotNull(Record.savedHeroTemp[0]);
		assertSame(CGame.curHero, CGame.objList[0]);
		assertFalse(CGame.curHero.checkFlag(8192));
	}
}
