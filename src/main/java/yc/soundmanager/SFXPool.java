/*
 * Loads short sound effects into one SoundPool keyed by the caller's sfx ids and plays them at the
 * device music volume. It remembers recent stream ids so that disabling can stop the sounds that
 * are still running.
 */
package yc.soundmanager;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.yc.framework.core.StartActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class SFXPool {

    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundPoolMap;
    private ArrayList<Integer> streamIds = new ArrayList<Integer>();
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
            Iterator<Integer> iter = streamIds.iterator();
            while (iter.hasNext()) {
                int id = iter.next();
                soundPool.stop(id);
            }
            streamIds.clear();

        }
    }

    public void addSfx(int rawId, int sfxId) {
        soundPoolMap.put(sfxId, soundPool.load(StartActivity.hostActivity, rawId, 1));
    }

    public void playSfx(int sfxId, int loop) {
        if (enable) {
            volume = SoundController.getVolume();
            // loop - 1 turns a play count into SoundPool's repeat count: 1 plays once, 3 plays
            // three times, 0 gives -1 and loops until stopped; an id never passed to addSfx makes
            // the unboxing throw NullPointerException.
            int streamId = soundPool.play(soundPoolMap.get(sfxId), volume, volume, 1, loop - 1, 1.0f);
            if (streamId != 0) {
                streamIds.add(streamId);
                // Keeps at most 8 ids, matching the pool's stream limit, by dropping the oldest.
                if (streamIds.size() > 8) {
                    streamIds.remove(0);
                }
            }
        }
    }

    public void release() {
        soundPool.release();
        // A later playSfx or addSfx after release throws NullPointerException.
        soundPool = null;
        soundPoolMap.clear();
    }
}
