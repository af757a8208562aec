/*
 * Runs the game under Robolectric and replays a script of steps, one per line. The steps are key,
 * tap, drag, back, menu, button, wait, shot and fight; blank and '#' lines are skipped. After each
 * step, and every 10 ms while time passes, poll builds a text of the game state and the current
 * screen and prints it only when it changed. say stamps each line with the seconds since t0. Touch
 * steps turn 640x384 game coordinates into view pixels. Key steps search the Android key codes for
 * one the device maps to the named key.
 */
package privino.play.hxbwz.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.yc.framework.J2meTestRunner;
import com.yc.framework.core.DeviceManager;
import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.plugin.device.MIDPDevice;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import yc.game.CGame;
import yc.game.UI_Mainmenu;
import yc.game.UI_System;

/**
 * The start command (README "Start"): launches the program and plays the steps of -Dsteps
 * (separated by ';') or of the file -Dsteps.file (one a line, # comments), printing each step and
 * each change of CGame.gameState or of the screen. Not a test: run it with -Dtest=Play.
 */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class Play {
	// These are the game's coordinate space; touch scales by the view size over these values.
	private static final int W = 640, H = 384;
	private tryActivity activity;
	private long t0;
	// state and screen hold the last printed texts. They start empty, so the first poll always
	// prints both.
	private String state = "";
	private String screen = "";

	@Test
	public void play() throws Exception {
		String file = System.getProperty("steps.file");
		// A steps file takes priority over -Dsteps; ';' becomes a newline so both go through the
		// same split.
		String steps = file != null ? new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)
				: System.getProperty("steps", "").replace(';', '\n');
		t0 = System.currentTimeMillis();
		activity = Launch.start();
		// "Yes" in the exit dialog ends the process as on Android (safeExit calls System.exit)
		PrintStream err = new PrintStream(new FileOutputStream(FileDescriptor.err), true);
		// The hook writes to file descriptor 2 directly with autoflush, and only when the activity
		// is finishing, so a normal end of the run stays silent.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			if (activity.isFinishing())
				err.println("the program ended (System.exit)");
		}));
		System.out.println(); // after the runtime's own unended line
		View v = view();
		say("started " + activity.getClass().getSimpleName() + ", view " + v.getWidth() + "x" + v.getHeight());
		poll();
		for (String line : steps.split("\n")) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			say("> " + line);
			step(line.split("\\s+"));
			poll();
		}
		Launch.stop();
		say("done");
	}

	private void step(String[] a) throws Exception {
		switch (a[0]) {
		case "key":
			// A single digit becomes "NUM_" plus the digit. The loop sends the first Android code
			// the device translates to that key; 65535 counts as no key, so nothing is sent.
			int code = DeviceManager.device.getKeyCode(a[1].matches("\\d") ? "NUM_" + a[1] : a[1]);
			for (int k = 0; k <= KeyEvent.getMaxKeyCode(); k++)
				if (code != 65535 && DeviceManager.device.transNativeKeyCode(k) == code) {
					key(view(), k);
					return;
				}
			say("no Android key gives device key " + a[1]);
			break;
		case "tap":
			// A tap is a drag with equal ends; touch then sends no moves.
			touch(n(a[1]), n(a[2]), n(a[1]), n(a[2]));
			break;
		case "drag":
			touch(n(a[1]), n(a[2]), n(a[3]), n(a[4]));
			break;
		case "back":
			key(activity.getWindow().getDecorView(), KeyEvent.KEYCODE_BACK);
			break;
		case "menu":
			activity.openOptionsMenu();
			frames(1);
			Menu m = shadowOf(activity).getOptionsMenu();
			String items = "";
			for (int i = 0; m != null && i < m.size(); i++)
				items += " '" + m.getItem(i).getTitle() + "'";
			say("  options menu:" + items);
			// Only an item whose title equals the second word is performed; with no second word
			// the menu is just listed.
			for (int i = 0; m != null && i < m.size() && a.length > 1; i++)
				if (a[1].contentEquals(m.getItem(i).getTitle()))
					m.performIdentifierAction(m.getItem(i).getItemId(), 0);
			break;
		case "button":
			Dialog d = ShadowDialog.getLatestDialog();
			// The values -3, -2 and -1 are AlertDialog's neutral, negative and positive buttons.
			for (int b = -3; d instanceof AlertDialog && b < 0; b++) {
				Button button = ((AlertDialog) d).getButton(b);
				if (button != null && a[1].contentEquals(button.getText()))
					button.performClick();
			}
			break;
		case "wait":
			// A value such as "250ms" is milliseconds; a plain number is frames.
			if (a[1].endsWith("ms"))
				pass(n(a[1].substring(0, a[1].length() - 2)));
			else
				frames(n(a[1]));
			break;
		case "shot":
			shot(a[1]);
			break;
		case "fight":
			// The step's seconds are turned into milliseconds.
			LevelWinTest.playToEnd(n(a[1]) * 1000);
			break;
		default:
			say("unknown step " + a[0]);
		}
	}

	private void key(View target, int keyCode) {
		long t = SystemClock.uptimeMillis();
		target.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, keyCode, 0));
		// The 20 ms between down and up is polled, so state changes during a press are printed
		// too.
		pass(20);
		target.dispatchKeyEvent(new KeyEvent(t, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0));
	}

	/** Presses at x1,y1, moves to x2,y2 in five steps and lets go there (game coordinates). */
	private void touch(int x1, int y1, int x2, int y2) {
		long t = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, t, x1, y1);
		// Integer steps: from x 100 to 200 the moves land at 120, 140, 160, 180 and 200.
		for (int i = 1; i <= 5 && (x1 != x2 || y1 != y2); i++) {
			pass(20);
			touch(MotionEvent.ACTION_MOVE, t, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		pass(40);
		touch(MotionEvent.ACTION_UP, t, x2, y2);
	}

	/** The view pixel that the runtime maps back to x,y (the view is larger than the game). */
	private void touch(int action, long downTime, int x, int y) {
		View v = view();
		// Ceil rounds each game coordinate up to a view pixel; for example x 1 on a
		// 1000-pixel-wide view gives 1.5625, sent as 2.
		v.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
				(float) Math.ceil(x * v.getWidth() / (double) W), (float) Math.ceil(y * v.getHeight() / (double) H), 0));
	}

	private void shot(String name) throws Exception {
		// Only Robolectric's native graphics mode draws real pixels into the bitmap.
		if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
			say("  no pixels in " + ConfigurationRegistry.get(GraphicsMode.Mode.class)
					+ " graphics mode: add -Drobolectric.graphicsMode=NATIVE (x86 Linux)");
			return;
		}
		Bitmap copy;
		// Copying under the display access lock keeps the game thread from drawing into the buffer
		// mid-copy.
		synchronized (Display.getCurrentDisplayAccess()) {
			copy = MIDPDevice.screenBuffer.copy(Bitmap.Config.ARGB_8888, false);
		}
		// The path is relative to the working directory; mkdirs creates target/shots when missing.
		File f = new File("target/shots/" + name + ".png");
		f.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(f)) {
			copy.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		say("  saved " + f);
	}

	private View view() {
		return JavaApplicationManager.getInstance().getAndroidActivityProxy().getCurrentView();
	}

	private void frames(int n) {
		// Each frame is CGame.FPS_RATE ms.
		pass(n * CGame.FPS_RATE);
	}

	/** Lets ms pass, printing the changes seen every 10 ms. */
	private void pass(long ms) {
		// Time goes in 10 ms slices, so ms is rounded up to a multiple of 10: 25 gives 30.
		for (long t = 0; t < ms; t += 10) {
			Launch.idle(10);
			poll();
		}
	}

	private void poll() {
		// MM_State is added only in state 2 and curUIState only in state 17.
		String g = "gameState " + CGame.gameState + (CGame.gameState == 2 ? ", MM_State " + UI_Mainmenu.MM_State : "")
				+ (CGame.gameState == 17 ? ", curUIState " + UI_System.curUIState : "");
		if (!g.equals(state))
			say(state = g);
		Displayable d = Display.getDisplay(null).getCurrent();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog is named only when the latest one is a showing AlertDialog.
		String s = (d == null ? "none" : d.getClass().getSimpleName())
				+ (dialog != null && dialog.isShowing() && dialog instanceof AlertDialog
						? " + dialog '" + shadowOf((AlertDialog) dialog).getTitle() + "'" : "");
		if (!s.equals(screen))
			say("screen " + (screen = s));
	}

	private static int n(String s) {
		return Integer.parseInt(s);
	}

	private void say(String s) {
		System.out.printf("[%6.2fs] %s%n", (System.currentTimeMillis() - t0) / 1000.0, s);
	}
}
