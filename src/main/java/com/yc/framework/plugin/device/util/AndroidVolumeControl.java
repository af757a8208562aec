/*
 * Maps the MIDP 0 to 100 volume level onto the music stream's device scale, reading and writing
 * the volume through DeviceManager.device.
 */
package com.yc.framework.plugin.device.util;

import android.media.AudioManager;

import com.yc.framework.core.DeviceManager;
import com.yc.framework.core.JavaApplicationManager;

import javax.microedition.media.control.VolumeControl;

public class AndroidVolumeControl implements VolumeControl {
	private int maxVolume;
	private float vpercent;
	private AudioManager audioManager;
	
	public AndroidVolumeControl() {
		audioManager = JavaApplicationManager.getInstance().getAndroidActivityProxy().getAudioManager();
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		vpercent = 100/maxVolume;
	}

	public int getLevel() {
		return (int)(DeviceManager.device.getDeviceVolume()*vpercent);
	}

	public boolean isMuted() {
		return getLevel() == 0;
	}

	public int setLevel(int level) {
		// Negative levels become 0 before conversion.
		if (level < 0) {
			level = 0;
		}
		// Divides by the percentage per step; with maxVolume 10, vpercent is 10 and level 50 gives
		// step 5, while any level of 95 or more forces the maximum.
		int leveln = (int)(level/vpercent);
		if (leveln > maxVolume || level >= 95) {
			leveln = maxVolume;
		}
		
		DeviceManager.device.setDeviceVolume(leveln);
		return leveln;
	}

	public void setMute(boolean mute) {
		if (mute == true) {
			DeviceManager.device.mute();
		} else {
			DeviceManager.device.unmute();
		}
	}
}
