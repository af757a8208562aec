/*
 * Integer keys for sound effects, numbered 0 to 53 in declaration order; the same key is passed to
 * SFXPool.addSfx when loading and to playSfx when playing.
 */
package yc.soundmanager;

public class SfxID {
    // 攻击
    public static int effect_att1 = 0;
    public static int effect_att2 = 1;
    public static int effect_att3 = 2;
    public static int effect_att4 = 3;
    // 点击按钮
    public static int effect_click = 4;
    // 中弹濒死
    public static int effect_dead = 5;
    // 技能预警
    public static int effect_skillpre = 6;
    // 技能命中
    public static int effect_skill1 = 7;
    public static int effect_skill2 = 8;
    public static int effect_skill3 = 9;
    public static int effect_skill4 = 10;
    // 商店
    public static int effect_tongji = 11;
    // ui动作声
    public static int effect_ui = 12;
    // 武器升级
    public static int effect_weponlevelup = 13;
    // NPC交互
    // 获取任务
    public static int effect_getTask = 14;
    // 完成任务
    public static int effect_finishTask = 15;
    // 雇佣
    public static int effect_guwu = 16;
    // 升级
    public static int effect_levelup = 17;
    // 选中单位
    public static int effect_select = 18;
    // 本地提示声 播一次就行了，先到先得
    public static int effect_tip = 19;
    // 物品使用
    public static int effect_useitem = 20;
    // 存档
    public static int effect_save = 21;

    /**
     * The fields are static but not final, so changing one after loading makes play look up a
     * different key than the one that was loaded.
     */
    public static int sound_dead = 22;
    public static int sound_gameworld = 23;
    public static int sound_loading = 24;
    public static int effect_battel = 25;
    public static int effect_achievement = 26;
    public static int fire = 27;

    /**
     * qiang through qiang18 hold 28 to 46, and loadAllSFX loads each of them with its own raw
     * clip.
     */
    public static int qiang = 28;
    public static int qiang1 = 29;
    public static int qiang2 = 30;
    public static int qiang3 = 31;

    public static int qiang4 = 32;
    public static int qiang5 = 33;
    public static int qiang6 = 34;
    public static int qiang7 = 35;

    public static int qiang8 = 36;
    public static int qiang9 = 37;
    public static int qiang10 = 38;
    public static int qiang11 = 39;

    public static int qiang12 = 40;
    public static int qiang13 = 41;
    public static int qiang14 = 42;
    public static int qiang15 = 43;

    public static int qiang16 = 44;
    public static int qiang17 = 45;
    public static int qiang18 = 46;

    /**
     * 47 to 53 are loaded too; zhuangbei is mapped to the click clip.
     */
    public static int huandanjia = 47;

    public static int dileisheng = 48;
    public static int tianhuo_boom = 49;
    public static int bingdong_shengyin = 50;
    public static int shengji = 51;

    public static int xuanze = 52;
    public static int zhuangbei = 53;

}
