package privino.play.hxbwz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static privino.play.hxbwz.game.OverlayFormsTest.await;
import static privino.play.hxbwz.game.OverlayFormsTest.state;

import android.view.KeyEvent;

import com.yc.framework.J2meTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import yc.game.CGame;
import yc.game.GameDoUI;
import yc.game.Record;
import yc.game.UI_Mainmenu;
import yc.game.XHero;
import yc.soundmanager.SoundManage;

/** The GameDoUI forms: the tab bar's pages in play, role select and the save slots. */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class MenuFormsTest {
	@After
	public void tearDown() {
		Launch.stop();
	}

	private static void ok() {
		Launch.key(KeyEvent.KEYCODE_DPAD_CENTER);
	}

	private static void down(int n) {
		for (int i = 0; i < n; i++) {
			Launch.key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
	}

	@Test
	public void tabBarStatPointsAndTheSystemMenu() {
		OverlayFormsTest.play();
		Launch.key(KeyEvent.KEYCODE_ENTER); // the left soft key: the tab bar, on its first page
		state(17);
		await(() -> GameDoUI.curFrame == 1);
		down(1);
		short attack = CGame.curHero.property[6];
		CGame.curHero.property[40] = 1; // a stat point to spend
		ok();
		assertEquals(attack + 1, CGame.curHero.property[6]);
		assertEquals(0, CGame.curHero.property[40]);
		CGame.curHero.property[40] = 1;
		Launch.tap(402, 301); // the confirm button beside back spends it too
		assertEquals(attack + 2, CGame.curHero.property[6]);
		ok(); // none left
		assertEquals(attack + 2, CGame.curHero.property[6]);
		FormsTest.tip("点数不够!");
		Launch.key(KeyEvent.KEYCODE_DPAD_LEFT); // the system page
		await(() -> GameDoUI.curFrame == 7);
		ok();
		ok(); // missions, and back
		await(() -> GameDoUI.curFrame == 33);
		FormsTest.back();
		await(() -> GameDoUI.curFrame == 7);
		down(1);
		ok(); // statistics, closed with OK
		assertEquals(4, GameDoUI.curSystemSecondState);
		ok();
		assertEquals(0, GameDoUI.curSystemSecondState);
		down(1);
		ok(); // the achievements, closed with back
		assertEquals(3, GameDoUI.curSystemSecondState);
		FormsTest.back();
		assertEquals(0, GameDoUI.curSystemSecondState);
		down(2);
		Launch.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		ok();
		ok(); // auto-potion off
		assertFalse(XHero.isAutoCure);
		down(1);
		Launch.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		ok();
		ok(); // music off
		assertFalse(SoundManage.isSoundON);
		down(1);
		ok();
		ok(); // back to the main menu
		state(2);
	}

	@Test
	public void roleSelectThenTheSlotsSlotInUseDeleteAndNewGame() {
		OverlayFormsTest.play();
		Launch.tap(24, 20);
		Launch.tap(320, 128); // restart, which saves slot 1
		Launch.tap(592, 336);
		Launch.tap(24, 20);
		Launch.tap(320, 278); // exit to the level select
		Launch.tap(545, 339); // and back to the main menu
		state(2);
		assertTrue(Record.readFromRMS(Record.DB_ROL, 1));
		FormsTest.open(32);
		Launch.key(KeyEvent.KEYCODE_DPAD_RIGHT); // the other role
		Launch.tap(500, 303); // back: the save slots
		state(2);
		assertEquals(UI_Mainmenu.MENU_STATE_START_GAME, UI_Mainmenu.MM_State);
		Launch.idle(CGame.FPS_RATE * 2);
		ok(); // a new game in slot 1
		FormsTest.tip("此存档已经使用！");
		Launch.key(KeyEvent.KEYCODE_0); // delete it
		assertTrue(GameDoUI.confirmDelRecord);
		ok();
		assertFalse(Record.readFromRMS(Record.DB_ROL, 1));
		ok(); // now the new game: its story
		state(15);
		FormsTest.open(32);
		ok(); // this role, then the story
		state(15);
		assertEquals(1, CGame.heroAniID);
	}
}
