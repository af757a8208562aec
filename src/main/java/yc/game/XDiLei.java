/*
 * A placed object that reacts to enemies. creatDiLei clones it from the template whose id is in
 * dileiactor and turns on flags 16 and 8. In state 1, action checks each frame during game state 4
 * whether a damageable enemy touches its collision box. If one does, allDie applies the effect to
 * enemies inside its attack box, switching to state 2 with a sound. When the state 2 animation
 * ends, it sets flag 8192 and clears flags 16 and 8.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;

public class XDiLei extends XObject {

    public static final short Action_ID_dilei_shifang = 0;
    public static final short Action_ID_dilei_dishang = 1;
    public static final short Action_ID_dilei_boom = 2;

    /**
     * Template id used by creatDiLei; it must name an object of this class for the cast to
     * succeed.
     */
    public static short dileiactor;
    public static final short[][] ACTION_ID_MAP = {
            { Action_ID_dilei_shifang }, { Action_ID_dilei_dishang },
            { Action_ID_dilei_boom },
    };

    public void paint(Graphics g, int xScreen, int yScreen) {
        super.paint(g, xScreen, yScreen);
    }

    public static XDiLei creatDiLei() {
        XDiLei ObjBasic = (XDiLei) CGame.getObject(dileiactor);
        XDiLei dilei = (XDiLei) CGame.createObject(ObjBasic, false);

        // Flags 16 and 8 are the ones cleared again when the state 2 animation finishes.
        dilei.setFlag(16);
        dilei.setFlag(8);

        return dilei;
    }

    public boolean action() {

        // Only states 1 and 2 are handled here; state 0 does nothing in action.
        switch (baseInfo[3]) {
            case Action_ID_dilei_dishang:
                pengZhuang();
                break;
            case Action_ID_dilei_boom:
                if (this.isActionOver()) {
                    setFlag(8192);
                    clearFlag(16);
                    clearFlag(8);
                }
                break;
        }
        return false;
    }

    public void setState(short state) {
        // Keeps the previous state in preState before switching, then updates the animation.
        preState = baseInfo[3];
        baseInfo[3] = state;
        setAction();
    }

    public void pengZhuang() {
        // Contact is only tested while CGame.gameState is 4.
        if (CGame.gameState != 4) {
            return;
        }

        int iObjID;
        XObject Obj;
        // 检测敌方队伍
        for (int i = 0; i < CGame.pActorEnemyTeam; i++) {
            iObjID = CGame.actorEnemyTeam[i];
            Obj = CGame.objList[iObjID];
            if (Obj != null
                    && Obj.isEnemyTeam()
                    && Obj.canBeHurt()
                    && Tools.isRectIntersect2(getCollisionBox(),
                            Obj.getCollisionBox())) {
                // The first touching enemy triggers allDie once, then the scan stops.
                allDie();
                break;
            }
        }

    }

    public void allDie() {
        int iObjID;
        XObject Obj;
        // 检测敌方队伍
        for (int i = 0; i < CGame.pActorEnemyTeam; i++) {
            iObjID = CGame.actorEnemyTeam[i];
            Obj = CGame.objList[iObjID];
            // Uses the attack box rather than the collision box, so every enemy overlapping it is
            // affected in one pass.
            if (Obj != null
                    && Obj.isEnemyTeam()
                    && Obj.canBeHurt()
                    && Tools.isRectIntersect2(getAttackBox(),
                            Obj.getCollisionBox())) {
                if (Obj != null) {
                    // Meeting enemy type 18, 20 or 222 returns at once, with no state change and
                    // no effect on enemies later in the list.
                    if (Obj.baseInfo[6] == 18
                            || Obj.baseInfo[6] == 20
                            || Obj.baseInfo[6] == 222) {
                        return;

                    } else if (Obj.baseInfo[6] == 21) {
                        SoundManage.sfxpool.playSfx(SfxID.dileisheng, 1);
                        setState(Action_ID_dilei_boom);
                        // Type 21 only loses 500 HP directly, without a state change.
                        Obj.property[2] -= 500;
                    } else {
                        SoundManage.sfxpool.playSfx(SfxID.dileisheng, 1);
                        setState(Action_ID_dilei_boom);
                        // Other enemies switch to state 7 when currently in state 2 or 5, and to
                        // state 6 otherwise.
                        if (Obj.baseInfo[3] != 2 && Obj.baseInfo[3] != 5) {
                            Obj.setState((short) 6);
                        } else {
                            Obj.setState((short) 7);
                        }
                    }
                }
            }
        }
    }

    public byte[][] getSaveInfo() {
        return null;
    }

    /**
     * 重载此方法,初始化当前物件的属性
     */
    public void initProperty() {
        setState(Action_ID_dilei_shifang);
    }

    public boolean canBeHurt() {
        return false;
    }
    public boolean canBeChucked() {
        return false;
    }

    /**
     * 重载此方法，根据当前状态设置motion
     */
    public void setAction() {
        if (baseInfo[3] < ACTION_ID_MAP.length) {
            super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
        }
    }

}
