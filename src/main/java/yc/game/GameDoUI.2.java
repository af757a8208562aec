package yc.game;
import java.util.Vector;
import javax.microedition.lcdui.Image;

/**
 * Every member is static, so this UI state is shared across the whole program and keeps its value
 * from one screen to the next until it is reassigned.
 */
public class GameDoUI {
    public static final byte FIRST_BASE = 0;

    private static final byte FIRST_MISSION_STATE = 0;
    public static final byte FIRST_SELECT = 1;

    public static final byte FUNCTION_INDEX_ACHIVEMENT = 2;
    public static final byte FUNCTION_INDEX_AUTO_CURE = 4;

    public static final byte FUNCTION_INDEX_MISSION = 0;
    public static final byte FUNCTION_INDEX_MUSIC = 6;

    public static final byte FUNCTION_INDEX_RECORD = 1;
    public static final byte FUNCTION_INDEX_SCORE = 3;

    public static final short Form_System = 7;
    public static final short Form_baoxiang = 20;
    public static final short Form_buymenu = 16;
    /**
     * Form_cundang and Form_map are both 5, so one switch over form ids cannot have a separate
     * case label for each of them.
     */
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
    /**
     * Form_map has the same value as Form_cundang, so a form id of 5 alone does not tell which of
     * the two is meant.
     */
    public static final short Form_map = 5;
    public static final short Form_mission = 33;
    public static final short Form_nandu = 34;
    /**
     * Form_pets and Form_queren are both 6, so the value alone cannot tell them apart.
     */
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
    public static final byte SELECT_SHOP = 0;
    public static final byte SELECT_STORE = 1;
    public static final byte SHOP_ALL_FUNCTION = 2;
    public static final byte SHOP_BUY = 0;
    public static final byte SHOP_FIRST_ALL = 1;
    public static final byte SHOP_FIRST_MAIN = 0;
    public static final byte SHOP_FUNCTION_INTO_SMS = 3;
    public static final byte SHOP_PICK = 3;
    public static final byte SHOP_SAVE = 2;
    public static final byte SHOP_SELL = 1;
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
    public static final byte TYPE_CONTINUE_GAME = 1;
    public static final byte TYPE_NEW_GAME = 0;
    public static byte archiveFirstState = 0;
    public static short batterLevel;
    private static int boxLogicTimer;
    private static short buyCount;
    public static short canGetEquip;
    public static short canGetGoods;
    public static short canGetMoney;
    public static boolean confirmDelRecord;
    public static CGoods curGoods;
    private static int curMaterialKey;
    public static CGoods curOnGoods;
    private static int curPage;
    public static byte curSkillFirstState;
    public static byte curSkillSecondState;
    public static byte curSkillThirdState;
    private static byte curStep;
    private static CGoods curSuitGoods;
    public static byte curSystemFirstState;
    public static byte curSystemSecondState;
    public static byte dealer_index;
    public static short disCount;
    public static short evaluateTimer;
    private static CGoods getGoods;
    private static int giftBoxIndex;
    public static byte goodsFirstState;
    public static byte goodsSecondState;
    public static byte goodsThirdState;
    private static String into_sms_str;
    private static boolean isIntoSMS;
    public static boolean isShowTip = false;
    private static String[] levelName;
    public static byte loadGameType = 0;
    public static byte mapFirstState;
    static Image mapImage;
    public static byte mapSecondState = 0;
    private static int mapShowCenterX;
    private static int mapShowCenterY;
    public static final byte materialShopId = 8;
    private static int pageCount;
    public static byte petsFirstState;
    public static int preFrame;
    public static short[] preProperty;
    private static byte select_archive;
    private static byte select_award;
    private static byte select_index;
    public static byte select_type = 0;
    public static byte shopFirstState;
    static Image shopJianTouImage;

    public static byte shop_type;
    public static int shop_type_index = 0;
    private static byte status_before_into_sms = 0;
    public static byte[] suitId;
    private static Image suitImage;
    private static short[] suitInfo;
    private static String[] suitName;
    private static byte suitPartIndex;
    public static CGoods[] tempGoods;
    private static String tempStr;
    static short sbattleX = 0;

    public static boolean keepScript = false;
    public static int conduct = -1;
    public static int conductCount = -1;
    public static int conductIndex = -1;
    public static XObject objScript = null;
    static byte indexDiffculty = 0;
    static int levelCount = 0;
    static short roleIndex = 0;
    private static boolean sRoleAnimationDone = false;

    private static int mainShopIndex = 0;
    public static byte MAINSHOP_page = 0;

    /**
     * The values are read as bytes, so each entry must stay between -128 and 127.
     */
    static byte[] costMenu = {9, 2, 3, 4, 5, 1, 8, 0x0d, -1};// 消费点
    static byte blink = 0;
    public static String archiveConfirmTempString = null;
    public static int waitType = 0;
    public static int waitTime = 0;
    public static byte start_continue = 0;
    /**
     * Values are stored as flat x, y pairs, so entry i is at indices 2*i and 2*i+1. There are 34
     * pairs (68 ints); for example, entry 5 is at indices 10 and 11, giving 58, 44.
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
    private static boolean buyEVE = false;
    private static boolean buyANNA = false;
    /**
     * There are two rows of ten strings each. The level named in a string is its index plus one,
     * so level 5 of the first row is petSkillDesc[0][4].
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

    public static CPet curPet = null;
    /**
     * The index is the shop type: SHOP_BUY 0, SHOP_SELL 1, SHOP_SAVE 2 and SHOP_PICK 3. The order
     * must match those constants and the first four rows of POINTER.
     */
    private static final String[] SHOP_TYPE_STR = {"买入", "卖出", "存入", "取出"};
    public static int shop_weapon_index = -1;
    public static CGoods curShopGoods = null;
    /**
     * There is one row per shop type, sized by SHOP_TYPE_COUNT (6), which is more than the four
     * entries in SHOP_TYPE_STR. The rows start as null until they are assigned.
     */
    private static short[][] showGoods_shopUI = new short[SHOP_TYPE_COUNT][];

    /**
     * Each row is {x, y, width, height} of a region in an image. For example, the 卖出 row takes a
     * 25 by 22 area starting at (26, 43).
     */
    public static final short[][] POINTER = { // 从图片中截取指针图标的位置
            {0x1a, 0x0, 0x19, 20},// 买入
            {0x1a, 43, 0x19, 22},// 卖出
            {0, 20, 0x19, 24},// 存放
            {52, 20, 22, 24},// 取出
            {97, 15, 46, 22},
            {167, 15, 46, 22},
    };
    public static byte suitIndex = 0;
    public static String suitSucName = "恭喜您已经获得X一套，装备已经放入背包，请注意存档，删除存档时装备如未防区仓库则会丢失。祝你游戏愉快！";
    private static boolean canGetkey = false;
    private static CGoods curAward = null;
    static boolean showMainMenu = false;

    public static int property_index = -1;
    public static Image dianImage = null;
    static short[] asc = new short[2];
    public static int goods_part_index = -1;
    public static int goods_shop_index = -1;
    public static int goods_weapon_index = -1;
    public static int goods_function_index = -1;
    /**
     * There are five rows, and each starts as null until it is assigned.
     */
    private static int[][] showGoods_goodsUI = new int[5][];
    private static int[] randomColor = null;

    static boolean notEnoughLevel = false;
    static boolean notEnoughBoxStone = false;
    static boolean notEnoughQuintessenceStone = false;
    static boolean useQuintessenceStone = false;
    static boolean usedQuintessenceStone = false;
    public static short beforeBuyLevel = 0;
    static boolean isPutOnEquip = false;
    static boolean isPutOffEquip = false;
    static boolean payForBox = false;
    static boolean storeFromUI = false;

    static Image lvImage = null;
    static Image skillNum = null;

    /**
     * The byte indices here start at -1, a value that can never be a valid array position.
     */
    private static byte skill_index = -1;
    private static byte skill_function_index = -1;
    private static byte skill_hot_key_index = -1;

    public static String tip = "";

    private static byte system_function_index = -1;
    /**
     * The entries are nine consecutive values, from 0x08 (8) to 0x10 (16).
     */
    private static byte[] system_function = {0x08, 0x09, 0x0a, 0x0b,
            0x0c, 0x0d, 0x0e, 0x0f, 0x10};

    private static Vector sortMission = null;
    private static byte missionPages = 0;
    private static byte misssionCurPage = 0;
    private static byte missionCurIndex = 0;
    private static byte missionMark = -1;
    /**
     * The mission view starts in FIRST_MISSION_STATE (0). SECOND_MISSION_STATE is 1.
     */
    private static byte missionCurState = FIRST_MISSION_STATE;
    private static String succesInfo = "兑换成功!";
    private static String failedInfo = "素材不够兑换失败!";
    /**
     * These are eighteen prices written in hex. They range from 0x12c (300) to 0x3e8 (1000), so
     * all of them fit in a short.
     */
    private static final short[] materialPrice = new short[]{
            0x12c, 0x15e, 0x190, 0x15e, 0x12c, 0x258, 0x12c, 0x258, 0x320,
            0x1f4, 0x1f4, 0x15e, 0x258, 0x190, 0x258, 0x320, 0x3e8, 0x3e8};
    private static int curCursor = 0;
    private static int curIndexPage = 0;
    private static int materialPageMaxNum = 8;
    static int mouseIndex = 0;

    private static StringBuffer sb = new StringBuffer();
    private static int achievementPageMaxNum = 3;
    static byte titleType = -1;
    /**
     * All five slots start at -1.
     */
    public static byte[] AchieveShowList = {-1, -1, -1, -1, -1};
    public static byte showAchievementType = -1;
    public static boolean bAchieveShowWinMove = false;
    private static byte fuhoIndex = 0;
    /**
     * This array must stay declared above curFrame. Java rejects a static initializer that refers
     * by simple name to a field declared further down.
     */
    private static int[] frameManager = {0, 1, 2, 4, 6, 5, 7, 0x17, 0x0f, 0x12, 0x05, 17, 25, 6, 0x1b, 32, 34, 29, 35, 36, 31, 33};
    /**
     * When the class is initialized, this is set to frameManager[1], which is 1. Reordering
     * frameManager changes this starting value.
     */
    public static int curFrame = frameManager[1];


}
