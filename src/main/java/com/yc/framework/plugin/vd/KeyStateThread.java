/*
 * Polls every LONGPRESS_INTERVAL/3 ms (40 ms) forever. Once 120 ms have passed since the up event
 * of the key PhysicalKeyListener last saw released, it sends that key's deferred release, provided
 * the key is still marked pressed.
 */
package com.yc.framework.plugin.vd;

import android.os.SystemClock;

import com.yc.framework.core.DeviceManager;

class KeyStateThread extends Thread {
    KeyStateThread(final PhysicalKeyListener o) {
        listener = o;
    }
    
    final PhysicalKeyListener listener;

	@Override
	public void run() {
		for (;;) {
            final int keycode = listener.lastReleaseKeycode;
            final long releaseTime = listener.lastReleaseTime;
            // Code 0 means no release is pending.
            if (keycode != 0 && DefaultVirtualDevice.PHYSICAL_KEY_STATES[Math.abs(keycode)]) {
                if (SystemClock.uptimeMillis() - releaseTime >= PhysicalKeyListener.LONGPRESS_INTERVAL) {
                    DeviceManager.device.keyReleased(keycode);
                    DefaultVirtualDevice.PHYSICAL_KEY_STATES[Math.abs(keycode)] = false;
                }
            }
			SystemClock.sleep(PhysicalKeyListener.LONGPRESS_INTERVAL / 3);
		}
	}
}
