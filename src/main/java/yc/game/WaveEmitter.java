/*
 * Runs a timed wave of enemy spawns from a 28-slot property table copied out of baseInfo. Each
 * call to action, while the game state is 4 and the frozen time count is not positive, advances a
 * tick counter. For each due entry it clones the referenced template enemy, places it at the
 * screen edge chosen by for_dir and records its id. The iscreat flags and the recorded ids feed
 * isKeyObjectOver, which reports the wave finished once every entry is done and no tracked enemy
 * blocks it. initProperty must run before action, because property is created there.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class WaveEmitter extends XObject {

    /**
     * One flag per wave entry, set once that entry has spawned or been skipped; its ten slots
     * match the ten CAT/TIME pairs.
     */
    public boolean[] iscreat = new boolean[10];
    /**
     * Counts action calls made while spawning is active, and is compared against TIME values
     * scaled by 5.
     */
    public long curwaitTime = 0;
    /**
     * Next free slot in actorInField, which is also the number of ids recorded so far.
     */
    public short pActor;
    private static final byte CONTAINER_CAPACITY = 127;
    /**
     * Holds the baseInfo[1] ids of spawned enemies; once 127 are stored, further registrations are
     * dropped.
     */
    public short[] actorInField = new short[CONTAINER_CAPACITY];
    /**
     * Entry i keeps its template id at i*2+2 and its time at i*2+3, so entry 0 uses CAT1 (2) and
     * TIME1 (3).
     */
    public static final short Index_Param_WAVE_CATNUM = 0;
    public static final short Index_Param_WAVE_CATNUMS = 1;
    public static final short Index_Param_WAVE_CAT1 = 2;
    public static final short Index_Param_WAVE_TIME1 = 3;
    public static final short Index_Param_WAVE_CAT2 = 4;
    public static final short Index_Param_WAVE_TIME2 = 5;
    public static final short Index_Param_WAVE_CAT3 = 6;
    public static final short Index_Param_WAVE_TIME3 = 7;
    public static final short Index_Param_WAVE_CAT4 = 8;
    public static final short Index_Param_WAVE_TIME4 = 9;
    public static final short Index_Param_WAVE_CAT5 = 10;
    public static final short Index_Param_WAVE_TIME5 = 11;
    public static final short Index_Param_WAVE_CAT6 = 12;
    public static final short Index_Param_WAVE_TIME6 = 13;
    public static final short Index_Param_WAVE_CAT7 = 14;
    public static final short Index_Param_WAVE_TIME7 = 15;
    public static final short Index_Param_WAVE_CAT8 = 16;
    public static final short Index_Param_WAVE_TIME8 = 17;
    public static final short Index_Param_WAVE_CAT9 = 18;
    public static final short Index_Param_WAVE_TIME9 = 19;
    public static final short Index_Param_WAVE_CAT10 = 20;
    public static final short Index_Param_WAVE_TIME10 = 21;
    public static final short Index_Param_WAVE_SPARE1 = 22;
    public static final short Index_Param_WAVE_SPARE2 = 23;
    public static final short Index_Param_WAVE_SPARE3 = 24;
    public static final short Index_Param_WAVE_SPARE4 = 25;
    public static final short Index_Param_WAVE_SPARE5 = 26;
    public static final short Index_Param_WAVE_SPARE6 = 27;
    public static final int PRO_LENGTH = 28;
    public static boolean putOut = false;
    public static short curEnemyCount = 0;

    @Override
    public void initProperty() {
        int i;
        // Copies baseInfo[15..42], so baseInfo must hold at least 43 values.
        property = new short[PRO_LENGTH];
        for (i = 0; i < property.length; i++) {
            property[i] = baseInfo[i + 15];
        }

    }

    @Override
    public void setAction() {
    }

    @Override
    public byte[][] getSaveInfo() {
        return null;
    }

    @Override
    public boolean canBeHurt() {
        return false;
    }

    @Override
    public boolean canBeChucked() {
        return false;
    }

    @Override
    public void paint(Graphics g, int sx, int sy) {
    }

    @Override
    public boolean action() {
        int i;
        XObject obj;
        XEnemy enemy;
        if (CGame.gameState == 4 && CGame.frozenvTimeCount <= 0) {
            if (property[Index_Param_WAVE_CATNUM] > 0) {
                curwaitTime++;
                // CATNUM is the entry count, so it must not exceed 10, the size of iscreat.
                for (i = 0; i < property[Index_Param_WAVE_CATNUM]; i++) {

                    // each wave entry is a (template id, spawn time) pair
                    if (curwaitTime >= property[i * 2 + 3] * 5) {
                        // With TIME2 = 4, entry 1 becomes due when curwaitTime reaches 20; a CAT
                        // of -1 only marks the entry done without spawning anything.
                        if (property[i * 2 + 2] == -1) {
                            iscreat[i] = true;
                        }
                        if (property[i * 2 + 2] != -1 && !iscreat[i]) {
                            obj = CGame.getObject((short) property[i * 2 + 2]);
                            if (obj instanceof XEnemy) {
                                enemy = (XEnemy) CGame.createObject(obj, true);
                                // A failed creation leaves iscreat false, so the entry is tried
                                // again on the next call.
                                if (enemy == null) {
                                    continue;
                                }
                                iscreat[i] = true;
                                // Spawn height is random within 200 to 340.
                                final int Y = Tools.random(200, 340);
                                // When for_dir is 0 the enemy appears 640 past the camera X,
                                // otherwise at x 0.
                                enemy.setXY((short) (for_dir == 0 ? CGame.cameraTX + 640 : 0), (short) Y);
                                enemy.setFlag(16);
                                enemy.setFlag(8);
                                enemy.initProperty();
                                registerObject(enemy);
                            } else {
                                iscreat[i] = true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Adds the count of non-null enemy-team objects to the static curEnemyCount without resetting
     * it, so repeated calls accumulate.
     */
    public void shuliang() {
        XObject[] OBJARR = CGame.objList;
        XObject obj;
        for (int i = 0; i < OBJARR.length; i++) {
            obj = OBJARR[i];
            if (obj == null) {
                continue;
            }
            if (obj.isEnemyTeam()) {
                curEnemyCount++;
            }
        }
    }

    public void panduan() {
        int i;
        for (i = 0; i < property[Index_Param_WAVE_CATNUM]; i++) {
            if (!iscreat[i]) {
                return;
            }
        }
    }

    public void registerObject(XObject obj) {
        // baseInfo[1] is the id later passed to CGame.getObject when checking the wave.
        short actorID = obj.baseInfo[1];

        if (pActor < actorInField.length) {
            this.actorInField[pActor++] = actorID;
        }
    }

    @Override
    public boolean isKeyObjectOver() {
        int i;
        XObject enemy;

        // Returns false until at least one enemy has been registered.
        if (pActor == 0) {
            return false;
        }
        for (int i1 = 0; i1 < property[Index_Param_WAVE_CATNUM]; i1++) {
            // Any entry not yet spawned or skipped keeps the wave open.
            if (!iscreat[i1]) {
                return false;
            }
            for (i = 0; i < pActor; i++) {
                enemy = CGame.getObject(this.actorInField[i]);
                // Tracked objects that are no longer found, or that carry flag 8192, are ignored;
                // any other one still carrying flag 512 keeps the wave open.
                if ((enemy != null) && !enemy.checkFlag(8192)) {
                    if (enemy.checkFlag(512)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
