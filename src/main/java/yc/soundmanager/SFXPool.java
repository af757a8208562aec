package yc.soundmanager;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.yc.framework.core.StartActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SFXPool {

    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundPoolMap;
    int volume;
    boolean enable = true;

    public SFXPool() {
        soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<Integer, Integer>();
        AudioManager mgr = (AudioManager) StartActivity.hostActivity.getSystemService(Context.AUDIO_SERVICE);

    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (!enable)
        {
            Iterator<Map.Entry<Integer, Integer>> iter = soundPoolMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Integer, Integer> entry = iter.next();
                int id = entry.getValue();
                soundPool.stop(id);
            }

        }
    }

    public void addSfx(int rawId, int sfxId) {
        soundPoolMap.put(sfxId, soundPool.load(StartActivity.hostActivity, rawId, 1));
    }

    public void playSfx(int sfxId, int loop) {
        if (enable) {
            volume = SoundController.getVolume();
            soundPool.play(soundPoolMap.get(sfxId), volume, volume, 1, loop - 1, 1.0f);
        }
    }

    public void release() {
        soundPool.release();
        soundPool = null;
        soundPoolMap.clear();
    }
}
