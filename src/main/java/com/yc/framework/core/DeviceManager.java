/*
 * Builds the single Device used by the framework and stores it in the static device field, which
 * other classes read directly. The method instantiates MIDPDevice by reflection. It then loads a
 * properties file from the library resources' assets when those exist, or else from the activity's
 * assets. Finally it passes those properties to the device's onCreate.
 */
package com.yc.framework.core;

import android.app.Activity;
import android.content.res.Resources;

import com.yc.framework.R;
import com.yc.framework.plugin.Device;
import com.yc.framework.plugin.device.MIDPDevice;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class DeviceManager {
	public static final String LOG_TAG = "DeviceManager";
	public static final String MIDP = "MIDPDevice" ;

	public static Device device;
	private static String targetDevice;

	/**
	 * Create Device
	 */
	public static final Device loadDevice(Activity activity) {
		// The target name only gets a default here; the loading below does not read it.
		if (targetDevice == null)
			targetDevice = MIDP;

		/**
		 * 实例化 Device 对象，现在只支持MIDPDevice了
		 */
		try {
			Class aClass = MIDPDevice.class;
			device = (Device)aClass.newInstance();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}

		Properties device_properties = new Properties();
		try {
			Resources res = StartActivity.getLibResource();
			InputStream is = null;
			if (res != null)
				is = StartActivity.getLibResource().getAssets().open("bin/yc.png");
			else
				is = activity.getAssets().open(R.raw.device);

			// A failed open throws IOException instead of returning null. The catch below absorbs
			// it, so onCreate still runs with empty properties.
			if (is != null){
				device_properties.load(is);
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 初始化设备信息
		device.onCreate(device_properties);
		return device;
	}

	/**
	 * Set Target Device
	 */
	public static final void setTargetDevice(String deviceName) {
		targetDevice = deviceName;
	}
}
