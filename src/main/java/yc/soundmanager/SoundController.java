/*
 * Reads and sets the device music-stream volume through an AudioManager fetched once from the host
 * activity.
 */
package yc.soundmanager;

import android.content.Context;
import android.media.AudioManager;

import com.yc.framework.core.StartActivity;

public class SoundController {

    // ------------------------------------------------------------------
    // 变量
    // ------------------------------------------------------------------
    private static AudioManager audio;
    private static int deviceCurLevel;
    private static int deviceMaxLevel;

    static {
        // Runs on first use of the class, so StartActivity.hostActivity must already be set by
        // then.
        audio = (AudioManager) StartActivity.hostActivity.getSystemService(Context.AUDIO_SERVICE);
        deviceMaxLevel = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    }

    // ------------------------------------------------------------------
    // 功能函数
    // ------------------------------------------------------------------

    public static int getVolume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setVolume(int v) {
        // Clamps into 0..max before setting: with a maximum of 15, 20 becomes 15 and -3 becomes 0;
        // flags 0 shows no volume UI.
        if (v > deviceMaxLevel)
            v = deviceMaxLevel;
        if (v < 0)
            v = 0;
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, v, 0);
    }

}
