/*
 * Runs the in-game menu screens as one state machine keyed by curFrame: doLogic, doPointer and
 * paint each switch on that frame id to reach the matching doForm_, pointer and drawForm_ methods.
 * setCurrent changes screens by recording preFrame, calling exitFrame for the old id when it
 * differs and then initFrame for the new one, so per-screen fields are loaded and reset there.
 * Selections, cursors, tips and cached lists live in shared fields that both the logic and the
 * drawing methods read and write. drawForm_goods and drawForm_material set curGoods and
 * curMaterialKey while painting, and the logic methods then act on those values. handlerTip lets a
 * shown tip take key input until a key dismisses it.
 */
package yc.game;

import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import yc.soundmanager.SoundManage;

// UI layout identifier constants (archive, box, button, control and option ids) for the game's interface.
/**
 * Every member is static, so this UI state is shared across the whole program and keeps its value
 * from one screen to the next until it is reassigned.
 *
 * Game UI screens: pets and shop.
 */
public class GameDoUI {
    /**
     * archiveFirstState takes these values: drawForm_archive moves it from 0 to 1 on its first
     * paint, and doForm_archive and pointerForm_archive handle input only in state 1.
     */
    public static final byte ARCHIVE_SELECT_ARCHIVE_PREPARE = 0;
    public static final byte ARCHIVE_SELECT_ARCHIVE = 1;
    /**
     * Shop slots per page; the shop code pages with the literal 24, draws slot blocks at index %
     * 24 + 15 and counts pages by dividing the row length by 24.
     */
    public static final int BOX_PER_SHOP_PAGE = 24;
    /**
     * Goods slots per page, matching the literal 14 in drawForm_goods paging and its slot blocks
     * at index % 14 + 16.
     */
    public static final int BOX_PER_GOODS_PAGE = 14;
    public static final int BOX_GOODS_ROW = 7;
    /**
     * Kinds of UI control. The B_ constants below number blocks inside each form and restart at 1
     * for every form, so one value names different blocks in different forms.
     */
    public static final short CONTROL_FORM = 0;
    public static final short CONTROL_TB = 1;
    public static final short CONTROL_LB = 2;
    public static final short CONTROL_BT = 3;
    public static final short CONTROL_SB = 4;
    public static final short CONTROL_OR = 5;
    public static final short B_xtanchu_or1 = 1;
    public static final short B_xtanchu_or2 = 2;
    public static final short B_xtanchu_tb1 = 3;
    public static final short B_xtanchu_tb2 = 4;
    public static final short B_xtanchu_sb1 = 5;
    public static final short B_guanqia_or1 = 1;
    public static final short B_guanqia_or2 = 2;
    public static final short B_guanqia_bt1 = 3;
    public static final short B_guanqia_bt2 = 4;
    public static final short B_guanqia_tb1 = 5;
    public static final short B_nandu_or1 = 1;
    public static final short B_nandu_tb1 = 2;
    public static final short B_nandu_bt1 = 3;
    public static final short B_nandu_bt2 = 4;
    public static final short B_nandu_bt3 = 5;
    public static final short B_nandu_tb2 = 6;
    public static final short B_xuanren_or1 = 1;
    public static final short B_xuanren_tb1 = 2;
    public static final short B_xuanren_tb2 = 3;
    public static final short B_xuanren_tb3 = 4;
    public static final short B_xuanren_or2 = 5;
    public static final short B_xuanren_or3 = 6;
    public static final short B_save_bt4 = 9;
    public static final short B_tzshop_or1 = 1;
    public static final short B_tzshop_or2 = 2;
    public static final short B_tzshop_or3 = 3;
    public static final short B_tzshop_bt1 = 4;
    public static final short B_tzshop_bt2 = 5;
    public static final short B_tzshop_bt3 = 6;
    public static final short B_tzshop_tb1 = 7;
    public static final short B_tzshop_sb1 = 8;
    public static final short B_cunru_or1 = 1;
    public static final short B_cunru_bt1 = 2;
    public static final short B_cunru_bt2 = 3;
    public static final short B_cundang_or1 = 1;
    public static final short B_cundang_bt1 = 2;
    public static final short B_cundang_bt2 = 3;
    public static final short B_cundang_bt3 = 4;
    public static final short B_cundang_or2 = 5;
    public static final short B_cundang_or4 = 6;
    public static final short B_cundang_or3 = 7;
    public static final short B_cundang_tb1 = 8;
    public static final short B_System_or1 = 1;
    public static final short B_System_or2 = 2;
    public static final short B_System_or3 = 3;
    public static final short B_System_or4 = 4;
    public static final short B_System_or5 = 5;
    public static final short B_System_or6 = 6;
    public static final short B_System_or7 = 7;
    public static final short B_System_bt1 = 8;
    public static final short B_System_bt2 = 9;
    public static final short B_System_bt3 = 10;
    public static final short B_System_bt4 = 11;
    public static final short B_System_bt5 = 12;
    public static final short B_System_bt6 = 13;
    public static final short B_System_bt7 = 14;
    public static final short B_System_bt8 = 15;
    public static final short B_System_bt9 = 16;
    public static final short B_System_tb1 = 17;
    public static final short B_zsdian_or1 = 1;
    public static final short B_zsdian_bt1 = 2;
    public static final short B_zsdian_bt2 = 3;
    public static final short B_zsdian_bt3 = 4;
    public static final short B_zsdian_bt4 = 5;
    public static final short B_zsdian_bt5 = 6;
    public static final short B_zsdian_bt6 = 7;
    public static final short B_zsdian_bt7 = 8;
    public static final short B_zsdian_bt8 = 9;
    public static final short B_zsdian_bt9 = 10;
    public static final short B_zsdian_tb1 = 11;
    public static final short B_zsdian_tb2 = 12;
    public static final short B_mainMenu_or2 = 1;
    public static final short B_mainMenu_bt1 = 2;
    public static final short B_mainMenu_bt2 = 3;
    public static final short B_mainMenu_bt3 = 4;
    public static final short B_mainMenu_bt4 = 5;
    public static final short B_mainMenu_bt5 = 6;
    public static final short B_mainMenu_bt6 = 7;
    public static final short B_jiangli_or1 = 1;
    public static final short B_jiangli_bt1 = 2;
    public static final short B_jiangli_bt2 = 3;
    public static final short B_jiangli_or2 = 4;
    public static final short B_jiangli_or3 = 5;
    public static final short B_jiangli_or4 = 6;
    public static final short B_duihuan_or1 = 1;
    public static final short B_duihuan_or2 = 2;
    public static final short B_duihuan_or3 = 3;
    public static final short B_duihuan_or4 = 4;
    public static final short B_duihuan_or5 = 5;
    public static final short B_duihuan_bt1 = 6;
    public static final short B_duihuan_bt2 = 7;
    public static final short B_duihuan_bt3 = 8;
    public static final short B_duihuan_bt4 = 9;
    public static final short B_duihuan_bt5 = 10;
    public static final short B_duihuan_bt6 = 11;
    public static final short B_duihuan_bt7 = 12;
    public static final short B_duihuan_bt8 = 13;
    public static final short B_duihuan_tb1 = 14;
    public static final short B_duihuan_tb2 = 15;
    public static final short B_duihuan_tb3 = 16;
    public static final short B_duihuan_tb4 = 17;
    public static final short B_duihuan_tb5 = 18;
    public static final short B_duihuan_tb6 = 19;
    public static final short B_duihuan_tb7 = 20;
    public static final short B_duihuan_tb8 = 21;
    public static final short B_duihuan_tb9 = 22;
    public static final short B_duihuan_tb10 = 23;
    public static final short B_duihuan_tb11 = 24;
    public static final short B_duihuan_tb12 = 25;
    public static final short B_duihuan_tb13 = 26;
    public static final short B_duihuan_tb14 = 27;
    public static final short B_duihuan_tb15 = 28;
    public static final short B_duihuan_tb16 = 29;
    public static final short B_duihuan_tb17 = 30;
    public static final short B_duihuan_tb18 = 31;
    public static final short B_duihuan_tb19 = 32;
    public static final short B_duihuan_tb20 = 33;
    public static final short B_duihuan_tb21 = 34;
    public static final short B_duihuan_tb22 = 35;
    public static final short B_duihuan_tb23 = 36;
    public static final short B_duihuan_tb24 = 37;
    public static final short B_duihuan_tb25 = 38;
    public static final short B_duihuan_tb26 = 39;
    public static final short B_duihuan_or7 = 40;
    public static final short B_duihuan_or8 = 41;
    public static final short B_duihuan_or9 = 42;
    public static final short B_duihuan_or10 = 43;
    public static final short B_duihuan_or11 = 44;
    public static final short B_duihuan_or12 = 45;
    public static final short B_duihuan_or13 = 46;
    public static final short B_duihuan_or14 = 47;
    public static final short B_duihuan_sb1 = 48;
    public static final short B_xiangqing_or1 = 1;
    public static final short B_xiangqing_or2 = 2;
    public static final short B_xiangqing_tb1 = 3;
    public static final short B_xiangqing_tb2 = 4;
    public static final short B_xiangqing_tb3 = 5;
    public static final short B_make_or1 = 1;
    public static final short B_make_or2 = 2;
    public static final short B_make_or3 = 3;
    public static final short B_make_tb1 = 4;
    public static final short B_make_tb2 = 5;
    public static final short B_make_tb3 = 6;
    public static final short B_make_tb4 = 7;
    public static final short B_queren_or1 = 1;
    public static final short B_queren_or2 = 2;
    public static final short B_mairu_or1 = 1;
    public static final short B_mairu_bt1 = 2;
    public static final short B_mairu_bt2 = 3;
    public static final short B_jifen_or1 = 1;
    public static final short B_jifen_tb1 = 2;
    public static final short B_jifen_tb2 = 3;
    public static final short B_jifen_tb3 = 4;
    public static final short B_jifen_tb4 = 5;
    public static final short B_jifen_or2 = 6;
    public static final short B_mission_or1 = 1;
    public static final short B_mission_or2 = 2;
    public static final short B_mission_or3 = 3;
    public static final short B_mission_tb1 = 4;
    public static final short B_mission_tb2 = 5;
    public static final short B_mission_tb3 = 6;
    public static final short B_mission_tb4 = 7;
    public static final short B_mission_tb5 = 8;
    public static final short B_mission_tb6 = 9;
    public static final short B_mission_tb7 = 10;
    public static final short B_mission_tb8 = 11;
    public static final short B_mission_tb9 = 12;
    public static final short B_mission_sb1 = 13;
    public static final short B_buymenu_or1 = 1;
    public static final short B_buymenu_or2 = 2;
    public static final short B_buymenu_or3 = 3;
    public static final short B_buymenu_tb1 = 4;
    public static final short B_buymenu_tb2 = 5;
    public static final short B_buymenu_tb3 = 6;
    public static final short B_buymenu_tb4 = 7;
    public static final short B_skill_or1 = 1;
    public static final short B_skill_or2 = 2;
    public static final short B_skill_or3 = 3;
    public static final short B_skill_or4 = 4;
    public static final short B_skill_or5 = 5;
    public static final short B_skill_or6 = 6;
    public static final short B_skill_bt1 = 7;
    public static final short B_skill_bt2 = 8;
    public static final short B_skill_bt3 = 9;
    public static final short B_skill_bt4 = 10;
    public static final short B_skill_bt5 = 11;
    public static final short B_skill_bt6 = 12;
    public static final short B_skill_bt7 = 13;
    public static final short B_skill_bt8 = 14;
    public static final short B_skill_bt9 = 15;
    public static final short B_skill_bt10 = 16;
    public static final short B_skill_bt11 = 17;
    public static final short B_skill_bt12 = 18;
    public static final short B_skill_tb1 = 19;
    public static final short B_skill_tb2 = 20;
    public static final short B_skill_tb3 = 21;
    public static final short B_skill_tb4 = 22;
    public static final short B_skill_tb5 = 23;
    public static final short B_skill_tb6 = 24;
    public static final short B_skill_tb7 = 25;
    public static final short B_skill_tb8 = 26;
    public static final short B_skill_tb9 = 27;
    public static final short B_skill_tb10 = 28;
    public static final short B_skill_tb11 = 29;
    public static final short B_skill_tb12 = 30;
    public static final short B_skill_tb13 = 31;
    public static final short B_skill_tb14 = 32;
    public static final short B_skill_tb15 = 33;
    public static final short B_zigoods_or1 = 1;
    public static final short B_zigoods_bt1 = 2;
    public static final short B_zigoods_bt2 = 3;
    public static final short B_zigoods_bt3 = 4;
    public static final short B_zigoods_bt4 = 5;
    public static final short B_goods_or1 = 1;
    public static final short B_goods_or2 = 2;
    public static final short B_goods_or3 = 3;
    public static final short B_goods_or4 = 4;
    public static final short B_goods_or5 = 5;
    public static final short B_goods_bt1 = 6;
    public static final short B_goods_bt2 = 7;
    public static final short B_goods_bt3 = 8;
    public static final short B_goods_bt4 = 9;
    public static final short B_goods_bt5 = 10;
    public static final short B_goods_bt6 = 11;
    public static final short B_goods_bt7 = 12;
    public static final short B_goods_bt8 = 13;
    public static final short B_goods_bt9 = 14;
    public static final short B_goods_bt10 = 15;
    public static final short B_goods_bt11 = 16;
    public static final short B_goods_bt12 = 17;
    public static final short B_goods_bt13 = 18;
    public static final short B_goods_bt14 = 19;
    public static final short B_goods_bt15 = 20;
    public static final short B_goods_bt16 = 21;
    public static final short B_goods_bt17 = 22;
    public static final short B_goods_bt18 = 23;
    public static final short B_goods_bt19 = 24;
    public static final short B_goods_bt20 = 25;
    public static final short B_goods_bt21 = 26;
    public static final short B_goods_bt22 = 27;
    public static final short B_goods_bt23 = 28;
    public static final short B_goods_bt24 = 29;
    public static final short B_goods_or6 = 30;
    public static final short B_goods_or7 = 31;
    public static final short B_goods_or8 = 32;
    public static final short B_goods_tb1 = 33;
    public static final short B_goods_tb2 = 34;
    public static final short B_task_or1 = 1;
    public static final short B_task_or2 = 2;
    public static final short B_task_or3 = 3;
    public static final short B_task_or4 = 4;
    public static final short B_task_or5 = 5;
    public static final short B_task_or6 = 6;
    public static final short B_task_or7 = 7;
    public static final short B_task_or8 = 8;
    public static final short B_task_or9 = 9;
    public static final short B_task_or10 = 10;
    public static final short B_task_or11 = 11;
    public static final short B_task_bt1 = 12;
    public static final short B_task_bt2 = 13;
    public static final short B_task_bt3 = 14;
    public static final short B_task_tb1 = 15;
    public static final short B_task_tb2 = 16;
    public static final short B_task_tb3 = 17;
    public static final short B_task_tb4 = 18;
    public static final short B_task_tb5 = 19;
    public static final short B_task_tb6 = 20;
    public static final short B_task_sb1 = 21;
    public static final short B_zigoods2_or1 = 1;
    public static final short B_zigoods2_bt1 = 2;
    public static final short B_zigoods2_bt2 = 3;
    public static final short B_zigoods2_bt3 = 4;
    public static final short B_zigoods1_or1 = 1;
    public static final short B_zigoods1_bt1 = 2;
    public static final short B_zigoods1_bt2 = 3;
    public static final short B_zigoods1_bt3 = 4;
    /**
     * pointerForm_Pets tests block 11 of frame 6, the value of B_pets_bt1, and block 3, the value
     * of B_pets_or5; drawFrame also leaves out block 11 while the pets screen shows the carried
     * pet.
     */
    public static final short B_pets_or1 = 1;
    public static final short B_pets_bt1 = 11;
    public static final short B_pets_or4 = 2;
    public static final short B_pets_or5 = 3;
    public static final short B_pets_tb1 = 4;
    public static final short B_pets_tb2 = 5;
    public static final short B_pets_tb3 = 6;
    public static final short B_pets_tb4 = 7;
    public static final short B_pets_tb5 = 8;
    public static final short B_pets_tb6 = 9;
    public static final short B_pets_tb7 = 10;
    public static final short B_zipets1_or1 = 1;
    public static final short B_zipets1_bt1 = 2;
    public static final short B_zipets1_bt2 = 3;
    public static final short B_zipets1_bt3 = 4;
    /**
     * pointerForm_archive tests blocks 3 and 4 of frame 6 for the two buttons of its delete
     * prompt, the values of B_confirm_bt1 and B_confirm_bt2.
     */
    public static final short B_confirm_bt1 = 3;
    public static final short B_confirm_bt2 = 4;
    public static final short B_confirm_bt3 = 5;
    public static final short B_confirm_bt4 = 6;
    public static final short B_confirm_bt5 = 7;
    public static final short B_property_or1 = 1;
    public static final short B_property_or2 = 2;
    public static final short B_property_or3 = 3;
    public static final short B_property_or4 = 4;
    public static final short B_property_or5 = 5;
    public static final short B_property_or6 = 6;
    public static final short B_property_or7 = 7;
    public static final short B_property_or8 = 8;
    public static final short B_property_or9 = 9;
    public static final short B_property_or10 = 10;
    public static final short B_property_or11 = 11;
    public static final short B_property_or12 = 12;
    public static final short B_property_or13 = 13;
    public static final short B_property_or14 = 14;
    public static final short B_property_or15 = 15;
    public static final short B_property_or16 = 16;
    public static final short B_property_tb1 = 17;
    public static final short B_property_tb2 = 18;
    public static final short B_property_tb3 = 19;
    public static final short B_property_tb4 = 20;
    public static final short B_property_tb5 = 21;
    public static final short B_property_tb6 = 22;
    public static final short B_property_tb7 = 23;
    public static final short B_property_tb8 = 24;
    public static final short B_property_tb9 = 25;
    public static final short B_property_tb10 = 26;
    public static final short B_property_tb11 = 27;
    public static final short B_property_tb12 = 28;
    public static final short B_property_tb13 = 29;
    public static final short B_property_tb14 = 30;
    public static final short B_property_tb15 = 31;
    public static final short B_property_tb16 = 32;
    public static final short B_property_tb17 = 33;
    public static final short B_property_tb18 = 34;
    public static final short B_property_tb19 = 35;
    public static final short B_property_bt1 = 36;
    public static final short B_property_bt2 = 37;
    public static final short B_property_bt3 = 38;
    public static final short B_property_bt4 = 39;
    public static final short B_property_or17 = 40;
    public static final short B_property_or18 = 41;
    public static final short B_property_or19 = 42;
    public static final short B_shop_or1 = 1;
    public static final short B_shop_or2 = 2;
    public static final short B_shop_or7 = 3;
    public static final short B_shop_or8 = 4;
    public static final short B_shop_or3 = 5;
    public static final short B_shop_or4 = 6;
    public static final short B_shop_or5 = 7;
    public static final short B_shop_or6 = 8;
    public static final short B_shop_bt1 = 9;
    public static final short B_shop_bt2 = 10;
    public static final short B_shop_bt3 = 11;
    public static final short B_shop_bt4 = 12;
    public static final short B_shop_bt5 = 13;
    public static final short B_shop_bt6 = 14;
    public static final short B_shop_bt7 = 15;
    public static final short B_shop_bt8 = 16;
    public static final short B_shop_bt9 = 17;
    public static final short B_shop_bt10 = 18;
    public static final short B_shop_bt11 = 19;
    public static final short B_shop_bt12 = 20;
    public static final short B_shop_bt13 = 21;
    public static final short B_shop_bt14 = 22;
    public static final short B_shop_bt15 = 23;
    public static final short B_shop_bt16 = 24;
    public static final short B_shop_bt17 = 25;
    public static final short B_shop_bt18 = 26;
    public static final short B_shop_bt19 = 27;
    public static final short B_shop_bt20 = 28;
    public static final short B_shop_bt21 = 29;
    public static final short B_shop_bt22 = 30;
    public static final short B_shop_bt23 = 31;
    public static final short B_shop_bt24 = 32;
    public static final short B_shop_bt25 = 33;
    public static final short B_shop_bt26 = 34;
    public static final short B_shop_bt27 = 35;
    public static final short B_shop_bt28 = 36;
    public static final short B_shop_bt29 = 37;
    public static final short B_shop_bt30 = 38;
    public static final short B_shop_tb1 = 39;
    public static final short B_shop_tb2 = 40;
    public static final short B_shop_tb3 = 41;
    public static final short B_shop_tb4 = 42;
    public static final short B_shop_sb1 = 43;
    public static final short B_ziskill1_or1 = 1;
    public static final short B_ziskill1_bt1 = 2;
    public static final short B_ziskill1_bt2 = 3;
    public static final short B_ziskill1_bt3 = 4;
    public static final short B_ziskill2_or1 = 1;
    public static final short B_ziskill2_bt1 = 2;
    public static final short B_ziskill2_bt2 = 3;
    public static final short B_ziskill2_bt3 = 4;
    public static final short B_ziskill2_bt4 = 5;
    public static final short B_ziskill2_bt5 = 6;
    public static final short B_ziskill2_bt6 = 7;
    public static final short B_ziskill3_or1 = 1;
    public static final short B_ziskill3_bt1 = 2;
    public static final short B_ziskill3_bt2 = 3;
    public static final short B_ziskill3_bt3 = 4;
    public static final short B_taozhuang_or1 = 1;
    public static final short B_taozhuang_or2 = 2;
    public static final short B_taozhuang_or3 = 3;
    public static final short B_taozhuang_bt1 = 4;
    public static final short B_taozhuang_bt2 = 5;
    public static final short B_taozhuang_bt3 = 6;
    public static final short B_taozhuang_bt4 = 7;
    public static final short B_taozhuang_tb1 = 8;
    public static final short B_taozhuang_tb2 = 9;
    public static final short B_taozhuang_tb3 = 10;
    public static final short B_taozhuang_tb4 = 11;
    public static final short B_taozhuang_tb5 = 12;
    public static final short B_taozhuang_tb6 = 13;
    public static final short B_taozhuang_tb7 = 14;
    public static final short B_taozhuang_tb8 = 15;
    public static final short B_fuhuo_or1 = 1;
    public static final short B_fuhuo_bt1 = 2;
    public static final short B_fuhuo_bt2 = 3;
    public static final short B_fuhuo_tb1 = 4;
    public static final short B_baoxiang_or1 = 1;
    public static final short B_baoxiang_tb1 = 2;
    public static final short B_baoxiang_tb2 = 3;
    public static final short B_baoxiang_tb3 = 4;
    public static final short B_baoxiang_tb4 = 5;
    public static final short B_baoxiang_or2 = 6;
    public static final short B_map_or1 = 1;
    public static final short B_map_or2 = 2;
    public static final short B_map_or3 = 3;
    public static final short B_map_or4 = 4;
    public static final short B_map_or5 = 5;
    public static final short B_map_tb1 = 6;
    public static final short B_map_tb2 = 7;
    public static final short B_jifei_or1 = 1;
    public static final short B_jifei_tb1 = 2;
    public static final short B_jifei_tb2 = 3;
    public static final short B_jifei_tb3 = 4;
    public static final short B_jifei_tb4 = 5;
    public static final short B_jifei_tb5 = 6;

    public static final byte FIRST_BASE = 0;

    /**
     * missionCurState uses these two values: doForm_Mission moves from the list (0) to the detail
     * panel (1) on confirm and back again on the next confirm.
     */
    private static final byte FIRST_MISSION_STATE = 0;
    public static final byte FIRST_SELECT = 1;

    /**
     * Positions in system_function that doForm_System switches on: 0 opens the mission frame, 1
     * the personal record, 2 achievements, 3 the score upload, 4 and 5 the auto cure pair, 6 and 7
     * the music pair, and 8 the return to the main menu.
     */
    public static final byte FUNCTION_INDEX_ACHIVEMENT = 2;
    public static final byte FUNCTION_INDEX_AUTO_CURE = 4;

    public static final byte FUNCTION_INDEX_MISSION = 0;
    public static final byte FUNCTION_INDEX_MUSIC = 6;

    public static final byte FUNCTION_INDEX_RECORD = 1;
    public static final byte FUNCTION_INDEX_SCORE = 3;

    /**
     * Frame ids passed to drawFrame, UIdata and setCurrent. Some values are shared: Form_pets and
     * Form_queren are both 6, and Form_cundang and Form_map are both 5, so frame 6 is both the
     * pets layout and the prompt frame that many screens draw over themselves.
     */
    public static final short Form_System = 7;
    public static final short Form_baoxiang = 20;
    public static final short Form_buymenu = 16;
    public static final short Form_cundang = 5;
    public static final short Form_cunru = 24;
    public static final short Form_duihuan = 17;
    public static final short Form_fuhuo = 31;
    public static final short Form_goods = 2;
    public static final short Form_guanqia = 30;
    public static final short Form_jiangli = 19;
    public static final short Form_jifei = 27;
    public static final short Form_jifen = 18;
    public static final short Form_mainMenu = 0;
    public static final short Form_mairu = 23;
    public static final short Form_make = 3;
    public static final short Form_map = 5;
    public static final short Form_mission = 33;
    public static final short Form_nandu = 34;
    public static final short Form_pets = 6;
    public static final short Form_property = 1;
    public static final short Form_queren = 6;
    public static final short Form_shop = 15;
    public static final short Form_skill = 4;
    public static final short Form_taozhuang = 35;
    public static final short Form_tzshop = 36;
    public static final short Form_task = 8;
    public static final short Form_xiangqing = 22;
    public static final short Form_xtanchu = 25;
    public static final short Form_xuanren = 32;
    public static final short Form_zigoods = 9;
    public static final short Form_zigoods1 = 10;
    public static final short Form_zigoods2 = 21;
    public static final short Form_zipets1 = 14;
    public static final short Form_ziskill1 = 11;
    public static final short Form_ziskill2 = 12;
    public static final short Form_ziskill3 = 13;
    public static final short Form_zsdian = 29;

    /**
     * State values for the goods screen. The GOODS_FUNCTION_ values match the goodsThirdState
     * cases in drawForm_goods: 1 draws the make panel, 2 the detail panel, 3 the box opening and 4
     * the drop prompt.
     */
    public static final byte GOODS_ALL_BASE = 0;
    public static final byte GOODS_ALL_FUNCTION = 2;
    public static final byte GOODS_ALL_SHOW = 1;
    public static final byte GOODS_FIRST_ALL = 1;
    public static final byte GOODS_FIRST_MAIN = 0;
    public static final byte GOODS_FUNCTION_BASE = 0;
    public static final byte GOODS_FUNCTION_DROP = 4;
    public static final byte GOODS_FUNCTION_INFO = 2;
    public static final byte GOODS_FUNCTION_MAKE = 1;
    public static final byte GOODS_FUNCTION_OPEN = 3;
    public static final byte GOODS_FUNCTION_REMOVE = 5;
    static final short ImageoffsetX = 0;
    static final short ImageoffsetY = 0;
    public static final byte MAINSHOP_BUYMATERIAL = 1;
    public static final byte MAINSHOP_GIFT_BOX = 3;
    public static final byte MAINSHOP_START = 0;
    public static final byte MAINSHOP_WAREHOUSE = 2;

    public static final byte MAP_FIRST_ALL = 1;
    public static final byte MAP_FIRST_BASE = 0;
    public static final byte MAP_FUNCTION = 1;

    public static final byte MAP_SHOW_BASE = 0;
    private static final byte SECOND_MISSION_STATE = 1;
    /**
     * select_type values. doForm_select adds 2 to the chosen row when select_type is SELECT_STORE,
     * so SELECT_SHOP offers shop_type 0 or 1 and SELECT_STORE offers 2 or 3.
     */
    public static final byte SELECT_SHOP = 0;
    public static final byte SELECT_STORE = 1;
    public static final byte SHOP_ALL_FUNCTION = 2;
    /**
     * shop_type values, also the order of SHOP_TYPE_STR: 0 buys from the stock of dealer_index, 1
     * sells and 2 stores from the hero's lists, and 3 takes from the UI_Mainmenu store lists.
     */
    public static final byte SHOP_BUY = 0;
    public static final byte SHOP_FIRST_ALL = 1;
    public static final byte SHOP_FIRST_MAIN = 0;
    /**
     * Same value as the shopFirstState that shows into_sms_str; in that state only code 131072
     * acts, restoring status_before_into_sms.
     */
    public static final byte SHOP_FUNCTION_INTO_SMS = 3;
    public static final byte SHOP_PICK = 3;
    public static final byte SHOP_SAVE = 2;
    public static final byte SHOP_SELL = 1;
    /**
     * Row count of showGoods_shopUI: row 0 for items and rows 1 to 5 for equipment parts.
     * shop_type_index wraps modulo 6 over the same rows.
     */
    private static final int SHOP_TYPE_COUNT = 6;
    static final short SHOWN_SMALL_NUM = 5;
    public static final byte SHOW_ACTIVE = 6;
    public static final byte SHOW_AWARD = 5;
    public static final byte SHOW_EVALUATE = 1;
    public static final byte SHOW_EVALUATE_PREPARE = 0;
    public static final byte SHOW_SELECT = 4;
    public static final byte SHOW_SELECT_PREPARE = 3;
    public static final byte SKILL_ALL_BASE = 0;
    public static final byte SKILL_ALL_FUNCTION = 1;
    public static final byte SKILL_CLEARPOINT = 4;
    public static final byte SKILL_FIRST_ADD_POINT = 2;
    public static final byte SKILL_FIRST_ALL = 1;
    public static final byte SKILL_FIRST_MAIN = 0;
    public static final byte SKILL_FUNCTION_BASE = 0;
    public static final byte SKILL_FUNCTION_CLEAN = 3;
    public static final byte SKILL_FUNCTION_HOT_KEY = 2;
    public static final byte SKILL_FUNCTION_INFO = 1;
    public static final short STEP_TIME = 10;
    public static final byte SYSTEM_ALL_ACHIVEMENT = 3;
    public static final byte SYSTEM_ALL_AUTO_CURE = 5;
    public static final byte SYSTEM_ALL_BASE = 0;
    public static final byte SYSTEM_ALL_MAINMENU = 2;
    public static final byte SYSTEM_ALL_SET_MUSIC = 1;
    public static final byte SYSTEM_FIRST_ALL = 1;
    public static final byte SYSTEM_FIRST_MAIN = 0;
    public static final byte SYSTEM_PERSONAL_RECORD = 4;
    /**
     * loadGameType values. With 0 the archive screen starts a new game in an unused slot and
     * offers deletion; with 1 it loads a saved slot and refuses empty ones.
     */
    public static final byte TYPE_CONTINUE_GAME = 1;
    public static final byte TYPE_NEW_GAME = 0;
    public static byte archiveFirstState = 0;
    /**
     * Rating printed on the evaluation screen once 40 ticks have passed; exitForm_evaluate resets
     * it to 0.
     */
    public static short batterLevel;
    /** goodsForm 箱子的逻辑*/
    private static int boxLogicTimer;
    /**
     * Quantity chosen in shop state 2. Confirming a slot sets it to 1, and the left key never
     * lowers it below 1.
     */
    private static short buyCount;
    /**
     * Award candidates for the evaluation screen: choice 0 pays canGetMoney, and choice 1 gives
     * goods id canGetGoods or, when that is -1, equipment id canGetEquip.
     */
    public static short canGetEquip;
    public static short canGetGoods;
    public static short canGetMoney;
    /**
     * True while the delete-slot prompt is open; pointerForm_archive then handles only the two
     * buttons of that prompt and ignores the slot list.
     */
    public static boolean confirmDelRecord;
    /** 当前选中物品*/
    public static CGoods curGoods;
    /**
     * Key of the material under the cursor. drawForm_material assigns it from tempGoods during
     * paint, and doForm_material looks it up in the hero's item list when trading.
     */
    private static int curMaterialKey;
    public static CGoods curOnGoods;
    /**
     * Zero-based page shared by the shop and goods screens; exitForm_shop and exitForm_goods reset
     * it to 0.
     */
    private static int curPage;
    public static byte curSkillFirstState;
    public static byte curSkillSecondState;
    public static byte curSkillThirdState;
    /**
     * Evaluation step. Painting moves 0 to 1 and 3 to 4 when the slide-in animation ends, and
     * doForm_evaluate moves 4 to 5 once an award is chosen.
     */
    private static byte curStep;
    /**
     * Equipment built on demand by drawForm_suit for the highlighted part; exitForm_Suit clears it
     * so the next visit builds it again.
     */
    private static CGoods curSuitGoods;
    /** 菜单状态 */
    public static byte curSystemFirstState;
    public static byte curSystemSecondState;
    /**
     * Row into Data.DEALER_GOODS, DEALER_INFO and DEALER_EQUIP for the buy shop; drawForm_shop
     * prints the selected goods name only when it is 8.
     */
    public static byte dealer_index;
    /**
     * Price percentage for buying. initForm_shop sets it to DEALER_INFO[dealer_index][0] times 10,
     * and prices are getPrice() * disCount / 100: an info value of 9 gives 90, so a price of 200
     * costs 180.
     */
    public static short disCount;
    /**
     * Paint ticks since the result panel appeared; the thresholds 10, 20, 30 and 40 reveal combo,
     * time, damage and rating in turn.
     */
    public static short evaluateTimer;
    /** 开启宝箱成功后领取的物品 */
    private static CGoods getGoods;
    private static int giftBoxIndex;
    /** 第一层 - 药店，兵器店，宝石店,特殊店 */
    public static byte goodsFirstState;
    /** 第二层 -  购买，赠送，出售 */
    public static byte goodsSecondState;
    /** 第三层 -  买药内容选择*/
    public static byte goodsThirdState;
    /**
     * Text for shop state 3. doForm_shop clears isIntoSMS at the start of every tick, and
     * exitForm_shop keeps paging, mode and selection only while isIntoSMS is true.
     */
    private static String into_sms_str;
    private static boolean isIntoSMS;
    /** 是否显示tip */
    public static boolean isShowTip = false;
    /**
     * Stage names indexed by objScript.baseInfo[15]; the first two entries are empty strings.
     * initForm_Difficulty fills it and exitForm_Difficulty drops it, so the difficulty screen has
     * to be entered through setCurrent before it is drawn.
     */
    private static String[] levelName;
    /**
     * Chooses the archive screen's new-game (0) or continue (1) behaviour; see TYPE_NEW_GAME.
     */
    public static byte loadGameType = 0;
    public static byte mapFirstState;
    static Image mapImage;
    public static byte mapSecondState = 0;
    private static int mapShowCenterX;
    private static int mapShowCenterY;
    public static final byte materialShopId = 8;
    /**
     * Shop page count, recomputed on every paint as the row length divided by 24 and rounded up;
     * the shop's down key reads it to limit paging. drawForm_goods recomputes it with 14 per page.
     */
    private static int pageCount;
    public static byte petsFirstState;
    /**
     * Frame left by the last setCurrent call; setCurrent runs exitFrame on it only when it differs
     * from the new frame.
     */
    public static int preFrame;
    /**
     * Copy of the hero's property array taken when the property screen opens. drawForm_property
     * subtracts it from the live values so that changes made during this visit show as rises or
     * falls.
     */
    public static short[] preProperty;
    private static byte select_archive;
    private static byte select_award;
    private static byte select_index;
    public static byte select_type = 0;
    public static byte shopFirstState;
    static Image shopJianTouImage;

    /**
     * Shop mode 0 to 3, set by doForm_select; it picks which lists initForm_shop reads and what
     * confirming in state 2 does.
     */
    public static byte shop_type;
    /**
     * Selected row of showGoods_shopUI: 0 for items, 1 to 5 for equipment parts. Its tab is block
     * shop_type_index + 9 of frame 15.
     */
    public static int shop_type_index = 0;
    /**
     * shopFirstState restored when the SMS message of state 3 is dismissed with code 131072.
     */
    private static byte status_before_into_sms = 0;
    /**
     * First equipment id of each suit. A suit is the four ids starting there, so drawForm_suit
     * reads suitId[suitIndex] + 0 to + 3.
     */
    public static byte[] suitId;
    private static Image suitImage;
    /**
     * Animation mapping copied once from the hero, or the animation's default when the hero has
     * none. Its null check also guards the one-time load in initForm_suitShop.
     */
    private static short[] suitInfo;
    private static String[] suitName;
    private static byte suitPartIndex;
    /**
     * Goods of shop 8 listed on the material screen, one per materialPrice row.
     */
    public static CGoods[] tempGoods;
    private static String tempStr;
    static short sbattleX = 0;

    /**
     * Script hand-off state. The difficulty screen clears keepScript and stops objScript when left
     * with code 131072, and rescans objScript when confirmed.
     */
    public static boolean keepScript = false;
    public static int conduct = -1;
    public static int conductCount = -1;
    public static int conductIndex = -1;
    public static XObject objScript = null;
    /**
     * Highlighted difficulty 0 to 2, wrapping at both ends; its highlight is block indexDiffculty
     * + 3 of frame 34.
     */
    static byte indexDiffculty = 0;
    static int levelCount = 0;
    /**
     * Role choice, 0 or 1. It indexes CGame.animations, which initForm_sRole loads with animations
     * 0 and 1, and becomes CGame.heroAniID on confirm.
     */
    static short roleIndex = 0;
    /**
     * False until the select-role slide-in has finished; until then drawForm_sRole draws only the
     * moving frame.
     */
    private static boolean sRoleAnimationDone = false;

    private static int mainShopIndex = 0;
    /**
     * Reset to 0 by exitForm_mainShop.
     */
    public static byte MAINSHOP_page = 0;

    static byte[] costMenu = {9, 2, 3, 4, 5, 1, 8, 0x0d, -1};// 消费点
    static byte blink = 0;
    /**
     * Prompt text for the delete dialog; it is set when the prompt opens and set back to null when
     * it closes or the slot is deleted.
     */
    public static String archiveConfirmTempString = null;
    /**
     * Delayed archive action. A tap sets waitType 1 (delete), 2 (cancel the delete) or 3 (back)
     * with waitTime 4, and doForm_archive runs the action when the countdown expires while
     * drawForm_archive shows the pressed button.
     */
    public static int waitType = 0;
    public static int waitTime = 0;
    public static byte start_continue = 0;
    /**
     * Sixty-eight values written two per row in 34 rows.
     */
    public static final int[] CUR_POS_IN_MAP = {
            80, 96,
            0, 0,
            80, 96,
            80, 96,
            80, 96,
            58, 44,
            58, 44,
            76, 68,
            58, 44,
            76, 68,
            76, 68,
            76, 68,
            58, 44,
            100, 20,
            100, 20,
            100, 20,
            109, 55,
            100, 20,
            91, 50,
            80, 96,
            35, 86,
            35, 86,
            35, 86,
            91, 50,
            91, 50,
            91, 50,
            91, 50,

            109, 55,
            109, 55,
            100, 20,
            100, 20,
            100, 20,
            100, 20,
            100, 20
    };
    /**
     * Set when the pets screen must ask about a pet the player lacks; drawForm_Pets then draws
     * frame 6 with the prompt for the set flag, buyEVE taking precedence.
     */
    private static boolean buyEVE = false;
    private static boolean buyANNA = false;
    /**
     * Ten descriptions per row. drawForm_Pets picks row 1 when the pet's property[14] is 3 and row
     * 0 otherwise, and reads the entry at property[0] - 1, so pet levels 1 to 10 map to indexes 0
     * to 9.
     */
    public static String[][] petSkillDesc = {{"天赋1级：获得经验增加10% &体力恢复3/秒 连击倍数*2",
    "天赋2级：获得经验增加20%  体力恢复6/秒  连击倍数*2",
    "天赋3级：获得经验增加30%  体力恢复9/秒  连击倍数*2",
    "天赋4级：获得经验增加40%  体力恢复12/秒 连击倍数*2",
    "天赋5级：获得经验增加50%  体力恢复15/秒 连击倍数*2",
    "天赋6级：获得经验增加60%  体力恢复18/秒 连击倍数*3",
    "天赋7级：获得经验增加70%  体力恢复21/秒 连击倍数*3",
    "天赋8级：获得经验增加80%  体力恢复24/秒 连击倍数*3",
    "天赋9级：获得经验增加90%  体力恢复27/秒 连击倍数*3",
    "天赋10级：获得经验增加100%  体力恢复30/秒  连击倍数*3"
    },
            {"天赋1级：获得金钱增加20% 幸运值增加1 生命恢复1%/秒",
            "天赋2级：获得金钱增加30% 幸运值增加2 生命恢复2%/秒",
            "天赋3级：获得金钱增加40% 幸运值增加3 生命恢复3%/秒",
            "天赋4级：获得金钱增加50% 幸运值增加4 生命恢复4%/秒",
            "天赋5级：获得金钱增加60% 幸运值增加5 生命恢复5%/秒",
            "天赋6级：获得金钱增加70% 幸运值增加6 生命恢复6%/秒",
            "天赋7级：获得金钱增加80% 幸运值增加7 生命恢复7%/秒",
            "天赋8级：获得金钱增加90% 幸运值增加8 生命恢复8%/秒",
            "天赋9级：获得金钱增加100% 幸运值增加9 生命恢复9%/秒",
            "天赋10级：获得金钱增加110% 幸运值增加10 生命恢复10%/秒"


    }};

    /**
     * Pet shown on the pets screen. When it is null, drawForm_Pets takes the first pet enumerated
     * from CPet.allPet; exitForm_Pets clears it.
     */
    public static CPet curPet = null;
    /**
     * Indexed by shop_type for the dialog title, the confirm prompt and the success tip.
     */
    private static final String[] SHOP_TYPE_STR = {"买入", "卖出", "存入", "取出"};
    /**
     * Absolute slot index in the current shop row, not the position on the page; drawing uses
     * shop_weapon_index % 24 for the block, and -1 means the tab row has focus.
     */
    public static int shop_weapon_index = -1;
    public static CGoods curShopGoods = null;
    /**
     * Contents of the shop: row 0 item keys or ids, rows 1 to 5 equipment grouped by part.
     * initForm_shop rebuilds it on entry and after every confirmed trade.
     */
    private static short[][] showGoods_shopUI = new short[SHOP_TYPE_COUNT][];

    public static final short[][] POINTER = { // 从图片中截取指针图标的位置
            {0x1a, 0x0, 0x19, 20},// 买入
            {0x1a, 43, 0x19, 22},// 卖出
            {0, 20, 0x19, 24},// 存放
            {52, 20, 22, 24},// 取出
            {97, 15, 46, 22},
            {167, 15, 46, 22},
    };
    /**
     * Selected suit, an index into suitId and suitName; initForm_suitShop resets it to 0.
     */
    public static byte suitIndex = 0;
    public static String suitSucName = "恭喜您已经获得X一套，装备已经放入背包，请注意存档，删除存档时装备如未防区仓库则会丢失。祝你游戏愉快！";
    private static boolean canGetkey = false;
    private static CGoods curAward = null;
    static boolean showMainMenu = false;

    /**
     * Highlighted attribute 0 to 3 on the property screen, or -1 while the tab row has focus.
     * Spending a point raises property[property_index + 36].
     */
    public static int property_index = -1;
    /** 点 */
    public static Image dianImage = null;
    /**
     * Two-entry animation state passed to drawAction and updateActionSquenceController; zeroing it
     * restarts the role animation when the role changes.
     */
    static short[] asc = new short[2];
    /**
     * Equipment part highlighted on the goods screen at block goods_part_index + 6; set from
     * getGoodsPartIndex after equipment is put on or taken off.
     */
    public static int goods_part_index = -1;
    /** 0--- 药店index 1--- 兵器店index, 2---宝石店index, 3---特殊店index*/
    public static int goods_shop_index = -1;
    /**
     * Absolute slot on the goods screen; its block is goods_weapon_index % 14 + 16.
     */
    public static int goods_weapon_index = -1;
    /**
     * Entry of the pop-up menu beside the selected goods; its highlight is block
     * goods_function_index + 2 of the menu frame.
     */
    public static int goods_function_index = -1;
    /****物品显示******/
    /**
     * There are five rows, and each starts as null until it is assigned.
     * 0-消耗品, 1--兵器, 2--整合物品, 3--宝石, 4--广告物品
     */
    private static int[][] showGoods_goodsUI = new int[5][];
    /**
     * Four colours set by initForm_goods and cleared by exitForm_goods.
     */
    private static int[] randomColor = null;

    //>>-========goods商店=========-<<
    /** 物品购买是否够级别 */
    static boolean notEnoughLevel = false;
    /**
     * Prompts drawn by drawForm_goods over frame 6 while set; notEnoughLevel wins over
     * notEnoughBoxStone, which wins over useQuintessenceStone.
     */
    static boolean notEnoughBoxStone = false;
    static boolean notEnoughQuintessenceStone = false;
    /** 是否使用了精华之石 */
    static boolean useQuintessenceStone = false;
    static boolean usedQuintessenceStone = false;
    public static short beforeBuyLevel = 0;
    /** 是否装备上 */
    static boolean isPutOnEquip = false;
    /** 是否卸下装备 */
    static boolean isPutOffEquip = false;
    /** 是否宝箱打开 */
    static boolean payForBox = false;
    static boolean storeFromUI = false;

    static Image lvImage = null;
    /** lv数字 */
    static Image skillNum = null;

    /** 第一选择，1:武器选择*/
    private static byte skill_index = -1;
    /** 第二选择，0:升级1:使用*/
    private static byte skill_function_index = -1;
    /** 第三选择，使用一个设置小键盘*/
    private static byte skill_hot_key_index = -1;

    /**
     * Text drawn by UIUtil.promptString while isShowTip is set; handlerTip empties it when the tip
     * is dismissed.
     */
    public static String tip = "";

    /**
     * Selected system option 0 to 8, or -1 before the option list is entered; it indexes
     * system_function for the highlight block.
     */
    private static byte system_function_index = -1;
    /**
     * The entries are nine consecutive values, from 0x08 (8) to 0x10 (16).
     * Entries below zero mark options that up and down navigation skips. Other values pick the
     * block drawn for that option.
     */
    private static byte[] system_function = {0x08, 0x09, 0x0a, 0x0b,
            0x0c, 0x0d, 0x0e, 0x0f, 0x10};

    /** 任务系统主界面用 */
    //临时任务列表
    private static Vector sortMission = null;
    //任务总页数
    private static byte missionPages = 0;
    //当前页码
    private static byte misssionCurPage = 0;
    //箭头指向的任务
    private static byte missionCurIndex = 0;
    //玩家标记的任务
    private static byte missionMark = -1;
    /**
     * The mission view starts in FIRST_MISSION_STATE (0). SECOND_MISSION_STATE is 1.
     */
    //界面状态，0为主界面，1为显示任务信息
    private static byte missionCurState = FIRST_MISSION_STATE;
    private static String succesInfo = "兑换成功!";
    private static String failedInfo = "素材不够兑换失败!";
    /**
     * These are eighteen prices written in hex. They range from 0x12c (300) to 0x3e8 (1000), so
     * all of them fit in a short.
     */
    //材料兑换金钱的价格
    private static final short[] materialPrice = new short[]{
            0x12c, 0x15e, 0x190, 0x15e, 0x12c, 0x258, 0x12c, 0x258, 0x320,
            0x1f4, 0x1f4, 0x15e, 0x258, 0x190, 0x258, 0x320, 0x3e8, 0x3e8};
    /**
     * Cursor row within the visible window, shared by the material and achievement screens, which
     * both reset it on entry and exit.
     */
    private static int curCursor = 0;
    /**
     * First visible row. It scrolls one row at a time, so the visible rows are curIndexPage up to
     * curIndexPage plus the page size minus 1.
     */
    private static int curIndexPage = 0;
    /**
     * Visible material rows; down scrolling stops with the first row at materialPrice.length - 8 =
     * 10.
     */
    private static int materialPageMaxNum = 8;
    static int mouseIndex = 0;

    private static StringBuffer sb = new StringBuffer();
    /**
     * Visible achievement rows; with 30 achievements the first visible row stops at 27.
     */
    private static int achievementPageMaxNum = 3;
    /** 成就界面 */
    static byte titleType = -1;
    /** 成就显示队列 */
    public static byte[] AchieveShowList = {-1, -1, -1, -1, -1};
    /** 成就显示类型 */
    public static byte showAchievementType = -1;
    ///<成就显示窗口是否在移动状态
    public static boolean bAchieveShowWinMove = false;
    /** 复活方式索引 */
    private static byte fuhoIndex = 0;
    /**
     * Frame ids setCurrent checks against; an id outside this list still becomes current after a
     * console message.
     */
    private static int[] frameManager = {0, 1, 2, 4, 6, 5, 7, 0x17, 0x0f, 0x12, 0x05, 17, 25, 6, 0x1b, 32, 34, 29, 35, 36, 31, 33};
    /**
     * Starts at frameManager[1], which is 1, the property frame.
     */
    public static int curFrame = frameManager[1];

	/*
	 * Screen setup, input handling and drawing for the difficulty, role, shop,
	 * archive and pet screens, plus the frame dispatcher.
	 */
	public GameDoUI() {
		// Runs the property frame's setup through initFrame without changing curFrame or preFrame.
		initFrame(1);
	}

	/**
	 * Per-frame setup called by setCurrent and the constructor; ids with no case, such as 3 or 8,
	 * get no setup.
	 */
	private static void initFrame(int frameName) {
		switch (frameName) {
		case 0:
			initForm_mainMenu();
			break;
		case 1:
			initForm_property();
			break;
		case 2:
			initForm_goods();
			break;
		case 4:
			initForm_skill();
			break;
		case 5:
			initForm_archive();
			break;
		case 6:
			initForm_Pets();
			break;
		case 7:
			initForm_System();
			break;
		case 15:
			initForm_shop();
			break;
		case 17:
			initForm_material();
			break;
		case 18:
			initForm_evaluate();
			break;
		case 23:
			initForm_select();
			break;
		case 29:
			initForm_mainShop();
			break;
		case 31:
			initForm_fuhuo();
			break;
		case 32:
			initForm_sRole();
			break;
		case 33:
			initForm_Mission();
			break;
		case 34:
			initForm_Difficulty();
			break;
		case 35:
			initForm_suit();
			break;
		case 36:
			initForm_suitShop();
			break;
		default:
			break;
		}
	}

	/****************** Difficulty **************/
	public static void initForm_Difficulty() {
		// Index 0 and 1 are empty, so baseInfo[15] values from 2 to 29 give real names.
		levelName = new String[] { "", "", "南港平原", "达兰斯废桥", "达兰斯森林", "丛林岔道", "达兰斯遗迹", "丛林山洞", "达兰斯平原",
				"达兰斯湖畔", "祭坛通路", "达兰斯祭坛", "罗兰平原", "罗兰湖畔", "罗兰高地", "罗兰森林", "罗兰遗迹", "罗兰流域", "北方高地", "罗兰矿洞",
				"废弃矿坑", "神隐之森", "神隐之地", "百花密林", "罗兰工房", "工房港口", "艾尔港口", "艾尔外域", "艾尔庭院", "艾尔皇城" };
	}

	public static void exitForm_Difficulty() {
		levelName = null;
	}

	/**
	 * Runs each tick while curFrame is 34. Code 131072 leaves to game state 4 with the difficulty
	 * reset and the script stopped; 327680 stores the stage name, returns to CGame.preState and
	 * rescans the script; codes 4 or 1 and 8 or 2 step the highlight back and forward.
	 */
	public static void doForm_Difficulty() {
		if (Key.IsKeyPressed(131072)) {
			Key.initKey();
			GameDoUI.indexDiffculty = 0;
			GameDoUI.keepScript = false;
			GameDoUI.objScript.isInScriptRunning = false;
			CGame.setState((byte) 4);
		}
		if (Key.IsKeyPressed(327680)) {
			Key.initKey();
			CGame.levelName = levelName[GameDoUI.objScript.baseInfo[15]];
			CGame.setState(CGame.preState);
			CGame.scanScript(GameDoUI.objScript);
		}
		// Steps back with wrap-around: from 0 the highlight goes to 2, and stepping forward from 2
		// returns to 0.
		if (Key.IsKeyPressed(4) || Key.IsKeyPressed(1)) {
			indexDiffculty--;
			if (indexDiffculty < 0)
				indexDiffculty = 2;
		}
		if (Key.IsKeyPressed(8) || Key.IsKeyPressed(2)) {
			indexDiffculty++;
			if (indexDiffculty > 2)
				indexDiffculty = 0;
		}
	}

	/**
	 * Draws the stage name for objScript.baseInfo[15] in block 2 and the highlight on block
	 * indexDiffculty + 3, so choices 0 to 2 light blocks 3 to 5.
	 */
	public static void drawForm_Difficulty(Graphics g) {
		drawFrame(g, 34);
		UIdata.drawTxt(g, levelName[GameDoUI.objScript.baseInfo[15]],
				34, 2,
				17, 0xFFFFFF,
				0, -1);
		UIdata.drawSLAni(g, 34 ,indexDiffculty + 3);
		UIdata.drawBlock(g, 34, 3);

	}

	/********************************************/

	/****************** Select Role **************/
	public static void pointerForm_sRole(CGame Control, int x, int y) {
		// Turns a tap into a key press on Control: blocks 5 and 6 of frame 32 give codes 6 and 7,
		// and two fixed rectangles give codes 3 and 4. The first match wins and returns.
		if (UIUtil.isPointerInBlock(32, 5, x, y)) {
			Control.keyPressed(6);
			return;
		}

		if (UIUtil.isPointerInBlock(32, 6, x, y)) {
			Control.keyPressed(7);
			return;
		}

		if (Tools.isPointInRect(x, y, 38, 107, 73, 136)) {
			Control.keyPressed(3);
			return;
		}

		if (Tools.isPointInRect(x, y, 175, 107, 206, 137)) {
			Control.keyPressed(4);
			return;
		}
	}

	public static void initForm_sRole() {
		// Loads animations 0 and 1 into CGame.animations, the two entries roleIndex selects, and
		// sets their mlgs before any drawing uses them.
		CGame.loadAnimation(ResName.FN_ANIMATION,
				new int[] { 0, 1 },
				CGame.animations, CGame.aniMlgs);
		Animation.setMlgs(CGame.aniMlgs);
		sRoleAnimationDone = false;
	}

	public static void exitForm_sRole() {

	}

	/**
	 * Code 131072 returns to game state 2 with the main menu in state 1; 327680 makes roleIndex
	 * the hero animation and enters game state 15; codes 8 or 4 toggle the role between 0 and 1.
	 */
	public static void doForm_sRole() {
		if (Key.IsKeyPressed(131072)) {
			Key.initKey();
			exitForm_sRole();
			UI_Mainmenu.MM_State = 1;
			CGame.setState((byte) 2);
		}
		if (Key.IsKeyPressed(327680)) {
			Record.readEach = true;
			CGame.heroAniID = roleIndex;
			CGame.setState((byte) 15);
		}
		if (Key.IsKeyPressed(8)
				|| Key.IsKeyPressed(4)) {
			if (roleIndex == 0)
				roleIndex = 1;
			else
				roleIndex = 0;
			// Zeroes the shared animation state before the other role's animation is drawn.
			asc[0] = asc[1] = 0;
		}
	}

	public static void drawForm_sRole(Graphics g) {
		// Until drawMoveFrame reports the slide-in finished, only the moving frame is drawn.
		if (!sRoleAnimationDone) {
			if (UIUtil.drawMoveFrame(g, 32, 0, 0, 0, 11)) {
				sRoleAnimationDone = true;
			}
		} else {
			drawFrame(g, 32);
			int offsetWidth = 2;
			// The anchor is the block's x plus width and y plus height: a block at (20, 40) sized
			// 100 by 60 gives (120, 100), and the role is drawn at (65, 102) after the -55 and +2
			// shifts.
			int centerx = UIdata.getOffsetBlock(32,
					offsetWidth)[0] + UIdata.getOffsetBlock(32,
					offsetWidth)[2];
			int centery = UIdata.getOffsetBlock(32,
					offsetWidth)[1] + UIdata.getOffsetBlock(32,
					offsetWidth)[3];

			Animation anim = CGame.animations[roleIndex];
			anim.drawAction(g, 2, asc, centerx - 55,
					centery + 2, false);

			if (roleIndex == 0) {
				UIdata.drawTxt(g, "剑客", 32, 3,
						17,
						0xFFFFFF, 0, -1);
				UIdata
						.drawTxt(
								g,
								"初级向近战职业,操纵多把利刃瞬间撕裂敌人,拥有瞬闪等攻守兼备的技能,即使落于敌人包围之中也有人游刃有余",
								32, 4,
								17, 0xFFFFFF,
								-1, 0);
			} else {
				UIdata.drawTxt(g, "枪斗士", 32, 3,
						17,
						0xFFFFFF, 0, -1);
				UIdata
						.drawTxt(
								g,
								"中高级向远程职业,以枪械作为主要武器进行远程战,虽然也有近距离的脚踢技能,但远距离进攻为他们选择的主要方式,善于设置陷阱召唤等技能",
								32, 4,
								17, 0xFFFFFF,
								-1, 0);
			}
		}
	}

	/********************************************/

	public static void initForm_mainShop() {
		// The arrow image is loaded here and released in exitForm_mainShop.
		shopJianTouImage = Tools.loadImage("shopjiantou");
	}

	public static void exitForm_mainShop() {
		MAINSHOP_page = 0;
		shopJianTouImage = null;
	}

	public static void initForm_archive() {
		// Starts at slot 0 in state 0 and reads the summary text of the three slots into
		// Record.recordInfo for drawing.
		waitType = 0;
		select_archive = 0;
		archiveFirstState = 0;
		Record.readRecordInfo();
	}

	public static void exitForm_archive() {
		// Resets the shared animation state and any pending delayed action when the archive screen
		// is left.
		bAchieveShowWinMove = true;
		asc = new short[2];
		waitType = 0;
	}

	public static void doForm_archive() {
		// A shown tip takes the input first.
		if (handlerTip())
			return;
		// A pending delayed action blocks all key handling: waitTime 4 counts down to 3, 2, 1 and
		// 0, so the action runs on the fourth call, and the pressed button stays drawn until then.
		if (waitType != 0) {
			waitTime--;
			if (waitTime <= 0) {
				waitTime = 0;
			} else {
				return;
			}
			switch (waitType) {
			case 1:
				// Delete from the touch prompt: removes five record stores of the current slot,
				// clears its 30 achievement flags, money, play time and played flag, then saves
				// the public store so the cleared values are written.
				Record.deleteRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
				Record.deleteRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
				Record.deleteRMS("RMS_SJL_SEN_HD2", Record.RECORD_CUR_ID);
				Record.deleteRMS("RMS_SJF_PEIYANG", Record.RECORD_CUR_ID);
				Record.deleteRMS("RMS_SJF_BATTLE", Record.RECORD_CUR_ID);
				CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1] = new boolean[30];
				CGame.totalMoney = 0;
				Record.play_timer_totle[Record.RECORD_CUR_ID - 1] = 0;
				CGame.played[Record.RECORD_CUR_ID - 1] = false;
				archiveConfirmTempString = null;
				confirmDelRecord = false;
				Record.saveToRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
				waitType = 0;
				break;
			// Cancel from the touch prompt only closes it.
			case 2:
				confirmDelRecord = false;
				waitType = 0;
				break;
			// Back from a tap mirrors code 131072: on the new-game path it first closes an open
			// prompt, otherwise the screen returns to game state 2.
			case 3:
				if (loadGameType == 0) {
					if (confirmDelRecord) {
						archiveConfirmTempString = null;
						confirmDelRecord = false;
					} else {
						UI_Mainmenu.ReFromBattle = false;
						UI_Mainmenu.exitStart_Continue();
						CGame.setState((byte) 2);
					}
				} else {
					UI_Mainmenu.exitStart_Continue();
					UI_Mainmenu.ReFromBattle = false;
					CGame.setState((byte) 2);
					UI_Mainmenu.curIndex = 1;
				}
				break;
			}
			return;
		}
		// RECORD_CUR_ID is one-based and is refreshed from the highlight on every call, so the
		// Record calls below and the drawing use the highlighted slot.
		Record.RECORD_CUR_ID = (byte) (select_archive + 1);
		switch (archiveFirstState) {
		case 1:
			// Adding 3 before subtracting keeps the value non-negative: slot 0 wraps to 2, and
			// down from 2 wraps to 0.
			if (Key.IsKeyPressed(1)) {
				select_archive += 3;
				select_archive--;
				select_archive %= 3;
			} else if (Key.IsKeyPressed(2)) {
				select_archive++;
				select_archive %= 3;
			} else if (Key.IsKeyPressed(16)) {
				if (loadGameType == 0
						&& Record.savedHeroTemp[Record.RECORD_CUR_ID - 1] != null) {
					archiveConfirmTempString = "确认删除该存档?";
					confirmDelRecord = true;
				}
			} else if (Key.IsKeyPressed(327680)) {
				// Confirming with the prompt open deletes three stores of the slot, resets its
				// totals, saves the public store and returns without starting a game.
				Record.readEach = true;
				if (loadGameType == 0) {
					if (confirmDelRecord) {
						Record.deleteRMS("RMS_SJL_ROL_HD2",
								Record.RECORD_CUR_ID);
						Record.deleteRMS("RMS_SJL_PUB_HD2",
								Record.RECORD_CUR_ID);
						Record.deleteRMS("RMS_SJL_SEN_HD2",
								Record.RECORD_CUR_ID);
						CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1] = new boolean[30];
						CGame.totalMoney = 0;
						Record.play_timer_totle[Record.RECORD_CUR_ID - 1] = 0;
						CGame.played[Record.RECORD_CUR_ID - 1] = false;
						archiveConfirmTempString = null;
						confirmDelRecord = false;
						Record.saveToRMS("RMS_SJL_PUB_HD2",
								Record.RECORD_CUR_ID);
						return;
					}
					// readFromRMS returning true means the role store already exists, so the slot
					// is refused; otherwise a new game starts at level 0 with zero money, reading
					// only the public and PEIYANG stores before game state 15.
					if (Record.readFromRMS("RMS_SJL_ROL_HD2",
							Record.RECORD_CUR_ID)) {
						tip = "此存档已经使用！";
						isShowTip = true;
					} else {
						UI_Mainmenu.exitStart_Continue();
						CGame.curLevelID = 0;
						UI_Mainmenu.start_continue = 0;
						CGame.totalMoney = 0;
						CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1] = new boolean[30];
						Record.readFromRMS("RMS_SJL_PUB_HD2",
								Record.RECORD_CUR_ID);
						Record.readFromRMS("RMS_SJF_PEIYANG",
								Record.RECORD_CUR_ID);

						CGame.FPS_RATE = 50L;
						CGame.setState((byte) 15);
					}
				} else {
					// Continue refuses a slot with no saved hero that has never been played;
					// otherwise it reads all four stores and loads the saved level id.
					if (Record.savedHeroTemp[Record.RECORD_CUR_ID - 1] == null
							&& !CGame.played[Record.RECORD_CUR_ID - 1]) {
						tip = "当前存档为空！";
						isShowTip = true;
					} else {
						UI_Mainmenu.exitStart_Continue();
						UI_Mainmenu.start_continue = 1;

						Record.readFromRMS("RMS_SJL_SEN_HD2", Record.RECORD_CUR_ID);
						Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
						Record.readFromRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
						Record.readFromRMS("RMS_SJF_PEIYANG", Record.RECORD_CUR_ID);
						CGame.initLoad_continue(CGame.curLevelID);
					}
				}
			} else if (Key.IsKeyPressed(131072)) {
				Key.initKey();
				if (loadGameType == 0) {
					if (confirmDelRecord) {
						archiveConfirmTempString = null;
						confirmDelRecord = false;
					} else {
						UI_Mainmenu.ReFromBattle = false;
						UI_Mainmenu.exitStart_Continue();
						CGame.setState((byte) 2);
					}
				} else {
					UI_Mainmenu.exitStart_Continue();
					UI_Mainmenu.ReFromBattle = false;
					CGame.setState((byte) 2);
				}
			}
			break;
		}
	}

	public static void pointerForm_archive(CGame Control, int x, int y) {
		// While a tip is shown, any tap is sent as code 6.
		if (handlerTip()) {
			Control.keyPressed(6);
			return;
		}

		// The delete prompt takes every tap; its two buttons start the delayed delete (1) or the
		// delayed cancel (2).
		if (confirmDelRecord) {
			if (UIUtil.isPointerInBlock(6, 3, x, y)) {
				waitType = 1;
				waitTime = 4;
			}
			if (UIUtil.isPointerInBlock(6, 4, x, y)) {
				waitType = 2;
				waitTime = 4;
			}
			return;
		}

		switch (archiveFirstState) {
		case 1: {
			// Block 7 starts the delayed back action and block 8 sends code 48.
			if (UIUtil.isPointerInBlock(5
					, 7, x, y)) {
				waitType = 3;
				waitTime = 4;
				return;
			}
			if (UIUtil.isPointerInBlock(5
					, 8, x, y)) {
				Control.keyPressed(48);
				return;
			}
			// Slot blocks 2 to 4: the first tap moves the highlight, and a second tap on the same
			// slot sends code 5.
			for (byte i = 0; i < 3; i++) {
				if (UIUtil.isPointerInBlock(5
						, i + 2, x, y)) {
					if (select_archive == i)
						Control.keyPressed(5);
					else
						select_archive = i;
					return;
				}
			}
			break;
		}
		}
	}

	public static void drawForm_archive(Graphics g) {
		// State 0 only advances to 1, so the list first appears on the next paint.
		switch (archiveFirstState) {
		case 0: {
			archiveFirstState = 1;
			break;
		}
		case 1: {
			drawFrame(g, 5);
			UIdata.drawSLAni(g, 5,
					+2 + select_archive);
			short[] block;
			// Each slot's summary is drawn as scrolling text 8 pixels above its block, with the
			// highlighted slot in its own colour.
			for (int i = 0; i < 3; i++) {
				block = UIdata.getBlock(5, 2 + i);
				UITools.drawVScrollString(g, Record.recordInfo[i], 10,
						block[0] - UIdata.UI_offset_X, block[1]
								- UIdata.UI_offset_Y - 8, block[2],
						block[3] + 2, 17, (select_archive == i) ? 60159 : 0x8080, -1);
				
			}

			// The prompt is drawn only on the new-game path, with block 5 of frame 6 animated.
			if (loadGameType == 0 && confirmDelRecord) {
				drawFrame(g, 6);
				UIdata.drawSLAni(g, 6,
						3 + 2);
				UIdata.drawTxt(g, archiveConfirmTempString,
						6,
						2, 17, 62203, -1, 0);
			}

			// While a delayed action waits, its button's animation is drawn: block 3 or 4 of frame
			// 6, or block 9 of frame 5.
			if (waitType != 0) {
				switch (waitType) {
				case 1:
					UIdata.drawSLAni(g, 6,
							3 + 0);
					break;
				case 2:
					UIdata.drawSLAni(g, 6,
							3 + 1);
					break;
				case 3:
					UIdata.drawSLAni(g, 5,
							9);
					break;
				}

			}
			if (isShowTip)
				UIUtil.promptString(g, tip);
			break;
		}
		}
	}

	private static void pointerForm_Map(CGame ctrl, int x, int y) {
		// Block 5 of frame 5 sends code 6 and block 2 sends code 7.
		if ( UIUtil
				.isPointerInBlock(5, 5, x, y)) {
			ctrl.keyPressed(6);
		} else if (UIUtil.isPointerInBlock(5, 2, x, y)) {
			ctrl.keyPressed(7);
		}
	}

	// 宠物详细信息界面
	private static void initForm_Pets() {
		petsFirstState = 0;
	}

	private static void exitForm_Pets() {
		petsFirstState = 0;
		curPet = null;
	}

	private static void pointerForm_Pets(CGame ctrl, int x, int y) {
		// Block 11 of frame 6 sends code 6 and block 3 sends code 7.
		if ( UIUtil
				.isPointerInBlock(6,
				11, x, y)) {
			ctrl.keyPressed(6);
		} else if (UIUtil.isPointerInBlock(6, 3, x, y)) {
			ctrl.keyPressed(7);
		}
	}

    public static void drawForm_Pets(Graphics g) {
        // Frame 0 is drawn over each screen's own frame with one block lit per screen: 2 on
        // property, 3 on goods, 4 on skill, 5 here and 7 on system.
        drawFrame(g, 6);
        drawFrame(g, 0);
        UIdata.drawSLAni(g, 0, 5);
        // For the carried pet, block 11 is drawn animated here while drawFrame leaves out its
        // static form.
        if (CGame.curHero.carryPet == curPet) {
            UIdata.drawSLAni(g, 6, 11);
        }
        switch (petsFirstState) {
            case (byte) 0:
                UIUtil.drawMoveMouse(g, 0, 5);
                break;
            case (byte) 1:
                UIUtil.drawMoveMouse(g, 6, 4);
                break;
        }
        if (curPet == null) {
            // Falls back to the first enumerated pet, so CPet.allPet needs at least one pet before
            // this screen is painted.
            curPet = (CPet) CPet.allPet.elements().nextElement();
        }
        CPet.drawActionInBlock(g, curPet, CPet.ACTION_ID_MAP[0], asc, 6, 5);
        int c = 16777215;
        // Pets with property[14] equal to 3 use the second name, title and description row of
        // petSkillDesc.
        if (curPet.property[14] == 3) {
            UIdata.drawTxt(g, "爱娜", 6, 4, 17, c, 0, -1);
            UIdata.drawTxt(g, "宝藏猎人", 6, 6, 17, c, 0, -1);
            UIdata.drawTxt(g, petSkillDesc[1][curPet.property[0] - 1], 6, 9, 17, c, 0, 0);
        } else {
            UIdata.drawTxt(g, "伊芙", 6, 4, 17, c, 0, -1);
            UIdata.drawTxt(g, " 信仰光环", 6, 6, 17, c, 0, -1);
            UIdata.drawTxt(g, petSkillDesc[0][curPet.property[0] - 1], 6, 9, 17, c, 0, 0);
        }
        UIdata.drawTxt(g, "  " + curPet.property[0], 6, 7, 17, c, 0, -1);
        // Bar width is property[15] scaled to 48 pixels of property[16]: 30 of 120 gives 12
        // pixels.
        UIUtil.drawProcessBar(g, 6, 8, 48, (curPet.property[15] * 48) / curPet.property[16], c, 0, 5, true);
        if (isShowTip) {
            UIUtil.promptString(g, tip);
        }
        if (buyEVE || buyANNA) {
            drawFrame(g, 6);
            if (buyEVE) {
                UIdata.drawTxt(g, "您尚未拥有伊芙，是否转到计费菜单 ?", 6, 2, 20, 62203, -1, 0);
            } else if (buyANNA) {
                UIdata.drawTxt(g, "您尚未拥有爱娜，是否转到计费菜单 ?", 6, 2, 20, 62203, -1, 0);
            }
        }
    }

    /**
     * Rebuilds showGoods_shopUI for shop_type: mode 0 lists the dealer's ids, modes 1 and 2 the
     * hero's keys, mode 3 the store's keys. Equipment is grouped into rows 1 to 5 by its part,
     * Data.EQUIP_INFO[id][3], through a 5 by n scratch array and trimmed copies.
     */
    private static void initForm_shop() {
        int i;
        short part, s, sArr[];
        // row 0 holds items, rows 1..5 hold equipment grouped by part
        showGoods_shopUI = new short[][]{null, null, null, null, null, null};
        switch (shop_type) {
            case 0:
                // Row 0 refers to the dealer array itself rather than a copy of it.
                showGoods_shopUI[0] = Data.DEALER_GOODS[dealer_index];
                // disCount becomes a percentage: a DEALER_INFO value of 8 gives 80, so prices drop
                // to 80 percent of getPrice().
                disCount = Data.DEALER_INFO[dealer_index][0];
                disCount = (short) (disCount * 10);
                short[][] temp = (short[][]) Array.newInstance(Short.TYPE, new int[]{5, Data.DEALER_EQUIP[dealer_index].length});
                short[] count = new short[5];
                // Counting sort by part: ids with parts 0, 2, 0 put two ids in temp[0] and one in
                // temp[2], leaving count at {2, 0, 1, 0, 0}.
                for (i = 0; i < temp[0].length; i++) {
                    short id = Data.DEALER_EQUIP[dealer_index][i];
                    part = Data.EQUIP_INFO[id][3];
                    sArr = temp[part];
                    s = count[part];
                    count[part] = (short) (s + 1);
                    sArr[s] = id;
                }
                // Rows are trimmed to their counts, so parts with no equipment get zero-length
                // rows rather than null.
                for (i = 0; i < 5; i++) {
                    showGoods_shopUI[i + 1] = new short[count[i]];
                    System.arraycopy(temp[i], 0, showGoods_shopUI[i + 1], 0, count[i]);
                }
                break;
            case 1:
            case 2:
                int tmpCount = 0;
                // Only detail type 0 items go into row 0; the scratch array is sized to the whole
                // item list and trimmed afterwards.
                short[] goods = new short[CGame.heros[0].hsItemList.size()];
                Enumeration goodsEnum = CGame.heros[0].hsItemList.elements();
                while (goodsEnum.hasMoreElements()) {
                    CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
                    if (tmpGoods.getDetailType() == 0) {
                        i = tmpCount + 1;
                        goods[tmpCount] = tmpGoods.getKey();
                        tmpCount = i;
                    }
                }
                showGoods_shopUI[0] = new short[tmpCount];
                System.arraycopy(goods, 0, showGoods_shopUI[0], 0, tmpCount);
                temp = (short[][]) Array.newInstance(Short.TYPE, new int[]{5, CGame.heros[0].hsEquipList.size()});
                count = new short[5];
                goodsEnum = CGame.heros[0].hsEquipList.elements();
                while (goodsEnum.hasMoreElements()) {
                    CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
                    // Hero equipment is grouped by the part of its data id but stored by its list
                    // key, which is what state 1 later looks up.
                    part = Data.EQUIP_INFO[tmpGoods.getDataID()][3];
                    sArr = temp[part];
                    s = count[part];
                    count[part] = (short) (s + 1);
                    sArr[s] = (short) tmpGoods.getKey();
                }
                for (i = 0; i < 5; i++) {
                    showGoods_shopUI[i + 1] = new short[count[i]];
                    System.arraycopy(temp[i], 0, showGoods_shopUI[i + 1], 0, count[i]);
                }
                break;
            case 3:
                tmpCount = 0;
                showGoods_shopUI[0] = new short[UI_Mainmenu.store_ItemList.size()];
                goodsEnum = UI_Mainmenu.store_ItemList.elements();
                while (goodsEnum.hasMoreElements()) {
                    CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
                    if (tmpGoods.getDetailType() == 0) {
                        i = tmpCount + 1;
                        showGoods_shopUI[0][tmpCount] = (short) tmpGoods.getKey();
                        tmpCount = i;
                    }
                }
                temp = (short[][]) Array.newInstance(Short.TYPE, new int[]{5, UI_Mainmenu.store_EquipList.size()});
                count = new short[5];
                goodsEnum = UI_Mainmenu.store_EquipList.elements();
                while (goodsEnum.hasMoreElements()) {
                    CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
                    part = Data.EQUIP_INFO[tmpGoods.getDataID()][3];
                    sArr = temp[part];
                    s = count[part];
                    count[part] = (short) (s + 1);
                    sArr[s] = (short) tmpGoods.getKey();
                }
                for (i = 0; i < 5; i++) {
                    showGoods_shopUI[i + 1] = new short[count[i]];
                    System.arraycopy(temp[i], 0, showGoods_shopUI[i + 1], 0, count[i]);
                }
                break;
        }
    }

    private static void exitForm_shop() {
        // While heading to the SMS state the shop keeps its paging, mode and selection.
        if (!isIntoSMS) {
            pageCount = 0;
            curPage = 0;
            shop_type = 0;
            curShopGoods = null;
            shop_type_index = 0;
        }
    }

    /**
     * Shop logic with four states: 0 the tab row, 1 the slot grid, 2 the quantity or confirm
     * dialog, 3 the SMS message. Each branch handles at most one key and returns.
     */
    public static void doForm_shop() {
        // Cleared at the start of every tick.
        isIntoSMS = false;
        if (!handlerTip()) {
            int i;
            short shop_weapon = (short) -1;
            switch (shopFirstState) {
                case (byte) 0:
                    // Entering the grid starts at slot 0 of page 0.
                    if (Key.IsKeyPressed(2) || Key.IsKeyPressed(327680)) {
                        curPage = 0;
                        shopFirstState = (byte) 1;
                        shop_weapon_index = 0;
                        return;
                    } else if (Key.IsKeyPressed(131072)) {
                        Key.initKey();
                        // From game state 19 the shop goes to state 4; from any other state it
                        // returns to the state it was opened from.
                        if (CGame.preState == 19) {
                            CGame.setState((byte) 4);
                            return;
                        } else {
                            CGame.setState(CGame.preState);
                            return;
                        }
                    } else if (Key.IsKeyPressed(4) || Key.IsKeyPressed(32)) {
                        // Adding 5 modulo 6 steps back with wrap-around: 0 becomes 5, and stepping
                        // forward from 5 gives 0.
                        shop_type_index += 5;
                        shop_type_index %= 6;
                        return;
                    } else if (Key.IsKeyPressed(8) || Key.IsKeyPressed(128)) {
                        shop_type_index++;
                        shop_type_index %= 6;
                        return;
                    } else {
                        return;
                    }
                case (byte) 1:
                    // Resolves the selected slot on demand, again after every move, since each
                    // move sets curShopGoods to null.
                    if (curShopGoods == null) {
                        if (shop_type == 0) {
                            if (showGoods_shopUI[shop_type_index].length > shop_weapon_index) {
                                // Dealer goods are created fresh: type 0 for the item row and type
                                // 1 for equipment rows.
                                curShopGoods = CGoods.createGoods(shop_type_index == 0 ? (short) 0 : (short) 1, showGoods_shopUI[shop_type_index][shop_weapon_index], new int[3]);
                                // Equipment whose description summary is neither "0" nor empty and
                                // whose detail type is non-zero gets property[13] set to 1, which
                                // drawing uses for its own colour.
                                if (!curShopGoods.getDescPredigest().equals("0") && !curShopGoods.getDescPredigest().equals("") && curShopGoods.getDetailType() != 0 && shop_type_index != 0) {
                                    curShopGoods.property[13] = (short) 1;
                                }
                            }
                        } else if ((shop_type == 1 || shop_type == 2) && ((shop_type_index == 0 && !CGame.heros[0].hsItemList.isEmpty() && showGoods_shopUI[shop_type_index].length > shop_weapon_index) || !CGame.heros[0].hsEquipList.isEmpty() && showGoods_shopUI[shop_type_index].length > shop_weapon_index)) {
                            curShopGoods = (CGoods) (shop_type_index == 0 ? CGame.heros[0].hsItemList.get("" + showGoods_shopUI[shop_type_index][shop_weapon_index]) : CGame.heros[0].hsEquipList.get("" + showGoods_shopUI[shop_type_index][shop_weapon_index]));
                        } else if (shop_type == 3 && ((shop_type_index == 0 && !UI_Mainmenu.store_ItemList.isEmpty() && showGoods_shopUI[shop_type_index].length > shop_weapon_index) || !UI_Mainmenu.store_EquipList.isEmpty() && showGoods_shopUI[shop_type_index].length > shop_weapon_index)) {
                            curShopGoods = (CGoods) (shop_type_index == 0 ? UI_Mainmenu.store_ItemList.get("" + showGoods_shopUI[shop_type_index][shop_weapon_index]) : UI_Mainmenu.store_EquipList.get("" + showGoods_shopUI[shop_type_index][shop_weapon_index]));
                        }
                    }
                    // Switching tabs from the grid returns focus to the tab row and clears the
                    // slot.
                    if (Key.IsKeyPressed(32)) {
                        shop_type_index += 5;
                        shop_type_index %= 6;
                        shopFirstState = (byte) 0;
                        shop_weapon_index = shop_weapon;
                        curShopGoods = null;
                        return;
                    } else if (Key.IsKeyPressed(128)) {
                        shop_type_index++;
                        shop_type_index %= 6;
                        shopFirstState = (byte) 0;
                        shop_weapon_index = shop_weapon;
                        curShopGoods = null;
                        return;
                    } else if (Key.IsKeyPressed(4)) {
                        // Moving left before the first slot of a page shows the previous page.
                        if (shop_weapon_index > 0) {
                            shop_weapon_index--;
                        }
                        if (shop_weapon_index < curPage * 24 && curPage > 0) {
                            curPage--;
                        }
                        curShopGoods = null;
                        return;
                    } else if (Key.IsKeyPressed(8)) {
                        if (shop_weapon_index >= showGoods_shopUI[shop_type_index].length && shop_weapon_index % 24 == 23) {
                            shop_weapon_index += 0;
                        } else {
                            shop_weapon_index++;
                        }
                        // Moving right past the last slot of a page shows the next page, as from
                        // 23 to 24 on page 0.
                        if (shop_weapon_index >= (curPage + 1) * 24) {
                            curPage++;
                        }
                        curShopGoods = null;
                        return;
                    } else if (Key.IsKeyPressed(1)) {
                        // The grid is 8 slots wide: from slots 0 to 7 up returns to the tab row,
                        // and from slot 13 it goes to 5.
                        if (shop_weapon_index < 8) {
                            shopFirstState = (byte) 0;
                            shop_weapon_index = shop_weapon;
                        } else {
                            shop_weapon_index -= 8;
                            if (shop_weapon_index < curPage * 24 && curPage > 0) {
                                curPage--;
                            }
                        }
                        curShopGoods = null;
                        return;
                    } else if (Key.IsKeyPressed(2)) {
                        // Down moves 8 slots when the row has another page or when the slot is
                        // above the page's last grid row (index % 24 below 16). With 30 entries,
                        // slot 20 moves to 28 and page 1 is shown.
                        if ((((shop_weapon_index / 24) + 1) * 24) + 1 <= showGoods_shopUI[shop_type_index].length || shop_weapon_index % 24 < 16) {
                            shop_weapon_index += 8;
                        }
                        if (shop_weapon_index >= (curPage + 1) * 24 && curPage < pageCount) {
                            curPage++;
                        }
                        curShopGoods = null;
                        return;
                    } else if (Key.IsKeyPressed(327680)) {
                        // Empty slots cannot be confirmed; a resolved goods opens state 2 with
                        // quantity 1.
                        if (shop_weapon_index >= showGoods_shopUI[shop_type_index].length) {
                            return;
                        }
                        if (curShopGoods != null) {
                            shopFirstState = (byte) 2;
                            buyCount = (short) 1;
                            return;
                        }
                        return;
                    } else if (Key.IsKeyPressed(131072)) {
                        Key.initKey();
                        shopFirstState = (byte) 0;
                        shop_weapon_index = shop_weapon;
                        curPage = 0;
                        curShopGoods = null;
                        return;
                    } else {
                        return;
                    }
                case (byte) 2:
                    if (Key.IsKeyPressed(327680)) {
                        switch (shop_type) {
                            case 0:
                                // Buying charges the discounted price per unit: price 200 at
                                // disCount 90 is 180, so 3 units need 540 money, and with less
                                // money only the shortage tip is shown.
                                int price = (curShopGoods.getPrice() * disCount) / 100;
                                if (CGame.totalMoney >= price * buyCount) {
                                    for (i = 0; i < buyCount; i++) {
                                        // Items are created anew for each unit; for equipment the
                                        // displayed object is added once per unit.
                                        if (shop_type_index == 0) {
                                            CGoods gtemp = CGoods.createGoods((short) 0, curShopGoods.property[1], null);
                                            CGame.heros[0].addAItem(gtemp, false, null);
                                        } else {
                                            CGame.heros[0].addAEquip(curShopGoods, false, null);
                                        }
                                    }
                                    curShopGoods = null;
                                    CGame.heros[0].addMoney(-price * buyCount);
                                    tip = SHOP_TYPE_STR[shop_type] + "成功!";
                                    isShowTip = true;
                                    shopFirstState = (byte) 1;
                                    break;
                                }
                                tip = "金钱不足!";
                                isShowTip = true;
                                break;
                            case 1:
                                // A zero price marks goods that cannot be sold. property[2] is the
                                // count checked against the quantity, and a failed drop of
                                // equipment with property[6] equal to 1 is reported as equipment
                                // in use.
                                if (curShopGoods.getPrice() == 0) {
                                    isShowTip = true;
                                    tip = "当前物品不可卖出！";
                                    shopFirstState = (byte) 1;
                                    return;
                                } else if (curShopGoods.property[2] >= buyCount) {
                                    if (shop_type_index == 0) {
                                        CGame.heros[0].dropItem(curShopGoods, buyCount);
                                    } else if (!CGame.heros[0].dropAEquip(curShopGoods, buyCount) && curShopGoods.property[6] == 1) {
                                        isShowTip = true;
                                        tip = "不能出售正在使用的装备!";
                                        shopFirstState = (byte) 1;
                                        return;
                                    }
                                    // selling returns a quarter of the price
                                    CGame.heros[0].addMoney((curShopGoods.getPrice() * buyCount) >> 2);
                                    tip = SHOP_TYPE_STR[shop_type] + "成功!";
                                    isShowTip = true;
                                    shopFirstState = (byte) 1;
                                    curShopGoods = null;
                                    break;
                                } else {
                                    tip = "对不起,数量不足!";
                                    shopFirstState = (byte) 1;
                                    curShopGoods = null;
                                    isShowTip = true;
                                    break;
                                }
                            case 2:
                                // Storing moves goods into the UI_Mainmenu store: items are
                                // re-created by data id and added with the count, and equipment is
                                // moved only when the hero can drop it.
                                if (curShopGoods.property[2] >= buyCount) {
                                    if (shop_type_index == 0) {
                                        CGame.heros[0].dropItem(curShopGoods, buyCount);
                                        CGoods temp = CGoods.createGoods((short) 0, curShopGoods.property[1], null);
                                        UI_Mainmenu.addAItem(temp, buyCount);
                                    } else if (CGame.heros[0].dropAEquip(curShopGoods, buyCount)) {
                                        UI_Mainmenu.addAEquip(curShopGoods);
                                    } else {
                                        isShowTip = true;
                                        tip = "不能存入正在使用的装备!";
                                        shopFirstState = (byte) 1;
                                        curShopGoods = null;
                                        return;
                                    }
                                    tip = SHOP_TYPE_STR[shop_type] + "成功!";
                                    isShowTip = true;
                                    shopFirstState = (byte) 1;
                                    curShopGoods = null;
                                    break;
                                }
                                tip = "对不起,你的装备数量不足!";
                                isShowTip = true;
                                break;
                            case 3:
                                // Taking from the store lowers the store count, removes the entry
                                // at zero and adds that many fresh item units to the hero;
                                // equipment moves across as the same object.
                                if (curShopGoods.property[2] >= buyCount) {
                                    if (shop_type_index == 0) {
                                        curShopGoods.property[2] = (short) (curShopGoods.property[2] - buyCount);
                                        if (curShopGoods.property[2] <= 0) {
                                            UI_Mainmenu.store_ItemList.remove("" + curShopGoods.getKey());
                                        }
                                        CGoods temp = CGoods.createGoods((short) 0, curShopGoods.property[1], null);
                                        for (i = 0; i < buyCount; i++) {
                                            CGame.heros[0].addAItem(temp, false, null);
                                        }
                                    } else {
                                        UI_Mainmenu.store_EquipList.remove("" + curShopGoods.getKey());
                                        CGame.heros[0].addAEquip(curShopGoods, false, null);
                                    }
                                    tip = SHOP_TYPE_STR[shop_type] + "成功!";
                                    isShowTip = true;
                                    shopFirstState = (byte) 1;
                                    curShopGoods = null;
                                    break;
                                }
                                break;
                            default:
                                break;
                        }
                        // Every confirm rebuilds the lists, so slot indexes match the changed
                        // inventories.
                        initForm_shop();
                        return;
                    } else if (Key.IsKeyPressed(131072)) {
                        Key.initKey();
                        shopFirstState = (byte) 1;
                        return;
                    } else if (shop_type_index == 0 && Key.IsKeyPressed(4)) {
                        if (buyCount > (short) 1) {
                            buyCount = (short) (buyCount - 1);
                            return;
                        }
                        return;
                    } else if (shop_type_index == 0 && Key.IsKeyPressed(8)) {
                        // Buying has no upper limit here; the other modes cap the quantity at
                        // property[2] of the selected goods.
                        if (shop_type == 0) {
                            buyCount = (short) (buyCount + 1);
                            return;
                        }
                        short shortValue = curShopGoods.property[2];
                        if (buyCount < shortValue) {
                            buyCount = (short) (buyCount + 1);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                case (byte) 3:
                    if (Key.IsKeyPressed(131072)) {
                        Key.initKey();
                        shopFirstState = status_before_into_sms;
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

	/**
	 * Draws money, the tab and slot highlights, the current page of icons, the selected goods text
	 * and price, then the state 2 or 3 dialog, the tip and the mode label.
	 */
	public static void drawForm_shop(Graphics g) {
		drawFrame(g, 15);
		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.totalMoney, 15, 41,true,0);
		if (shop_type_index!=-1) {
			// Tabs are blocks 9 to 14 of frame 15 and slots are blocks 15 to 38.
			UIdata.drawSLAni(g,15,shop_type_index+9);
			if (shop_weapon_index!=-1) {
				UIdata.drawSLAni(g,15,shop_weapon_index%24+15);
				if (shop_weapon_index<showGoods_shopUI[shop_type_index].length&&curShopGoods!=null) {
					int price=0;
					// The shown price follows the trade: discounted for buying, a quarter for
					// selling, 0 otherwise.
					switch(shop_type){
					case 0:
						price = curShopGoods.getPrice()*disCount/100;
						break;
					case 1:
						price = curShopGoods.getPrice()>>2;
						break;
					}
					UIUtil.drawImageNumInBlockWithDeviation(g, price, 15, 39,true,0);
				 if (shop_type==0&&dealer_index==8)
				 {
					 UIdata.drawTxt(g, curShopGoods.getName(),15, 40, 20, 0xf2fb,-1,0);
				 }
				}
			}
			// Divides and rounds up: 25 entries give 2 pages, 24 give 1, none give 0, and the
			// scroll bar appears only above 1.
			pageCount = showGoods_shopUI[shop_type_index].length %24==0?showGoods_shopUI[shop_type_index].length/24:(showGoods_shopUI[shop_type_index].length/24+1);
			if (pageCount>1)		
				UIUtil.drawScrollBar(g, 15, 43, curPage, pageCount);
		int color=0xf2fb;
		for (int i = 24*curPage; i < showGoods_shopUI[shop_type_index].length&&i <24*(curPage+1); i++) {
			CGoods smallGoods=null;
			int iconID =-1;
			CGoods _smallGoods=null;
			// In mode 0 the icon comes from the data tables by id; in the other modes the goods
			// object is looked up by key and drawn with its colour fill and markers.
			if (0==shop_type) {
				if (shop_type_index==0)
					iconID = Data.GOODS_INFO[showGoods_shopUI[shop_type_index][i]][0];
				else{
					
					iconID =Data.EQUIP_INFO[showGoods_shopUI[shop_type_index][i]][0];
				}
			}else if (3==shop_type) {
				smallGoods = (CGoods) (shop_type_index == 0?UI_Mainmenu.store_ItemList.get(""+showGoods_shopUI[shop_type_index][i]):UI_Mainmenu.store_EquipList.get(""+showGoods_shopUI[shop_type_index][i]));
				_smallGoods=smallGoods;
			}else if (1 ==shop_type||2==shop_type) {
				smallGoods = (CGoods) (shop_type_index == 0 ?CGame.heros[0].hsItemList.get(""+showGoods_shopUI[shop_type_index][i]):CGame.heros[0].hsEquipList.get(""+showGoods_shopUI[shop_type_index][i]));
				_smallGoods=smallGoods;
			}			
			if (_smallGoods!=null) {
				iconID = _smallGoods.getIconID();
				int tempBlockId=i%24+15;
				// property[12] from 1 to 3 picks the fill colour, and property[13] equal to 1
				// overrides it; the fill is inset 3 pixels on each side.
				switch (_smallGoods.property[12]) {
				case 1:
					g.setColor(3248705);
					break;
				case 2:
					g.setColor(3057625);
					break;
				case 3:
					g.setColor(16696880);
					break;

				}
				if (_smallGoods.property[13]==1) {
					g.setColor(8604854);
				}
				if (_smallGoods.property[12]!=0||_smallGoods.property[13]==1) {
					short [] tempBlock=UIdata.getBlock(15, tempBlockId);
					g.fillRect(tempBlock[0]-UIdata.UI_offset_X+3, tempBlock[1]-UIdata.UI_offset_Y+3, tempBlock[2]-6, tempBlock[3]-6);
				}
				UIUtil.drawIconInBlock(g, 15, tempBlockId, iconID);
				if (shop_type_index==0) {
					UIUtil.drawStringNumInBlock(g, _smallGoods.property[2]+"", 15, tempBlockId,0);
				}
				// Goods with property[6] equal to 1 get a marker anchored at the slot's
				// bottom-right corner.
				if (_smallGoods.property[6]==1) {
					short [] tempBlock=UIdata.getBlock(15, tempBlockId);
					g.drawImage(CGame.hasPutOnImage, tempBlock[0]
					                                            +tempBlock[2]
									  -UIdata.UI_offset_X, tempBlock[1]+tempBlock[3]-UIdata.UI_offset_Y, Graphics.BOTTOM|Graphics.RIGHT);
				}
			}else
				UIUtil.drawIconInBlock(g, 15, i%24+15, iconID);
			}
			if (curShopGoods!=null) {
				// Text colour follows the same property[12] and property[13] rules as the slot
				// fill.
				switch (curShopGoods.property[12]) {
				case 0:
					g.setColor(0xf2fb);
					color=0xf2fb;
					break;
				case 1:
					g.setColor(3248705);
					color=3248705;
					break;
				case 2:
					g.setColor(3057625);
					color=3057625;
					break;
				case 3:
					g.setColor(16696880);
					color=16696880;
					break;

				}
				if (curShopGoods.property[13]==1) {
					g.setColor(8604854);
					color=8604854;
				}
			// Equipment text starts with the name and an & before the full info; items show only
			// the info.
			UIdata.drawTxt(g,(shop_type_index!=0?(curShopGoods.getName()+"&"):"")+curShopGoods.getAllInfo(true), 15, 40, 20, color,0,0);
			}
					
			switch (shopFirstState) {
			case 0:
				UIUtil.drawMoveMouse(g, 15, shop_type_index+9);
				break;
			case 1:
				UIUtil.drawMoveMouse(g, 15, shop_weapon_index%24+15);
				break;
			}
		}
		switch(shopFirstState)
		{
		case 2:
			// Items get the quantity dialog with title, name, count and total price; equipment
			// gets a yes/no prompt in frame 6.
			if (shop_type_index==0) {
				int price;
				switch (shop_type) {
				case 0:
						price = curShopGoods.getPrice()*disCount/100;
					break;
				case 1:
						price = curShopGoods.getPrice()>>2;
					break;
				default:
					price = curShopGoods.getPrice();
					break;
				}
				drawFrame(g, 16);
				UIdata.drawTxt(g,SHOP_TYPE_STR[shop_type], 16, 4, 17, 0xf2fb,-1,0);
				UIdata.drawTxt(g,curShopGoods.getName(), 16, 5, 17, 0xf2fb,-1,0);
				UIdata.drawTxt(g,buyCount+"", 16, 6, 17, 0xf2fb,-1,0);
				UIdata.drawTxt(g,(buyCount*price)+"", 16, 7, 17, 0xf2fb,-1,0);
			}else{
				drawFrame(g, 6);
				UIdata.drawTxt(g,"是否确认"+SHOP_TYPE_STR[shop_type]+"该物品?", 6,2, 17, 0xf2fb,-1,0);
			}
			break;
		case 3:
			drawFrame(g, 6);
			UIdata.drawTxt(g,into_sms_str, 6,2, 17, 0xf2fb,-1,0);
			break;
		}
		if (isShowTip) {
			UIUtil.promptString(g, tip);
		}
		// The mode label is taken from frame 24 for modes 2 and 3 or frame 23 for modes 0 and 1,
		// and drawn into block 42 of the shop.
		if (shop_type==3||shop_type==2)
			drawBlockInFrame(g, 24, shop_type == 2 ? 2 :3, 15, 42);
		else
			drawBlockInFrame(g, 23, shop_type == 0 ? 2 :3, 15, 42);
	}
	private static void initForm_select() {
		select_index=0;
	}
	private static void exitForm_select() {
		select_index=0;
		select_type=0;
	}
	/**
	 * Two-row choice: up and down wrap between 0 and 1; confirm sets shop_type to the row, plus 2
	 * when select_type is 1, and opens frame 15, whose initForm_shop reads that shop_type.
	 */
	public static void doForm_select() {
		if (!handlerTip()) {
			if (Key.IsKeyPressed(1)) {
				select_index--;
				if (select_index==-1) {
					select_index=1;
				}
			}else if (Key.IsKeyPressed(2)) {
				select_index++;
				if (select_index==2) {
					select_index=0;
				}
			}else if (Key.IsKeyPressed(327680)) {
				shop_type = select_index;
				if (select_type==1) {
					shop_type+=2;
				}
				setCurrent(15);
			}else if (Key.IsKeyPressed(131072)) {
				Key.initKey();
				if (CGame.preState==19) {
					CGame.setState((byte) 4);
				}else {
					CGame.setState(CGame.preState);
				}
			}
		}
	}
	public static void drawForm_select(Graphics g) {
		// Frame 24 for the store variant and 23 otherwise; the two rows are blocks 2 and 3.
		drawFrame(g, select_type==1?24:23);
		UIdata.drawSLAni(g, select_type==1?24:23, select_index+2);
		
		if (isShowTip) {
			UIUtil.promptString(g, tip);
		}
	}
	/**
	 * Per-tick logic for curFrame. Frames 2, 6, 29, 35 and 36 have no case, so no key handling
	 * runs here for them.
	 */
	public static void doLogic() {
		switch (curFrame) {
		case 0:
			GameDoUI.doForm_mainMenu();
			break;
		case 1:
			GameDoUI.doForm_property();
			break;
		case 4:
			GameDoUI.doForm_skill();
			break;
		case 5:
			GameDoUI.doForm_archive();
			break;
		case 7:
			GameDoUI.doForm_System();
			break;
			case 15:
				GameDoUI.doForm_shop();
				break;
		case 17:
			GameDoUI.doForm_material();
			break;
		case 18:
			GameDoUI.doForm_evaluate();
			break;
			case 23:
				GameDoUI.doForm_select();
				break;
			case 31:
				GameDoUI.doForm_fuhuo();
				break;
			case 32:
				doForm_sRole();
				break;
			case 33:
				GameDoUI.doForm_Mission();
				break;
			case 34:
				GameDoUI.doForm_Difficulty();
				break;
		default:
			break;
		}
	}
	/**
	 * Maps a tap at (x, y) to key codes through ctrl.keyPressed for the current frame. A fully
	 * shown tip turns any tap into code 5 and nothing else is tested.
	 */
	public static void doPointer(CGame ctrl, int x, int y) {
		if (isShowTip&&UIUtil.showOver) {
			ctrl.keyPressed(5);
		}else
		{
		switch (curFrame) {
		case 2:
			pointerForm_goods(ctrl, x, y);
			break;
		case 15:
			// Two bottom rectangles give codes 6 and 7 on the shop and are tested before anything
			// else.
			if (Tools.isPointInRect(x, y, new short[]{24, 244, 64, 266})) {
				ctrl.keyPressed(6);
			}else if (Tools.isPointInRect(x, y, new short[]{174, 244, 207, 266})) {
				ctrl.keyPressed(7);
			}else if (shop_type==0||shop_type==1||shop_type==2||shop_type==3) {
				// In modes 0 to 3, three more rectangles give codes 52, 54 and 6, and block 2 of
				// frame 6 also gives 6.
				if (Tools.isPointInRect(x, y, new short[]{81, 152, 105, 171})) {
					ctrl.keyPressed(52);
				}else if (Tools.isPointInRect(x, y, new short[]{136, 152, 159, 171})) {
					ctrl.keyPressed(54);
				}else if (Tools.isPointInRect(x, y, new short[]{81, 185, 114, 205})||UIUtil.isPointerInBlock(6, 2, x, y)) {
					ctrl.keyPressed(6);
				}else{
					if (shopFirstState!=1) {
						// Outside the slot grid, tapping a tab selects it and tapping the selected
						// tab sends code 5; the loop tests all six tabs.
						for (int i = 0; i < 6; i++) {
							if (UIUtil.isPointerInBlock(15, i + 9, x, y)) {						
								if (shop_type_index == i)
								{
									ctrl.keyPressed(5);
								}
								else
									shop_type_index = i;					
							}
						}
					}
				}
			}else{
				if (shopFirstState!=1) {
					for (int i = 0; i < 6; i++) {
						if (UIUtil.isPointerInBlock(15, i + 9, x, y)) {	
							if (shop_type_index == i)
							{
								ctrl.keyPressed(5);
							}
							else
								shop_type_index = i;		
						}
					}
				}
			}
			break;
		case 1:
			pointerForm_property(ctrl, x, y);
			break;
		case 5:
			// Archive taps: fixed rectangles give codes 48, 6 and 7; slot blocks select on the
			// first tap and send code 5 on a second tap.
			if (Tools.isPointInRect(x, y, new short[]{81, 223, 164, 241})) {
				ctrl.keyPressed(48);
			}else if (Tools.isPointInRect(x, y, new short[]{34, 246, 69, 267})) {
				ctrl.keyPressed(6);
			}else if (Tools.isPointInRect(x, y, new short[]{176, 246, 205, 267})) {
				ctrl.keyPressed(7);
			}else{
				for (byte i = 0; i < 3; i++) {
					if (UIUtil.isPointerInBlock(5, i + 2, x, y)) {
						if(select_archive==i){
							ctrl.keyPressed(5);
						}else{
							select_archive = i;
						}
						break;
					}		
				}
			}
			break;
		case 6:
			if (Tools.isPointInRect(x, y, new short[]{83, 213, 165, 237})) {
				ctrl.keyPressed(53);
			}
			break;
		case 7:
			pointerForm_System(ctrl, x, y);
			break;
		case 17:
			if (Tools.isPointInRect(x, y, new short[]{34, 241, 69, 262})) {
				ctrl.keyPressed(6);
			}else if (Tools.isPointInRect(x, y, new short[]{176, 241, 205, 262})) {
				ctrl.keyPressed(7);
			}
			break;
		case 18:
			
			// On the award step taps pick award 0 or 1 or send code 53; on any other step a tap
			// sends code 5.
			if (curStep==4) {
				if (Tools.isPointInRect(x, y, new short[]{51, 153, 112, 185})) {
					select_award = 0;
				}
				if (Tools.isPointInRect(x, y, new short[]{136, 153, 204, 185})) {
					select_award = 1;
				}
				if (Tools.isPointInRect(x, y, new short[]{105, 183, 147, 220})) {
					ctrl.keyPressed(53);
				}
			}else {
				ctrl.keyPressed(5);
			}
			break;
		case 27:
			if (UIUtil.isPointerInBlock(27, 4, x, y)) {
				ctrl.keyPressed(6);
			}
			if (UIUtil.isPointerInBlock(27, 5, x, y)) {
				ctrl.keyPressed(7);
			}
			break;
		case 29:
			if (UIUtil.isPointerInBlock(29, 11, x, y)) {
				ctrl.keyPressed(6);
			}else if (UIUtil.isPointerInBlock(29, 12, x, y)) {
				ctrl.keyPressed(7);
			}
			break;
		case 30:
			if (UIUtil.isPointerInBlock(30, 3, x, y)) {
			}
			if (UIUtil.isPointerInBlock(30, 4, x, y)) {
			}
			if (Tools.isPointInRect(x, y, new short[]{105, 183, 147, 220})) {
				ctrl.keyPressed(53);
			}
			break;
		case 31:
			// On the revive frame, tapping the unselected option sends code 2 and tapping the
			// selected one sends code 5.
			if (UIUtil.isPointerInBlock(31, 2, x, y)) {
				if (fuhoIndex!=0) {
					ctrl.keyPressed(2);
				}else{
					ctrl.keyPressed(5);
				}
			}
			if (UIUtil.isPointerInBlock(31, 3, x, y)) {
				if (fuhoIndex!=1) {
					ctrl.keyPressed(2);
				}else{
					ctrl.keyPressed(5);
				}
			}
			
			break;
		case 32:
			pointerForm_sRole(ctrl, x, y);
			break;
		case 33:
			// Mission taps depend on the view: list buttons give codes 6, 7 and 48, and in the
			// detail view block 1 of frame 25 sends code 5.
			switch(missionCurState){
			case 0:
				if (UIUtil.isPointerInBlock(33, 2, x, y)) {
					ctrl.keyPressed(6);
				}
				else if (UIUtil.isPointerInBlock(33, 3, x, y)) {
					ctrl.keyPressed(7);
				}else if (UIUtil.isPointerInBlock(33, 12, x, y)) {
					ctrl.keyPressed(48);
				}
				break;	
			case 1:
				if (UIUtil.isPointerInBlock(25, 1, x, y)) {
					ctrl.keyPressed(5);
				}
				break;
			default:
				break;
			}
			break;
		case 34:
			if (Tools.isPointInRect(x, y, new short[]{35, 164, 74, 184})) {
				ctrl.keyPressed(6);
			}else if (Tools.isPointInRect(x, y, new short[]{166, 162, 205, 184})) {
				ctrl.keyPressed(7);
			}
			break;
		case 35:
			if (UIUtil.isPointerInBlock(35, 2, x, y)) {
				ctrl.keyPressed(6);
			}
			else if (UIUtil.isPointerInBlock(35, 3, x, y)) {
				ctrl.keyPressed(7);
			}
			break;
		case 36:
			if (UIUtil.isPointerInBlock(36, 3, x, y)) {
				ctrl.keyPressed(6);
			}
			else if (UIUtil.isPointerInBlock(36, 2, x, y)) {
				ctrl.keyPressed(7);
			}
			break;
		}
		}
	}
	/**
	 * Draw dispatch for curFrame, covering the ids doLogic handles plus 2, 6, 35 and 36.
	 */
	public static void paint(Graphics g) {
		switch(curFrame){
		case 0:
			drawForm_mainMenu(g);
			break;
		case 1:
			drawForm_property(g);
			break;
		case 2:
			drawForm_goods(g);
			break;
			case 4:
			drawForm_skill(g);
			break;
		case 5:
			drawForm_archive(g);
			break;
		case 6:
			drawForm_Pets(g);
			break;
			case 7:
			drawForm_System(g);
			break;
		case 15:
			drawForm_shop(g);
			break;
		case 17:
			drawForm_material(g);
			break;
		case 18:
			drawForm_evaluate(g);
			break;
		case 23:
			drawForm_select(g);
			break;
			case 31:
			drawForm_fuhuo(g);
			break;
			case 32:
				drawForm_sRole(g);
				break;
			case 33:
				drawForm_Mission(g);
				break;
			case 34:
				drawForm_Difficulty(g);
				break;
			case 35:
				drawForm_suit(g);
				break;
			case 36:
				drawForm_suitShop(g);
				break;
		default:
			break;
		}
	}
	/**
	 * Draws every block of frameID after loading UI data. In game state 17 a hint image is loaded
	 * once into CGame.imgUiTishi and drawn on all frames but 32 and 18. Checks on curFrame and the
	 * block index then change single blocks per screen.
	 */
	public static void drawFrame(Graphics g,int frameID)
	{  
		UIdata.loadUI();
		if(CGame.gameState==17){
			if (CGame.imgUiTishi==null) {
				CGame.imgUiTishi = Tools.loadImage("uitishi");
			}
			if (curFrame!=32&&18!=curFrame) {
				g.drawImage(CGame.imgUiTishi, 320, 15, 17);
			}
		}
		
		int len = UIdata.m_formData[frameID].length;
		for(int j=0;j<len;j++){
		// On the property screen block 15 is only measured before its normal draw.
		if(1==curFrame&&j==15){
			UIdata.getOffsetBlock(1, 15);
		}
		else if (2==curFrame&&j==2) {
				if (goodsThirdState!=2&&goodsThirdState!=1
						&&goodsThirdState!=4
						&&goodsThirdState!=3&&!notEnoughLevel&&!notEnoughBoxStone) {
					if (frameID!=27&&CGame.gameState==17) {
						UIdata.getOffsetBlock(2, 2);
						UIdata.drawBlock(g, 2, 3);
						CGame.heros[0].getAnimation().updateActionSquenceController((short)0,asc);
						
					}
				}
		}else if (2==curFrame&&j==3) {
			// On the goods screen block 3 is drawn only for frames 6 and 3 and skipped for any
			// other frame.
			if ((frameID==6||frameID==3))
			{
				
			}else
				continue;
			
		}
		// While the pets screen shows the carried pet, block 11 is left out so that drawForm_Pets
		// can draw it animated.
		if (!(6 == curFrame&&j==11&&CGame.curHero.carryPet==curPet))
		UIdata.drawBlock(g, frameID, j);
	
		}
	}
	
	/**
	 * Draws frameID with its origin at block posBlockID of frame posFrameID, as used for pop-up
	 * menus beside a selected slot.
	 */
	public static void drawFrameInBlock(Graphics g,int frameID,int posFrameID,int posBlockID)
	{  
		UIdata.loadUI();
		short[] blockInfo = UIdata.getBlock(posFrameID, posBlockID);
		drawFrameInPos(g,frameID,blockInfo[0],blockInfo[1]);
	}
	public static void drawFrameInPos(Graphics g,int frameID,int sx,int sy)
	{  
		UIdata.loadUI();
	
		for(int j=0;j<UIdata.m_formData[frameID].length;j++){
		UIdata.drawBlockInPos(g,frameID, j, sx, sy);
		}
	}
	/**
	 * Plays the animation of src_blockID in src_frameID at block blockID of frameID, offset by 13
	 * and 9 pixels. A block with an animation id while no UI animation id is set prints a message
	 * and draws nothing.
	 */
	public static void drawBlockInFrame(Graphics g,int src_frameID,int src_blockID, int frameID, int blockID)
	{
		
		short[] blockInfo = UIdata.getBlock(frameID, blockID);
		UIdata.UIactionID = UIdata.getActionID(src_frameID, src_blockID);
		if(UIdata.getAniID(src_frameID, src_blockID) >=0){
		if(UIdata.UIanimationID < 0)
			{
				System.out.println("动画ID不存在");
				return;
			}
		UIdata.uianiPlayer.setSpriteX(0+blockInfo[0]+13);
		UIdata.uianiPlayer.setSpriteY(0+blockInfo[1]+9);
		UIdata.uianiPlayer.setAnimAction(UIdata.UIactionID);
		AniData.setMlgs(UIdata.UIaniMlgs);
		}
		UIdata.drawUIAni(g);
	}
	
	/**
	 * Switches screens: records preFrame, sets curFrame, runs exitFrame for the old frame only if
	 * it differs, then runs initFrame for the new one. Re-entering the current frame therefore
	 * repeats its setup without teardown. Going from select (23) to shop (15) runs
	 * exitForm_select, then initForm_shop.
	 */
	public static void setCurrent(int frameName){
		boolean exist = false;
		for(int i=0;i<frameManager.length;i++){
			if(frameManager[i] == frameName)
			{
				exist = true;
				preFrame = curFrame;
				curFrame = frameName;
				break;
			}
		}
		if(!exist){
			System.out.println("frameManager中不含值为"+frameName+"的Frame,请检查!");
			preFrame = curFrame;
			curFrame = frameName;
		}
		if(preFrame!=curFrame)
			exitFrame(preFrame);
		initFrame(curFrame);
	}

	/**
	 * Teardown matching initFrame; ids with no case, such as 3, do nothing.
	 */
	private static void exitFrame(int frameName) {
		switch (frameName) {
		case 0:
			exitForm_mainMenu();
			break;
		case 1:
			exitForm_property();
			break;
		case 2:
			exitForm_goods();
			break;
		case 4:
			exitForm_skill();
			break;
		case 5:
			exitForm_archive();
			break;
		case 6:
			exitForm_Pets();
			break;
		case 7:
			exitForm_System();
			break;
		case 15:
			exitForm_shop();
			break;
		case 17:
			exitForm_material();
			break;
		case 18:
			exitForm_evaluate();
			break;
		case 23:
			exitForm_select();
			break;
		case 29:
			exitForm_mainShop();
			break;
		case 31:
			exitForm_fuhuo();
			break;
		case 32:
			exitForm_sRole();
			break;
		case 33:
			exitForm_Mission();
			break;
		case 34:
			exitForm_Difficulty();
			break;
		case 35:
			exitForm_Suit();
			break;
		case 36:
			exitForm_suitShop();
			break;
		}
	}

	public static void exitForm_Suit() {
		curSuitGoods = null;
	}

	public static void initForm_suit() {
		// Parses the third name column of the suit's first equipment as a number and passes it to
		// the hero's setSuit for slots 2 and 3, then highlights the first part.
		int equipId = Integer.parseInt(Data.STR_EQUIP_NAMES[suitId[suitIndex]][2]);
		CGame.heros[0].setSuit(2, equipId, 0);
		CGame.heros[0].setSuit(3, equipId, 0);
		suitPartIndex = 0;
	}

	public static void drawForm_suit(Graphics g) {
		drawFrame(g, 35);
		UIdata.drawTxt(g, suitName[suitIndex], 35, 8, 17, 16777215, 0, -1);
		// The part highlight is block suitPartIndex + 4; the four parts are icons in blocks 4 to 7
		// and names in blocks 9 to 12.
		UIdata.drawSLAni(g, 35, suitPartIndex + 4);
		// each suit consists of four consecutive equipment entries
		for (int i = 0; i < 4; i++) {
			UIUtil.drawIconInBlock(g, 35, i + 4, Data.EQUIP_INFO[suitId[suitIndex] + i][0]);
			UIdata.drawTxt(g, Data.STR_EQUIP_NAMES[suitId[suitIndex] + i][0], 35, i + 9, 17, 60159, -1, -1);
		}
		UIdata.drawTxt(g, new StringBuilder(String.valueOf(Data.EQUIP_INFO[suitId[suitIndex]][2])).toString(), 35, 15,
				17, 60159, -1, -1);
		UIdata.getOffsetBlock(35, 14);
		UIUtil.drawMoveMouse(g, 35, suitPartIndex + 9);
		if (curSuitGoods == null) {
			// Built for the highlighted part and reused until exitForm_Suit clears it.
			curSuitGoods = CGoods.createGoods((short) 1, (short) (suitId[suitIndex] + suitPartIndex), new int[3]);
		}
		UIdata.drawTxt(g, curSuitGoods.getAllInfo(true), 35, 13, 20, 8604854, -1, 0);
		if (isShowTip) {
			UIUtil.promptString(g, tip);
		}
	}

	public static void exitForm_suitShop() {
	}

	public static void initForm_suitShop() {
		// The null check makes the data and image load only on the first visit; later visits only
		// reset suitIndex.
		if (suitInfo == null) {
			if (CGame.heros[0].suitInfo == null) {
				suitInfo = CGame.heros[0].getAnimation().getDefaultMLGInfo();
			} else {
				// A copy, so changes to this array do not write into the hero's own suitInfo.
				suitInfo = new short[CGame.heros[0].suitInfo.length];
				System.arraycopy(CGame.heros[0].suitInfo, 0, suitInfo, 0, CGame.heros[0].suitInfo.length);
			}
			// Seven entries; the first six step by 4, one suit of four parts each.
			suitId = new byte[] { 50, 54, 58, 62, 66, 70, 37 };
			suitName = new String[] { "\u5e78\u8fd0\u5957\u88c5", "\u4e0d\u6b7b\u5957\u88c5", "\u6218\u795e\u5957\u88c5",
					"\u6d77\u738b\u5957\u88c5", "\u6697\u9ed1\u5957\u88c5", "\u5e7d\u9f99\u5957\u88c5",
					"\u5957\u88c5\u5b9d\u7bb1" };
			suitImage = Tools.loadImage("suit");
		}
		suitIndex = 0;
	}

	public static void drawForm_suitShop(Graphics g) {
		drawFrame(g, 36);
		// three entries per page
		for (int i = 0; i < 3; i++) {
			// Three suits per page: suitIndex 4 gives page start 3 and rows 3, 4 and 5, while
			// index 6 shows only row 6.
			int index = i + suitIndex / 3 * 3;
			if (index < suitId.length) {
				short[] b = UIdata.getOffsetBlock(36, i + 4);
				FontDrawer.drawDualString(g, suitName[index], b[0] + 80, b[1] + 15, 20, 60159, -1);
				// Each suit's icon is a 32 by 32 cell at x = index * 32 in the suit image.
				g.drawRegion(suitImage, index * 32, 0, 32, 32, 0, b[0] + 5, b[1] + 6, 0);
			}
		}
		UIUtil.drawMoveMouse(g, 36, suitIndex % 3 + 4);
		UIdata.drawSLAni(g, 36, suitIndex % 3 + 4);
		if (isShowTip) {
			UIUtil.promptString(g, tip);
		}
	}

	private static void initForm_evaluate() {
		curStep = 0;
		evaluateTimer = 0;
	}

	private static void exitForm_evaluate() {
		// Clears the award candidates and the shown award so the next result starts empty.
		batterLevel = 0;
		canGetGoods = 0;
		canGetEquip = 0;
		canGetMoney = 0;
		select_award = 0;
		canGetkey = false;
		curAward = null;
	}

	/**
	 * Keys per evaluation step. Step 1 waits for canGetkey, set once the rating is drawn, then
	 * confirm goes to game state 4. Step 4 toggles between two awards. Step 5 returns to
	 * CGame.preState when the money tip is dismissed or, with no tip, on confirm.
	 */
	private static void doForm_evaluate() {
		switch (curStep) {
		case 1:
			if (canGetkey && Key.IsKeyPressed(327680)) {
				CGame.curHero.batterTime = 0;
				CGame.setState((byte) 4);
			}
			break;
		case 4:
			if (Key.IsKeyPressed(4) || Key.IsKeyPressed(8)) {
				select_award++;
				select_award %= 2;
			} else if (Key.IsKeyPressed(327680)) {
				// Award 0 pays money with a tip; award 1 grants goods canGetGoods or, if that is
				// -1, equipment canGetEquip, and with both at -1 nothing is given.
				if (select_award == 0) {
					tip = "你已获得" + canGetMoney + "金币";
					CGame.heros[0].addMoney(canGetMoney);
					isShowTip = true;
				} else {
					if (canGetGoods != -1) {
						curAward = CGoods.createGoods((short) 0, canGetGoods, null);
						CGame.heros[0].addAItem(curAward, true, null);
					} else if (canGetEquip != -1) {
						curAward = CGoods.createGoods((short) 1, canGetEquip, new int[3]);
						CGame.heros[0].addAEquip(curAward, false, null);
					}
				}
				curStep = 5;
			}
			break;
		case 5:
			// The tip is dismissed here rather than through handlerTip, and the hero's batterTime
			// is reset on the way out.
			if (isShowTip && UIUtil.showOver) {
				if (Key.IsAnyKeyPressed()) {
					isShowTip = false;
					UIUtil.clearData();
					tip = "";
					CGame.curHero.batterTime = 0;
					CGame.setState(CGame.preState);
				}
			} else {
				if (Key.IsKeyPressed(327680)) {
					CGame.curHero.batterTime = 0;
					CGame.setState(CGame.preState);
				}
			}
			break;
		}
	}

	private static void drawForm_evaluate(Graphics g) {
		// Steps 0 and 3 draw slide-in animations and advance to 1 and 4 when they end.
		switch (curStep) {
		case 0:
			if (UIUtil.drawMoveFrame(g, 18, 0, 0, 0, 10))
				curStep = 1;
			break;
		case 1:
			drawFrame(g, 18);
			// Counts paint calls; each threshold reveals one more line.
			evaluateTimer++;
			if (evaluateTimer > 10)
			{
				UIdata.drawTxt(g, new StringBuilder(String.valueOf(CGame.heros[0].levelLXNumber)).append("连击").toString(), 18, 2, 20,
						62203, -1, 0);
				// Called on every paint after tick 10 with the same combo count.
				Achievement.updatePersonalRecord((byte) 1, CGame.heros[0].levelLXNumber);
			}
			if (evaluateTimer > 20) {
				// Seconds are batterTime times FPS_RATE over 1000: 1500 at a rate of 50 gives 75,
				// drawn as 1 and 15 with the minute and second labels.
				int time = (int) (CGame.heros[0].batterTime * CGame.FPS_RATE / 1000L);
				if (time / 60 == 0) {
					int seconds = time % 60;
				}
				UIdata.drawTxt(g, new StringBuilder(String.valueOf(time / 60)).append("分").append(time % 60).append("秒").toString(),
						18, 3, 20, 62203, -1, 0);

			}
			if (evaluateTimer > 30) {
				// Zero total damage shows a fixed text instead of the number.
				if (CGame.heros[0].totalHurt == 0) {
					UIdata.drawTxt(g, "无伤", 18, 4, 20, 62203, -1, 0);
				} else {
					UIdata.drawTxt(g, new StringBuilder(String.valueOf(CGame.heros[0].totalHurt)).toString(), 18, 4, 20,
							62203, -1, 0);
				}
			}
			if (evaluateTimer > 40) {
				UIdata.drawTxt(g, "等级" + batterLevel, 18, 5, 20, 62203, -1, 0);
				canGetkey = true;
			}
			break;
		case 3:
			if (UIUtil.drawMoveFrame(g, 19, 0, 0, 13, 0))
				curStep = 4;
			break;
		case 4:
			drawFrame(g, 19);
			UIdata.drawSLAni(g, 19, select_award + 2);
			break;
		case 5:
			// After an item or equipment award its info panel is shown; after the money award the
			// tip is shown instead.
			if (curAward != null) {
				drawFrame(g, 25);
				UIdata.drawTxt(g, "获得奖励", 25, 3, 17, 62203, -1, 0);
				UIdata.drawTxt(g, curAward.getAllInfo(true), 25, 4, 20,
						62203, -1, 0);
			} else if (isShowTip) {
				UIUtil.promptString(g, tip);
			}
			break;
		}
	}

	public static void initForm_mainMenu() {
		// Places every mouse image at (69, 78).
		for (int i = 0; i < UIUtil.MOUSE_IMAGES.length; i++) {
			UIUtil.mouseShowPosX[i] = 69;
			UIUtil.mouseShowPosY[i] = 78;
		}
	}

	public static void updateForm_mainMenu() {
	}

	public static void doForm_mainMenu() {
		// The main menu frame forwards to the property frame on its first tick.
		setCurrent(1);
	}

	public static void drawForm_mainMenu(Graphics g) {
		drawFrame(g, 0);
	}

	public static void exitForm_mainMenu() {
	}

	public static void initForm_property() {
		// The mouse position is stored relative to the UI offset.
		UIUtil.mouseShowPosX[0] = 69 - UIdata.UI_offset_X;
		UIUtil.mouseShowPosY[0] = 78 - UIdata.UI_offset_Y;
		// The snapshot array is allocated once and refilled on every entry.
		if (preProperty == null) {
			preProperty = new short[CGame.heros[0].property.length];
		}
		for (int i = 0; i < preProperty.length; i++) {
			preProperty[i] = CGame.heros[0].property[i];
		}
		dianImage = Tools.loadImage("dian");
	}

	public static void exitForm_property() {
		// Releases the dot image and clears the attribute highlight and the equipment being
		// removed.
		curOnGoods = null;
		property_index = -1;
		dianImage = null;
	}

	/**
	 * Side keys switch to system (7) or goods (2) unless equipment is being put on or off. Confirm
	 * either finishes that equipment step back on the goods screen or spends one point from
	 * property[40] on the highlighted attribute.
	 */
	public static void doForm_property() {
		if (handlerTip()) {
			// a shown tip takes the key press
		} else if (Key.IsKeyPressed(4) || Key.IsKeyPressed(32)) {
			if (!isPutOnEquip && !isPutOffEquip) {
				setCurrent(7);
			}
		} else if (Key.IsKeyPressed(8) || Key.IsKeyPressed(128)) {
			if (!isPutOnEquip && !isPutOffEquip) {
				setCurrent(2);
			}
		} else if (Key.IsKeyPressed(131072)) {
			// Leaving during a put-on clears the hero's pending swap key; during a put-on or
			// take-off the screen returns to goods instead of leaving the menus.
			if (isPutOnEquip) {
				if (CGame.heros[0].swapGoodKey != -1) {
					CGame.heros[0].swapGoodKey = -1;
				}
			}
			if (!isPutOnEquip && !isPutOffEquip) {
				Key.initKey();
				// Preceding state 19 goes to 4, state 8 returns to 8, and any other state goes to
				// 4.
				if (CGame.preState == 19) {
					CGame.setState((byte) 4);
				} else if (CGame.preState == 8) {
					CGame.setState(CGame.preState);
				} else {
					CGame.setState((byte) 4);
				}
			} else {
				if (isPutOffEquip) {
					goodsThirdState = 0;
				}
				setCurrent(2);
				isPutOnEquip = false;
				isPutOffEquip = false;
			}
		} else if (Key.IsKeyPressed(327680)) {
			if (isPutOnEquip) {
				setCurrent(2);
				isShowTip = true;
				goodsSecondState = 1;
				goods_part_index = getGoodsPartIndex(curGoods);
				isPutOnEquip = false;
			} else if (isPutOffEquip) {
				// Taking off makes the removed equipment the goods selection and highlights its
				// part on the goods screen.
				curGoods = curOnGoods;
				curOnGoods = null;
				setCurrent(2);
				tip = "卸载完成!";
				isShowTip = true;
				goodsSecondState = 1;
				goods_part_index = getGoodsPartIndex(curGoods);
				isPutOffEquip = false;
			} else {
				if (property_index != -1) {
					if (CGame.heros[0].property[40] == 0) {
						tip = "点数不够!";
						isShowTip = true;
					} else {
						// A point raises property[36 + index] and derived stats: index 0 adds 1 to
						// property[6], index 1 adds to property[7] every second point and
						// property[41] every fourth, index 2 adds 5 to property[3] and
						// property[5], index 3 adds to property[8] every fifth. Raising index 1
						// from 3 to 4 lifts both property[7] and property[41].
						CGame.heros[0].property[40]--;
						CGame.heros[0].property[property_index + 36]++;
						switch (property_index) {
						case 0:
							CGame.heros[0].property[6]++;
							break;
						case 1:
							if (CGame.heros[0].property[property_index + 36] % 2 == 0) {
								CGame.heros[0].property[7]++;
							}
							if (CGame.heros[0].property[property_index + 36] % 4 == 0) {
								CGame.heros[0].property[41]++;
							}
							break;
						case 2:
							CGame.heros[0].property[3] += 5;
							CGame.heros[0].property[5] += 5;
							break;
						case 3:
							if (CGame.heros[0].property[property_index + 36] % 5 == 0) {
								CGame.heros[0].property[8]++;
							}
							break;
						}
					}
				}
			}
		} else if (Key.IsKeyPressed(2)) {
			// Down wraps from attribute 3 to 0; up from 0 returns to the tab row (-1), and up from
			// -1 changes nothing.
			if (!isPutOnEquip && !isPutOffEquip) {
				if (property_index == 3) {
					property_index = 0;
				} else {
					property_index++;
				}
			}
		} else if (Key.IsKeyPressed(1)) {
			if (!isPutOnEquip && !isPutOffEquip) {
				if (property_index == -1) {
				} else {
					if (property_index == 0) {
						property_index = -1;
					} else {
						property_index--;
					}
				}
			}
		}
	}

	private static void pointerForm_property(CGame ctrl, int x, int y) {
		if (UIUtil.isPointerInBlock(1, 42, x, y)) {
			ctrl.keyPressed(7);
		} else if (UIUtil.isPointerInBlock(1, 41, x, y)) {
			ctrl.keyPressed(6);
		}
	}

	/**
	 * Pairs live hero values with the preProperty snapshot: each array holds current values, then
	 * differences, then snapshot values, and the helpers colour each value and add a mark by the
	 * sign of its difference.
	 */
	public static void drawForm_property(Graphics g) {
		drawFrame(g, 1);
		CGame.curHero.adjustHPMP();
		int[] pNum = new int[20];
		// pNum has 20 slots but drawProNum reads 20 / 5 = 4 values: 0 to 3 current, 4 to 7 change,
		// 8 to 11 snapshot.
		pNum[0] = CGame.heros[0].property[36];
		pNum[1] = CGame.heros[0].property[37];
		pNum[2] = CGame.heros[0].property[38];
		pNum[3] = CGame.heros[0].property[39];
		pNum[8] = preProperty[36];
		pNum[9] = preProperty[37];
		pNum[10] = preProperty[38];
		pNum[11] = preProperty[39];
		int i;
		for (i = 0; i < 4; i++) {
			pNum[i + 4] = pNum[i] - pNum[i + 8];
		}
		drawProNum(g, pNum);
		// Experience bar 128 pixels wide: 50 of 200 fills 32 pixels.
		UIUtil.drawProcessBar(g, 1, 17, 128, CGame.curHero.curExp * 128 / CGame.curHero.curNeedExp,
				0x17ff00, 0xe4e08, 5, true);
		UIUtil.drawStringNumInBlock(g, "       " + CGame.curHero.curExp + "/" + CGame.curHero.curNeedExp, 1, 17, 0);
		// Bars for property[2] over property[3] and property[4] over property[5], each 62 pixels
		// wide.
		UIUtil.drawProcessBar(g, 1, 18, 62, ((int) CGame.heros[0].property[2]) * 62 / (int) CGame.heros[0].property[3],
				0xff1937, 0x700714, 5, true);
		UIUtil.drawProcessBar(g, 1, 19, 62, ((int) CGame.heros[0].property[4]) * 62 / (int) CGame.heros[0].property[5],
				0xfec14b, 0x7d5404, 5, true);

		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.heros[0].property[21], 1, 24, true, 0);
		// 18 slots read as 6 values: 0 to 5 current, 6 to 11 change, 12 to 17 snapshot.
		int[] affectPro = new int[18];
		affectPro[0] = CGame.heros[0].property[3];
		affectPro[1] = CGame.heros[0].property[5];
		affectPro[2] = CGame.heros[0].property[6];
		affectPro[3] = CGame.heros[0].property[7];
		affectPro[4] = CGame.heros[0].property[41];
		affectPro[5] = CGame.heros[0].property[8];
		affectPro[12] = preProperty[3];
		affectPro[13] = preProperty[5];
		affectPro[14] = preProperty[6];
		affectPro[15] = preProperty[7];
		affectPro[16] = preProperty[41];
		affectPro[17] = preProperty[8];
		for (i = 0; i < 6; i++) {
			affectPro[i + 6] = affectPro[i] - affectPro[i + 12];
		}
		drawAffectProNum(g, affectPro);
		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.heros[0].property[40], 1, 29, true, 0);

		// 15 slots read as 5 resistances drawn in blocks 30 to 34.
		int[] resistances = new int[15];
		resistances[0] = CGame.heros[0].property[44];
		resistances[1] = CGame.heros[0].property[45];
		resistances[2] = CGame.heros[0].property[46];
		resistances[3] = CGame.heros[0].property[43];
		resistances[4] = CGame.heros[0].property[42];
		resistances[10] = preProperty[44];
		resistances[11] = preProperty[45];
		resistances[12] = preProperty[46];
		resistances[13] = preProperty[43];
		resistances[14] = preProperty[42];
		for (i = 0; i < 5; i++) {
			resistances[i + 5] = resistances[i] - resistances[i + 10];
		}
		drawResisNum(g, resistances);
		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.totalMoney, 1, 35, true, 0);

		if (CGame.heros[0].property[40] != 0) {
			UIdata.drawSLAni(g, 1, 36);
		}
		drawFrame(g, 0);
		UIdata.drawSLAni(g, 0, 2);
		if (!isPutOnEquip && !isPutOffEquip) {
			// With points left to spend, a dot sits beside each of the four attributes.
			if (CGame.heros[0].property[40] != 0) {
				for (i = 0; i < 4; i++) {
					short[] b = UIdata.getOffsetBlock(1, i + 36);
					drawDian(g, b[0] - 4, b[1] - 2, 0);
				}
			}
			if (property_index == -1) {
				UIUtil.drawMoveMouse(g, 0, 2);
			} else {
				UIUtil.drawMoveMouse(g, 1, property_index + 36);
				if (CGame.heros[0].property[40] != 0) {
					// The highlighted attribute previews the stat it raises, with an up mark.
					switch (property_index) {
					case 0:
						UIUtil.drawImageNumInBlockWithDeviation(g, CGame.heros[0].property[6], 1, 20, true, 2);
						drawUpOrDown(g, 1, 20, 1);
						break;
					case 1:
						UIUtil.drawImageNumInBlockWithDeviation(g, CGame.heros[0].property[7], 1, 21, true, 2);
						drawUpOrDown(g, 1, 21, 1);
						UIUtil.drawImageNumInBlockWithDeviation(g, CGame.heros[0].property[41], 1, 22, true, 2);
						drawUpOrDown(g, 1, 22, 1);
						break;
					case 2:
						UIUtil.drawStringNumInBlock(g, " " + CGame.heros[0].property[2] + "/" + CGame.heros[0].property[3],
								1, 18, 2);
						drawUpOrDown(g, 1, 18, 1);
						UIUtil.drawStringNumInBlock(g, " " + CGame.heros[0].property[4] + "/" + CGame.heros[0].property[5],
								1, 19, 2);
						drawUpOrDown(g, 1, 19, 1);
						break;
					case 3:
						UIUtil.drawImageNumInBlockWithDeviation(g, CGame.heros[0].property[8], 1, 23, true, 2);
						drawUpOrDown(g, 1, 23, 1);
						break;
					}
				}
			}
		}
		if (isShowTip) {
			UIUtil.promptString(g, tip);
		}
	}

	/**
	 * Draws num.length / 5 values into blocks from 25; a change above 0 uses colour 2 and an up
	 * mark, below 0 colour 1 and a down mark.
	 */
	public static void drawProNum(Graphics g, int[] num) {
		int startBlock = 25;
		int len = num.length / 5;
		for (int i = 0; i < len; i++, startBlock++) {
			int color = 0;
			if (num[i + 4] > 0) {
				color = 2;
				drawUpOrDown(g, 1, startBlock, 1);
			} else if (num[i + 4] < 0) {
				color = 1;
				drawUpOrDown(g, 1, startBlock, 2);
			}
			UIUtil.drawImageNumInBlockWithDeviation(g, num[i], 1, startBlock, true, color);
		}
	}

	/**
	 * Same colouring as drawProNum for num.length / 3 values from block 30, without marks.
	 */
	public static void drawResisNum(Graphics g, int[] num) {
		int startBlock = 30;
		int len = num.length / 3;
		for (int i = 0; i < len; i++, startBlock++) {
			int color = 0;
			if (num[i + 5] > 0) {
				color = 2;
			} else if (num[i + 5] < 0) {
				color = 1;
			}
			UIUtil.drawImageNumInBlockWithDeviation(g, num[i], 1, startBlock, true, color);
		}
	}

	/**
	 * 显示属性加成信息
	 */
	public static void drawAffectProNum(Graphics g, int[] num)
	{
		// num.length / 3 values from block 18; the first two are drawn as current/maximum, with
		// property[2] and property[4] as the current part.
		int startBlock = 18;
		int len = num.length/3;
		for(int i=0; i<len; i++)
		{
			int color = 0;
			if(num[i+6] > 0)
			{
				color = 2;
				drawUpOrDown(g, 1, startBlock, 1);
			}else if(num[i+6] < 0)
			{
				color = 1;
				drawUpOrDown(g, 1, startBlock, 2);
			}	
			
			if(i == 0)
			{
				UIUtil.drawStringNumInBlock(g, " "+(int)CGame.heros[0].property[2]+"/"+num[i], 
						1, startBlock,color);
			}
			else if(i == 1)
			{
				UIUtil.drawStringNumInBlock(g, " "+(int)CGame.heros[0].property[4]+"/"+num[i], 
						1, startBlock,color);
			}else
			{
				UIUtil.drawImageNumInBlockWithDeviation(g, num[i], 1, startBlock, true, color);
			}
				
			startBlock++;
		}
	}
	/** 绘制点 */
	private static void drawDian(Graphics g, int x, int y, int num)
	{
		// The dot image is a vertical strip of 12 by 12 cells and num picks the cell: 0 is the
		// plain dot, and 1 and 2 are the cells drawn for rises and falls.
		g.drawRegion(dianImage, 0, num*12, 12
				, 12, 0, x, y, 0);
	}
	/** 绘制 升 降 标识*/
	private static void drawUpOrDown(Graphics g, int formId, int blockId, int num)
	{
		short[] b = UIdata.getOffsetBlock(formId, blockId);
		
		// Blocks 18 and 19 hold current/maximum text, so their mark moves 30 pixels right and 3
		// up.
		if(blockId == 18 || blockId == 19)
		{
			b[0] += 30; b[1] -= 3;
		}
		drawDian(g, b[0]+20, b[1], num);
	}
	
	public static void updateForm_property()
	{
	}
	
	/** 按物品类型整理显示列表 */
	public static void initForm_goods()
	{
		// The lists are rebuilt only when not returning from putting equipment on or off, and
		// payForBox keeps the open tab.
		if(!isPutOnEquip && !isPutOffEquip)
		{
			if(!payForBox)
			{
				goodsFirstState = 0;
			}
			randomColor = new int[]{60159, 8604854, 3248705, 16696880};
			
			//消耗品
			Enumeration goodsEnum = CGame.heros[0].hsItemList.keys();
			// Row 0 holds detail type 0 items. Keys in the hash lists are strings and are stored
			// here parsed as ints.
			int[] tmpGoods = new int[CGame.heros[0].hsItemList.size()];
			int count = 0;
			while(goodsEnum.hasMoreElements())
			{
				String key = (String)goodsEnum.nextElement();
				CGoods goods = (CGoods)CGame.heros[0].hsItemList.get(key);
				if(goods.getDetailType() == 0)
				{
					tmpGoods[count++] = Integer.parseInt(key);
				}
			}
			showGoods_goodsUI[0] = new int[count];
			System.arraycopy(tmpGoods, 0, showGoods_goodsUI[0], 0, count);
			
			//兵器
			count = 0;
			// Row 1 holds every equipment key.
			goodsEnum = CGame.heros[0].hsEquipList.keys();
			tmpGoods = new int[CGame.heros[0].hsEquipList.size()];
			while(goodsEnum.hasMoreElements())
			{
				String key = (String)goodsEnum.nextElement();
				tmpGoods[count++] = Integer.parseInt(key);
			}
			showGoods_goodsUI[1] = new int[count];
			System.arraycopy(tmpGoods, 0, showGoods_goodsUI[1], 0, count);
			
			count = 0;
			// Rows 2, 3 and 4 take item detail types 4, 1 and 2, each trimmed to its count.
			goodsEnum = CGame.heros[0].hsItemList.keys();
			tmpGoods = new int[CGame.heros[0].hsItemList.size()];
			while(goodsEnum.hasMoreElements())
			{
				String key = (String)goodsEnum.nextElement();
				CGoods goods = (CGoods)CGame.heros[0].hsItemList.get(key);
				if(goods.getDetailType() == 4)
				{
					tmpGoods[count++] = Integer.parseInt(key);
				}
			}
			showGoods_goodsUI[2] = new int[count];
			System.arraycopy(tmpGoods, 0, showGoods_goodsUI[2], 0, count);
			
			count = 0;
			goodsEnum = CGame.heros[0].hsItemList.keys();
			tmpGoods = new int[CGame.heros[0].hsItemList.size()];
			while(goodsEnum.hasMoreElements())
			{
				String key = (String)goodsEnum.nextElement();
				CGoods goods = (CGoods)CGame.heros[0].hsItemList.get(key);
				if(goods.getDetailType() == 1)
				{
					tmpGoods[count++] = Integer.parseInt(key);
				}
			}
			showGoods_goodsUI[3] = new int[count];
			System.arraycopy(tmpGoods, 0, showGoods_goodsUI[3], 0, count);
			
			//reuses the item-sized buffer from above
			count = 0;
			goodsEnum = CGame.heros[0].hsItemList.keys();
			while(goodsEnum.hasMoreElements())
			{
				String key = (String)goodsEnum.nextElement();
				CGoods goods = (CGoods)CGame.heros[0].hsItemList.get(key);
				if(goods.getDetailType() == 2)
				{
					tmpGoods[count++] = Integer.parseInt(key);
				}
			}
			showGoods_goodsUI[4] = new int[count];
			System.arraycopy(tmpGoods, 0, showGoods_goodsUI[4], 0, count);
		}
	}
	
	public static void exitForm_goods()
	{
		// Selection, paging and box state survive while equipment is being put on or off or a box
		// is being paid for.
		if(!isPutOnEquip && !isPutOffEquip && !payForBox)
		{
			goods_shop_index = -1;
			goods_weapon_index = -1;
			goods_function_index = -1;
			curGoods = null;
			curOnGoods = null;
			getGoods = null;
			boxLogicTimer = 0;
			pageCount = 0;
			curPage = 0;
			randomColor = null;
		}
	}
	
	private static void initGoodsStatus()
	{
		goodsFirstState = 0;
		goodsSecondState = 0;
		goodsThirdState = 0;
	}
	
	private static void pointerForm_goods(CGame ctrl, int x, int y)
	{
		// Blocks 30 and 32 of frame 2 send codes 6 and 7.
		if(UIUtil.isPointerInBlock(2, 30, x, y))
		{
			ctrl.keyPressed(6);
		}
		else if(UIUtil.isPointerInBlock(2, 32, x, y))
		{
			ctrl.keyPressed(7);
		}
	}
	
	/**
	 * Sets curGoods to the goods under goods_weapon_index while drawing, and the goods logic then
	 * reads it. With goodsFirstState 0 it clears curGoods and curOnGoods instead.
	 */
	public static void drawForm_goods(Graphics g)
	{
		drawFrame(g, 2);
		drawFrame(g, 0);
		UIdata.drawSLAni(g, 0, 3);
		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.totalMoney, 2, 34, true, 0);
		if(goods_part_index != -1)
		{
			UIdata.drawSLAni(g, 2, goods_part_index + 6);
		}
		if(goods_weapon_index != -1)
		{
			UIdata.drawSLAni(g, 2, goods_weapon_index % 14 + 16);
		}
		if(goodsFirstState == 0)
		{
			UIdata.getBlock(2, 4);
			curGoods = null;
			curOnGoods = null;
		}
		else
		{
			if(goods_shop_index != -1)
			{
				UIdata.drawSLAni(g, 2, goods_shop_index + 12);
				//兵器页同时显示广告物品
				int curCount;
				// The equipment tab also lists row 4 after the equipment, so its page count covers
				// both rows.
				if(goods_shop_index == 1)
				{
					curCount = showGoods_goodsUI[goods_shop_index].length + showGoods_goodsUI[4].length;
				}
				else
				{
					curCount = showGoods_goodsUI[goods_shop_index].length;
				}
				//每页14格
				pageCount = curCount % 14 == 0 ? curCount / 14 : curCount / 14 + 1;
			}
			if(goods_shop_index == 0)
			{
				// Only the current page of 14 is drawn; slot blocks run from 16 to 29.
				for(int i = curPage * 14; i < showGoods_goodsUI[goods_shop_index].length && i < (curPage + 1) * 14; i++)
				{
					CGoods tmpGoods = (CGoods)CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[goods_shop_index][i]);
					int temp = i % 14 + 16;
					UIUtil.drawIconInBlock(g, 2, temp, tmpGoods.getIconID());
					UIUtil.drawStringNumInBlock(g, String.valueOf(tmpGoods.property[2]), 2, temp, 0);
					if(goods_weapon_index == i)
					{
						curGoods = tmpGoods;
						// The info text is hidden while the make or detail panel is open.
						if(goodsThirdState != 2 && goodsThirdState != 1)
						{
							UIdata.drawTxt(g, tmpGoods.getAllInfo(false), 2, 33, 20, 62203, -1, 0);
						}
					}
				}
			}
			else if(goods_shop_index == 1)
			{
				int i;
				for(i = curPage * 14; i < showGoods_goodsUI[1].length && i < (curPage + 1) * 14; i++)
				{
					CGoods tmpGoods = (CGoods)CGame.heros[0].hsEquipList.get("" + showGoods_goodsUI[1][i]);
					int textColor = 62203;
					// Same colouring as the shop: property[12] from 1 to 3, overridden by
					// property[13] equal to 1.
					switch(tmpGoods.property[12])
					{
						case 1:
							g.setColor(3248705);
							textColor = 3248705;
							break;
						case 2:
							g.setColor(3057625);
							textColor = 3057625;
							break;
						case 3:
							g.setColor(16696880);
							textColor = 16696880;
							break;
						default:
							break;
					}
					if(tmpGoods.property[13] == 1)
					{
						g.setColor(8604854);
						textColor = 8604854;
					}
					short[] block;
					if(tmpGoods.property[12] != 0 || tmpGoods.property[13] == 1)
					{
						block = UIdata.getBlock(2, i % 14 + 16);
						g.fillRect(block[0] - UIdata.UI_offset_X + 3, block[1] - UIdata.UI_offset_Y + 3, block[2] - 6,
								block[3] - 6);
					}
					UIUtil.drawIconInBlock(g, 2, i % 14 + 16, tmpGoods.getIconID());
					//已装备标识
					if(tmpGoods.property[6] == 1)
					{
						block = UIdata.getBlock(2, i % 14 + 16);
						g.drawImage(CGame.hasPutOnImage, block[0] + block[2] - UIdata.UI_offset_X,
								block[1] + block[3] - UIdata.UI_offset_Y, 40);
					}
					if(goods_weapon_index == i)
					{
						curGoods = tmpGoods;
						if(goodsSecondState != 2 || goodsThirdState != 2)
						{
							UIdata.drawTxt(g, tmpGoods.getAllInfo(false), 2, 33, 20, textColor, -1, 0);
						}
					}
				}
				// Row 4 entries follow the equipment, so entry i sits at absolute slot equipment
				// count + i: with 16 equipment, entry 0 is slot 16 on page 1.
				for(i = 0; i < showGoods_goodsUI[4].length; i++)
				{
					if(showGoods_goodsUI[1].length + i >= curPage * 14
							&& showGoods_goodsUI[1].length + i < (curPage + 1) * 14)
					{
						CGoods tmpGoods = (CGoods)CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[4][i]);
						UIUtil.drawIconInBlock(g, 2, (showGoods_goodsUI[1].length + i) % 14 + 16, tmpGoods.getIconID());
						if(goods_weapon_index == showGoods_goodsUI[1].length + i)
						{
							curGoods = tmpGoods;
							UIdata.drawTxt(g, tmpGoods.getAllInfo(false), 2, 33, 20, 62203, -1, 0);
						}
					}
				}
			}
			else if(goods_shop_index == 2)
			{
				for(int i = curPage * 14; i < showGoods_goodsUI[goods_shop_index].length && i < (curPage + 1) * 14; i++)
				{
					CGoods tmpGoods = (CGoods)CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[goods_shop_index][i]);
					int temp = i % 14 + 16;
					UIUtil.drawIconInBlock(g, 2, temp, tmpGoods.getIconID());
					UIUtil.drawStringNumInBlock(g, String.valueOf(tmpGoods.property[2]), 2, temp, 0);
					if(goods_weapon_index == i)
					{
						curGoods = tmpGoods;
						if(goodsThirdState != 2 && goodsThirdState != 1)
						{
							UIdata.drawTxt(g, tmpGoods.getAllInfo(false), 2, 33, 20, 62203, -1, 0);
						}
					}
				}
			}
			else if(goods_shop_index == 3)
			{
				for(int i = curPage * 14; i < showGoods_goodsUI[goods_shop_index].length && i < (curPage + 1) * 14; i++)
				{
					CGoods tmpGoods = (CGoods)CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[goods_shop_index][i]);
					int temp = i % 14 + 16;
					UIUtil.drawIconInBlock(g, 2, temp, tmpGoods.getIconID());
					UIUtil.drawStringNumInBlock(g, String.valueOf(tmpGoods.property[2]), 2, temp, 0);
					if(goods_weapon_index == i)
					{
						curGoods = tmpGoods;
						if(goodsThirdState != 2 && goodsThirdState != 1)
						{
							UIdata.drawTxt(g, tmpGoods.getAllInfo(false), 2, 33, 20, 62203, -1, 0);
						}
					}
				}
			}
			// Icons of the equipped parts for blocks 6 to 11, each from the hero's key for one
			// part slot.
			UIUtil.drawWeaponIcon(g, 2, 6, CGame.heros[0].getEquipPartKey(22, 0));
			UIUtil.drawWeaponIcon(g, 2, 7, CGame.heros[0].getEquipPartKey(23, 0));
			UIUtil.drawWeaponIcon(g, 2, 8, CGame.heros[0].getEquipPartKey(26, 0));
			UIUtil.drawWeaponIcon(g, 2, 9, CGame.heros[0].getEquipPartKey(25, 0));
			UIUtil.drawWeaponIcon(g, 2, 10, CGame.heros[0].getEquipPartKey(24, 0));
			UIUtil.drawWeaponIcon(g, 2, 11, CGame.heros[0].getEquipPartKey(26, 1));
			if(goodsSecondState == 2)
			{
				switch(goodsThirdState)
				{
					case 0:
					{
						// Pop-up menu beside the slot: frame 21 for detail type 2 items, 11 for
						// equipped goods, 10 on the item tab and 9 otherwise.
						if(curGoods.getType() == 0 && curGoods.getDetailType() == 2)
						{
							drawFrameInBlock(g, 21, 2, goods_weapon_index % 14 + 16);
							UIdata.drawSLAniInBlock(g, 21, goods_function_index + 2, 2,
									goods_weapon_index % 14 + 16);
							break;
						}
						if(curGoods.property[6] == 1)
						{
							drawFrameInBlock(g, 11, 2, goods_weapon_index % 14 + 16);
							UIdata.drawSLAniInBlock(g, 11, goods_function_index + 2, 2,
									goods_weapon_index % 14 + 16);
							break;
						}
						drawFrameInBlock(g, goods_shop_index == 0 ? 10 : 9, 2, goods_weapon_index % 14 + 16);
						int frameID = goods_shop_index == 0 ? 10 : 9;
						UIdata.drawSLAniInBlock(g, frameID, goods_function_index + 2, 2, goods_weapon_index % 14 + 16);
						break;
					}
					case 1:
						drawFrame(g, 3);
						UIUtil.drawIconInBlock(g, 3, 4, curGoods.getIconID());
						UIdata.drawTxt(g, curGoods.getName(), 3, 5, 17, 62203, -1, 0);
						UIdata.drawTxt(g, curGoods.getMakeInfo(), 3, 6, 17, 62203, -1, 0);
						UIdata.drawTxt(g, curGoods.getMakeResult(), 3, 7, 17, 62203, -1, 0);
						break;
					case 2:
					{
						drawFrame(g, 22);
						UIUtil.drawIconInBlock(g, 22, 3, curGoods.getIconID());
						int textColor = 62203;
						switch(curGoods.property[12])
						{
							case 1:
								textColor = 3248705;
								break;
							case 2:
								textColor = 3057625;
								break;
							case 3:
								textColor = 16696880;
								break;
							default:
								break;
						}
						if(curGoods.property[13] == 1)
						{
							textColor = 8604854;
						}
						// The header is the name followed by property[4] and a level label in
						// parentheses.
						StringBuffer sb = new StringBuffer();
						sb.append(curGoods.getName());
						sb.append("(");
						sb.append(curGoods.property[4]);
						sb.append("\u7ea7)");
						UIUtil.drawHScrollStrInBlock(g, sb.toString(), 22, 4, textColor, -1);
						if(curGoods.getType() == 0)
						{
							UIdata.drawTxt(g, curGoods.getAllInfo(true), 22, 5, 20, textColor, -1, 0);
							break;
						}
						UIdata.drawTxt(g, curGoods.getAllInfo(true), 22, 5, 20, textColor, -1, 0);
						break;
					}
					case 3:
						//开宝箱: 进度条走完前随机显示商店物品
						if(!useQuintessenceStone)
						{
							// Box opening takes the shop id from the description summary. While
							// boxLogicTimer is below the progress image width, each paint advances
							// it by one and rolls a new random goods, and the last roll stays as
							// the result; a 60 pixel image takes 60 paints.
							int shopID = Integer.parseInt(curGoods.getDescPredigest());
							int color = 60159;
							if(boxLogicTimer < CGame.processImage.getWidth())
							{
								boxLogicTimer++;
								CGoods[] goods = CGoods.getShopGoods((byte)shopID);
								getGoods = goods[Tools.getRandomInt(goods.length)];
							}
							drawFrame(g, 20);
							UIdata.drawTxt(g,
									boxLogicTimer < CGame.processImage.getWidth()
									? "\u6b63\u5728\u5f00\u542f" + curGoods.getName() : "\u4f60\u5df2\u83b7\u5f97", 20,
									2, 0, 62203, -1, 0);
							UIUtil.drawIconInBlock(g, 20, 3, getGoods.getIconID());
							short[] block = UIdata.getBlock(20, 4);
							// The progress bar is the image's first boxLogicTimer pixels.
							g.drawRegion(CGame.processImage, 0, 0, boxLogicTimer, CGame.processImage.getHeight(), 0,
									block[0] - UIdata.UI_offset_X, block[1] - UIdata.UI_offset_Y, 0);
							UIdata.drawTxt(g, getGoods.getName(), 20, 5, 17, color, -1, 0);
						}
						break;
					case 4:
						drawFrame(g, 6);
						UIdata.drawTxt(g, "\u662f\u5426\u786e\u8ba4\u4e22\u5f03\u8be5\u7269\u54c1?", 6, 2, 17, 62203,
								-1, 0);
						break;
					default:
						break;
				}
			}
		}
		if(goodsFirstState == 0)
		{
			UIUtil.drawMoveMouse(g, 0, 3);
		}
		else if(goodsSecondState == 0)
		{
			if(goods_shop_index != -1)
			{
				UIUtil.drawMoveMouse(g, 2, goods_shop_index + 12);
			}
		}
		else if(goodsSecondState == 1)
		{
			UIUtil.drawMoveMouse(g, 2, goods_weapon_index % 14 + 16);
		}
		// Shortage and stone prompts share frame 6, and one message is drawn, in the order of the
		// flags.
		if(notEnoughLevel || notEnoughBoxStone || useQuintessenceStone)
		{
			drawFrame(g, 6);
			if(notEnoughLevel)
			{
				UIdata.drawTxt(g,
						"\u60a8\u5f53\u524d\u7b49\u7ea7\u4e0d\u591f\uff0c\u662f\u5426\u8f6c\u5230\u8ba1\u8d39\u83dc\u5355 ?",
						6, 2, 20, 62203, -1, 0);
			}
			else if(notEnoughBoxStone)
			{
				UIdata.drawTxt(g,
						"\u60a8\u7684\u5b9d\u7bb1\u4e4b\u77f3\u4e0d\u8db3\uff0c\u662f\u5426\u8f6c\u5230\u8ba1\u8d39\u83dc\u5355 ?",
						6, 2, 20, 62203, -1, 0);
			}
			else if(useQuintessenceStone)
			{
				UIdata.drawTxt(g,
						"\u4f7f\u7528\u7cbe\u534e\u4e4b\u77f3\u5f97\u5230\u66f4\u9ad8\u9636\u88c5\u5907, \u662f\u5426\u4f7f\u7528 ?",
						6, 2, 20, 62203, -1, 0);
			}
		}
		if(isShowTip)
		{
			UIUtil.promptString(g, tip);
		}
	}
	
	public static void updateForm_goods(int type)
	{
	}
	
	/** 已装备的排在前面 */
	public static void sortEquip(int[] keyId)
	{
		// Equipped keys fill from the front in order and others from the back, so unequipped keys
		// end up reversed: [a on, b, c on, d] becomes [a, c, d, b]. The result replaces row 1.
		int[] dataID = new int[keyId.length];
		int j = 0;
		int k = dataID.length - 1;
		for(int i = 0; i < dataID.length; i++)
		{
			CGoods tmpGoods = (CGoods)CGame.heros[0].hsEquipList.get("" + keyId[i]);
			if(tmpGoods.property[6] == 1)
			{
				dataID[j] = keyId[i];
				j++;
			}
			else
			{
				dataID[k] = keyId[i];
				k--;
			}
		}
		showGoods_goodsUI[1] = dataID;
	}

	public static void initForm_skill()
	{
		// Resets all three skill states and selections and loads the level images that
		// exitForm_skill releases.
		curSkillFirstState = 0;
		curSkillSecondState = 0;
		curSkillThirdState = 0;
		
		skill_index = -1;
		skill_function_index = -1;
		skill_hot_key_index = -1;
		
		lvImage = Tools.loadImage("lv");
		skillNum = Tools.loadImage("skill_shuzi");
	}
	public static void exitForm_skill()
	{
		lvImage = null;
		skillNum = null;
	}

	private static void pointerForm_skill(CGame ctrl, final int x, final int y) {
		// In the info view block 2 of frame 22 sends code 7; the frame 4 buttons are tested in
		// every state.
		switch (curSkillThirdState) {
		case 1:
			if (UIUtil.isPointerInBlock(22, 2, x, y))
				ctrl.keyPressed(7);
			break;
		default:
			break;
		}
		if (UIUtil.isPointerInBlock(4, 4, x, y))
			ctrl.keyPressed(6);
		else if (UIUtil.isPointerInBlock(4, 6, x, y))
			ctrl.keyPressed(7);
	}

	// 技能
	public static void doForm_skill() {
		// State 0 is the tab row, 1 the seven-skill grid with its menus, 2 the learn prompt.
		if (!handlerTip())
			switch (curSkillFirstState) {
			case 0:
				// Entering the grid selects skill 0; side keys switch to goods (2) or pets (6).
				if (Key.IsKeyPressed(327680) || Key.IsKeyPressed(2)) {
					curSkillFirstState = 1;
					skill_index = 0;
				} else if (Key.IsKeyPressed(131072)) {
					Key.initKey();
					if (CGame.preState == 19) {
						CGame.setState((byte) 4);
					} else {
						CGame.setState(CGame.preState);
					}
				} else if (Key.IsKeyPressed(4) || Key.IsKeyPressed(32))
					setCurrent(2);
				else if (Key.IsKeyPressed(8) || Key.IsKeyPressed(128))
					setCurrent(6);
				
				break;
			case 1:
				switch (curSkillSecondState) {
				case 0:
					if (Key.IsKeyPressed(32)) {
						setCurrent(2);
					} else if (Key.IsKeyPressed(128)) {
						setCurrent(6);
					} else if (Key.IsKeyPressed(327680)) {
						Key.initKey();
						// Confirm opens the learn prompt for an unlearned level 0 skill with a
						// positive price, reports a missing skill when the price is 0 or less, and
						// otherwise opens the action menu at entry 0.
						if ((CGame.heros[0].skills[skill_index].getLevel() == 0) &&CGame.heros[0].skills[skill_index].hasLearn() == false && CGame.heros[0].skills[skill_index].getUpPrice() > 0)  curSkillFirstState = 2; //	已经开启的技能不显示开启提示	
						else if (CGame.heros[0].skills[skill_index].getUpPrice() <= 0) {tip = "无此技能!"; isShowTip = true; }
						else { curSkillSecondState = 1;  curSkillThirdState = 0;  skill_function_index = 0;  }
					} else if (Key.IsKeyPressed(1)) {
						// The grid is three wide: up moves back 3 and from the first row returns
						// to the tab row; down moves 3 but not past skill 6, so from 5 it stays at
						// 5.
						skill_index -= 3;
						if (skill_index < 0) {curSkillFirstState = 0; skill_index = -1;}
					} else if (Key.IsKeyPressed(2)) {
						skill_index += 3;
						if (skill_index > 6) skill_index -= 3; 
					} else if (Key.IsKeyPressed(4)) { 
						skill_index--;
						if (skill_index < 0) skill_index++;
					} else if (Key.IsKeyPressed(8)) {
						skill_index++;
						if (skill_index > 6) skill_index--;
					} else if (Key.IsKeyPressed(131072)) { 
						Key.initKey();
						curSkillFirstState = 0;
						skill_index = -1;
					}
					break;

				case 1:
					switch (curSkillThirdState) {
					case 0:
						if (Key.IsKeyPressed(1)) {
							if (skill_function_index > 0) skill_function_index--; 
						} else if (Key.IsKeyPressed(2)) {
							if (skill_function_index < 2) skill_function_index++;
						} else if (Key.IsKeyPressed(327680)) {
							// Entry 0 opens the info view, 1 upgrades and shows Skill.AddResult
							// indexed by the result of upLevel, and 2 opens hot key selection.
							switch (skill_function_index) {
							case 0:
								UIdata.Vcounter = 0;
								curSkillThirdState = 1;
								break;
							case 1:
								tip = Skill.AddResult[CGame.heros[0].skills[skill_index].upLevel()];
								isShowTip = true;
								curSkillSecondState = 0;
								break;
							case 2:
								curSkillThirdState = 2;
								skill_hot_key_index = 0;
								break;
							}
						} else if (Key.IsKeyPressed(131072)) {
							Key.initKey();
							curSkillSecondState = 0;
						}
						break;

					case 1:
						if (Key.IsKeyPressed(4)) {
							// In the info view left and right move only onto learned neighbours.
							if (skill_index > 0 && CGame.heros[0].skills[skill_index - 1].hasLearn()) skill_index--;
						} else if (Key.IsKeyPressed(8)) {
							if (skill_index < 6 && CGame.heros[0].skills[skill_index + 1].hasLearn()) skill_index++;
						} else if (Key.IsKeyPressed(131072)) {
							Key.initKey();
							curSkillThirdState = 0;
						}
						break;
					case 2: // 快捷键设置
						if (Key.IsKeyPressed(1)) {
							// Hot key positions run from 0 to 5.
							if (skill_hot_key_index > 0) skill_hot_key_index--;
						} else if (Key.IsKeyPressed(2)) {
							if (skill_hot_key_index < 5) skill_hot_key_index++;
						} else if (Key.IsKeyPressed(131072)) {
							curSkillThirdState = 0;
						} else if (Key.IsKeyPressed(327680)) {
							CGame.heros[0].skills[skill_index].changeHotKey(skill_hot_key_index);
							tip = "设置快捷键成功!";
							isShowTip = true;
							curSkillThirdState = 0;
						}
						break;
					case 3:  
						if (Key.IsKeyPressed(327680)) {
							Key.initKey();
							CGame.heros[0].skills[skill_index].clear();
							curSkillSecondState = 0;
						} else if (Key.IsKeyPressed(131072)) {
							Key.initKey();
							curSkillSecondState = 0;
						}
						break;
					case 4:  // 没有可以重置的技能
						if (Key.IsKeyPressed(327680)) {
							Key.initKey();
						} else if (Key.IsKeyPressed(131072)) {
							Key.initKey();
							curSkillSecondState = 0;
						}
						break;
					}
					break;
				}
				break;
			case 2: 
				if (Key.IsKeyPressed(327680)) {
					Key.initKey();
					// Learning needs skill 0, a learned left neighbour, or a skill at the start of
					// a row (index a multiple of 3): skill 4 needs skill 3 learned, and skill 3
					// needs nothing.
					if (skill_index == 0 || CGame.heros[0].skills[skill_index - 1].hasLearn() || skill_index % 3 == 0) {
						if (CGame.heros[0].skills[skill_index].learn()) tip = " 学习成功,该技能已开启!";
						else tip = "技能点不够!";
					} else tip = "请先开启左边的技能!";
					curSkillFirstState = 1;
					isShowTip = true;
				} else if (Key.IsKeyPressed(131072)) {
					Key.initKey();
					curSkillFirstState = 1;
				}
				break;
			default:
				break;
			}
	}
	
	/**
	 * Draws the grid with covers on unlearned skills, their level numbers, the selected skill's
	 * text and the current dialog.
	 */
	public static void drawForm_skill(Graphics g) {
		drawFrame(g, 4);
		drawFrame(g, 0);
		UIdata.drawSLAni(g, 0, 4);
		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.heros[0].property[11], 4, 31, true, 0); 
		if (skill_index != -1 && curSkillThirdState != 1) {
			UIdata.drawSLAni(g, 4, skill_index + 7);
			UIdata.drawTxt(g, CGame.heros[0].skills[skill_index].getCurInfo(), 4, 32, 20, 62203, -1, 0);
		}
		for (int i = 0; i < 7; i++) {
			UIUtil.drawIconInBlock(g, 4, 7 + i, CGame.heros[0].skills[i].getIconID());
			if (!CGame.curHero.skills[i].hasLearn()) {
				final short[] block = UIdata.getBlock(4, 7 + i);
				g.drawImage(CGame.CoverImage, block[0]-UIdata.UI_offset_X, block[1]-UIdata.UI_offset_Y, 0);
			}
			final short[] block = UIdata.getOffsetBlock(4, 19 + i);

			g.drawImage(lvImage, block[0], block[1], 0);
			// The level number shifts 7 pixels left per tens digit, so level 12 moves left by 7.
			UIUtil.drawImageNumInPos(g, skillNum, 10, CGame.heros[0].skills[i].getLevel(), block[0] + block[2] / 2 - CGame.heros[0].skills[i].getLevel() / 10 * 7, block[1] + block[3] / 5-1, 0);
		}

		switch (curSkillFirstState) {
		case 0:
			UIUtil.drawMoveMouse(g, 0, 4);
			break;
		case 1:
			switch (curSkillSecondState) {
			case 0:
				if (skill_index != -1) UIUtil.drawMoveMouse(g, 4, skill_index + 7);
				break;
			case 1:
				switch (curSkillThirdState) {
				case 0:
				{
					// The action menu is drawn at the selected skill's level block.
					final short[] block = UIdata.getBlock(4, skill_index + 19);
					drawFrameInPos(g, 13, block[0], block[1]);
					UIdata.drawSLAniInPos(g, 13, skill_function_index + 2, block[0], block[1]);
				}
					break;
				case 1:
					drawFrame(g, 22);
					UIUtil.drawIconInBlock(g, 22, 3, CGame.heros[0].skills[skill_index].getIconID());
					UIdata.drawTxt(g, CGame.heros[0].skills[skill_index].getName(), 22, 4, 17, 62203, -1, 0);
					UIdata.drawTxt(g, CGame.heros[0].skills[skill_index].getCurInfo(), 22, 5, 20, 62203, -1, 0);
					break;
				case 2:
					drawFrameInBlock(g, 13, 4, 19 + skill_index);
					UIdata.drawSLAniInBlock(g, 13, skill_function_index + 2, 4, 19 + skill_index);

					// The hot key frame sits 78 pixels left of and 98 above the level block.
					short[] b = UIdata.getBlock(4, skill_index + 19);
					b[0] -= 78;b[1] -= 98;
					drawFrameInPos(g, 12, b[0], b[1]);  // 快捷键设置
					UIdata.drawSLAniInPos(g, 12, skill_hot_key_index + 2, b[0], b[1]);
					break;
				case 3:
					drawFrame(g, 6);
					UIdata.drawTxt(g, "Whether to reset the skill level &After reset will restore to the level。", 6, 2, 17, 62203, -1, 0);
					break;
				case 4:
					drawFrame(g, 6);
					UIdata.drawTxt(g, "You haven't buy skills to wash some props，get？", 6, 2, 17, 62203, -1, 0);
					break;
				}

				break;
			}

			break;
		case 2:
			drawFrame(g, 6);
			UIdata.drawTxt(g, "Whether to learn this skill?&Learning will consume" + CGame.heros[0].skills[skill_index].getPrice() + "Skill points", 6, 2, 17, 62203, -1, 0);
			break;
		}

		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.totalMoney, 4, 33, true, 0);
		if (isShowTip)	UIUtil.promptString(g, tip);
	}

	public static void updateForm_skill() {}

	// //////////////////////系统///////////////////////
	public static void initForm_System() {
		curSystemFirstState = 0;
		curSystemSecondState = 0;
		system_function_index = -1;
	}

	public static void exitForm_System() {}

	/**
	 * State 0 is the tab row and state 1 the option list, with sub-dialogs in
	 * curSystemSecondState: 1 music, 2 main menu, 3 achievements, 4 personal record, 5 auto cure.
	 */
	public static void doForm_System() {
		if (!handlerTip())
			switch (curSystemFirstState) {
			// Side keys here switch to pets (6) or property (1).
			case 0:
				if (Key.IsKeyPressed(327680) || Key.IsKeyPressed(2)) {
					curSystemFirstState = 1;
					curSystemSecondState = 0;
					system_function_index = 0;
				} else if (Key.IsKeyPressed(131072)) {
					if (CGame.preState == 19) CGame.setState((byte) 4);
					else CGame.setState(CGame.preState);
				} else if (Key.IsKeyPressed(4) || Key.IsKeyPressed(32)) setCurrent(6);
				else if (Key.IsKeyPressed(8) || Key.IsKeyPressed(128)) setCurrent(1);
				break;
			case 1:
				switch (curSystemSecondState) {
				case 0:
					if (Key.IsKeyPressed(32)) setCurrent(6);
					else if (Key.IsKeyPressed(128)) setCurrent(1);
					else if (Key.IsKeyPressed(1)) {
						// Up skips negative entries of system_function and returns to the tab row
						// on reaching -1.
						system_function_index--;
						if (system_function_index == -1) curSystemFirstState = 0;
						// 跳过不可用的选项
						while (system_function_index != -1 && system_function[system_function_index] < 0) {
							system_function_index--;
							if (system_function_index == -1) curSystemFirstState = 0;
						}
					} else if (Key.IsKeyPressed(2)) {
						// Down stops at the last option.
						if (system_function_index < system_function.length - 1) system_function_index++;
						while (system_function[system_function_index] < 0)
							if (system_function_index < system_function.length - 1) system_function_index++;
					} else if (Key.IsKeyPressed(8)) {
						// Options 4 and 5 and options 6 and 7 sit side by side: right moves 4 to 5
						// or 6 to 7, and left moves back.
						if (system_function_index == 4 || system_function_index == 6) system_function_index++;
					} else if (Key.IsKeyPressed(4)) {
						if (system_function_index == 5 || system_function_index == 7) system_function_index--;
					} 
					else if (Key.IsKeyPressed(327680)) {
						Key.initKey();
						switch (system_function_index) {
						case 0:
							setCurrent(33);
							break;
						case 1:// 统计
							curSystemSecondState = 4;
							initForm_PersonalRecord();
							break;	
						case 2:// 成就
							curSystemSecondState = 3;
							initForm_Achievement();
							break;
						case 3:// 上传积分 
							// The upload needs curLevelID of at least 3 and a non-zero score; it
							// then sets the pause and upload flags and sleeps the calling thread
							// for 2000 ms.
							if (CGame.curLevelID < 3) {
								tip = "暂时无法上传积分!";
								isShowTip = true;
							} else if (CGame.QQ_score == 0) {
								tip = "积分为0无法上传";
								isShowTip = true;
							} else {
								CGame.showPause = true;
								CGame.showUPloadInfo = true;
								try {
									Thread.sleep(2000);
								} catch (InterruptedException ex) {
									ex.printStackTrace();
								}
							}
							break;
						case 4:
						case 5: // 自动喝药
							curSystemSecondState = 5;
							break;
						case 6:
						case 7: // 音乐开关
							curSystemSecondState = 1;
							break;
						case 8:
							curSystemSecondState = 2;
							break;// 返回主菜单
						}
					} else if (Key.IsKeyPressed(131072)) {
						curSystemFirstState = 0;
						system_function_index = -1;
					}
					break;
				case 1:
					if (Key.IsKeyPressed(327680)) {
						Key.initKey();
						// Music is enabled when option 6 was chosen and disabled for option 7;
						// both close the dialog.
						SoundManage.setSoundEnable(system_function_index == 6);
						if (system_function_index == 6) curSystemSecondState = 0;
						else if (system_function_index == 7) curSystemSecondState = 0;
					} else if (Key.IsKeyPressed(131072)) {
						Key.initKey();
						curSystemSecondState = 0;
					}
					break;
				case 2:
					if (Key.IsKeyPressed(327680)) {
						Key.initKey();
						
						// Returning to the main menu ends teaching, clears skill effects, frees
						// the map buffer, tears down the run and its images, then sets game state
						// 2.
						XTeach.IsTeaching = false;
						if (CGame.curHero != null) CGame.curHero.clearSkillEffect();
						if (CGame.curMap != null) CGame.curMap.destoryBuffer();
						CGame.destoryGameRun();
						CGame.releaseImage();
						UI_Mainmenu.ReFromBattle = false;
						CGame.setState((byte) 2);
					} else if (Key.IsKeyPressed(131072)) {
						Key.initKey();
						curSystemSecondState = 0;
					}
					break;
				case 3:
					doForm_Achievement();
					break;
				case 4:
					doForm_PersonalRecord();
					break;
				case 5:
					if (Key.IsKeyPressed(327680)) {
						Key.initKey();
						// Option 4 turns auto cure on and option 5 turns it off.
						if (system_function_index == 4) { // 开
							XHero.isAutoCure = true;
							curSystemSecondState = 0;
						} else if (system_function_index == 5) { // 关
							XHero.isAutoCure = false;
							curSystemSecondState = 0;
						}
					} else if (Key.IsKeyPressed(131072)) {
						Key.initKey();
						curSystemSecondState = 0;
					}
					break;
				}
				break;
			}

	}

	public static void updateForm_System() {}

	private static void pointerForm_System(CGame ctrl, final int x, final int y) {
		if (UIUtil.isPointerInBlock(7, 2, x, y))
			ctrl.keyPressed(6);
		else if (UIUtil.isPointerInBlock(7, 6, x, y))
			ctrl.keyPressed(7);
	}

	public static void drawForm_System(Graphics g) {
		// The achievement view draws its own frame 8 in place of the system frame.
		if (curSystemSecondState != 3) {
			drawFrame(g, 7);
			drawFrame(g, 0);
			UIdata.drawSLAni(g, 0, 7);
			UIUtil.drawImageNumInBlockWithDeviation(g, CGame.totalMoney, 7, 17, true, 0);
		}
		switch (curSystemFirstState) {
		case 0:
			UIUtil.drawMoveMouse(g, 0, 7);
			break;
		case 1:
			UIdata.drawSLAni(g, 7, system_function[system_function_index]);
			switch (curSystemSecondState) {
			case 0:
				UIUtil.drawMoveMouse(g, 7, system_function[system_function_index]);
				break;
			case 1:
				drawFrame(g, 6);
				UIdata.drawTxt(g, system_function_index == 6 ? "确认打开音乐?" : "确认关闭音乐?", 6, 2, 17, 62203, -1, 0);
				break;
			case 2:
				drawFrame(g, 6);
				UIdata.drawTxt(g, "返回主菜单?", 6, 2, 17, 62203, -1, 0);
				break;
			case 3:
				drawForm_Achievement(g);
				break;
			case 4:
				drawForm_PersonalRecord(g);
				break;
			case 5:
				drawFrame(g, 6);
				UIdata.drawTxt(g, system_function_index == 4 ? "确认打开自动喝药?" : "确认关闭自动喝药?", 6, 2, 17, 62203, -1, 0);
				break;
			}
			break;
		}

		if (isShowTip) UIUtil.promptString(g, tip);
	}

	/**
	 * 任务
	 */
	public static void initForm_Mission() {
		//初始化临时任务列表
		Mission[] missions = Mission.missions;
		// Builds the list in three passes: value 1 missions, then value 99 with one suffix, then
		// value 100 with another. A suffix is added only when the name has no "(", so repeat
		// visits do not stack it; the shared Mission name itself is changed.
		sortMission = new Vector();
		//累计地加入任务信息
		int i;
		//加入已接但未完成的任务
		for (i = 0; i < missions.length; i++) {
			if (missions[i] != null && missions[i].value == 1) {
				sortMission.addElement(missions[i]);
			}
		}
		//加入可提交的任务
		for (i = 0; i < missions.length; i++) {
			if (missions[i] != null && missions[i].value == 99) {
				if (missions[i].name.indexOf("(") == -1) {
					missions[i].name += "(未提交)";
				}
				sortMission.addElement(missions[i]);
			}
		}
		//加入已完成的任务
		for (i = 0; i < missions.length; i++) {
			if (missions[i] != null && missions[i].value == 100) {
				if (missions[i].name.indexOf("(") == -1) {
					missions[i].name += "(已完成)";
				}
				sortMission.addElement(missions[i]);
			}
		}
		// missionPages is the last page index: 8 missions give 1 and 7 give 0.
		missionPages = (byte) (sortMission.size() / 8);
		misssionCurPage = 0;
		missionCurIndex = 0;
		missionCurState = 0;
		//当前标记的任务指示
		if (Mission.maskMissionID != -1) {
			// missionMark becomes the marked mission's position in the new list.
			Mission m = Mission.missions[Mission.maskMissionID];
			for (i = 0; i < sortMission.size(); i++) {
				if (m == sortMission.elementAt(i)) {
					missionMark = (byte) i;
					break;
				}
			}
		}
	}
	public static void exitForm_Mission() {
		sortMission = null;
	}
	/**
	 * Code 131072 returns to the system frame with option 0 selected; down and up move within
	 * eight rows and cross pages; confirm opens details for an existing row; code 16 marks that
	 * row's mission.
	 */
	public static void doForm_Mission() {
		switch (missionCurState) {
		case 0:
			if (Key.IsKeyPressed(131072)) {
				Key.initKey();
				setCurrent(7);
				curSystemFirstState = 1;
				curSystemSecondState = 0;
				system_function_index = 0;
			}
			if (Key.IsKeyPressed(2)) {
				if (missionCurIndex < 7) {
					missionCurIndex ++;
				} else {
					if (misssionCurPage < missionPages) {
						misssionCurPage ++;
						missionCurIndex = 0;
					}
				}
			}
			if (Key.IsKeyPressed(1)) {
				if (missionCurIndex > 0) {
					missionCurIndex --;
				} else {
					if (misssionCurPage > 0) {
						misssionCurPage --;
						missionCurIndex = 7;
					}
				}
			}
			if (Key.IsKeyPressed(327680)) {
				if (missionCurIndex + misssionCurPage*8 < sortMission.size()) {
					missionCurState = 1;
				}
			}
			if (Key.IsKeyPressed(16)) {
				if (missionCurIndex + misssionCurPage*8 < sortMission.size()) {
					Mission m = (Mission) sortMission.elementAt(missionCurIndex + misssionCurPage*8);
					// missionMark stores the row on the page, while Mission.maskMissionID stores
					// the mission's index in Mission.missions.
					missionMark = missionCurIndex;
					for (int i = 0; i < Mission.missions.length; i++) {
						if (m == Mission.missions[i]) {
							Mission.maskMissionID = i;
							CGame.markAcceptMissionInfo = null;
							CGame.markSubmitMissionInfo = null;
							CGame.missionStatus = 2;
							break;
						}
					}
				}
			}
			break;
		case 1:
			if (Key.IsKeyPressed(327680)) {
				missionCurState = 0;
			}
			break;
		}
	}
	
	public static void drawForm_Mission(Graphics g) {
		int i;
		drawFrame(g, 33);
		//滚动条
		UIUtil.drawScrollBar(g, 33, 13, misssionCurPage, missionPages + 1);
		//选择条
		UIUtil.drawMoveMouse(g, 33, missionCurIndex+4);
		//任务列表
		for (i = 0; i < 8; i++) {
			// Rows past the end of the list are left blank; missions with value 100 use their own
			// colour.
			if ((misssionCurPage*8 + i) < sortMission.size()) {
				Mission m = (Mission) sortMission.elementAt(misssionCurPage*8 + i);
				int color = 0xffffff;
				if (m.value == 100) { //完成的任务用特殊颜色表示
					color = 0xa0c2d6;
				}
				UIdata.drawTxt(g, m.name, 33, i+4, 17, color, 0, -1);
				//标记 当前标记的任务指示
				if (i == missionMark && CGame.taskImage != null) {
					short[] b = UIdata.getOffsetBlock(33, i+4);
					g.drawRegion(CGame.taskRightImage, 
							0											//x_src
							,0											//y_src
							,CGame.taskRightImage.getWidth()	//width
							,CGame.taskRightImage.getHeight()	//height
							,Sprite.TRANS_MIRROR					//transform
							,b[0] - 17	//x_dest
							,b[1] - 5 //y_dest
							,0);
				}
			}
		}
		// Details are drawn over the list for the mission under the cursor.
		if (missionCurState == 1) {	//显示任务详细
			drawFrame(g, 25);
			Mission m = (Mission) sortMission.elementAt(missionCurIndex + misssionCurPage*8);
			UIdata.drawTxt(g, m.name, 25, 3, 17, 0xffffff, 0, -1);
			UIdata.drawTxt(g, m.getTaskInfo(), 25, 4, 20, 0xffffff, 0, 0);
		}
		
		UIdata.drawProString(g, "点这里标记任务", 33, 12, 17, 0xff0000, -1);
	}
	
	public static void exit(){
		// Tears down the current frame and resets the shared cursor, page and two cached images.
		exitFrame(curFrame);
		curCursor=0;
		curIndexPage=0;
		CGame.imgUiTishi=null;
		ResName.xue_img=null;
	}
	/**
	 * 采集材料界面
	 */
	public static void initForm_material(){

		tempGoods=null;
		// Lists shop 8, the value of materialShopId; drawing reads up to entry 17, one per price.
		tempGoods=CGoods.getShopGoods((byte)8);		
		curCursor = 0;
		curIndexPage = 0;
			
	}
	public static void exitForm_material(){
		tempGoods = null;
		curCursor = 0;
		curIndexPage = 0;
	}
	/**
	 * Up and down move the cursor within 8 rows and scroll by one at the edges; confirm trades 10
	 * units of the material under the cursor for its price.
	 */
	public static void doForm_material(){
		if(handlerTip())return;
		if(Key.IsKeyPressed(131072)){
			Key.initKey();
			exitForm_material();			
			if (CGame.preState == 19) {
				CGame.setState((byte) 4);
			} else {
				CGame.setState(CGame.preState);
			}	
		}
		if(Key.IsKeyPressed(1)){
			if(curCursor<=0){
				curIndexPage--;
				if(curIndexPage<0) curIndexPage = 0;
			}
			else --curCursor;
		}else if(Key.IsKeyPressed(2)){
			if(curCursor>=(materialPageMaxNum-1)){
				curIndexPage++;
				// Scrolling stops when the window would pass the last price, leaving the first row
				// at most 18 - 8 = 10.
				if(curIndexPage+materialPageMaxNum>materialPrice.length) 
					curIndexPage = materialPrice.length - materialPageMaxNum;
			}
			else ++curCursor;
		}else if(Key.IsKeyPressed(327680)){
			CGoods gs = (CGoods) CGame.curHero.hsItemList.get(""+curMaterialKey);	
			if(gs==null) {
				isShowTip = true;
				tip = failedInfo;
			}else{
				// Ten units are needed, and the entry is removed when none remain; cursor 3 with
				// first row 2 pays materialPrice[5].
				if(gs.property[2]>=10){
					gs.property[2]-=10;
					CGame.curHero.addMoney(materialPrice[curIndexPage+curCursor]);
					if(gs.property[2]<=0)
						CGame.curHero.hsItemList.remove(""+curMaterialKey);
					isShowTip = true;
					tip = succesInfo;
				}else{
					isShowTip = true;
					tip = failedInfo;
				}
			}
		}
	}
	public static void drawForm_material(Graphics g){
		drawFrame(g,17);
		// The scroll bar has 18 - 8 + 1 = 11 positions.
		UIUtil.drawScrollBar(g,17,48,curIndexPage,materialPrice.length-materialPageMaxNum+1);
		UIdata.drawSLAni(g,17,curCursor+6);
		UIdata.drawBlock(g,17,curCursor+40);				
		StringBuffer sb = new StringBuffer();
		short[] tempBlock;
		// Eight rows: icon in block 14 + i, name with x10 in block 22 + i, price in block 30 + i.
		for(int i=0;i<=7;i++){
			sb.delete(0,sb.length());
			sb.append(tempGoods[curIndexPage+i].getName());
			sb.append("x"+10);
			UIUtil.drawIconInBlock(g, 17, i+14,tempGoods[curIndexPage+i].getIconID());				
			tempBlock = UIdata.getBlock(17,i+22);
			FontDrawer.drawString(g,sb.toString(),tempBlock[0]+(tempBlock[2]>>1)-UIdata.UI_offset_X,tempBlock[1]+tempBlock[3]-UIdata.UI_offset_Y,33,0xffffff);				
			sb.delete(0,sb.length());	
			sb.append(materialPrice[curIndexPage+i]);
			tempBlock = UIdata.getBlock(17,i+30);
			FontDrawer.drawString(g,sb.toString(),tempBlock[0]+(tempBlock[2]>>1)-UIdata.UI_offset_X,tempBlock[1]+tempBlock[3]-UIdata.UI_offset_Y,33,0xffffff);				
		}		
		sb.delete(0,sb.length());
		sb.append(curMaterialKey);
		// The key under the cursor is refreshed during paint for doForm_material.
		curMaterialKey = tempGoods[curCursor+curIndexPage].getKey();
		CGoods gs = (CGoods) CGame.curHero.hsItemList.get(sb.toString());	
		int goodsNum = 0;
		if(gs!=null)
			goodsNum = gs.property[2];
		tempBlock = UIdata.getBlock(17,38);
		sb.delete(0,sb.length());
		sb.append(goodsNum);
		FontDrawer.drawString(g,sb.toString(),tempBlock[0]+(tempBlock[2]>>1)-UIdata.UI_offset_X,tempBlock[1]+tempBlock[3]-UIdata.UI_offset_Y,33,0xffffff);				
		tempBlock = UIdata.getBlock(17,39);
		sb.delete(0,sb.length());
		sb.append(CGame.curHero.money);
		FontDrawer.drawString(g,sb.toString(),tempBlock[0]+(tempBlock[2]>>1)-UIdata.UI_offset_X,tempBlock[1]+tempBlock[3]-UIdata.UI_offset_Y,33,0xffffff);						
		if(isShowTip)UIUtil.promptString(g,tip);
	}	
	/**
	 * 地图
	 */
	private static void initForm_map(){
		
	}
	private static void exitForm_map(){
		
	}
	/**
	 * Code 131072 leaves; codes 32 and 4 open frame 4, codes 128 and 8 open frame 7.
	 */
	private static void doForm_map(){
		if(Key.IsKeyPressed(131072)){
			Key.initKey();	
			if (CGame.preState == 19) {
				CGame.setState((byte) 4);
			} else {
				CGame.setState(CGame.preState);
			}
		}
		if(Key.IsKeyPressed(32)){	
			GameDoUI.setCurrent(4);
		}
		if(Key.IsKeyPressed(128)){
			GameDoUI.setCurrent(7);			
		}
		if(Key.IsKeyPressed(4)){
			GameDoUI.setCurrent(4);
		}		
		else if(Key.IsKeyPressed(8)){
			GameDoUI.setCurrent(7);	
		}
	}
	/**
	 * Draws frame 5 with the tab bar and block 5 lit.
	 */
	private static void drawForm_map(Graphics g){
		drawFrame(g,5);
		drawFrame(g,0);    
		drawFrame(g,0); 
		UIdata.drawSLAni(g,0,5);
		UIUtil.drawMoveMouse(g,0,5);		
	}
	private static void initForm_Achievement(){
		tempStr = null;
		curCursor = 0;
		curIndexPage = 0;			
	}
	private static void exitForm_Achievement(){
		tempStr = null;
		curCursor = 0;
		curIndexPage = 0;			
	}
	/**
	 * Scrolls a 3-row window over 30 achievements; code 131072 returns to the option list and
	 * resets the window.
	 */
	private static void doForm_Achievement(){
		if(Key.IsKeyPressed(131072)){
			Key.initKey();
			curSystemSecondState = 0;
			exitForm_Achievement();				
		}
		if(Key.IsKeyPressed(1)){			
			if(curCursor<=0){
				curIndexPage--;
				if(curIndexPage<0) curIndexPage = 0;
			}
			else --curCursor;
		}else if(Key.IsKeyPressed(2)){
			if(curCursor>=(achievementPageMaxNum-1)){
				curIndexPage++;
				// The first visible row stops at 30 - 3 = 27.
				if(curIndexPage+achievementPageMaxNum>30) 
					curIndexPage = 30 - achievementPageMaxNum;
			}
			else ++curCursor;
		}
	}
	private static void drawForm_Achievement(Graphics g){
		drawFrame(g,8);
		// The scroll bar is fixed at 27 positions.
		UIUtil.drawScrollBar(g, 8, 21, curIndexPage, 27);
		UIUtil.drawImageNumInBlockWithDeviation(g,CGame.totalMoney,2,34,true,0);
		// Names fill blocks 15 to 17; the description and result are for the row under the cursor.
		UIdata.drawSLAni(g,8,curCursor+12);
		for (int i = 0; i < 3; i++) {
			tempStr = Achievement.getAchievementName((byte)( curIndexPage + i));
			short[] block = UIdata.getBlock(8, 15 + i);
			UITools.drawVScrollString(g, tempStr, 2, block[0]-UIdata.UI_offset_X, block[1]-UIdata.UI_offset_Y, block[2], block[3], 20, 0xf2fb, -1);
		}
		tempStr = null;
		tempStr = Achievement.getAchievementDesc((byte)( curCursor + curIndexPage));
		UIdata.drawTxt(g, tempStr, 8, 18, 20, 0xf2fb, -1, 0);		
		tempStr = null;
		tempStr = Achievement.getAchievementResult((byte)( curCursor + curIndexPage));
		UIdata.drawTxt(g, tempStr, 8, 19, 20, 0xf2fb, -1, 0);
	}
	/**
	 * 进入成就界面
	 * @param type 按成就type标号进入
	 */
	public static void intoTitle(byte type) {
		// Sets the title type, flags the window to move and shakes the screen.
		titleType = type;
		bAchieveShowWinMove = true;
		CGame.setSysShakeScreen(3, 200);
	}
	/**
	 * 处理成就界面消息
	 */
	public static boolean doTitle() {
		// Returns true while a title is shown so the caller can skip other input; code 262144
		// closes it.
		boolean ret = false;
		if(titleType != -1){
			if (Key.IsKeyPressed(262144)) {
				Key.initKey();
				titleType = -1;
			} else {
				ret = true;
			}
		}

		return ret;
	}
	
	/**
	 * 增加成就至显示列表
	 * @param type 成就播放类型
	 */
	public static void addIntoAchieveShowList(byte type) {
		// Queues the type in the first free (-1) slot; with all five slots taken it is dropped.
		for (int i = 0; i < AchieveShowList.length; i++) {
			if (AchieveShowList[i] == -1) {
				AchieveShowList[i] = type;
				break;
			}
		}
	}
	/**
	 * 成就列表处理
	 */
	public static void doAchieveShowList() {
		// Starts the earliest queued entry only when none is shown, the game is in state 4 and no
		// teaching runs.
		if (showAchievementType >= 0 || CGame.gameState != 4 || XTeach.IsTeaching) {
			return;
		}
		for (int i = 0; i < AchieveShowList.length; i++) {
			if (AchieveShowList[i] > -1) {
				initAchieveShow(AchieveShowList[i]);
				AchieveShowList[i] = -1;
				break;
			}
		}
	}
	/**
	 * 开始显示成就
	 * @param type
	 */
	public static void initAchieveShow(byte type) {
		// Records the type, flags the window to slide in, starts a cartoon in control slot 4 at
		// (320, 192) and shakes the screen.
		showAchievementType = type;
		bAchieveShowWinMove = true;
		CartoonControlFactory.produceACartoonControl((byte)4,
										CGame.effectAniID,
										(short)41, 320, 192, null, (byte)1);
		CGame.setSysShakeScreen(3, 200);
	}
	/**
	 * 结束显示成就
	 */
	public static void exitAchieveShow() {
		showAchievementType = -1;
		bAchieveShowWinMove = false;
	}
	/**
	 * 绘制成就显示
	 * @param g
	 */
	public static void drawAchieveShow(Graphics g) {
		// The queue is advanced from drawing.
		doAchieveShowList();
		// Drawn once cartoon slot 4 is empty or its showTime is 0. The first such paint draws the
		// frame at y -100, clears the move flag and shakes again; later paints draw the name and
		// result.
		if (showAchievementType >= 0 && 
				(CartoonControlFactory.cartoonsUnderCtrl[4] == null
						|| CartoonControlFactory.cartoonsUnderCtrl[4].showTime == 0)) {
			if (bAchieveShowWinMove) {
				drawFrameInPos(g, 25, 0, -100);
				bAchieveShowWinMove = false;
				CGame.setSysShakeScreen(5, 400);
			} else {
				drawFrame(g, 25);
				UIdata.drawTxt(g, Achievement.getAchievementName(showAchievementType), 
								25, 3, 17, 0xf2fb, -1, 0);
				UIdata.drawTxt(g, "获得奖励:&" + Achievement.getAchievementResult(showAchievementType),
								25, 4, 20, 0xf2fb, -1, 0);
			}
		}
	}
	/**
	 * 成就显示处理
	 * @return 是否处理
	 */
	public static boolean doAchieveShow() {
		// Returns true while an achievement is shown and its cartoon is finished, so callers can
		// hold back other input; confirm closes it once the window has moved in.
		boolean ret = false;
		if (showAchievementType >= 0 && 
				(CartoonControlFactory.cartoonsUnderCtrl[4] == null
				 || CartoonControlFactory.cartoonsUnderCtrl[4].isActionOver())) {
			if (Key.IsKeyPressed(327680) 
					&& !bAchieveShowWinMove) {
				Key.initKey();
				exitAchieveShow();
			}
			ret = true;
		}
		return ret;
	}
	/**
	 * 进入个人信息显示
	 */
	private static void initForm_PersonalRecord(){
		// Builds the record text with & separators: best combo, best damage, this run's time and
		// the slot's total time, each split by Tools.getTime units 2, 1 and 0.
		StringBuffer sb = new StringBuffer();
		sb.append("最高连击：").append(XHero.maxLevelLXNumber)
		  .append("&最高伤害:").append(XHero.maxHurt)
		  .append("&游戏时间：")
		  .append(Tools.getTime((byte)2,CGame.curHero.PERSONAL_RECORD[0])).append("时")
		  .append(Tools.getTime((byte)1,CGame.curHero.PERSONAL_RECORD[0])).append("分")
		  .append(Tools.getTime((byte)0,CGame.curHero.PERSONAL_RECORD[0])).append("秒")
		  .append("&总游戏时间：")
		  .append(Tools.getTime((byte)2,Record.play_timer_totle[Record.RECORD_CUR_ID-1])).append("时")
		  .append(Tools.getTime((byte)1,Record.play_timer_totle[Record.RECORD_CUR_ID-1])).append("分")
		  .append(Tools.getTime((byte)0,Record.play_timer_totle[Record.RECORD_CUR_ID-1])).append("秒");
		 tempStr = sb.toString();
	}
	/**
	 * 退出个人信息界面
	 */
	private static void exitForm_PersonalRecord(){
		tempStr = null;
	}
	/**
	 * 处理个人信息界面消息
	 */
	private static void doForm_PersonalRecord(){
		// Either code closes the record view.
		if(Key.IsKeyPressed(131072)||Key.IsKeyPressed(327680)){
			curSystemSecondState = 0;
			exitForm_PersonalRecord();				
		}
	}
	/**
	 * 绘制进入个人信息效果
	 */
	private static void drawForm_PersonalRecord(Graphics g){
		drawFrame(g,6);
		UIdata.drawTxt(g, tempStr, 6, 2, 20, 0xf2fb, -1, 0);		
	}
	
	/**
	 * 死亡进入复活界面的初始化
	 */
	public static void initForm_fuhuo(){
		shopJianTouImage=Tools.loadImage("shopjiantou");		
	}
	/**
	 * 退出复活界面
	 */
	public static void exitForm_fuhuo(){
		fuhoIndex = 0;
		shopJianTouImage = null;
	}
	/**
	 * 绘制复活选择界面
	 */
	public static void drawForm_fuhuo(Graphics g){
		// Two options in blocks 2 and 3 with the selected one in its own colour, framed by an
		// arrow on the right and a mirrored one on the left.
		drawFrame(g, 31);
		UIdata.drawTxt(g, "复活方式", 31, 4, 17, 0xffffff, 0, 0);
		UIdata.drawTxt(g, "原地复活", 31, 2, 17, fuhoIndex==0?0xff0000 : 0xeaff, 0, 0);
		UIdata.drawTxt(g, "回主城(金钱经验-30%)", 31, 3, 17, 
				fuhoIndex==1?0xff0000 : 0xeaff, 0, 0);
		
		short[] b = UIdata.getBlock(31, fuhoIndex+2);
		g.drawImage(shopJianTouImage, 
		             b[0]+b[2]+8, 
		             b[1]-4,  
		             0);
		g.drawRegion(shopJianTouImage, 
		     		 0,//x_src
                     0,//y_src
                     shopJianTouImage.getWidth(), 
                     shopJianTouImage.getHeight(), 
                     Sprite.TRANS_MIRROR, 
                     b[0]-8-shopJianTouImage.getWidth(), 
                     b[1]-4, 
		             0);	
	}
	/**
	 * 复活消息处理
	 */
	public static void doForm_fuhuo(){
		// Code 3 toggles between the two options; only option 1 acts on confirm.
		if(Key.IsKeyPressed(3)){
			fuhoIndex ++;
			fuhoIndex %= 2;
		}else if(Key.IsKeyPressed(327680)){
			switch (fuhoIndex) {
			case 1:
				// Option 1 revives in town with penalties: money drops by 30 percent of
				// property[10] and experience by 30 percent of curExp, so 1000 and 200 lose 300
				// and 60; HP is refilled.
				CGame.curHero.clearFlag(8192);
				CGame.curHero.setFlag(16);
				CGame.curHero.setFlag(8);
				//金钱-30%
				CGame.curHero.addMoney(-CGame.curHero.property[10]*30/100);
				//经验-30%
				CGame.curHero.addEXP(-CGame.curHero.curExp*30/100);
				//回复HP
				CGame.curHero.property[2] = CGame.curHero.property[3];
				//回主城(72,12)复活
				short x=(short)((CGame.curMap.getCellWidth()*72)+(CGame.curMap.getCellWidth()>>1));
				short y=(short)((CGame.curMap.getCellHeight()*12)+(CGame.curMap.getCellHeight()>>1));
				// The respawn point is the centre of cell (72, 12): with 16 pixel cells x = 72 *
				// 16 + 8 = 1160 and y = 12 * 16 + 8 = 200.
				CGame.initLoad_Common(3,x,y, 1,true);
				break;	
			}
		}
	}
	/**
	 * 道具对应的装备部位索引
	 */
	public static int getGoodsPartIndex(CGoods goods){
		// Maps detail type to the goods screen's part highlight: 0 to 0, 1 to 1, 2 to 4, 3 to 3,
		// and 4 to 2 or 5 by property[11]; anything else gives -1.
		int index =-1;
		switch (goods.getDetailType()) {
		case 0:
			index =0;
			break;
		case 1:
			index =1;
			break;
		case 2:
			index =4;
			break;	
		case 3:
			index =3;
			break;	
		case 4:
			int id=goods.property[11];
			if(id==0)index =2;
			else if(id==1)index =5;
			break;
		}
		return index;
	}
	public static boolean handlerTip(){
		// Returns true while a tip is up and fully shown, so callers skip their own keys, and any
		// key then dismisses it; while the tip is still appearing it returns false.
		if(isShowTip){
			if(UIUtil.showOver){
				if(Key.IsAnyKeyPressed()){
					isShowTip=false;
					UIUtil.clearData();
					tip="";
				}
				return true;
			}
		}	
		return false;
	}
}
