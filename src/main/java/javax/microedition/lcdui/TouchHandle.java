package javax.microedition.lcdui;

import com.yc.framework.core.DeviceManager;
import com.yc.framework.plugin.vd.DefaultVirtualDevice;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The touch d-pad. Each touch sets its centre; a swipe that starts at the centre presses one
 * direction key (DefaultVirtualDevice sends the press). The key is released KEY_HOLD_TIME ms
 * later, or when the next touch begins if that is sooner, and only the next touch lets a swipe
 * press a key again. Not MIDP.
 */
public final class TouchHandle {
	/** How far, in virtual-screen pixels, a swipe may start from the centre. */
	private static final int CENTER_RADIUS = 20;
	/** How long a swiped key stays down, as long as a physical key's deferred release. */
	private static final long KEY_HOLD_TIME = 120;

	/** Set by the gesture just before startHandleKeyBoard when a swipe presses a key. */
	public static boolean downcontor = false;

	private static int centerX;
	private static int centerY;
	private static int heldKey;
	private static TimerTask releaseTask;
	private static final Timer timer = new Timer(true);

	/** A touch went down at x, y (virtual-screen coordinates): the centre moves there. */
	public static synchronized void pointpress(int x, int y) {
		centerX = x;
		centerY = y;
	}

	/** x, y are display coordinates, as gestures report them. */
	public static synchronized boolean isPointInCenter(int x, int y) {
		float dx = (x - DefaultVirtualDevice.screenX) / DefaultVirtualDevice.widthS - centerX;
		float dy = (y - DefaultVirtualDevice.screenY) / DefaultVirtualDevice.heightS - centerY;
		return dx * dx + dy * dy <= CENTER_RADIUS * CENTER_RADIUS;
	}

	/**
	 * With downcontor set and no key held, keyCode is the key a swipe is pressing: its release is
	 * scheduled. Otherwise a touch begins: a key still held is released and swipes are re-armed.
	 */
	public static synchronized void startHandleKeyBoard(int keyCode) {
		if (downcontor && releaseTask == null) {
			heldKey = keyCode;
			releaseTask = new TimerTask() {
				public void run() {
					releaseKey(this);
				}
			};
			timer.schedule(releaseTask, KEY_HOLD_TIME);
			return;
		}
		releaseKey(releaseTask);
		DefaultVirtualDevice.mscroll = false;
		DefaultVirtualDevice.globalkeycode = -1;
	}

	private static synchronized void releaseKey(TimerTask task) {
		if (task != null && task == releaseTask) {
			releaseTask.cancel();
			releaseTask = null;
			downcontor = false;
			DeviceManager.device.keyReleased(heldKey);
		}
	}
}
