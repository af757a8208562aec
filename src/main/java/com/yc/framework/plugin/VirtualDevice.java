package com.yc.framework.plugin;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.IOException;
import java.util.Properties;

/**
 * Puts the device's virtual screen on the real display and turns Android input into device
 * events. Its listeners and layers are registered with VirtualDeviceManager.
 */
public interface VirtualDevice {
	void onCreate(Properties properties) throws IOException;

	void onDestroy();

	/** Each listener returns true when it has consumed the event. */
	interface KeyEventListener {
		boolean onKey(KeyEvent event);
	}

	interface MotionEventListener {
		boolean onTouch(MotionEvent event);
	}

	interface TrackballEventListener {
		boolean onTrackballEvent(MotionEvent event);
	}

	/** Gesture callbacks, as android.view.GestureDetector reports them. */
	interface SimpleGestureEventListener {
		boolean onDown(MotionEvent event);

		boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

		boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
	}

	/**
	 * Something drawn onto the display; clip is the changed area of the virtual screen, null for
	 * all of it.
	 */
	interface Layer {
		void onDraw(Canvas canvas, Rect clip);
	}
}
