/*
 * Launches the whole app under Robolectric through Launch and checks the start-up chain from the
 * host activity down to a running game loop. The first test follows each link: the hosting
 * activity, the MIDP device, the virtual device, the current MIDlet and CGame's display on screen,
 * then it confirms frames are counted. The second test opens the options menu, picks Exit and
 * checks that the dialog pauses the application until its negative button closes it. Each test
 * ends with Launch.stop.
 */
package privino.play.hxbwz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;

import com.yc.framework.J2meTestRunner;
import com.yc.framework.core.DeviceManager;
import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.core.StartActivity;
import com.yc.framework.core.VirtualDeviceManager;
import com.yc.framework.plugin.device.MIDPDevice;
import com.yc.framework.plugin.vd.DefaultVirtualDevice;

import javax.microedition.lcdui.Display;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import yc.game.CGame;
import yc.game.CMIDlet;

@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class StartTest {
	@After
	public void tearDown() {
		Launch.stop();
	}

	@Test
	public void launcherRunsTheChainToTheGameCanvasAndItsLoop() {
		tryActivity a = Launch.start();
		assertSame(a, StartActivity.hostActivity);
		assertTrue(DeviceManager.device instanceof MIDPDevice);
		assertTrue(VirtualDeviceManager.virtualDevice instanceof DefaultVirtualDevice);
		assertTrue(JavaApplicationManager.getInstance().getCurrentMIDlet() != null);
		// The MIDlet's display object being the lcdui Display's current screen means the game
		// canvas is the one shown.
		assertSame(CMIDlet.display, Display.getDisplay(null).getCurrent());
		// The surface view that the device draws through has to be the activity's current view, or
		// nothing the canvas draws would reach the Android screen.
		assertSame(DeviceManager.device.getSurfaceUpdater().getSurfaceView(), a.getCurrentView());
		// gameStateTimer only grows while CGame's loop runs frames, so a larger value after the
		// idle shows the loop is live.
		int frames = CGame.gameStateTimer;
		Launch.idle(CGame.FPS_RATE * 4);
		assertTrue(CGame.gameStateTimer > frames);
	}

	@Test
	public void optionsMenuShowsExitAndAboutAndExitOpensTheExitDialog() {
		tryActivity a = Launch.start();
		a.openOptionsMenu();
		Menu m = shadowOf(a).getOptionsMenu();
		assertEquals("Exit", m.getItem(0).getTitle().toString());
		assertEquals("关于", m.getItem(1).getTitle().toString());
		// Runs the first item, Exit, as a tap on it would.
		m.performIdentifierAction(m.getItem(0).getItemId(), 0);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit", shadowOf(d).getTitle().toString());
		// While the exit dialog is up, the application is held paused.
		assertTrue(JavaApplicationManager.getInstance().isPaused());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The idle lets the dismissal and the resume that follows it run before the checks.
		Launch.idle(10);
		assertFalse(d.isShowing());
		assertFalse(JavaApplicationManager.getInstance().isPaused());
	}
}
