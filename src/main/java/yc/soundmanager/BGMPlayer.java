/*
 * Wraps Android MediaPlayer instances for background music and keeps every live wrapper in a
 * static registry, so the global switches can reach them all. Each wrapper tracks its own logical
 * state apart from what its MediaPlayer is doing: start and resume set Playing even while sound is
 * disabled, and setSoundEnable later starts any Playing player that is silent. pauseMusic and
 * resumeMusic form a pair for app-level interruptions. destroy releases the MediaPlayer and leaves
 * player null, so later calls that touch it throw NullPointerException.
 */
package yc.soundmanager;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Enumeration;
import java.util.Vector;

public class BGMPlayer {

    static Vector<BGMPlayer> players = new Vector<BGMPlayer>();
    /**
     * Shared by every player and false until setSoundEnable is called, so a player started before
     * that stays silent while its state says Playing.
     */
    static boolean soundEnable;
    MediaPlayer player;

    State state = State.Stop;

    boolean interrupt;

    State interruptState;

    private BGMPlayer() {
    }

    public static BGMPlayer create(Context context, int rawId) {
        BGMPlayer p = new BGMPlayer();
        p.player = MediaPlayer.create(context, rawId);
        players.addElement(p);
        return p;
    }

    public static void setSoundEnable(boolean soundEnable) {
        BGMPlayer.soundEnable = soundEnable;
        if (BGMPlayer.soundEnable)// 打开音乐
        {
            Enumeration<BGMPlayer> i = players.elements();
            while (i.hasMoreElements()) {
                BGMPlayer p = i.nextElement();
                // Only wrappers that are logically playing get restarted; paused or stopped ones
                // stay quiet.
                if (p.state == State.Playing && !p.player.isPlaying()) {
                    p.player.start();
                }
            }
        } else {
            Enumeration<BGMPlayer> i = players.elements();
            while (i.hasMoreElements()) {
                BGMPlayer p = i.nextElement();
                if (p.player.isPlaying()) {
                    p.player.pause();
                }
            }
        }
    }

    /**
     * 暂停所有音乐
     */
    public static void pauseMusic() {
        Enumeration<BGMPlayer> i = players.elements();
        while (i.hasMoreElements()) {
            BGMPlayer p = i.nextElement();
            p.interrupt = true;
            // interruptState keeps the pre-interrupt state, but resumeMusic decides by state
            // instead.
            p.interruptState = p.state;
            p.player.pause();
        }
    }

    /**
     * 恢复播放所有音乐
     */
    public static void resumeMusic() {
        if (soundEnable) {
            Enumeration<BGMPlayer> i = players.elements();
            while (i.hasMoreElements()) {
                BGMPlayer p = i.nextElement();
                if (p.interrupt) {
                    // A player paused through pause() has state Pause and stays paused here,
                    // though its interrupt flag is still cleared.
                    if (p.state == State.Playing)
                        p.player.start();
                    p.interrupt = false;
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // control
    // ------------------------------------------------------------------
    public void start() {
        // Rewinds first, so start always plays from the beginning, unlike resume.
        player.seekTo(0);
        if (soundEnable)
            player.start();
        state = State.Playing;
    }

    public void pause() {
        player.pause();
        state = State.Pause;
    }

    public void resume() {
        if (soundEnable)
            player.start();
        state = State.Playing;
    }

    public void stop() {
        player.pause();
        player.seekTo(0);
        state = State.Stop;
    }

    public void destroy() {
        player.release();
        player = null;
        // Removing it from the registry keeps the static loops from touching the released, now
        // null, player.
        players.removeElement(this);
        state = State.Destroyed;
    }

    // ------------------------------------------------------------------
    // getter/setter
    // ------------------------------------------------------------------
    public void setLooping(boolean b) {
        player.setLooping(b);
    }

    public boolean isLooping() {
        return player.isLooping();
    }

    public boolean isPlaying() {
        return state == State.Playing;
    }

    public boolean isInterrupt() {
        return interrupt;
    }

    // ------------------------------------------------------------------
    // misc
    // ------------------------------------------------------------------
    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        if (player != null) {
            destroy();
        }
    }

    public State getState() {
        return state;
    }

    public enum State {
        Stop, Playing, Pause, Interrupt, Destroyed;
    }

}
