package com.yc.framework.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.yc.framework.plugin.VirtualDevice.KeyEventListener;
import com.yc.framework.plugin.VirtualDevice.Layer;
import com.yc.framework.plugin.VirtualDevice.MotionEventListener;
import com.yc.framework.plugin.VirtualDevice.SimpleGestureEventListener;
import com.yc.framework.plugin.VirtualDevice.TrackballEventListener;
import com.yc.framework.util.Rect;
import com.yc.framework.util.SurfaceUpdater;

/**
 * The game's view. It draws the VirtualDeviceManager layers onto its surface and hands Android
 * key, touch, trackball and gesture input to the VirtualDeviceManager listeners.
 */
public class YiCaiGameView extends SurfaceView implements SurfaceUpdater, SurfaceHolder.Callback {
	/** The device's screen buffer. */
	public static Bitmap virtualScreen;

	private volatile boolean finishRepaint = true;
	private final GestureDetector gestureDetector;

	public YiCaiGameView(Context context) {
		super(context);
		getHolder().addCallback(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				boolean handled = false;
				for (SimpleGestureEventListener l : VirtualDeviceManager.simpleGestureEventListeners)
					handled |= l.onDown(e);
				return handled;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				boolean handled = false;
				for (SimpleGestureEventListener l : VirtualDeviceManager.simpleGestureEventListeners)
					handled |= l.onScroll(e1, e2, distanceX, distanceY);
				return handled;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				boolean handled = false;
				for (SimpleGestureEventListener l : VirtualDeviceManager.simpleGestureEventListeners)
					handled |= l.onFling(e1, e2, velocityX, velocityY);
				return handled;
			}
		});
	}

	/**
	 * Draws every layer over a black surface. The whole virtual screen is drawn whatever the clip,
	 * because a locked surface does not keep the previous frame.
	 */
	@Override
	public synchronized void updateSurface(Rect clip) {
		SurfaceHolder holder = getHolder();
		if (!holder.getSurface().isValid())
			return;
		finishRepaint = false;
		Canvas canvas = holder.lockCanvas();
		if (canvas != null) {
			try {
				canvas.drawColor(Color.BLACK);
				for (Layer layer : VirtualDeviceManager.layers)
					layer.onDraw(canvas, null);
			} finally {
				holder.unlockCanvasAndPost(canvas);
			}
		}
		finishRepaint = true;
	}

	@Override
	public View getSurfaceView() {
		return this;
	}

	@Override
	public boolean isFinishRepaint() {
		return finishRepaint;
	}

	@Override
	public Bitmap getVirtualScreen() {
		return virtualScreen;
	}

	private boolean onKey(KeyEvent event) {
		boolean handled = false;
		for (KeyEventListener l : VirtualDeviceManager.keyEventListeners)
			handled |= l.onKey(event);
		return handled;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return onKey(event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return onKey(event) || super.onKeyUp(keyCode, event);
	}

	/**
	 * Always consumes the event, so the rest of the gesture keeps coming to this view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		for (MotionEventListener l : VirtualDeviceManager.motionEventListeners)
			l.onTouch(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		boolean handled = false;
		for (TrackballEventListener l : VirtualDeviceManager.trackballEventListeners)
			handled |= l.onTrackballEvent(event);
		return handled || super.onTrackballEvent(event);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	/** A new or resized surface is empty, so the current screen is drawn onto it. */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		updateSurface(null);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
