/*
 * Drives a cat sprite that walks leftward across the screen. initProperty copies fourteen
 * parameters out of baseInfo, selects the cat animation in the run state and places the cat. Each
 * action call loads that animation into CGame.animations if it is missing, then moves the cat
 * while actionID is 1. paint draws the object's own animation at the given point and then the cat
 * animation at pos_x, pos_y. initProperty must run before action or paint, because both read
 * property.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class Cat extends XObject {
    public int pos_x = 0;
    public int pos_y = 0;
    public int aniID = 0;
    public int actionID = 0;
    public int posLine = 0;
    public int posRow = 0;
    public int offset_dis = 0;
    public static final short Index_Param_CAT_ANIID = 0;       //  动画ID                          1           animationID

    public static final short Index_Param_CAT_ATTCK = 1;       //  攻击力                           2

    public static final short Index_Param_CAT_HP = 2;          //  HP                             3

    public static final short Index_Param_CAT_SPEED = 3;       //  speed  移动速度点               4

    public static final short Index_Param_CAT_REFRESHRATE = 4; //    refreshRate 刷新频率             5

    public static final short Index_Param_CAT_EVOLVE = 5;      //    evolveID 进化项                 6

    public static final short Index_Param_CAT_SECONDANIID = 6; //    secondAniID 第二动画ID           7
    public static final short Index_Param_CAT_THIRDANIID = 7;  //    thirdAniID                       8

    public static final short Index_Param_CAT_ISSWING = 8;     //   isSwing 是否系列                 9

    public static final short Index_Param_CAT_SPARE1 = 9;        //                                 10

    public static final short Index_Param_CAT_SPARE2 = 10;      //                                  11

    public static final short Index_Param_CAT_SPARE3 = 11;     //                                  12

    public static final short Index_Param_CAT_SPARE4 = 12;     //                                  13

    public static final short Index_Param_CAT_SPARE5 = 13;     //                                  14
    public static final int PRO_LENGTH = 14;

    public void setLine(int line) {
        posLine = line;
    }

    public byte[][] getSaveInfo() {
        return null;
    }

    public void initProperty() {
        property = new short[PRO_LENGTH];
        for (int i = 0; i < property.length; i++) {
            // The cat parameters sit at baseInfo[15] through baseInfo[28], in the order of the
            // Index_Param_CAT constants.
            property[i] = baseInfo[15 + i];
        }
        setANIAndAction(property[Index_Param_CAT_ANIID], State_run);
        // SPARE1 staggers the starting column in steps of 60; for example, SPARE1 = 2 gives pos_x
        // = 640 - 120 = 520.
        pos_x = 640 - property[Index_Param_CAT_SPARE1] * 60;
        pos_y = 259 + Tools.random(0,6);
    }

    public boolean canBeHurt() {
        return false;
    }

    public boolean canBeChucked() {
        return false;
    }

    public final static short State_stand = 0;
    final public static short State_run = 1;
    final public static short State_attack = 2;
    final public static short State_die = 4;
    public static final short Action_ID_lm0_stand = 0;          // 站立    
    public static final short Action_ID_lm0_run = 1;          //  跑
    public static final short Action_ID_lm0_attack = 2;          // 攻击
    public static final short Action_ID_lm0_stand1 = 3;          // 站立1

    public static final short Action_ID_lm0_run1 = 4;          // 跑1

    public static final short Action_ID_lm0_attack1 = 5;          // 攻击1

    public static final short Action_ID_lm0_die = 6;          // die
    public static final short Action_ID_lm0_die1 = 7;          // die1
    public static final short Action_ID_lm0_lizi = 8;          // lizi
    public static final short Action_ID_lm0_copy_of_untiledState = 9;          // 猫
    public static final short Action_ID_lm0_copy_of_copy_of_untiledState = 10;

    public void setANIAndAction(short aniID, short actionID) {
        // baseInfo[6] and baseInfo[7] mirror aniID and actionID, and paint draws the first
        // animation with baseInfo[7].
        this.baseInfo[6] = aniID;
        this.baseInfo[7] = actionID;
        this.aniID = aniID;
        this.actionID = actionID;

    }

    public void setLayer(short layer) {
        this.baseInfo[4] = layer;
    }

    public void setState(short state) {
        this.baseInfo[3] = state;
        // The state value is passed as the action ID, so State_run (1) sets actionID to 1 and
        // enables movement in action().
        setANIAndAction((short) aniID, state);
    }

    public boolean action() {
        // property[0] = -1 means no animation, so nothing is loaded; otherwise the cat animation
        // is loaded the first time it is needed.
        if (property[0] != -1 && CGame.animations[property[0]] == null) {
            CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{property[0]}, CGame.animations, CGame.aniMlgs);
        }

        ai_cat();
        if(actionID==1){
            updatapos();
        }
        return false;
    }

    public void ai_cat() {


    }

    public void paint(Graphics g, int x, int y) {
        Animation anim = getAnimation();
        if (anim != null) {

            anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y,baseInfo[16] == 0, false);
            // The second draw uses the cat's own position and actionID rather than the x, y
            // arguments.
            if (CGame.animations[property[0]] != null) {
                CGame.animations[property[0]].drawFrameWithNoSuit(g, actionID, asc[0], pos_x, pos_y, checkFlag(1), false);

            }
        }
    }

    public void setAction() {
    }

    public void doDie() {
    }

    public void updatapos() {

        // Zero or negative speeds leave the cat still; with speed 5, pos_x drops by 5 per action
        // call.
        if (property[Index_Param_CAT_SPEED] > 0) {
            pos_x = pos_x - property[Index_Param_CAT_SPEED];
        }
        // Once the cat is more than 100 pixels off the left edge, it is moved back to -10 rather
        // than to the right side; for example, -103 becomes -10.
        if (pos_x < -100) {
            pos_x = -10;

        }



    }
}
