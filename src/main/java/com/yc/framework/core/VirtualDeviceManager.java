package com.yc.framework.core;

import android.app.Activity;

import com.yc.framework.plugin.VirtualDevice;
import com.yc.framework.plugin.VirtualDevice.KeyEventListener;
import com.yc.framework.plugin.VirtualDevice.Layer;
import com.yc.framework.plugin.VirtualDevice.MotionEventListener;
import com.yc.framework.plugin.VirtualDevice.SimpleGestureEventListener;
import com.yc.framework.plugin.VirtualDevice.TrackballEventListener;
import com.yc.framework.plugin.vd.DefaultVirtualDevice;

import java.io.IOException;
import java.util.Vector;

/**
 * Holds the virtual device with its input listeners and drawing layers. YiCaiGameView feeds the
 * listeners and draws the layers in the order they were added.
 */
public final class VirtualDeviceManager {
	public static final String LOG_TAG = "VirtualDeviceManager";

	public static VirtualDevice virtualDevice;

	static final Vector<KeyEventListener> keyEventListeners = new Vector<KeyEventListener>();
	static final Vector<MotionEventListener> motionEventListeners = new Vector<MotionEventListener>();
	static final Vector<TrackballEventListener> trackballEventListeners = new Vector<TrackballEventListener>();
	static final Vector<SimpleGestureEventListener> simpleGestureEventListeners = new Vector<SimpleGestureEventListener>();
	static final Vector<Layer> layers = new Vector<Layer>();

	/**
	 * Runs after DeviceManager.loadDevice: the virtual device reads the device's screen. It gets
	 * the system properties, where the device has copied its own.
	 */
	public static final VirtualDevice loadVirtualDevice(Activity activity) {
		virtualDevice = new DefaultVirtualDevice();
		try {
			virtualDevice.onCreate(System.getProperties());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return virtualDevice;
	}

	public static void addKeyEventListener(KeyEventListener listener) {
		keyEventListeners.add(listener);
	}

	public static void addMotionEventListener(MotionEventListener listener) {
		motionEventListeners.add(listener);
	}

	public static void addTrackballEventListener(TrackballEventListener listener) {
		trackballEventListeners.add(listener);
	}

	public static void addSimpleGestureEventListener(SimpleGestureEventListener listener) {
		simpleGestureEventListeners.add(listener);
	}

	public static void addLayer(Layer layer) {
		layers.add(layer);
	}

	/**
	 * Drops every listener and layer.
	 */
	public static void recycle() {
		keyEventListeners.clear();
		motionEventListeners.clear();
		trackballEventListeners.clear();
		simpleGestureEventListeners.clear();
		layers.clear();
	}
}
