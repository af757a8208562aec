package yc.game;

// UI layout identifier constants (archive, box, button, control and option ids) for the game's interface.
public class GameDoUI {
    /**
     * The two archive selection states take byte values 0 and 1; the first is named as the
     * preparing step before the second.
     */
    public static final byte ARCHIVE_SELECT_ARCHIVE_PREPARE = 0;
    public static final byte ARCHIVE_SELECT_ARCHIVE = 1;
    /**
     * Page size for the shop box grid; no matching row-width constant is declared for it here.
     */
    public static final int BOX_PER_SHOP_PAGE = 24;
    /**
     * A goods page holds 14 boxes, twice BOX_GOODS_ROW, so laid out row by row it is two rows of
     * seven. A zero-based box 10 would sit in row 10 / 7 = 1, column 10 % 7 = 3.
     */
    public static final int BOX_PER_GOODS_PAGE = 14;
    /**
     * Boxes per goods row, paired with BOX_PER_GOODS_PAGE above; changing one without the other
     * breaks the two-row split of 14.
     */
    public static final int BOX_GOODS_ROW = 7;
    /**
     * Control kind codes 0 to 5. The two-letter suffixes in the B_ names below (or, tb, bt, sb)
     * match these constant names. No B_ entry here uses lb, and CONTROL_FORM, at 0, has no
     * matching suffix.
     */
    public static final short CONTROL_FORM = 0;
    public static final short CONTROL_TB = 1;
    public static final short CONTROL_LB = 2;
    public static final short CONTROL_BT = 3;
    public static final short CONTROL_SB = 4;
    public static final short CONTROL_OR = 5;
    /**
     * Each B_<screen>_ group numbers its own ids, and most groups start again at 1, so the same
     * value appears on many screens. For example, B_xtanchu_or1 and B_guanqia_or1 are both 1. An
     * id only means something together with its screen. Within one group no two names share a
     * value, and a new entry has to keep that true.
     */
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
    /**
     * The only save entry declared here, with value 9.
     */
    public static final short B_save_bt4 = 9;
    public static final short B_tzshop_or1 = 1;
    public static final short B_tzshop_or2 = 2;
    public static final short B_tzshop_or3 = 3;
    public static final short B_tzshop_bt1 = 4;
    public static final short B_tzshop_bt2 = 5;
    public static final short B_tzshop_bt3 = 6;
    public static final short B_tzshop_tb1 = 7;
    public static final short B_tzshop_sb1 = 8;
    /**
     * cunru and cundang both start at or1 = 1, so their values overlap even though both names deal
     * with storing.
     */
    public static final short B_cunru_or1 = 1;
    public static final short B_cunru_bt1 = 2;
    public static final short B_cunru_bt2 = 3;
    public static final short B_cundang_or1 = 1;
    public static final short B_cundang_bt1 = 2;
    public static final short B_cundang_bt2 = 3;
    public static final short B_cundang_bt3 = 4;
    /**
     * or4 takes 6 and or3 takes 7, so in this group the suffix order and the value order differ.
     */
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
    /**
     * System buttons bt1 to bt9 run 8 to 16 (bt_n = 7 + n), between the seven or-entries at 1 to 7
     * and tb1 at 17.
     */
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
    /**
     * zsdian buttons bt1 to bt9 run 2 to 10 (bt_n = 1 + n), with the two text boxes after them at
     * 11 and 12.
     */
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
    /**
     * The main menu group starts with or2 at 1; there is no or1 in it.
     */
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
    /**
     * Duihuan text boxes tb1 to tb26 run 14 to 39, so tb_n = 13 + n; for example tb26 = 39.
     */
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
    /**
     * The duihuan or-entries resume at or7 with value 40, right after tb26 at 39; no or6 name
     * exists, yet the values from 1 to 48 stay contiguous.
     */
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
    /**
     * Mission text boxes tb1 to tb9 run 4 to 12 (tb_n = 3 + n), and sb1 follows at 13.
     */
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
    /**
     * Skill buttons bt1 to bt12 run 7 to 18 (bt_n = 6 + n). The text boxes tb1 to tb15 follow at
     * 19 to 33 (tb_n = 18 + n).
     */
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
    /**
     * Goods buttons bt1 to bt24 are consecutive, so bt_n = 5 + n; for example bt24 = 29. After
     * them come or6 to or8 at 30 to 32, and the two text boxes follow at 33 and 34.
     */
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
    /**
     * Task buttons run 12 to 14 and text boxes 15 to 20, after the eleven or-entries at 1 to 11;
     * sb1 closes the group at 21.
     */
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
    /**
     * zigoods1 and zigoods2 declare the same four values, 1 to 4, under matching names.
     */
    public static final short B_zigoods1_or1 = 1;
    public static final short B_zigoods1_bt1 = 2;
    public static final short B_zigoods1_bt2 = 3;
    public static final short B_zigoods1_bt3 = 4;
    /**
     * Pets ids cover 1 to 11 with no gap, but they are not in name order. bt1 takes the last
     * value, 11, while or4 and or5 take 2 and 3. Read the values rather than the list position
     * before picking a free id; the next unused pets value is 12.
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
    /**
     * zipets1 uses the same 1 to 4 layout as zigoods1: one or-entry, then three buttons.
     */
    public static final short B_zipets1_or1 = 1;
    public static final short B_zipets1_bt1 = 2;
    public static final short B_zipets1_bt2 = 3;
    public static final short B_zipets1_bt3 = 4;
    /**
     * Confirm ids start at 3; values 1 and 2 are not declared for this group.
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
    /**
     * Property text boxes tb1 to tb19 are consecutive from 17, so tb_n = 16 + n; for example tb19
     * = 35.
     */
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
    /**
     * or17 to or19 come after the four buttons at 40 to 42. The or-entries are therefore split
     * into two ranges, 1 to 16 and 40 to 42.
     */
    public static final short B_property_or17 = 40;
    public static final short B_property_or18 = 41;
    public static final short B_property_or19 = 42;
    public static final short B_shop_or1 = 1;
    public static final short B_shop_or2 = 2;
    /**
     * or7 and or8 sit at 3 and 4, ahead of or3 to or6 at 5 to 8, so the numeric suffix of a shop
     * name does not give its value's order. The whole shop group still runs 1 to 43 with no gap.
     */
    public static final short B_shop_or7 = 3;
    public static final short B_shop_or8 = 4;
    public static final short B_shop_or3 = 5;
    public static final short B_shop_or4 = 6;
    public static final short B_shop_or5 = 7;
    public static final short B_shop_or6 = 8;
    /**
     * Shop buttons bt1 to bt30 are consecutive, so bt_n = 8 + n; for example bt30 = 38. Button n
     * can be reached as B_shop_bt1 + (n - 1).
     */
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
    /**
     * ziskill2 has six buttons at 2 to 7, where ziskill1 and ziskill3 stop at three buttons, 2 to
     * 4. All three groups reuse or1 = 1.
     */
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
    /**
     * fuhuo ids 1 to 4: one or-entry, two buttons and a single text box.
     */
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
}
