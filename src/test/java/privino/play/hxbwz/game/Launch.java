package privino.play.hxbwz.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.core.OptionMenuManager;
import com.yc.framework.core.StartActivity;
import com.yc.framework.core.StartGameApplication;
import com.yc.framework.core.VirtualDeviceManager;
import com.yc.framework.core.YiCaiService;
import com.yc.framework.plugin.device.MIDPDevice;
import com.yc.util.ActiveUtil;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSurfaceView;

import yc.game.CGame;
import yc.game.CMIDlet;
import yc.game.Map;

/**
 * The host's part in the start, shared by Play and the tests: launches tryActivity as Android
 * does (its application, then the activity's lifecycle up to resumed) and lets time pass for the
 * game loop, which runs on its own thread, while the main looper runs.
 */
public final class Launch {
	/** A landscape display larger than the game's 640x384, for @Config(qualifiers = ...). */
	public static final String SCREEN = "w800dp-h480dp-land";

	/** The manifest's application, with YiCaiService registered for its bindService as Android would. */
	public static class App extends StartGameApplication {
		@Override
		public void onCreate() {
			shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(new Intent(this, YiCaiService.class),
					new ComponentName(this, YiCaiService.class),
					Robolectric.setupService(YiCaiService.class).onBind(null));
			super.onCreate();
		}
	}

	/**
	 * SurfaceView as on Android before its window gives it a buffer: Robolectric's holder has no
	 * Surface at all, Android's has one that is not valid yet.
	 */
	@Implements(SurfaceView.class)
	public static class SurfaceViewShadow extends ShadowSurfaceView {
		private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			private final Surface surface = new Surface();

			@Override
			public Surface getSurface() {
				return surface;
			}
		};

		@Override
		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	/**
	 * SystemClock.sleep as on Android, where the thread sleeps: Robolectric's moves its clock on
	 * at once, so KeyStateThread's loop would spin and race the clock ahead of the main looper.
	 */
	@Implements(SystemClock.class)
	public static class SystemClockShadow extends ShadowPausedSystemClock {
		@Implementation
		protected static void sleep(long ms) {
			try {
				Thread.sleep(ms);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Starts tryActivity, as in a new process: the runtime's statics that an earlier start in the
	 * same sandbox left are cleared first.
	 */
	public static tryActivity start() {
		StartActivity.hostActivity = null;
		JavaApplicationManager.getInstance().setCurrentMIDlet(null);
		CMIDlet.display = null;
		VirtualDeviceManager.recycle();
		OptionMenuManager.onDestory();
		// ActiveUtil's logos run once in a process: their counters start again
		try {
			for (String name : new String[] {"curState", "logoCount", "index"}) {
				Field f = ActiveUtil.class.getDeclaredField(name);
				f.setAccessible(true);
				f.setInt(null, 0);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		ActiveUtil.ChangeFlag = false;
		// the map images the last level loaded: the new canvas's levels load theirs again
		Map.mlgFlag = null;
		// Android's MediaPlayer reads the app's sounds; Robolectric's must be told that they exist.
		// They last an hour: each loop of a looping player doubles Robolectric's playback events.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		if (blank == null) {
			blank = new Thread(Launch::blankScreenDescription);
			blank.setDaemon(true);
			blank.start();
		}
		ActivityController<tryActivity> c = Robolectric.buildActivity(tryActivity.class).setup();
		idle(CGame.FPS_RATE * 2);
		return c.get();
	}

	/** Lets the logos run until the main menu (CGame state 2) is entered, for at most 30 s. */
	public static void toMenu() {
		for (int t = 0; t < 30000 && CGame.gameState != 2; t += 10) {
			idle(10);
		}
		idle(CGame.FPS_RATE * 2);
	}

	/** A tap at game coordinates (640x384) as MotionEvents to the game view, then two frames. */
	public static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		idle(40);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(CGame.FPS_RATE * 2);
	}

	/** One MotionEvent (ACTION_DOWN, _MOVE, _UP) at game coordinates, e.g. to hold a button. */
	static void touch(int action, int x, int y) {
		View v = JavaApplicationManager.getInstance().getAndroidActivityProxy().getCurrentView();
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (float) Math.ceil(x * v.getWidth() / 640.0),
				(float) Math.ceil(y * v.getHeight() / 384.0), 0));
	}

	/** An Android key pressed and let go on the game view; the runtime sends the release 120 ms late. */
	public static void key(int keyCode) {
		View v = JavaApplicationManager.getInstance().getAndroidActivityProxy().getCurrentView();
		long t = SystemClock.uptimeMillis();
		v.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, keyCode, 0));
		idle(20);
		v.dispatchKeyEvent(new KeyEvent(t, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0));
		idle(250);
	}

	private static Thread blank;

	/**
	 * Robolectric's legacy canvas adds a note on every drawing to its bitmap's description, a
	 * string that only grows and is copied on each drawing, so frames would take ever longer:
	 * this keeps the screen's empty.
	 */
	private static void blankScreenDescription() {
		for (;;) {
			if (MIDPDevice.screenBuffer != null && shadowOf(MIDPDevice.screenBuffer) instanceof ShadowLegacyBitmap) {
				shadowOf(MIDPDevice.screenBuffer).setDescription("");
			}
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Ends the MIDlet, so its game loop stops. */
	public static void stop() {
		JavaApplicationManager.getInstance().notifyDestroyed();
		idle(CGame.FPS_RATE * 2);
	}

	/** Lets ms pass in real time, running the main looper every 10 ms. */
	public static void idle(long ms) {
		for (long t = 0; t < ms; t += 10) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}
}
