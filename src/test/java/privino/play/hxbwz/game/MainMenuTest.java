package privino.play.hxbwz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.yc.framework.J2meTestRunner;
import com.yc.framework.core.JavaApplicationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import yc.game.CGame;
import yc.game.UI_Mainmenu;
import yc.soundmanager.SoundManage;

/** The logos, then the main menu's items by touch and by key, and its exit dialog. */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class MainMenuTest {
	@After
	public void tearDown() {
		Launch.stop();
	}

	/** The exit dialog is open; No closes it and the game goes on in the menu. */
	private static void exitDialogNoGoesOn() {
		Launch.idle(CGame.FPS_RATE * 2);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertTrue(JavaApplicationManager.getInstance().isPaused());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Launch.idle(CGame.FPS_RATE * 2);
		assertFalse(d.isShowing());
		assertFalse(JavaApplicationManager.getInstance().isPaused());
		assertEquals(2, CGame.gameState);
	}

	@Test
	public void logosLeadToTheMainMenu() {
		Launch.start();
		Launch.toMenu();
		assertEquals(2, CGame.gameState);
		assertEquals(1, CGame.preState);
	}

	@Test
	public void itemsByTouch() {
		Launch.start();
		Launch.toMenu();
		Launch.tap(320, 181); // Help
		assertEquals(UI_Mainmenu.MENU_STATE_HELP_PAGE, UI_Mainmenu.MM_State);
		Launch.tap(480, 352); // the other page
		assertEquals(1, UI_Mainmenu.help_count);
		Launch.tap(480, 352);
		assertEquals(0, UI_Mainmenu.help_count);
		Launch.tap(584, 352); // Back
		assertEquals(UI_Mainmenu.MENU_STATE_PAGE, UI_Mainmenu.MM_State);
		Launch.tap(320, 235); // About
		assertEquals(UI_Mainmenu.MENU_STATE_ABOUT_PAGE, UI_Mainmenu.MM_State);
		Launch.tap(630, 375); // its back image in the corner
		assertEquals(UI_Mainmenu.MENU_STATE_PAGE, UI_Mainmenu.MM_State);
		Launch.tap(320, 289); // Sound
		assertEquals(UI_Mainmenu.MENU_STATE_SETUP_PAGE, UI_Mainmenu.MM_State);
		Launch.tap(385, 175); // Off
		assertFalse(SoundManage.isSoundON);
		assertFalse(SoundManage.player.isPlaying());
		Launch.tap(255, 175); // On
		assertTrue(SoundManage.isSoundON);
		assertTrue(SoundManage.player.isPlaying());
		Launch.tap(320, 258); // Back
		assertEquals(UI_Mainmenu.MENU_STATE_PAGE, UI_Mainmenu.MM_State);
		Launch.tap(320, 343); // Exit
		exitDialogNoGoesOn();
	}

	@Test
	public void itemsByKeyAndBackKey() {
		Launch.start();
		Launch.toMenu();
		// keys: 0 start, 1 sound, 2 about, 3 help; the right soft key is Android's Back, so the
		// pages are left by touch
		Launch.key(KeyEvent.KEYCODE_DPAD_DOWN);
		Launch.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(UI_Mainmenu.MENU_STATE_SETUP_PAGE, UI_Mainmenu.MM_State);
		Launch.tap(320, 258);
		Launch.key(KeyEvent.KEYCODE_DPAD_DOWN);
		Launch.key(KeyEvent.KEYCODE_DPAD_DOWN);
		Launch.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(UI_Mainmenu.MENU_STATE_ABOUT_PAGE, UI_Mainmenu.MM_State);
		Launch.tap(630, 375);
		Launch.key(KeyEvent.KEYCODE_DPAD_DOWN);
		Launch.key(KeyEvent.KEYCODE_DPAD_DOWN);
		Launch.key(KeyEvent.KEYCODE_DPAD_DOWN);
		Launch.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(UI_Mainmenu.MENU_STATE_HELP_PAGE, UI_Mainmenu.MM_State);
		Launch.key(KeyEvent.KEYCODE_BACK);
		exitDialogNoGoesOn();
	}
}
