/*
 * Checks how Canvas, GameCanvas, Display and Alert receive key and pointer input from the device
 * layer. setUp builds an activity and a MIDPDevice configured for a 640×384 touch screen with a
 * key map, then takes the Display. Each test makes a canvas current, drives DeviceManager.device,
 * the physical-key listener or the game view, and reads back LogCanvas's call log. tearDown
 * recycles the virtual device and clears hostActivity.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.yc.framework.J2meTestRunner;
import com.yc.framework.core.DeviceManager;
import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.core.StartActivity;
import com.yc.framework.core.VirtualDeviceManager;
import com.yc.framework.plugin.device.MIDPDevice;
import com.yc.framework.plugin.vd.DefaultVirtualDevice;

import java.util.Properties;

import javax.microedition.lcdui.game.GameCanvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The plain Application: StartGameApplication's service binding gets no binder under Robolectric. */
@RunWith(J2meTestRunner.class)
@Config(application = Application.class)
public class CanvasInputTest {
	/**
	 * Records each callback as text in log, so a test can compare the order of calls as one
	 * string.
	 */
	static class LogCanvas extends Canvas {
		final StringBuffer log = new StringBuffer();

		protected void paint(Graphics g) { log.append("paint "); }
		protected void showNotify() { log.append("show "); }
		protected void hideNotify() { log.append("hide "); }
		protected void keyPressed(int k) { log.append("key" + k + " "); }
		protected void keyReleased(int k) { log.append("up" + k + " "); }
		protected void pointerPressed(int x, int y) { log.append("press" + x + "," + y + " "); }
		protected void pointerDragged(int x, int y) { log.append("drag" + x + "," + y + " "); }
		protected void pointer2Released(int x, int y) { log.append("up2:" + x + "," + y + " "); }
	}

	private StartActivity activity;
	private Display display;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(StartActivity.class).get();
		StartActivity.hostActivity = activity;
		JavaApplicationManager.getInstance().setJoyLibActivity(activity);
		Properties p = new Properties();
		// Name and value pairs; the key.* entries map game keys to the codes the tests use, such
		// as -1 for UP and 55 for GAME_A.
		String[] props = { "screen.width", "640", "screen.height", "384", "touch_screen", "true",
				"key.UP", "-1", "key.DOWN", "-2", "key.LEFT", "-3", "key.RIGHT", "-4", "key.SELECT", "-5",
				"key.GAME_A", "55", "key.SOFT1", "-6", "key.SOFT2", "-7" };
		for (int i = 0; i < props.length; i += 2)
			p.setProperty(props[i], props[i + 1]);
		DeviceManager.device = new MIDPDevice();
		DeviceManager.device.onCreate(p);
		display = Display.getDisplay(null);
	}

	@After
	public void tearDown() {
		VirtualDeviceManager.recycle();
		StartActivity.hostActivity = null;
	}

	@Test
	public void keyCodesAndNamesComeFromTheDeviceProperties() {
		Canvas c = new LogCanvas();
		assertEquals(Canvas.LEFT, c.getGameAction(-3));
		assertEquals(Canvas.GAME_A, c.getGameAction(55));
		// KEY_NUM5 is not in the key map, so it has no game action and getGameAction returns 0.
		assertEquals(0, c.getGameAction(Canvas.KEY_NUM5));
		// getKeyCode maps the other way: FIRE goes back to -5, the code given as key.SELECT.
		assertEquals(-5, c.getKeyCode(Canvas.FIRE));
		assertEquals("UP", c.getKeyName(-1));
		assertEquals("KEY_NUM5", c.getKeyName(Canvas.KEY_NUM5));
	}

	@Test
	public void displayedGameCanvasKeepsOneBitPerHeldGameAction() {
		GameCanvas gc = new GameCanvas(false) { };
		display.setCurrent(gc);
		DeviceManager.device.keyPressed(-5);
		DeviceManager.device.keyPressed(-3);
		// getKeyStates sets bit 1<<action for each held action. FIRE from -5 and LEFT from -3 are
		// both set until -5 is released.
		assertEquals(1 << Canvas.FIRE | 1 << Canvas.LEFT, gc.getKeyStates());
		DeviceManager.device.keyReleased(-5);
		assertEquals(1 << Canvas.LEFT, gc.getKeyStates());
	}

	@Test
	public void currentCanvasIsPaintedAndGetsKeysAndPointers() {
		LogCanvas first = new LogCanvas();
		LogCanvas c = new LogCanvas();
		display.setCurrent(first);
		display.setCurrent(c);
		assertSame(c, display.getCurrent());
		// Replacing the current canvas sends hideNotify to the old one.
		assertTrue(first.log.toString().endsWith("hide "));
		DeviceManager.device.keyPressed(-1);
		DeviceManager.device.keyReleased(-1);
		DeviceManager.device.pointerDragged(3, 4);
		DeviceManager.device.pointer2Released(5, 6);
		// The new canvas gets showNotify and a paint before any input, and then each device call
		// reaches it in order.
		assertEquals("show paint key-1 up-1 drag3,4 up2:5,6 ", c.log.toString());
	}

	@Test
	public void alertShowsOverTheCanvasWhichKeepsTheKeys() {
		LogCanvas c = new LogCanvas();
		display.setCurrent(c);
		// The Alert shows as a dialog over the canvas instead of replacing it; idling the looper
		// lets the dialog appear.
		display.setCurrent(new Alert("Note"));
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertSame(c, display.getCurrent());
		DeviceManager.device.keyPressed(-2);
		assertTrue(c.log.toString().endsWith("key-2 "));
	}

	@Test
	public void keyPressedAgainBeforeItsLateReleaseIsReleasedThenPressed() throws Exception {
		LogCanvas c = new LogCanvas();
		display.setCurrent(c);
		long t = Long.MAX_VALUE / 2; // the release of an up at t stays pending
		int[] actions = { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP, KeyEvent.ACTION_DOWN };
		// Sends down, up, down for KEYCODE_DPAD_DOWN, which maps to -2. The second down must
		// deliver the pending release before its own press.
		for (int a : actions)
			DefaultVirtualDevice.PHYSICAL_KEY_EVENT_LISTENER.onKey(new KeyEvent(t, t, a, KeyEvent.KEYCODE_DPAD_DOWN, 0));
		Thread.sleep(300);
		assertTrue(c.log.toString(), c.log.toString().endsWith("key-2 up-2 key-2 "));
	}

	@Test
	public void swipeOnTheGameViewPressesADirectionKeyAndReleasesItSoonAfter() throws Exception {
		VirtualDeviceManager.loadVirtualDevice(activity);
		LogCanvas c = new LogCanvas();
		display.setCurrent(c);
		View view = DeviceManager.device.getSurfaceUpdater().getSurfaceView();
		// Scales the screen centre (320,192) by the virtual device's factors, so the canvas
		// receives the touch at 320,192.
		float x = 320 * DefaultVirtualDevice.widthS, y = 192 * DefaultVirtualDevice.heightS;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		assertTrue(c.log.toString().contains("press320,192 "));
		// A 100-pixel move to the right reads as a swipe and presses key code 54; the sleep lets
		// the automatic release arrive.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 100, y, 0));
		assertTrue(c.log.toString().endsWith("key54 "));
		Thread.sleep(500);
		assertTrue(c.log.toString().endsWith("key54 up54 "));
	}
}
