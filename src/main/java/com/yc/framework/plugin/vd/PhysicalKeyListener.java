/*
 * Translates Android key events into key calls on DeviceManager.device while holding back each
 * release. ACTION_UP only records the key and its time, and KeyStateThread sends keyReleased after
 * LONGPRESS_INTERVAL unless the key goes down again first. The Back key instead opens the host
 * activity's exit dialog. Pressed state is kept in DefaultVirtualDevice.PHYSICAL_KEY_STATES,
 * shared with KeyStateThread.
 */
package com.yc.framework.plugin.vd;

import android.util.Log;
import android.view.KeyEvent;

import com.yc.framework.core.DeviceManager;
import com.yc.framework.core.StartActivity;
import com.yc.framework.plugin.VirtualDevice;

class PhysicalKeyListener implements VirtualDevice.KeyEventListener {
    /**
     * Milliseconds a release is held back; KeyStateThread also polls at a third of this.
     */
    public static final int LONGPRESS_INTERVAL = 120;

    /**
     * Translated code of the key whose release is pending, or 0 when none. Index 0 of the state
     * table is never set true, so 0 reads as not pressed.
     */
    int lastReleaseKeycode = 0;

    long lastReleaseTime = 0;
    //长按事件线程
    private final Thread keyStateDaemon = new KeyStateThread(this);

    public boolean onKey(KeyEvent paramKeyEvent) {
        boolean localBoolean = false;
        // The polling thread is started lazily by the first key event.
        if (!keyStateDaemon.isAlive()) {
            keyStateDaemon.start();
        }
        int eventType = paramKeyEvent.getAction();


        if (paramKeyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && StartActivity.hostActivity != null) {
            ((StartActivity) StartActivity.hostActivity).showExit();
            localBoolean = true;
        } else {
            int keyCode = DeviceManager.device.transNativeKeyCode(paramKeyEvent.getKeyCode());
            long time = paramKeyEvent.getEventTime();
            int tKeyCode = Math.abs(keyCode);
            // Codes that translate to 0, or whose absolute value is 64 or more, are not handled,
            // and the event is left unconsumed.
            if (keyCode != 0 && tKeyCode < DefaultVirtualDevice.PHYSICAL_KEY_STATES.length) {
                switch (eventType) {
                    case KeyEvent.ACTION_DOWN:
                        // Pressed again before its deferred release: that release is sent first.
                        if (lastReleaseKeycode == keyCode) {
                            lastReleaseKeycode = 0;
                            if (DefaultVirtualDevice.PHYSICAL_KEY_STATES[tKeyCode]) {
                                DefaultVirtualDevice.PHYSICAL_KEY_STATES[tKeyCode] = false;
                                DeviceManager.device.keyReleased(keyCode);
                            }
                        }
                        if (!DefaultVirtualDevice.PHYSICAL_KEY_STATES[tKeyCode]) { // Down
                            DefaultVirtualDevice.PHYSICAL_KEY_STATES[tKeyCode] = true;
                            DeviceManager.device.keyPressed(keyCode);
                            Log.d(DefaultVirtualDevice.LOG_TAG, "Dispatch physical key event type: DOWN [" + keyCode + "]");
                        } else {
                            // 是否在此处处理Repeat
                            if (DeviceManager.device.hasRepeatEvents()) {
                                // A DOWN for a key already marked pressed is an auto-repeat, and
                                // it is passed on only when the device accepts repeat events.
                                DeviceManager.device.keyRepeated(keyCode);
                                Log.d(DefaultVirtualDevice.LOG_TAG, "Dispatch physical key event type: REPEAT [" + keyCode + "]");
                            }
                        }
                        localBoolean = true;
                        break;
                    case KeyEvent.ACTION_UP:
                        // Event time uses the uptime clock, the same one KeyStateThread compares
                        // against. Only one pending key is tracked: another key's pending release
                        // is sent first.
                        if (lastReleaseKeycode != keyCode && DefaultVirtualDevice.PHYSICAL_KEY_STATES[Math.abs(lastReleaseKeycode)]) {
                            DefaultVirtualDevice.PHYSICAL_KEY_STATES[Math.abs(lastReleaseKeycode)] = false;
                            DeviceManager.device.keyReleased(lastReleaseKeycode);
                        }
                        // For a key released at uptime 1000 ms, KeyStateThread releases it on its
                        // first poll at or after 1120 ms.
                        lastReleaseTime = time;
                        lastReleaseKeycode = keyCode;
                        localBoolean = true;
                        break;
                    default:
                        Log.d(DefaultVirtualDevice.LOG_TAG, "Unkown key event type:" + eventType + "[" + keyCode + "]");
                }
            }
        }
        return localBoolean;
    }
}
