package privino.play.hxbwz.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.core.OptionMenuManager;
import com.yc.framework.core.StartActivity;
import com.yc.framework.core.StartGameApplication;
import com.yc.framework.core.VirtualDeviceManager;
import com.yc.framework.core.YiCaiService;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSurfaceView;

import yc.game.CGame;
import yc.game.CMIDlet;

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
		// Android's MediaPlayer reads the app's sounds; Robolectric's must be told that they exist.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ActivityController<tryActivity> c = Robolectric.buildActivity(tryActivity.class).setup();
		idle(CGame.FPS_RATE * 2);
		return c.get();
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
