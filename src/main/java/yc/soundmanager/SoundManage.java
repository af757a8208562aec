/*
 * Front end for game audio: it owns one static MediaPlayer shared by menu and level music, plus
 * the SFXPool built by loadAllSFX. Each music change releases the current player before creating a
 * new looping one, so only one track exists at a time. setSoundEnable forwards the switch to the
 * effect pool and to every BGMPlayer, while the static player is governed by isSoundON in
 * pauseMusic and resumeMusic. loadAllSFX, or the constructor, must run before setSoundEnable,
 * which dereferences sfxpool.
 */
package yc.soundmanager;

import privino.play.hxbwz.game.R;

import android.media.MediaPlayer;

import com.yc.framework.core.StartActivity;

public class SoundManage {
    public static MediaPlayer player;
    public static SFXPool sfxpool;

    /**
     * Indexed by the type passed to loadGameRunMusic; index 6 is the same clip that playMenu uses.
     */
    public static final int[] soundBG = {
            R.raw.bg1, R.raw.bg2, R.raw.bg3, R.raw.bg4,
            R.raw.bg5, R.raw.bg6, R.raw.fengmian,
    };

    public static boolean isSoundON = true;
    public static boolean isSoundeffectsON = true;

    public static final int TYPE_CITY0 = 0;
    public static final int TYPE_CITY = 1;
    public static final int TYPE_SCENENORMAL = 2;
    public static final int TYPE_SCENENBOSS = 3;

    public static int pretype = -1;
    public static int curtype = -1;

    static boolean soundEnable;

    public SoundManage() {
        loadAllSFX();
        setSoundEnable(true);
    }

    // ------------------------------------------------------------------
    // 功能函数
    // ------------------------------------------------------------------
    public static void setSoundEnable(boolean b) {
        isSoundON = b;
        if (b == false) {
            //关闭全部音乐
            soundEnable = b;
        } else {
            soundEnable = b;
        }
        // Does not pause or start the static player; a track already playing keeps playing when
        // sound is turned off.
        sfxpool.setEnable(soundEnable);
        BGMPlayer.setSoundEnable(soundEnable);
    }

    public static boolean isSoundEnable() {
        return soundEnable;
    }

    // ------------------------------------------------------------------
    // 音效
    // ------------------------------------------------------------------
    public static void loadAllSFX() {
        sfxpool = new SFXPool();
        sfxpool.addSfx(R.raw.m9, SfxID.qiang);
        sfxpool.addSfx(R.raw.magenan, SfxID.qiang1);
        sfxpool.addSfx(R.raw.shaying, SfxID.qiang2);
        sfxpool.addSfx(R.raw.tmp, SfxID.qiang3);

        sfxpool.addSfx(R.raw.mp5, SfxID.qiang4);
        sfxpool.addSfx(R.raw.kriss, SfxID.qiang5);
        sfxpool.addSfx(R.raw.ak47, SfxID.qiang6);
        sfxpool.addSfx(R.raw.m4a1, SfxID.qiang7);

        sfxpool.addSfx(R.raw.scar, SfxID.qiang8);
        sfxpool.addSfx(R.raw.aug, SfxID.qiang9);
        sfxpool.addSfx(R.raw.spas_12, SfxID.qiang10);
        sfxpool.addSfx(R.raw.dajizhe, SfxID.qiang11);

        sfxpool.addSfx(R.raw.aa__12, SfxID.qiang12);
        sfxpool.addSfx(R.raw.m60, SfxID.qiang13);
        sfxpool.addSfx(R.raw.m249, SfxID.qiang14);
        sfxpool.addSfx(R.raw.jiatelin, SfxID.qiang15);
        sfxpool.addSfx(R.raw.leimingdun700, SfxID.qiang16);
        sfxpool.addSfx(R.raw.awm, SfxID.qiang17);
        sfxpool.addSfx(R.raw.baleite, SfxID.qiang18);


        sfxpool.addSfx(R.raw.huandanjia, SfxID.huandanjia);
        sfxpool.addSfx(R.raw.dileibaozha, SfxID.dileisheng);
        sfxpool.addSfx(R.raw.tianhui_boom, SfxID.tianhuo_boom);
        sfxpool.addSfx(R.raw.bingdong_shengyin, SfxID.bingdong_shengyin);
        sfxpool.addSfx(R.raw.shengji, SfxID.shengji);
        sfxpool.addSfx(R.raw.xuanze, SfxID.xuanze);
        sfxpool.addSfx(R.raw.click, SfxID.zhuangbei);


    }

    public static void playMenu() {
        // Releases any current player first, so the check below always finds null and the menu
        // track restarts from its beginning on every call.
        removeGameMusic();
        if (player == null) {
            player = MediaPlayer.create(StartActivity.hostActivity.getApplicationContext(), R.raw.fengmian);
            player.setLooping(true);
        }
        if (!player.isPlaying()) {
            player.start();
        }
    }

    public static void pauseMusic() {
        if (player != null && isSoundON) {
            player.pause();
        }
    }

    public static void resumeMusic() {
        if (player != null && isSoundON) {
            player.start();
        }
    }

    public static void loadGameRunMusic(int type) {
        removeGameMusic();
        removeMenuMusic();


        // Both removes leave player null, so only the range check decides: a type outside 0..6
        // leaves no music playing.
        if (player == null && type < soundBG.length && type >= 0) {
            if (player == null) {
                player = MediaPlayer.create(StartActivity.hostActivity.getApplicationContext(), soundBG[type]);
                player.setLooping(true);
            }
            if (!player.isPlaying()) {
                player.start();
            }
        }
    }

    public static void removeMenuMusic() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

    }

    /**
     * Identical to removeMenuMusic because both kinds of music share the one player field.
     */
    public static void removeGameMusic() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public static void stopAllSound() {
        // Pauses without checking isSoundON, unlike pauseMusic, and releases nothing.
        BGMPlayer.pauseMusic();
        if (player != null)
            player.pause();
    }

    public static void playGameRun(int type) {
        loadGameRunMusic(type);
    }
}
