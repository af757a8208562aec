/*
 * Drives CGame's state machine and input with real Android KeyEvents and MotionEvents sent to the
 * runtime's current view. setUp launches the app and goes to the menu. The game loop keeps running
 * by itself, so every check that depends on it goes through waitFor, which idles in 50 ms steps
 * for up to 30000 ms and then asserts. Positions are given in the game's 640x384 pixels, and vx
 * and vy scale them up to view pixels so that the runtime's mapping brings them back to the same
 * game point. newGame loads a level while holding the display's lock.
 */
package yc.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.yc.framework.J2meTestRunner;
import com.yc.framework.core.JavaApplicationManager;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import privino.play.hxbwz.game.Launch;

/** CGame's state machine and its input, through the start and the runtime's Android view. */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class StateInputTest {
	// The Key bit that both DPAD_CENTER and key 5 hold.
	private static final int FIRE = 262144;
	private View view;

	@Before
	public void setUp() {
		Launch.start();
		Launch.toMenu();
		view = JavaApplicationManager.getInstance().getAndroidActivityProxy().getCurrentView();
	}

	@After
	public void tearDown() {
		Launch.stop();
	}

	@Test
	public void aKeyHeldThroughTheRuntimeSetsItsBitAndTheMenuStartsTheStory() {
		assertNotNull(ResName.fengmian);
		// Clearing the cover image means the condition below can only hold once the story's init
		// has loaded it again.
		CGame.dialogCoverImage = null;
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(Key.IsKeyHold(FIRE));
		waitFor(() -> CGame.gameState == 15 && CGame.dialogCoverImage != null);
		assertNull(ResName.fengmian); // the menu's exit
		assertNotNull(CGame.dialogCoverImage); // the story's init
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> !Key.IsKeyHold(FIRE));
	}

	@Test
	public void twoKeysTappedInQuickSuccessionInPlayAreBothReleased() {
		newGame();
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_6);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_6);
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5);
		// Both keys are pressed and released before any frame runs, so this waits until no bit
		// from either is still held.
		waitFor(() -> !Key.IsKeyHold(1024 | 8 | 512 | FIRE)); // 6 and RIGHT, 5 and FIRE
	}

	@Test
	public void tapsReachThePointerHandlersOfPlayPauseAndLevelSelect() {
		newGame();
		XHero hero = CGame.curHero;
		int timer = CGame.curBattleTimer;
		// A lower battle timer shows that play's update ran, and the hero in the draw list shows
		// that its draw ran.
		waitFor(() -> CGame.curBattleTimer < timer && CGame.vObjDrawPos.contains(hero)); // play's do and draw
		int potions = CGame.AddHpCount;
		tap(2, 17);
		assertEquals(potions - 1, CGame.AddHpCount);
		short[] b = UIdata.getOffsetBlock(2, 1);
		// Offsets of 5 and 7 inside the pause block check that the point reaches UI_System in game
		// pixels after the view scaling. A press alone opens the pause form.
		touch(MotionEvent.ACTION_DOWN, b[0] + 5, b[1] + 7);
		assertTrue(UI_System.isPoint);
		assertEquals(b[0] + 5, UI_System.pointX);
		assertEquals(b[1] + 7, UI_System.pointY);
		assertEquals(17, CGame.gameState);
		assertEquals(UI_System.Form_zanting, UI_System.curUIState);
		assertTrue(XObject.isAllObjectAniPause);
		touch(MotionEvent.ACTION_UP, b[0] + 5, b[1] + 7);
		assertFalse(UI_System.isPoint);
		tap(6, 3); // resume: the pause form's drawing counts down to play
		waitFor(() -> CGame.gameState == 4);
		assertFalse(XObject.isAllObjectAniPause);
		// Opens the pause form again, then takes its exit to the level select, state 31.
		tap(2, 1);
		tap(6, 1); // exit to the level select
		assertEquals(31, CGame.gameState);
		assertNotNull(ResName.tongyong);
		short[] closed = CGame.noOpenScened;
		// The level select replaces noOpenScened with a new array when it loads, so a change of
		// reference means it has loaded.
		waitFor(() -> CGame.noOpenScened != closed);
		assertEquals(6, CGame.noOpenScened.length);
		// Back returns to the menu, state 2, which frees the level-select resources and the map
		// and loads the cover.
		tap(5, 11); // back
		assertEquals(2, CGame.gameState);
		assertNull(ResName.tongyong);
		assertNull(CGame.curMap);
		assertNotNull(ResName.fengmian);
	}

	@Test
	public void twoFingersInPlayHoldFireAndDragTheHero() {
		newGame();
		XHero hero = CGame.curHero;
		short[] fire = UIdata.getOffsetBlock(2, 2);
		int fx = fire[0] + fire[2] / 2, fy = fire[1] + fire[3] / 2;
		// Aims 10 px above the hero's feet so the touch lands on its body.
		int hx = hero.baseInfo[8], hy = hero.baseInfo[9] - 10;
		touch(MotionEvent.ACTION_DOWN, fx, fy);
		assertEquals(0, CGame.gunTouchPoint);
		assertTrue(hero.isattack);
		// The second finger goes down at pointer index 1, on the hero, while finger 0 keeps
		// holding fire.
		touch2(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, fx, fy, hx, hy);
		assertEquals(1, CGame.heroTouchPoint);
		assertEquals(1, CGame.moveAuthority);
		touch2(MotionEvent.ACTION_MOVE, fx, fy, hx + 40, hy);
		// Dragging the second finger 40 px moves the hero's x by exactly 40.
		assertEquals(hx + 40, hero.baseInfo[8]);
		// With no index in the action, ACTION_POINTER_UP lifts index 0, the fire finger, so fire
		// stops while the hero stays held by finger 1.
		touch2(MotionEvent.ACTION_POINTER_UP, fx, fy, hx + 40, hy);
		assertEquals(-1, CGame.gunTouchPoint);
		assertFalse(hero.isattack);
		assertEquals(1, CGame.heroTouchPoint);
		touch(MotionEvent.ACTION_UP, hx + 40, hy);
		assertEquals(-1, CGame.heroTouchPoint);
		assertEquals(0, CGame.moveAuthority);
	}

	/** A new game's first level in play, with no achievement window holding it. */
	private static void newGame() {
		synchronized (CMIDlet.display) {
			ActorTest.noAchievementWindow();
			CGame.initLoad_newGame(1);
		}
	}

	private static void waitFor(BooleanSupplier done) {
		// That is at most 600 idles of 50 ms. The assert after the loop turns a timeout into a
		// failure.
		for (int t = 0; t < 30000 && !done.getAsBoolean(); t += 50) {
			Launch.idle(50);
		}
		assertTrue(done.getAsBoolean());
	}

	private void key(int action, int keyCode) {
		long t = SystemClock.uptimeMillis();
		view.dispatchKeyEvent(new KeyEvent(t, t, action, keyCode, 0));
	}

	/** A tap in the middle of block of form. */
	private static void tap(int form, int block) {
		short[] b = UIdata.getOffsetBlock(form, block);
		Launch.tap(b[0] + b[2] / 2, b[1] + b[3] / 2);
	}

	private void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, vx(x), vy(y), 0));
	}

	/** Two fingers down, pointer ids 0 and 1. */
	private void touch2(int action, int x0, int y0, int x1, int y1) {
		MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		p[1].id = 1;
		c[0].x = vx(x0);
		c[0].y = vy(y0);
		c[1].x = vx(x1);
		c[1].y = vy(y1);
		long t = SystemClock.uptimeMillis();
		// Builds one event with both pointers, and their ids 0 and 1 let the game tell the fingers
		// apart.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** The view pixel that the runtime maps back to game x (the view is larger than the game). */
	private float vx(int x) {
		// Rounding up keeps the scaled point from falling short of x. For example, with a view
		// 1000 px wide, x = 5 gives 7.8125, which becomes 8.
		return (float) Math.ceil(x * view.getWidth() / 640.0);
	}

	private float vy(int y) {
		// Does the same for y, scaled against the game's 384 px height.
		return (float) Math.ceil(y * view.getHeight() / 384.0);
	}
}
