/*
 * Runs the player hero each tick and handles its combat, stats, inventory and drawing. action()
 * turns held keys into an order through getActionType, which uses the ACTION_INFO and ACTION_ORDER
 * combo tables. It then dispatches on the state stored in baseInfo[3] to handlers such as doStand,
 * doStandAttack and doWait, and finally clamps the hero's position to the play area. Attack
 * handlers spend one unit of the shared CGame.misslenum counter per key frame, switch to the
 * reload state ST_OBJ_R when it runs out, and spawn particles chosen by
 * UI_System.cur_hero_weapon_index. Incoming hits go through hurtBy, which subtracts defence, opens
 * a five-tick invulnerability window and starts a vertical hurt motion that action() plays out.
 * updatePro rebuilds the stats in property from the level formula in Data.ROLE_FORMULA_PARAM, worn
 * equipment, item bonuses, training bonuses and titles; equipment, items and pets live in
 * hashtables keyed by the decimal string of an integer key.
 */
package yc.game;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;

/**
 * Extends XObject and overrides its tick, state-change, drawing and damage hooks; the hero's state
 * is kept in the inherited baseInfo and property arrays, which the PRO_ and ST_ constants below
 * index.
 */
public class XHero extends XObject {
    public static final int GOODS_NUM = 5000;
    public static final int HAS_PUT_ON = 3;
    public static final int HURTBASETIME = 50;
    /**
     * Ceiling for property[PRO_TILI]: addTili caps at this value, and useItem refuses a stamina
     * item once the value equals it.
     */
    public static final int MAXTILI = 300;
    public static final int NOT_VOCATION = 2;
    /**
     * NO_LEVEL, NOT_VOCATION, HAS_PUT_ON and PUT_ON_SUCC are result codes of the put-on methods
     * and also index PUT_ON_RESULT, so their values must stay 0 to 3 in the order of that array.
     */
    public static final int NO_LEVEL = 1;
    public static final byte PILL_BLUE = 1;
    public static final byte PILL_RED = 0;
    public static final byte PILL_RED_BLUE = 3;
    /**
     * Number of formula attributes: PROS, propertyChangeByItem, the arrays from getAffectedPro and
     * the old/new arrays in LevelUp all hold 12 entries, indexed by the PRO_INDEX_ values 0 to 11.
     */
    public static final byte PRO_BASIC_LEN = 12;
    public static final int PRO_BURN = 44;
    public static final byte PRO_CARTRIDGE_CLIP = 14;
    public static final int PRO_DEXTERITY = 37;
    public static final int PRO_DIZZINESS = 43;
    public static final int PRO_ENDURANCE = 38;
    public static final int PRO_EVADE = 41;
    public static final int PRO_EXTRA_SPEED = 21;
    public static final int PRO_FROZEN = 45;
    /**
     * PRO_INDEX_ values 0 to 11 index the 12-entry formula arrays, while 22 to 27 (WEAPON,
     * LORICAE, SHOES, RING, JADE and RPO_INDEX_JADE2) are property slots that hold a position in
     * equipsPart, set to 0 to 5 by initProperty.
     */
    public static final byte PRO_INDEX_ATT = 4;
    public static final byte PRO_INDEX_ATT_UP = 9;
    public static final byte PRO_INDEX_DEF = 5;
    public static final byte PRO_INDEX_DEF_UP = 10;
    public static final byte PRO_INDEX_DOUBLE = 6;
    public static final byte PRO_INDEX_EVADE = 7;
    public static final byte PRO_INDEX_EXP = 19;
    public static final byte PRO_INDEX_EXP_NEED = 11;
    public static final byte PRO_INDEX_HP = 0;
    public static final byte PRO_INDEX_JADE = 26;
    public static final byte PRO_INDEX_LORICAE = 23;
    public static final byte PRO_INDEX_LUCK = 8;
    public static final byte PRO_INDEX_MAX_HP = 1;
    public static final byte PRO_INDEX_MAX_MP = 3;
    public static final byte PRO_INDEX_MP = 2;
    public static final byte PRO_INDEX_RING = 25;
    public static final byte PRO_INDEX_SHOES = 24;
    public static final byte PRO_INDEX_WEAPON = 22;
    public static final int PRO_JADE2_LEVEL = 33;
    public static final int PRO_JADE_LEVEL = 32;
    /**
     * Length of the property array allocated in initProperty and cleanHero; every PRO_ index, the
     * highest being PRO_TILI at 47, must stay below it.
     */
    public static final byte PRO_LENGTH = 48;
    public static final int PRO_LORICAE_LEVEL = 29;
    public static final int PRO_LUCKY = 34;
    public static final byte PRO_OBJ_ISDRIVE = 16;
    public static final byte PRO_OBJ_LIFT = 15;
    public static final byte PRO_OBJ_MPDELETE = 17;
    public static final byte PRO_OBJ_MPRECOVERY = 18;
    public static final int PRO_OBJ_VOCATION = 20;
    public static final int PRO_POISON = 46;
    public static final int PRO_PRECISION = 39;
    public static final int PRO_PROPERTY_POINTS = 40;
    public static final int PRO_PROTENCIAL = 35;
    public static final int PRO_RING_LEVEL = 31;
    public static final int PRO_SHOES_LEVEL = 30;
    public static final int PRO_SLOW = 42;
    public static final int PRO_STRENGTH = 36;
    public static final int PRO_TILI = 47;
    /**
     * The *_LEVEL indices 28 to 33 equal an equipment slot index plus 6, which is how putOffEquip
     * finds the value to zero through property[proIndex + 6].
     */
    public static final int PRO_WEAPON_LEVEL = 28;
    public static final int PUT_ON_SUCC = 0;
    public static final byte RPO_INDEX_JADE2 = 27;
    /**
     * Size of the skills and skillsID arrays; initProperty reads every second entry of
     * Data.CLASS_SKILL for the vocation, so that row needs at least 2 * SKILL_COUNT - 1 entries.
     */
    public static final int SKILL_COUNT = 7;
    /**
     * Big-map states 0 to 8 share numbers with the battle states ST_OBJ_*; which set applies
     * depends on bInBigMap.
     */
    public static final byte ST_BIGMAP_RUN_D = 6;
    public static final byte ST_BIGMAP_RUN_L = 7;
    public static final byte ST_BIGMAP_RUN_R = 8;
    public static final byte ST_BIGMAP_RUN_U = 5;
    public static final byte ST_BIGMAP_STAND_D = 1;
    public static final byte ST_BIGMAP_STAND_L = 2;
    public static final byte ST_BIGMAP_STAND_R = 3;
    public static final byte ST_BIGMAP_STAND_U = 0;
    /**
     * Reload state: attack handlers switch to it when CGame.misslenum drops below zero, and doWait
     * runs it until the animation ends.
     */
    public static final byte ST_OBJ_R = 4;
    public static final byte ST_OBJ_RUN = 1;
    public static final byte ST_OBJ_RUN_STAND_ATTACK1 = 3;
    public static final byte ST_OBJ_STAND = 0;
    public static final byte ST_OBJ_STAND_ATTACK1 = 2;
    public static final int TEACH_LEVEL_SV = 5;
    /**
     * TYPE_ codes are passed to updatePro; only TYPE_LEVEL_UP and TYPE_REVIVE make it refill
     * property[2] and property[4] to their maxima.
     */
    public static final byte TYPE_EQUIP = 1;
    public static final byte TYPE_INTO_TEACH_MODE = 4;
    public static final byte TYPE_LEVEL_UP = 0;
    public static final byte TYPE_LOAD_MAP = 3;
    public static final byte TYPE_OTHER = 4;
    public static final byte TYPE_PEIYANG = 8;
    public static final byte TYPE_PET_SKILL = 5;
    public static final byte TYPE_REVIVE = 7;
    public static final byte TYPE_SKILL = 2;
    public static final byte TYPE_USE_ITEM = 6;
    /**
     * USE_ codes are returned by useItem and index USE_RESULT, so their values must match that
     * array's order.
     */
    public static final byte USE_HP_ENOUGHT = 3;
    public static final byte USE_MP_ENOUGHT = 2;
    public static final byte USE_NO_ITEM = 1;
    public static final byte USE_SUCC = 0;
    public static final byte USE_TILI_ENOUGHT = 4;
    /**
     * Screen position of the last critical hit, written by pkHurt and read by paint to place the
     * critical-hit effect.
     */
    static int doubleHappendX;
    static int doubleHappendY;
    public static int guwuADD;
    /**
     * Set by pkHurt when the critical roll succeeds; paint consumes it once, spawning the effect
     * in cartoon slot 5 and shaking the screen, and then clears it.
     */
    static boolean isDouble;
    /**
     * When paint finds this set, it clears it and draws the combo count taken from hurtNumber /
     * 50.
     */
    static boolean isLian;
    static boolean isNormal;
    static boolean isZhan;
    /**
     * Incremented on every battle paint; once it is non-zero, paint clears isLevelUp after the
     * level-up cartoon in slot 0 has finished.
     */
    static int levelUpRunTime;
    /**
     * Right edge and vertical centre of the combo timer image drawn by drawLianTimeLine.
     */
    private static final int lianShowX = 628;
    private static final int lianShowY = 93;
    static int maxLevelLXNumber;
    /**
     * Shot sounds indexed by UI_System.cur_hero_weapon_index; there are 19 entries, so that index
     * must stay in 0 to 18 whenever a firing frame plays.
     */
    public static final int[] guns = {SfxID.qiang, SfxID.qiang1, SfxID.qiang2, SfxID.qiang3, SfxID.qiang4, SfxID.qiang5,
            SfxID.qiang6, SfxID.qiang7, SfxID.qiang13, SfxID.qiang8, SfxID.qiang10, SfxID.qiang11, SfxID.qiang12,
            SfxID.qiang9, SfxID.qiang14, SfxID.qiang15, SfxID.qiang16, SfxID.qiang17, SfxID.qiang18};
    /**
     * Four flat bonuses that updatePro adds, in order, to property[3], property[5], property[6]
     * and property[7] after the formula and equipment totals.
     */
    public static int[] peiyangChange = new int[4];
    /**
     * Cleared by initProperty and cleanHero.
     */
    public static boolean isWuDi = false;
    /**
     * While true, setState ignores new states and only runs hurtEnemyS; when the current animation
     * ends it clears itself and writes ST_OBJ_STAND directly into baseInfo[3].
     */
    public static boolean doFUHUOSkill = false;
    public static boolean needNoHP = false;
    /**
     * Messages indexed by the put-on result codes above.
     */
    public static final String[] PUT_ON_RESULT = {"\u88c5\u5907\u6210\u529f!", "\u7b49\u7ea7\u4e0d\u591f!",
            "\u8fd9\u662f\u5176\u5b83\u804c\u4e1a\u7684\u88c5\u5907!",
            "\u8fd9\u4ef6\u88c5\u5907\u4f60\u5df2\u7ecf\u7a7f\u4e0a\u4e86!"};
    /**
     * Messages indexed by the USE_ codes; useItem passes the matching entry to CGame.addTips
     * before returning a refusal code.
     */
    public static final String[] USE_RESULT = {"\u4f7f\u7528\u6210\u529f!", "\u6ca1\u6709\u6b64\u7269\u54c1!",
            "\u9b54\u6cd5\u503c\u5df2\u6ee1!", "\u751f\u547d\u503c\u5df2\u6ee1!", "\u4f53\u529b\u503c\u5df2\u6ee1"};
    public static boolean isFromBox = false;
    public String Hero_tipToShow;
    public short animationInBigMap;
    /**
     * Counts chained attack animations: the attack handlers return to standing or running once it
     * passes 2, and doGraspAttack does so once it passes 4.
     */
    public int attackId;
    public boolean bInBigMap;
    int batterTime;
    /**
     * True while the vertical hurt motion started by hurtBy is playing; action() moves baseInfo[9]
     * by speedZ until it returns to hurtHappendY.
     */
    public boolean beHurt;
    public int curExp;
    /**
     * Experience needed for the next level, taken from formula index 11 by LevelUp and updatePro;
     * addEXP compares curExp against it.
     */
    public int curNeedExp;
    public int guwu_X;
    public int guwu_Y;
    boolean hasGetPoint;
    /**
     * Set by updataFaceAndForDir when the requested direction is the opposite of the current one;
     * doMove and doRun then drop back to standing instead of moving.
     */
    public boolean haveAthwart;
    /**
     * Ground line for the hurt motion: action() keeps it equal to baseInfo[9] while not hurt and
     * snaps back to it when the motion ends. isNotInAir also compares against it.
     */
    public short hurtHappendY;
    /**
     * Combo counter in steps of 50: pkHurt adds 50 per landed hit, so hurtNumber / 50 is the hit
     * count that drives the damage bonus and the displayed number.
     */
    public int hurtNumber;
    boolean isDoubleAnimationPlaying;
    boolean isLevelUp;
    boolean isLevelUpAnimationPlaying;
    boolean isNormalAnimationPlaying;
    boolean isShowSkill;
    boolean isSkillAnimationPlaying;
    int levelEnemyNum;
    int levelLXNumber;
    public int money;
    /**
     * Command chosen this tick by getActionType, one of the ORDER_ constants or 0 for standing;
     * the state handlers switch on it.
     */
    public int order;
    public int play_timer;
    int preOrder;
    /**
     * Drawn position of the ornament from equipment slot 5; paint moves it a quarter of the
     * remaining distance each frame so it trails the hero.
     */
    public int shiping_X;
    public int shiping_Y;
    /**
     * Vertical speed and acceleration of the hurt motion, taken from the action's VY/AY in hurtBy;
     * speedZLogicRuntime makes action() apply them only on even ticks.
     */
    public short speedAZ;
    public short speedZ;
    public int speedZLogicRuntime;
    int totalHurt;
    public int AIR_DIR = -1;
    public int[] PERSONAL_RECORD = new int[5];
    public boolean[] hasGet = new boolean[30];
    /**
     * Six equipment slots, each holding the hsEquipList key of the piece worn there or -1;
     * property[22] to property[27] say which slot each equipment kind uses.
     */
    public int[] equipsPart = new int[6];
    /**
     * Base state for each of the four skill buttons; the state entered is skillSelected[n] +
     * skillsLevel[n], and -1 marks an empty button.
     */
    public short[] skillSelected = {-1, -1, -1, -1};
    public short[] skillsLevel = new short[4];
    public final int SHOW_HURTNUMBER_BASE = 2;
    /**
     * Invulnerability countdown: hurtBy sets it to 5 and action() lowers it each tick while it is
     * at least 0. hurtBy ignores hits while it is above 0, and canBeHurt needs it at 0 or below,
     * so -1 means idle.
     */
    public int wudiTime = -1;
    /**
     * Holds task ids as decimal strings; addTask keeps each id at most once.
     */
    public Vector vTask = new Vector();
    public Skill[] skills = null;
    short[] skillsID = null;
    /**
     * Totals rebuilt by updatePro from the level formula, worn equipment and propertyChangeByItem
     * before they are copied into property.
     */
    public short[] PROS = new short[12];
    /**
     * Permanent bonuses gathered by useItem for affected indices 3 to 11; updatePro adds them to
     * PROS on every rebuild.
     */
    public short[] propertyChangeByItem = new short[12];
    /**
     * Tick counter raised each battle tick; doRest grants 1 hit point whenever it is a multiple of
     * 30 and then resets it.
     */
    int logicTime = (int) (CGame.FPS_RATE - 1L);
    public int vCount = 0;
    /**
     * Target position used while it rains: action() moves the hero toward cacheXY[0] and
     * cacheXY[1] by at most 4 units per tick.
     */
    public int[] cacheXY = new int[4];
    /**
     * Animation sequence controllers for the title, ornament and cheer overlays; paint passes the
     * first entry as the frame and lets updateActionSquenceController advance it.
     */
    public short[] titleAsc = new short[2];
    public short[] ShipingAsc = new short[2];
    public short[] guwuAsc = new short[2];
    /**
     * Frame counter of the combo timer bar; drawLianTimeLine draws only while showHurtTime % 50 is
     * below 49, so the starting value 49 keeps the bar hidden.
     */
    public int showHurtTime = 49;
    /**
     * objList index of the enemy found by getCanHurtOneEnemy and held during grasp attacks, or -1
     * when there is none; hurtBy releases it.
     */
    int seleEnemyId = -1;
    public boolean Hero_isShowTip = false;
    /**
     * Equipment keyed by the decimal string of each piece's key; several pieces with the same data
     * id can coexist because addAEquip makes their keys differ.
     */
    public Hashtable hsEquipList = new Hashtable();
    /**
     * Stackable items keyed by the decimal string of the key; the stack count lives in property[2]
     * of the stored goods.
     */
    public Hashtable hsItemList = new Hashtable();
    /**
     * Owned pets keyed by the decimal string of pet.key; addAPet limits it to 6 entries.
     */
    public Hashtable hsPetList = new Hashtable(2);
    public CPet carryPet = null;
    /**
     * Next pet number; addAPet stores pets under addPetIndex + 2, so the first key is 3.
     */
    public int addPetIndex = 1;
    boolean firstShowNeedBreak = true;
    /**
     * Key and data id of the piece that putOnEquip removes from an occupied slot; swapGoodID stays
     * -1 when nothing was swapped.
     */
    public int swapGoodKey = -1;
    public int swapGoodID = -1;
    /**
     * Data id of the piece being put on. The resting value -2 never equals the resting swapGoodID
     * of -1, so a direct putOffEquip call always resets the suit.
     */
    public int curGoodID = -2;
    private int tryonCurEQ = 0;

    public XHero() {
    }

    /**
     * Keys the vector by the decimal string, so contains compares strings by equals and a repeated
     * id is not added twice.
     */
    public final void addTask(int i) {
        if (!vTask.contains(String.valueOf(i))) {
            vTask.addElement(String.valueOf(i));
        }
    }

    /**
     * Reads the hurt id of the current frame from the hero's animation, using baseInfo[6] as the
     * animation index, baseInfo[7] as the action and asc[0] as the frame.
     */
    @Override
    public final int getAttackFrameHurtID() {
        return CGame.animations[baseInfo[6]].getAttackFrameHurtID(baseInfo[7], asc[0]);
    }

    // [出招表索引][攻击信息]
    public int ACTION_ORDER[][] = {
            {},
            {32},
            {128},
            {2048},
            {8192},
            {16384},
            {32768},
            {262656},
            {262656},
            {260, 260},
            {1032, 1032},
            {65, 65},
            {4098, 4098}

    };
    /**
     * Column indices into each ACTION_INFO row; the columns are described in the comment block
     * above.
     */
    public static int INDEX = 0;
    public static int LEVEL = 1;
    public static int TIME = 2;
    public static int IS_CONT = 3;
    public static int ORDER_ID = 4;
    public static int KEY_DELAY = 5;
    /**
     * [出招表索引]
     * 0-当前在ACTION_ORDER中的按键位置 INDEX
     * 1-动作优先级 筛选动作的指标 优先级高的动作取代优先级低的动作 LEVEL
     * 2-计时器 计时器累加 当达到键延迟值时,将其清零 TIME
     * 3-动作是否需按住键才能连续 IS_CONT
     * 4-动作对应的命令码(解决ORDER必须是连续的自然数) ORDER_ID
     * 5-该动作按键延迟值 KEY_DELAY
     */
    public int ACTION_INFO[][] = {
            {-2, -1, 0, 1, 0, 1},
            {0, 1, 0, 0, 19, 6},
            {0, 1, 0, 0, 20, 6},
            {0, 1, 0, 0, 21, 6},
            {0, 1, 0, 0, 22, 6},
            {0, 1, 0, 0, 30, 6},
            {0, 1, 0, 0, 31, 6},
            {0, 2, 0, 0, 18, 1},
            {0, 2, 0, 1, 18, 1},
            {0, 1, 0, 1, 11, 6},
            {0, 1, 0, 1, 12, 6},
            {0, 1, 0, 1, 9, 6},
            {0, 1, 0, 1, 10, 6}

    };
    /**
     * Order codes produced by getActionType; the ACTION_INFO ORDER_ID column maps combo rows onto
     * them, so values need not be consecutive.
     */
    public static final int ORDER_MOVE_UP = 1;
    public static final int ORDER_MOVE_DOWN = 2;
    public static final int ORDER_MOVE_LEFT = 3;
    public static final int ORDER_MOVE_RIGHT = 4;
    public static final int ORDER_MOVE_UP_LEFT = 5;
    public static final int ORDER_MOVE_UP_RIGHT = 6;
    public static final int ORDER_MOVE_DOWN_LEFT = 7;
    public static final int ORDER_MOVE_DOWN_RIGHT = 8;
    public static final int ORDER_RUN_UP = 9;
    public static final int ORDER_RUN_DOWN = 10;
    public static final int ORDER_RUN_LEFT = 11;
    public static final int ORDER_RUN_RIGHT = 12;
    public static final int ORDER_RUN_UP_LEFT = 13;
    public static final int ORDER_RUN_UP_RIGHT = 14;
    public static final int ORDER_RUN_DOWN_LEFT = 15;
    public static final int ORDER_RUN_DOWN_RIGHT = 16;
    public static final int ORDER_STAND = 0;
    public static final int ORDER_JUMP = 17;
    public static final int ORDER_ATTACK = 18;
    public static final int ORDER_SKILL1 = 19;
    public static final int ORDER_SKILL2 = 20;
    public static final int ORDER_SKILL3 = 21;
    public static final int ORDER_SKILL4 = 22;
    public static final int ORDER_SKILL5 = 30;
    public static final int ORDER_SKILL6 = 31;
    public static final int ORDER_UP_ATTACK = 23;
    public static final int ORDER_DOWN_ATTACK = 24;
    public static final int ORDER_LEFT_ATTACK = 25;
    public static final int ORDER_RIGHT_ATTACK = 26;
    public static final int ORDER_GRASP = 29;
    /**
     * Row offset into ACTION_ID_MAP in steps of 5: setAction reads row baseInfo[3] + qiangzhong *
     * 5, so with the value 2 state 0 uses row 10.
     */
    public static short qiangzhong = 2;
    /**
     * Maps row to animation action id; the table has 26 rows and each row maps n to n, so
     * setAction returns early for any row of 26 or more.
     */
    public static final short[][] ACTION_ID_MAP = {
            new short[1], {1}, {2}, {3}, {4}, {5},
            {6}, {7}, {8}, {9}, {10},
            {11}, {12}, {13}, {14}, {15},
            {16}, {17}, {18}, {19}, {20},
            {21}, {22}, {23}, {24}, {25}};

    /**
     * Empty hook.
     */
    public void updateWeaponLevel() {
    }

    public void updateWeapon() {

    }

    /**
     * Two modes. With mylevel == -1 it evaluates the cubic formula for attribute RoleNumber at the
     * hero's level; otherwise it returns a level-scaled value plus a random term.
     */
    public int getRoleFormulaParam(int RoleNumber, int param, int mylevel) {
        //求一个属性在某等级下的参数
        int level;
        int ParamResult;
        int ParamyNumber = 16;
        if (mylevel == -1) {
            level = property[0];//获得此英雄的等级
            // Coefficients come from the row for the hero's vocation (property[20]) and attribute
            // RoleNumber, ordered cubic, square, linear, constant.
            int a3 = Data.ROLE_FORMULA_PARAM[property[XHero.PRO_OBJ_VOCATION]][RoleNumber][0];
            int a2 = Data.ROLE_FORMULA_PARAM[property[XHero.PRO_OBJ_VOCATION]][RoleNumber][1];
            int a1 = Data.ROLE_FORMULA_PARAM[property[XHero.PRO_OBJ_VOCATION]][RoleNumber][2];
            int a0 = Data.ROLE_FORMULA_PARAM[property[XHero.PRO_OBJ_VOCATION]][RoleNumber][3];
            // Each term is divided by 100 separately, so each term truncates on its own. Example:
            // level 10 with coefficients 1, 0, 100, 500 gives 1000/100 + 0 + 1000/100 + 500/100 =
            // 10 + 0 + 10 + 5 = 25.
            ParamResult = (level * level * level * a3) / 100 + (level * level * a2) / 100 + (level * a1) / 100 + (a0) / 100;
        } else {
            level = mylevel;
            int powerNumber = 1;
            // A param of -1 or 0 leaves powerNumber at 1, which avoids dividing by zero. Example:
            // mylevel 40 with param 20 gives powerNumber 5, and 40 * 5 / 100 = 2, plus
            // Tools.getRandomInt(16).
            if ((param != -1) && (param != 0)) {
                powerNumber = 100 / param;
                ParamResult = ((level * powerNumber) / 100) + Tools.getRandomInt(ParamyNumber);
            } else {
                ParamResult = ((level * powerNumber) / 100) + Tools.getRandomInt(ParamyNumber);

            }
        }
        return ParamResult;
    }

    /**
     * Selects the animation action for the current state through ACTION_ID_MAP.
     */
    @Override
    public void setAction() {
        // Guards the table lookup: rows past the 26-entry map are skipped rather than indexed.
        if ((baseInfo[3] + qiangzhong * 5) >= 26) {
            return;
        }
        if (ACTION_ID_MAP[baseInfo[3] + qiangzhong * 5][0] >= 0) {
            // Leaves the animation alone in state 8, the state isHeroDie enters when property[2]
            // reaches zero.
            if (baseInfo[3] != 8) {
                super.setAnimationAction(ACTION_ID_MAP[baseInfo[3] + qiangzhong * 5][0]);
            }

        }
    }

    /**
     * Battle and big-map tick. It always returns false and decrements the two CGame timers on
     * every call, in either mode.
     */
    @Override
    public boolean action() {
        CGame.curBattleTimer--;
        CGame.curSummonTimer--;
        if (bInBigMap) {
            actionInBigMap();
        } else {
            //英雄下雨缓慢移动效果
            if (XRainy.isYu == true) {
                // Rain slows movement. Example: at x 100 with target 110, vx is 10, so x steps to
                // 104, then 108, and then snaps to 110 once the gap is within 4.
                int vx = cacheXY[0] - baseInfo[8];
                int vy = cacheXY[1] - baseInfo[9];
                if (baseInfo[8] != cacheXY[0]) {
                    if (vx <= 4 && vx >= -4) {
                        baseInfo[8] = (short) cacheXY[0];
                    } else if (vx > 0) {
                        baseInfo[8] += 4;

                    } else {
                        baseInfo[8] -= 4;
                    }
                }
                if (baseInfo[9] != cacheXY[1]) {
                    if (vy <= 4 && vy >= -4) {
                        baseInfo[9] = (short) cacheXY[1];
                    } else if (vy > 0) {
                        baseInfo[9] += 4;
                    } else {
                        baseInfo[9] -= 4;
                    }
                }
            }

            // Latches CGame.systemVariates[11] to 1 the first time property[2] falls below
            // property[3].
            if (CGame.systemVariates[11] == 0 && property[2] < property[3]) {
                CGame.systemVariates[11] = 1;
            }
            // While CGame.isopenCustoms[0][2] is false, property[2] and property[4] are reset to
            // their maxima every tick.
            if (!CGame.isopenCustoms[0][2]) {
                property[2] = property[3];
                property[4] = property[5];
            }
            // Hurt motion: the speed is applied only on even ticks; the motion ends once
            // baseInfo[9] reaches or passes hurtHappendY, or at once when there is no
            // acceleration. Example: speedZ -6 with speedAZ 2 moves y by -6, -4, -2, 0, +2, ...
            // until it returns to the ground line.
            if (beHurt) {
                if (speedZLogicRuntime % 2 == 0) {
                    baseInfo[9] += speedZ;
                    speedZ += speedAZ;
                }
                if (baseInfo[9] >= hurtHappendY || speedAZ == 0) {
                    baseInfo[9] = hurtHappendY;
                    baseInfo[4] = 0;
                    beHurt = false;
                }
                // The counter starts at 0 in hurtBy, so the first tick of a hit always applies
                // movement.
                speedZLogicRuntime++;
            } else {
                // Tracks the current y while not hurt, so the next hit starts its motion from
                // where the hero stands.
                hurtHappendY = baseInfo[9];
            }
            logicTime++;
            // Refreshes the order early while running or once an attack animation has ended, so
            // the input is current before the combo tables advance.
            switch (baseInfo[3]) {
                case ST_OBJ_RUN:
                    getActionType();
                    break;
                case ST_OBJ_STAND_ATTACK1:
                    if (isActionOver()) {
                        getActionType();
                    }
                    break;
                case ST_OBJ_RUN_STAND_ATTACK1:
                    if (isActionOver()) {
                        getActionType();
                    }
                    break;
            }
            // Combo progress advances only on ticks with a key down; updataActionOreder resets a
            // row whose next expected key is not held.
            if (Key.IsAnyKeyPressed()) {
                updataActionOreder();
            }
            // Read again after the combo update, so a combo completed this tick becomes the order.
            // Each call also counts down pauseTime and advances the combo timers.
            getActionType();
            updataFaceAndForDir();

            isKeyFrame();
            // Counts invulnerability down toward -1; see wudiTime.
            if (wudiTime >= 0) {
                wudiTime--;// 英雄无敌时间
            }
            // Runs the handler for the current state; the running state has no case here, so while
            // running only the order refresh above runs in this method.
            switch (baseInfo[3]) {
                case ST_OBJ_STAND:
                    doStand();
                    break;
                case ST_OBJ_STAND_ATTACK1:
                    doStandAttack();
                    break;
                case ST_OBJ_RUN_STAND_ATTACK1:
                    doRunStandAttack();
                    break;
                case ST_OBJ_R:
                    if (baseInfo[3] == ST_OBJ_R) {
                        doWait();
                    }
                    break;
                // State 8 reached from isHeroDie: when its animation ends, it switches CGame to
                // state 17 and the UI to state 13.
                case 8:
                    if ((baseInfo[3] == 8) && (isActionOver())) {
                        CGame.setState((byte) 17);
                        UI_System.setUIState(13);
                    }
                    break;
                default:
                    break;
            }
            // Clears istankuang whenever hit points are full.
            if (property[2] == property[3]) {
                istankuang = false;
            }

            // Skipped in state 8 so the death state is not entered again every tick.
            if (baseInfo[3] != 8) {
                isHeroDie();
            }
            // Runs last so that no movement earlier in the tick leaves the hero outside the
            // bounds.
            moveInFrame();

        }
        return false;
    }

    /**
     * 判断英雄是否没血了
     */
    public void isHeroDie() {
        // Any value of 0 or below counts, including overkill that leaves property[2] negative.
        if (property[2] <= 0) {
            setState((short) 8);
        }
    }

    /**
     * Returns false as soon as one wall's position minus cameraTX is to the right of the hero;
     * with no walls it returns true.
     */
    public boolean isOutWalls() {
        for (int i = 0; i < CGame.walls.length; i++) {
            if (CGame.objList[CGame.walls[i]].baseInfo[8] - CGame.cameraTX > baseInfo[8]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps y within 164 to 374 and x within 0 to 610 (640 - 30).
     */
    public void moveInFrame() {
        if (baseInfo[9] < 164) {
            baseInfo[9] = 164;
        }//限制位置
        if (baseInfo[9] > 374) {
            baseInfo[9] = 374;
        }
        if (baseInfo[8] > 640 - 30) {
            baseInfo[8] = 640 - 30;
        }
        if (baseInfo[8] < 0) {
            baseInfo[8] = 0;
        }
    }

    /**
     * Standing handler: moves change to running, and attack either picks up goods or starts an
     * attack.
     */
    public void doStand() {
        switch (order) {
            case ORDER_STAND:
                // With no input, the stand state is entered again once logicRunTime passes 40;
                // setState resets the counter to 0, so this repeats every 41 ticks.
                logicRunTime++;
                if (logicRunTime > 40) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_RUN_DOWN:
            case ORDER_RUN_LEFT:
            case ORDER_RUN_RIGHT:
            case ORDER_RUN_UP:
                if (baseInfo[15] != for_dir) {
                    setFace();
                    setDir();
                    setState(ST_OBJ_RUN);
                } else {
                    setState(ST_OBJ_RUN);
                }
                break;
            case ORDER_MOVE_DOWN:
            case ORDER_MOVE_LEFT:
            case ORDER_MOVE_RIGHT:
            case ORDER_MOVE_UP:
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_MOVE_DOWN_RIGHT:
            case ORDER_RUN_UP_LEFT:
                if (baseInfo[15] != for_dir) {
                    setFace();
                    setDir();
                    setState(ST_OBJ_RUN);
                } else {
                    setState(ST_OBJ_RUN);
                }
                break;
            // When autoPick is off, the attack button first tries to pick up goods, and the attack
            // starts only if nothing was picked up.
            case ORDER_ATTACK:
                boolean haveGoods = false;
                if (!autoPick) {
                    haveGoods = doPick();
                }
                if (!haveGoods) {
                    setState(ST_OBJ_STAND_ATTACK1);
                }
                break;
        }
    }


    /**
     * Movement handler; it also handles attack and skill orders.
     */
    @Override
    public void doMove() {
        // getCanHurtOneEnemy(0) fills seleEnemyId, so on a key frame a reachable enemy is turned
        // to face the hero and moved one unit beside it and one unit up.
        if ((isKeyFrame() && seleEnemyId == -1 && getCanHurtOneEnemy(0))) {
            CGame.objList[seleEnemyId].nextFace = getOppositeFace(baseInfo[16]);

            if (baseInfo[16] == 0) {
                CGame.objList[seleEnemyId].baseInfo[8] = (short) (baseInfo[8] - 1);
            } else {
                CGame.objList[seleEnemyId].baseInfo[8] = (short) (baseInfo[8] + 1);
            }
            CGame.objList[seleEnemyId].baseInfo[9] = (short) (baseInfo[9] - 1);
        } else if (haveAthwart) {
            setState(ST_OBJ_STAND);
        } else {
            switch (order) {
                case ORDER_STAND:
                    setState(ST_OBJ_STAND);
                    break;
                case ORDER_MOVE_DOWN:
                case ORDER_MOVE_LEFT:
                case ORDER_MOVE_RIGHT:
                case ORDER_MOVE_UP:
                case ORDER_MOVE_UP_LEFT:
                case ORDER_MOVE_UP_RIGHT:
                case ORDER_MOVE_DOWN_LEFT:
                case ORDER_MOVE_DOWN_RIGHT:
                    if (baseInfo[15] != for_dir) {
                        setFace();
                        setDir();
                    }
                    moveAStepTowards(baseInfo[15], property[1], property[1]);
                    break;
                case ORDER_RUN_UP:
                case ORDER_RUN_DOWN:
                case ORDER_RUN_LEFT:
                case ORDER_RUN_RIGHT:
                case ORDER_RUN_UP_LEFT:
                case ORDER_RUN_UP_RIGHT:
                case ORDER_RUN_DOWN_LEFT:
                case ORDER_RUN_DOWN_RIGHT:
                    if (baseInfo[15] != for_dir) {
                        setFace();
                        setDir();
                    }
                    moveAStepTowards(baseInfo[15], property[1], property[1]);
                    break;
                case ORDER_ATTACK:
                    boolean haveGoods = false;
                    if (!autoPick) {
                        haveGoods = doPick();
                    }
                    if (!haveGoods) {
                        setState(ST_OBJ_STAND_ATTACK1);
                    }
                    break;
                // Skill orders enter the state skillSelected[n] + skillsLevel[n] for buttons 0 to
                // 3.
                case ORDER_SKILL1:
                    setState((short) (skillSelected[0] + skillsLevel[0]));
                    break;
                case ORDER_SKILL2:
                    setState((short) (skillSelected[1] + skillsLevel[1]));
                    break;
                case ORDER_SKILL3:
                    setState((short) (skillSelected[2] + skillsLevel[2]));
                    break;
                case ORDER_SKILL4:
                    setState((short) (skillSelected[3] + skillsLevel[3]));
                    break;
            }
        }
    }

    /**
     * Running handler. When the run animation ends, it clears keys, stands, and sets pauseTime 2
     * so that the next two getActionType calls give ORDER_STAND.
     */
    public void doRun() {
        if (isActionOver()) {
            Key.initKey();
            setState(ST_OBJ_STAND);
            pauseTime = 2;
        } else {
            if (haveAthwart) {
                setState(ST_OBJ_STAND);
            } else {
                switch (order) {
                    // With no input the hero coasts: the counter goes from 0 to -1, -2, and
                    // reaches -6 on the sixth idle tick, which switches to standing. The step
                    // below still runs on that tick.
                    case ORDER_STAND:
                        if (logicRunTime > 0) {
                            logicRunTime = -1;
                        } else {
                            logicRunTime--;
                        }
                        if (logicRunTime < -5) {
                            setState(ST_OBJ_STAND);
                        }
                        moveAStepTowards(baseInfo[15], property[1], property[1]);
                        break;
                    case ORDER_MOVE_DOWN:
                    case ORDER_MOVE_LEFT:
                    case ORDER_MOVE_RIGHT:
                    case ORDER_MOVE_UP:
                        if (baseInfo[15] != for_dir) {
                            setFace();
                            setDir();
                        }
                        moveAStepTowards(baseInfo[15], property[1], property[1]);
                        break;
                    case ORDER_RUN_UP:
                    case ORDER_RUN_DOWN:
                    case ORDER_RUN_LEFT:
                    case ORDER_RUN_RIGHT:
                        if (baseInfo[15] != for_dir) {
                            setFace();
                            setDir();
                        }
                        moveAStepTowards(baseInfo[15], property[1], property[1]);
                        break;
                    case ORDER_SKILL1:
                        setState((short) (skillSelected[0] + skillsLevel[0]));
                        break;
                    case ORDER_SKILL2:
                        setState((short) (skillSelected[1] + skillsLevel[1]));
                        break;
                    case ORDER_SKILL3:
                        setState((short) (skillSelected[2] + skillsLevel[2]));
                        break;
                    case ORDER_SKILL4:
                        setState((short) (skillSelected[3] + skillsLevel[3]));
                        break;
                }
            }
        }
    }

    /**
     * Picks up at most one item per call: the first non-null entry in CPet.GoodsPostion that
     * accepts this hero is given to CGame.curHero and removed. Returns false when none qualifies.
     */
    public boolean doPick() {
        for (int i = 0; i < CPet.GoodsPostion.size(); i++) {
            Goods goods = (Goods) CPet.GoodsPostion.elementAt(i);
            if (goods != null) {
                if (goods.canBePickup(this)) {
                    goods.pickup(CGame.curHero);
                    CPet.GoodsPostion.removeElementAt(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Jump handler: it waits for the animation to end before returning to standing or running.
     */
    public void doJump() {
        switch (order) {
            case ORDER_STAND:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_MOVE_DOWN:
            case ORDER_MOVE_UP:
            case ORDER_MOVE_UP_LEFT:
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_MOVE_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                if (baseInfo[15] != for_dir) {
                    setFace();
                    setDir();
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_RUN_UP:
            case ORDER_RUN_DOWN:
            case ORDER_RUN_UP_LEFT:
            case ORDER_RUN_UP_RIGHT:
            case ORDER_RUN_DOWN_LEFT:
            case ORDER_RUN_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                if (baseInfo[15] != for_dir) {
                    setFace();
                    setDir();
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            // Left or right input on a key frame turns the hero and chains into skill button 2.
            case ORDER_MOVE_LEFT:
            case ORDER_RUN_LEFT:
            case ORDER_LEFT_ATTACK:
                if (isKeyFrame()) {
                    nextFace = 0;
                    for_dir = 0;
                    setFace();
                    setDir();
                    setState((short) (skillSelected[2] + skillsLevel[2]));
                }
                break;
            case ORDER_MOVE_RIGHT:
            case ORDER_RUN_RIGHT:
            case ORDER_RIGHT_ATTACK:
                if (isKeyFrame()) {
                    nextFace = 1;
                    for_dir = 1;
                    setFace();
                    setDir();
                    setState((short) (skillSelected[2] + skillsLevel[2]));
                }
                break;
            case ORDER_JUMP:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            // Attack input on a key frame turns the movement direction to match the facing.
            case ORDER_ATTACK:
                if (isKeyFrame()) {
                    for_dir = getDirWithFace(baseInfo[16]);//改变攻击方向
                    setDir();
                }
                break;
            case ORDER_SKILL1:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL2:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL3:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
        }
    }

    /**
     * Running-jump handler: the hero keeps moving along baseInfo[15] until the animation ends,
     * then returns to standing or running.
     */
    public void doRunJump() {
        switch (order) {
            case ORDER_STAND:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_MOVE_DOWN:
            case ORDER_MOVE_LEFT:
            case ORDER_MOVE_RIGHT:
            case ORDER_MOVE_UP:
            case ORDER_MOVE_UP_LEFT:
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_MOVE_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_RUN_UP:
            case ORDER_RUN_DOWN:
            case ORDER_RUN_LEFT:
            case ORDER_RUN_RIGHT:
            case ORDER_RUN_UP_LEFT:
            case ORDER_RUN_UP_RIGHT:
            case ORDER_RUN_DOWN_LEFT:
            case ORDER_RUN_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_JUMP:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_ATTACK:
                if (isKeyFrame()) {
                    for_dir = getDirWithFace(baseInfo[16]);
                    setDir();
                }
                break;
            case ORDER_SKILL1:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL2:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL3:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL4:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL5:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL6:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;

        }
    }


    public static Vector GoodsPostion = new Vector();

    public void doHeroStandAttack() {

    }

    /**
     * Single-shot attack. Each key frame spends one round from CGame.misslenum, and a frame whose
     * reserve value is 7 fires.
     */
    public void doStandAttack() {

        if (isKeyFrame()) {
            CGame.misslenum--;
            // Example: with missleMaxNum 30, a key frame at misslenum 0 makes it -1, so it is
            // refilled to 30 and CGame.heros[0] switches to reload. The early return means no shot
            // this frame.
            if (CGame.misslenum < 0) {
                //子弹用完 换弹
                CGame.misslenum = CGame.missleMaxNum;
                CGame.heros[0].setState(XHero.ST_OBJ_R);
                return;
            }
            int res = CGame.animations[baseInfo[6]].
                    getAttackFrameReserve(baseInfo[7], asc[0]);

            if (res == 7) {
                int transmitterId = CGame.animations[baseInfo[6]].
                        getAttackFrameHurtID(baseInfo[7],
                        asc[0]);
                // The sound and particle both follow the current weapon index; the particle id is
                // that index plus the frame's hurt id.
                SoundManage.sfxpool.playSfx(guns[UI_System.cur_hero_weapon_index], 1);

                XParticle.creatParticle((short) (UI_System.cur_hero_weapon_index + transmitterId), this);

            }
        }
        switch (order) {
            case ORDER_STAND:
                if (isActionOver()) {
                    // attackNumber is set to 0 whenever an attack state is entered, so a chain
                    // needs it raised during the attack; without that, the hero stands once
                    // isattack is false.
                    if (attackNumber > 0) {
                        attackNumber--;
                        attackId++;
                        if (attackId > 2) {
                            attackId = 0;
                            setState(ST_OBJ_STAND);
                        } else {
                            setState(ST_OBJ_STAND_ATTACK1);
                        }
                    } else if (!isattack) {
                        setState(ST_OBJ_STAND);
                    }
                }
                break;
        }
    }

    /**
     * Fires through hurtEnemyS and stands when the animation ends.
     */
    public void doStandJumpAttack() {
        isAttackFrame();
        hurtEnemyS();
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    /**
     * Running version of doStandAttack: the same ammunition and firing rules, but it returns to
     * running instead of standing.
     */
    public void doRunStandAttack() {
        if (isKeyFrame()) {
            CGame.misslenum--;
            if (CGame.misslenum < 0) {
                CGame.misslenum = CGame.missleMaxNum;
                CGame.heros[0].setState(XHero.ST_OBJ_R);
                return;
            }
            int res = CGame.animations[baseInfo[6]].
                    getAttackFrameReserve(baseInfo[7], asc[0]);

            if (res == 7) {
                int transmitterId = CGame.animations[baseInfo[6]].
                        getAttackFrameHurtID(baseInfo[7],
                        asc[0]);
                SoundManage.sfxpool.playSfx(guns[UI_System.cur_hero_weapon_index], 1);

                XParticle.creatParticle((short) (UI_System.cur_hero_weapon_index + transmitterId), this);

            }
        }
        // Ends the attack as soon as the animation finishes and isattack is false, before the
        // chain logic below runs.
        if (isActionOver() && !isattack) {
            setState(ST_OBJ_RUN);
            return;
        }
        switch (order) {
            case ORDER_ATTACK:
                if (isActionOver()) {
                    if (attackNumber > 0) {
                        attackNumber--;
                        attackId++;
                        if (attackId > 2) {
                            attackId = 0;
                            setState(ST_OBJ_RUN);
                        } else {
                            setState(ST_OBJ_RUN_STAND_ATTACK1);
                        }
                    } else if (!isattack) {
                        setState(ST_OBJ_RUN);
                    }
                }
                break;

        }
    }

    /**
     * Fires through hurtEnemyS while moving, and drops back to standing or running when the
     * animation ends.
     */
    public void doRunJumpAttack() {
        hurtEnemyS();

        switch (order) {
            case ORDER_STAND:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_MOVE_DOWN:
            case ORDER_MOVE_LEFT:
            case ORDER_MOVE_RIGHT:
            case ORDER_MOVE_UP:
            case ORDER_MOVE_UP_LEFT:
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_MOVE_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_RUN_UP:
            case ORDER_RUN_DOWN:
            case ORDER_RUN_LEFT:
            case ORDER_RUN_RIGHT:
            case ORDER_RUN_UP_LEFT:
            case ORDER_RUN_UP_RIGHT:
            case ORDER_RUN_DOWN_LEFT:
            case ORDER_RUN_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_JUMP:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_ATTACK:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL1:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL2:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL3:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL4:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL5:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL6:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
        }
    }

    /**
     * Counts ticks in the skill state and stands when its animation ends.
     */
    public void doSkill() {
        logicRunTime++;
        int order = this.order;
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    /**
     * Turns left or right only after logicRunTime passes 3: setState sets it to 0 and each call
     * adds 1, so the fourth tick is the first that turns.
     */
    public void doGrasp() {
        logicRunTime++;
        switch (order) {
            case ORDER_MOVE_LEFT:
            case ORDER_RUN_LEFT:
                if (logicRunTime > 3) {
                    nextFace = 0;
                    for_dir = 0;
                    setFace();
                    setDir();
                }
                break;
            case ORDER_MOVE_RIGHT:
            case ORDER_RUN_RIGHT:
                if (logicRunTime > 3) {
                    nextFace = 1;
                    for_dir = 1;
                    setFace();
                    setDir();
                }
                break;
            case ORDER_SKILL2:
                setState((short) (skillSelected[1] + skillsLevel[1]));
                break;
            case ORDER_SKILL1:
                setState((short) (skillSelected[0] + skillsLevel[0]));
                break;
            case ORDER_LEFT_ATTACK:
                nextFace = 0;
                for_dir = 0;
                setFace();
                setDir();
                break;
            case ORDER_RIGHT_ATTACK:
                nextFace = 1;
                for_dir = 1;
                setFace();
                setDir();
                break;
        }
    }

    /**
     * Holds the hero's direction and facing fixed. On key frames it puts the held enemy into hurt
     * state getAttackFrameHurtID() + 6 and hits it with no bonus attack.
     */
    public void doGraspAttack() {
        for_dir = baseInfo[15];
        nextFace = baseInfo[16];
        if (isKeyFrame() && seleEnemyId != -1) {
            CGame.objList[seleEnemyId].for_dir = getDirWithFace(baseInfo[16]);
            CGame.objList[seleEnemyId].nextFace = getOppositeFace(baseInfo[16]);
            CGame.objList[seleEnemyId].setState((byte) (getAttackFrameHurtID() + 6));
            CGame.objList[seleEnemyId].hurtBy(this, 0);
        }
        // Each finished animation counts one hit. The grasp ends after the fifth (attackId past 4)
        // or as soon as the held enemy is in state 6, which also releases it.
        if (isActionOver()) {
            attackId++;
            if (attackId > 4) {
                attackId = 0;
                setState(ST_OBJ_STAND);
            }
            if (seleEnemyId != -1 && CGame.objList[seleEnemyId].baseInfo[3] == 6) {
                seleEnemyId = -1;
                setState(ST_OBJ_STAND);
            }

        }
    }

    /**
     * Returns to standing when the collect animation ends.
     */
    public void doCollect() {
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    public void doChuck() {
        isAttackFrame();
        isActionOver();
    }

    /**
     * Fires through hurtEnemyS and stands when the animation ends.
     */
    public void doWin() {
        hurtEnemyS();
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    /**
     * Fires and moves each tick until the animation ends.
     */
    public void doUp() {
        hurtEnemyS();
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    /**
     * 换弹时的硬直
     */
    @Override
    public void doWait() {
        // Reload pause: a key frame whose reserve value is 6 plays the reload sound.
        if (isKeyFrame()) {
            int res = CGame.animations[baseInfo[6]].
                    getAttackFrameReserve(baseInfo[7], asc[0]);
            if (res == 6) {
                SoundManage.sfxpool.playSfx(SfxID.huandanjia, 1);

            }

        }

        // After reloading, it resumes attacking if isattack is still set, otherwise it idles.
        // CGame.heroTouchPoint == -1 selects the standing variant and any other value selects the
        // running one.
        if (isActionOver()) {
            if (isattack) {
                if (CGame.heroTouchPoint == -1) {
                    setState(ST_OBJ_STAND_ATTACK1);
                } else {
                    setState(ST_OBJ_RUN_STAND_ATTACK1);
                }
            } else {
                if (CGame.heroTouchPoint == -1) {
                    setState(ST_OBJ_STAND);
                } else {
                    setState(ST_OBJ_RUN);
                }
            }
        }

    }

    /**
     * Regenerates 1 hit point on every tick where logicTime is a multiple of 30, then resets the
     * counter; any non-zero order ends resting.
     */
    public void doRest() {
        if (logicTime % 30 == 0) {
            property[2]++;
            adjustHPMP();
            logicTime = 0;
        }
        if (order > 0) {
            setState(ST_OBJ_STAND);
        }
    }

    /**
     * Stands only when both the hurt animation and the hurt motion have finished, restoring y to
     * the ground line first.
     */
    public void doStandHurt() {
        if (isActionOver() && !beHurt) {
            baseInfo[9] = hurtHappendY;
            setState(ST_OBJ_STAND);
        }
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    public void doUpHurt() {
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    /**
     * These hurt variants keep moving along baseInfo[15] and never leave the state from here.
     */
    public void doStandHurt3() {
        isActionOver();
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    public void doAriHurt() {
        isActionOver();
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    public void doFireHurt() {
        isActionOver();
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    /**
     * Toggles each time doLie sees its animation end.
     */
    boolean hasFallToGround;

    /**
     * On alternate ends of the animation the flag is cleared and the call returns early, skipping
     * the key-frame fire check.
     */
    public void doLie() {
        if (isActionOver()) {
            if (hasFallToGround) {
                hasFallToGround = false;
                return;
            } else {
                hasFallToGround = true;
            }
        }
        if (isKeyFrame()) {
            hurtEnemyS();

        }


    }

    public boolean isNotInAir(XObject obj) {
        if ((obj instanceof XEnemy)) {
            if (((XEnemy) obj).property[50] == 100) {
                return true;
            }
            XEnemy enemy = (XEnemy) obj;
            if ((obj instanceof XBOSS) || (obj instanceof XBOSS2)
                    || Math.abs(hurtHappendY - enemy.baseInfo[9]) <= 14) {
                return true;
            }

        }
        if (obj instanceof XBOSS2) {
            if (((XBOSS2) obj).property[50] == 100) {
                return true;
            }
            XBOSS2 enemy = (XBOSS2) obj;
            if ((obj instanceof XBOSS2)
                    || Math.abs(hurtHappendY - enemy.baseInfo[9]) <= 14) {
                return true;
            }

        }
        return false;
    }

    /**
     * On a PK map the end of the death animation moves CGame to state 78; elsewhere it clears the
     * target HP display and name and moves CGame to state 17.
     */
    @Override
    public void doDie() {
        enemyNearByHero = false;
        if (isActionOver()) {
            if (CGame.isPKMap) {
                CGame.setState((byte) 78);
            } else {
                CGame.curshowHP = 0;
                CGame.maxshowHP = 0;
                CGame.showName = "";
                CGame.setState((byte) 17);
            }

        }
    }

    /**
     * Overwrites attack with 5000 on every tick of this state; the value lasts until updatePro
     * recomputes property[6].
     */
    public void doMiji() {
        property[6] = 5000;
        hurtEnemyS();

        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    /**
     * Sets speed 12 and a movement direction from the order, then fires and moves each tick.
     */
    public void doDrive() {
        switch (order) {
            case ORDER_STAND:
                property[1] = 12;
                for_dir = 1;
                setDir();
                break;
            case ORDER_MOVE_UP:
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_RUN_UP:
            case ORDER_RUN_UP_RIGHT:
                property[1] = 12;
                for_dir = 5;
                setDir();
                break;
            case ORDER_MOVE_DOWN:
            case ORDER_MOVE_DOWN_RIGHT:
            case ORDER_RUN_DOWN:
            case ORDER_RUN_DOWN_RIGHT:
                property[1] = 12;
                for_dir = 7;
                setDir();
                break;
            case ORDER_MOVE_LEFT:
            case ORDER_RUN_LEFT:
                property[1] = 12;
                for_dir = 1;
                setDir();
                break;
            case ORDER_MOVE_RIGHT:
            case ORDER_RUN_RIGHT:
                property[1] = 12;
                for_dir = 1;
                setDir();
                break;
            case ORDER_MOVE_UP_LEFT:
            case ORDER_RUN_UP_LEFT:
                property[1] = 12;
                for_dir = 5;
                setDir();
                break;
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_RUN_DOWN_LEFT:
                property[1] = 12;
                for_dir = 7;
                setDir();
                break;
        }
        hurtEnemyS();
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    /**
     * Keeps MP full and moves x to the screen centre (cameraTX + 320) unless map layer 2 reads 1
     * at that point.
     */
    public void doFH() {
        property[4] = property[5];
        if (CGame.curMap.getLayerData((byte) 2, CGame.cameraTX + 320,
                baseInfo[9]) != 1) {
            baseInfo[8] = (short) (CGame.cameraTX + 320);
        }
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
        if (isKeyFrame()) {
            // On the attack frame it shakes the screen and hits every on-screen enemy that can be
            // hurt, with bonus (reserve - 1) * 20; reserve 4 gives 60.
            if (isAttackFrame()) {
                CGame.setSysShakeScreen(1, 400);
                ishurt = false;
                for (int i = 0;
                        i < CGame.pActorInScreen; i++) {
                    XObject obj = CGame.objList[CGame.actorInScreen[i]];
                    if (obj == null) {
                        continue;
                    }
                    if (obj.isEnemyTeam() && obj.canBeHurt()) {
                        obj.for_dir = getLeftOrRight(obj.baseInfo[8],
                                baseInfo[8]);
                        obj.setState((short) (getAttackFrameHurtID() + 6));
                        obj.hurtBy(
                                this,
                                (CGame.animations[baseInfo[6]].
                                getAttackFrameReserve(baseInfo[7],
                                asc[0]) - 1) * 20);
                    }
                }

            }
        }
    }

    public void doChange() {
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    public void doUphorse() {
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    public void doDownhorse() {
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    @Override
    public void doAutoMove() {
        autoMove2();
    }

    /**
     * Scripted walk to (autoMoveEndX, autoMoveEndY): it closes the x gap first, then the y gap.
     * Direction 1 raises x, 0 lowers it, 3 raises y and 2 lowers y.
     */
    public final void autoMove2() {
        byte dir = 1;
        if (baseInfo[8] < (int) autoMoveEndX) {
            dir = 1;
        } else if (baseInfo[8] > (int) autoMoveEndX) {
            dir = 0;
        } else {
            if (baseInfo[9] < (int) autoMoveEndY) {
                dir = 3;
            } else if (baseInfo[9] > (int) autoMoveEndY) {
                dir = 2;
            }
        }
        if (dir != baseInfo[15]) {
            setDirection(dir);

        }
        nextFace = (short) getFaceWithDir(dir);
        setFace();
        // A step that cannot move counts as a failure; after four failures the walk gives up.
        if (!moveAStepTowards((int) baseInfo[15], 0, 0)) {

            autoMoveDirChangeCounter++;
        }
        // Snaps to the target once dstX or dstY has passed it in the walking direction, so a long
        // step cannot overshoot.
        switch (baseInfo[15]) {
            case 0:
                if (dstX < autoMoveEndX) {
                    baseInfo[8] = autoMoveEndX;
                }
                break;
            case 1:
                if (dstX > autoMoveEndX) {
                    baseInfo[8] = autoMoveEndX;
                }
                break;
            case 2:
                if (dstY < autoMoveEndY) {
                    baseInfo[9] = autoMoveEndY;
                }
                break;
            case 3:
                if (dstY > autoMoveEndY) {
                    baseInfo[9] = autoMoveEndY;
                }
                break;

        }
        // On arrival or give-up, it stands and faces autoEndMoveDir; flag 2048 marks a walk
        // counted in autoMoveNumInScript, which is decremented once.
        if ((autoMoveDirChangeCounter >= 4) || ((baseInfo[8] == autoMoveEndX) &&
                (baseInfo[9] == autoMoveEndY))) {
            setState(ST_OBJ_STAND);
            setDirection(autoEndMoveDir);
            nextFace = (short) getFaceWithDir(autoEndMoveDir);
            setFace();
            if (checkFlag(2048)) {
                clearFlag(2048);
                autoMoveNumInScript--;

            }
        }
    }

    /**
     * Draws the battle view with its overlays, or delegates to paintInBigMap on the big map.
     */
    @Override
    public void paint(Graphics g, int x, int y) {
        // Overlay positions are computed in world x, so the camera offset is added back first.
        x = x + CGame.cameraTX;
        // Cartoon slot 1 stays alive while unspent property points (property[40]) remain and is
        // cleared when they reach zero.
        if (property[PRO_PROPERTY_POINTS] > 0) {
            if (CartoonControlFactory.cartoonsUnderCtrl[1] == null) {
                CartoonControlFactory.produceACartoonControl((byte) 1,
                        CGame.effectAniID, (short) (50), 45, 50, null, (byte) -1);
            }
        } else {
            CartoonControlFactory.cartoonsUnderCtrl[1] = null;
        }
        // Play time is counted from paint calls using CGame.curCycleTimer.
        fixPlayTime(CGame.curCycleTimer);
        if (!bInBigMap) {
            // Draws one frame for each earned title, using frame id title index + 64.
            for (int i = 0; i < Title.TITLE_DESC.length; i++) {//称号
                if (Title.Title_result[i]) {
                    Animation title = CGame.animations[CGame.effectAniID];
                    title.drawFrameWithNoSuit(g, i + 64, titleAsc[0], x, y, false, false);
                    title.updateActionSquenceController((short) (i + 64), titleAsc);
                }
            }
            // Ornament from equipment slot 5. Example: shiping_X 0, hero x 100 and offset 40 give
            // (100 + 3 + 40) >> 2 = 35, then (100 - 35 + 43) >> 2 = 27 to reach 62, closing in on
            // x + 40.
            if (equipsPart[5] != -1) {
                CGoods equip = (CGoods) hsEquipList.get(
                        String.valueOf(equipsPart[5]));
                if (equip != null) {
                    Animation title = CGame.animations[CGame.effectAniID];
                    if (title == null) {
                        return;
                    }
                    int decx;
                    // The offset puts the ornament 40 units behind the hero; which side depends on
                    // baseInfo[15].
                    if (baseInfo[15] == 0) {
                        decx = 40;
                    } else {
                        decx = -40;
                    }
                    int decy = -10;
                    shiping_X += shiping_X < x ? (x - shiping_X + 3 + decx >> 2) :
                            (x - shiping_X - 3 + decx >> 2);
                    shiping_Y += shiping_Y < y ? (y - shiping_Y + 3 + decy >> 2) :
                            (y - shiping_Y - 3 + decy >> 2);
                    // The frame id is data id + 44 (69 - 25), so data id 25 uses frame 69.
                    title.drawFrameWithNoSuit(
                            g, equip.getDataID() + 69 - 25, ShipingAsc[0],
                            shiping_X,
                            shiping_Y, baseInfo[15] == 1, false);
                    title.updateActionSquenceController((short) (equip.getDataID() + 69 - 25),
                            ShipingAsc);
                }
            }
            // The cheer overlay uses the same trailing scheme as the ornament, 30 units higher,
            // with fixed frame 74 and the mirror flag inverted.
            if (guwuADD > 0) {
                Animation guwuAni = CGame.animations[CGame.effectAniID];
                int decx;
                if (baseInfo[15] == 0) {
                    decx = 40;
                } else {
                    decx = -40;
                }
                int decy = -30;
                guwu_X += guwu_X < x ? (x - guwu_X + 3 + decx >> 2) :
                        (x - guwu_X - 3 + decx >> 2);
                guwu_Y += guwu_Y < y ? (y - guwu_Y + 3 + decy >> 2) :
                        (y - guwu_Y - 3 + decy >> 2);
                guwuAni.drawFrameWithNoSuit(
                        g, (short) (74), guwuAsc[0], guwu_X,
                        guwu_Y, baseInfo[15] == 0, false);
                guwuAni.updateActionSquenceController((short) (74), guwuAsc);
            }

            Animation a = getAnimation();
            if (a != null) {
                a.drawFrame(
                        g, baseInfo[7], asc[0],
                        x, y, baseInfo[16] == 1, suitInfo, false);
                // Flag 8192 hides the face info drawn 50 units above the hero.
                if (!checkFlag(8192)) {
                    showFaceInfo(g, x, y - 50);
                }

                // A level-up cartoon counts as playing only while slot 0 exists and has not
                // finished.
                isLevelUpAnimationPlaying = CartoonControlFactory.cartoonsUnderCtrl[0]
                        == null ? false : !CartoonControlFactory.cartoonsUnderCtrl[0].
                        isActionOver();
                if (isLevelUp && !isLevelUpAnimationPlaying) {
                    if (levelUpRunTime != 0) {
                        isLevelUp = false;

                    }
                }
                levelUpRunTime++;

                if (isLian) {//连击数显示
                    isLian = false;
                    // Digits are drawn right-aligned so the last one ends at 615, each as frame
                    // digit + 20, with frame 30 at 635 after them. Example: hurtNumber 1250 gives
                    // "25": frame 22 at 585 and frame 25 at 600.
                    String strNum = String.valueOf((hurtNumber / 50));

                    if (hurtNumber / 50 != 0) {
                        int startIndex = 20;
                        for (int index = 0; index < strNum.length(); index++) {
                            CartoonControlFactory.addACartoonControl(
                                    CGame.effectAniID,
                                    (short) ((strNum.charAt(index)) + startIndex -
                                    '0'),
                                    615 - (strNum.length() - index) * 15, 90, 0,
                                    0,
                                    0, 0, 0, 0, null, (byte) 1);
                            if (index == strNum.length() - 1) {
                                CartoonControlFactory.addACartoonControl(
                                        CGame.effectAniID,
                                        (short) 30,
                                        635, 90,
                                        0,
                                        0, 0, 0, 0, 0, null, (byte) 1);
                            }
                        }
                    }
                }

                isDoubleAnimationPlaying = CartoonControlFactory.cartoonsUnderCtrl[5]
                        == null ? false : !CartoonControlFactory.cartoonsUnderCtrl[5].isActionOver();
                // A critical hit is shown only when no earlier critical effect is still running in
                // slot 5.
                if (isDouble && !isDoubleAnimationPlaying) {
                    int effRandom = Tools.getRandomInt(3) + 37;
                    CartoonControlFactory.produceACartoonControl((byte) 5,
                            CGame.effectAniID,
                            (short) effRandom, doubleHappendX, doubleHappendY, (byte) 1);
                    CGame.setSysShakeScreen(2, 400);
                    isDouble = false;
                }
                isSkillAnimationPlaying = CartoonControlFactory.cartoonsUnderCtrl[2]
                        == null ? false : !CartoonControlFactory.cartoonsUnderCtrl[2].isActionOver();
                // The skill effect (frame 53) is placed at screen position, world position minus
                // the camera.
                if (isShowSkill && !isSkillAnimationPlaying) {
                    CartoonControlFactory.produceACartoonControl((byte) 2,
                            CGame.effectAniID,
                            (short) 53, baseInfo[8] - CGame.cameraTX,
                            baseInfo[9] - CGame.cameraTY,
                            this, (byte) (1));
                    isShowSkill = false;
                }
                // Drawn every battle frame; the bar itself is drawn only while showHurtTime is
                // below 49 in its cycle.
                drawLianTimeLine(g);

                if (Hero_isShowTip) {
                    UIUtil.promptString(g, Hero_tipToShow);
                }
            }
        } else {
            paintInBigMap(g, x, y);
        }
    }

    /**
     * Draws the shrinking combo timer and the attack-bonus label for the current combo count.
     */
    private void drawLianTimeLine(Graphics g) {//连击的时候动画效果
        // The bar shrinks as showHurtTime rises: at 25 it starts at x 553 + 35 = 588 and is 71 -
        // 35 = 36 wide, drawn as a yellow line over a red one.
        if (showHurtTime % 50 < 49) {
            showHurtTime++;
            g.drawImage(CGame.lianTimeImage, lianShowX,
                    lianShowY, Graphics.RIGHT | Graphics.VCENTER);
            //黄色
            g.setColor(0xffe200);
            g.fillRect(showHurtTime * 71 / 50 + 553, 92,
                    71 - showHurtTime * 71 / 50, 1);
            //红色
            g.setColor(0xff1e00);
            g.fillRect(showHurtTime * 71 / 50 + 553, 93,
                    71 - showHurtTime * 71 / 50, 1);
        }
        int lian = hurtNumber / 50;
        StringBuffer sb = new StringBuffer();
        sb.append("攻击力+");
        int appendInt = 0;
        // These bonus tiers match the damage bonus in pkHurt: 20 hits +5%, 50 +10%, 100 +30%, 150
        // +50%, 200 +100%.
        if (lian >= 200) {
            appendInt = 100;
        } else if (lian >= 150) {
            appendInt = 50;
        } else if (lian >= 100) {
            appendInt = 30;
        } else if (lian >= 50) {
            appendInt = 10;
        } else if (lian >= 20) {
            appendInt = 5;
        }
        if (appendInt != 0) {
            sb.append(appendInt);
        }
        sb.append("%");
        // The fixed prefix plus the percent sign is 5 characters, so length 5 means no bonus and
        // no label is drawn.
        if (sb.length() != 5) {
            // The label is right-aligned to 635 on a translucent black box whose width is the
            // character count times FONT_WIDTH.
            int lianTextWidth = sb.length() * FontDrawer.FONT_WIDTH;
            int start = 635 - lianTextWidth;
            UIUtil.renderAlphaRect(g, 0x000000,
                    start, 98, lianTextWidth, dConfig.SF_HEIGHT, 60);
            FontDrawer.drawString(g, sb.toString(),
                    start + (int) (lianTextWidth / 2), dConfig.SF_HEIGHT / 2 + 98,
                    3, 0x75f2dc);
        }
    }

    /**
     * Returns null; the hero supplies no save data through this hook.
     */
    @Override
    public byte[][] getSaveInfo() {
        return null;
    }

    /**
     * 英雄是否能被攻击
     * <p>
     * @return boolea 是否可被攻击
     */
    @Override
    public boolean canBeHurt() {
        // Needs property[2] not equal to -1 (or no property array), flags 16 and 8 set, flag 8192
        // clear, and the invulnerability countdown at 0 or below.
        return (property == null || property[2] != -1)
                && checkFlag(16)
                && checkFlag(8)
                && !checkFlag(8192) && wudiTime <= 0;
    }

    /**
     * The same checks as canBeHurt without the invulnerability window, and states 22 to 34 are
     * excluded.
     */
    @Override
    public boolean canBeChucked() {
        return (property == null || property[2] != -1) &&
                checkFlag(16)
                && checkFlag(8)
                && !checkFlag(8192) &&
                (baseInfo[3] < 22 || baseInfo[3]
                > 34);
    }

    /**
     * 每次循环检测都则更新face和for_dir，以避免英雄出问题
     */
    public void updataFaceAndForDir() {
        // Cleared at the start of each call, so a reversal blocks movement only on the tick it is
        // detected.
        haveAthwart = false;
        switch (order) {
            case ORDER_MOVE_LEFT:
            case ORDER_MOVE_UP_LEFT:
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_RUN_LEFT:
            case ORDER_RUN_UP_LEFT:
            case ORDER_RUN_DOWN_LEFT:
                nextFace = 0;
                break;
            case ORDER_MOVE_RIGHT:
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_MOVE_DOWN_RIGHT:
            case ORDER_RUN_RIGHT:
            case ORDER_RUN_UP_RIGHT:
            case ORDER_RUN_DOWN_RIGHT:
                nextFace = 0;
                break;
        }
        switch (order) {
            case ORDER_MOVE_UP:
            case ORDER_RUN_UP:
                for_dir = 0;
                break;
            case ORDER_MOVE_DOWN:
            case ORDER_RUN_DOWN:
                for_dir = 0;
                break;
            case ORDER_MOVE_LEFT:
            case ORDER_RUN_LEFT:
                for_dir = 0;
                break;
            case ORDER_MOVE_RIGHT:
            case ORDER_RUN_RIGHT:
                for_dir = 0;
                break;
            case ORDER_MOVE_UP_LEFT:
            case ORDER_RUN_UP_LEFT:
                for_dir = 4;
                break;
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_RUN_UP_RIGHT:
                for_dir = 4;
                break;
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_RUN_DOWN_LEFT:
                for_dir = 6;
                break;
            case ORDER_MOVE_DOWN_RIGHT:
            case ORDER_RUN_DOWN_RIGHT:
                for_dir = 6;
                break;
        }

        // Flags a reversal when for_dir is the opposite of the current direction baseInfo[15],
        // using the pairs 2/3, 0/1, 4/7 and 5/6.
        if (for_dir == 2 && baseInfo[15] == 3) {
            haveAthwart = true;
        } else if (for_dir == 3 && baseInfo[15] == 2) {
            haveAthwart = true;
        } else if (for_dir == 0 && baseInfo[15] == 1) {
            haveAthwart = true;
        } else if (for_dir == 1 && baseInfo[15] == 0) {
            haveAthwart = true;
        } else if (for_dir == 4 &&
                baseInfo[15] == 7) {
            haveAthwart = true;
        } else if (for_dir == 7 &&
                baseInfo[15] == 4) {
            haveAthwart = true;
        } else if (for_dir == 5 &&
                baseInfo[15] ==
                6) {
            haveAthwart = true;
        } else if (for_dir == 6 &&
                baseInfo[15] == 5) {
            haveAthwart = true;
        }
    }

    /**
     * 得到当前该执行的命令,并将拥有高优先级的动作的前操作降为0
     */
    public void getActionType() {
        // preOrder keeps the previous tick's order before it is replaced.
        preOrder = order;
        // Outside game states 4 and 9 the order is always standing, and neither the combo tables
        // nor pauseTime are touched.
        if (CGame.gameState != 4 &&
                CGame.gameState != 9) {
            order = 0;
            return;
        }
        order = 0;

        //强制停顿
        if (pauseTime > 0) {
            // A pause forces standing for as many calls as pauseTime holds.
            pauseTime--;
        } else {//不停顿
            // Held direction masks are checked in the order up, down, left, right, so up wins when
            // several are held.
            if (Key.IsKeyHold(65)) {//上
                order = ORDER_MOVE_UP;
            } else if (Key.IsKeyHold(4098)) {//下
                order = ORDER_MOVE_DOWN;
            } else if (Key.IsKeyHold(260)) {//左
                order = ORDER_MOVE_LEFT;
            } else if (Key.IsKeyHold(1032)) {//右
                order = ORDER_MOVE_RIGHT;
            }
            // latestIndex starts at row 0, whose LEVEL is -1. Any completed combo row therefore
            // outranks a direction already chosen; clearing row 0 does nothing because it is
            // marked -2.
            int latestIndex = 0;
            for (int i = 0; i < ACTION_INFO.length; i++) {
                // INDEX -1 marks a completed row. When nothing is chosen yet, the first completed
                // row becomes the order.
                if (ACTION_INFO[i][INDEX] == -1) {//确定位置
                    if (order == ORDER_STAND) {
                        order = ACTION_INFO[i][ORDER_ID];
                        latestIndex = i;
                        // A held-key row whose last key is still down stays completed, so the
                        // action repeats while the key is held. With one-key attack off, a held
                        // attack is cancelled to standing and the row is reset.
                        if (ACTION_INFO[i][IS_CONT] == 1 &&
                                Key.IsKeyHold(ACTION_ORDER[i][
                                ACTION_ORDER[i].length -
                                1])) {//检测是否需要按着键
                            if (!CGame.bOneKeyAttackOn &&
                                    ACTION_INFO[i][ORDER_ID] ==
                                    XHero.ORDER_ATTACK) {
                                order = XHero.ORDER_STAND;
                                initActionOreder(i);
                            }
                        } else {
                            // Rows released or not held are reset after use. With one-key attack
                            // off, an IS_CONT attack row still gives standing.
                            if (!CGame.bOneKeyAttackOn && ACTION_INFO[i][IS_CONT] == 1 &&
                                    ACTION_INFO[i][ORDER_ID] == XHero.ORDER_ATTACK) {
                                order = XHero.ORDER_STAND;
                            }
                            initActionOreder(i);
                        }
                    } else if (ACTION_INFO[i][LEVEL] > ACTION_INFO[latestIndex][LEVEL]) {
                        // A completed row with a higher LEVEL replaces the current choice and
                        // resets the row it displaces.
                        initActionOreder(latestIndex);
                        order = ACTION_INFO[i][ORDER_ID];
                        latestIndex = i;
                        if (ACTION_INFO[i][IS_CONT] == 1 &&
                                Key.IsKeyHold(ACTION_ORDER[i][
                                ACTION_ORDER[i].length -
                                1])) {//检测是否需要按着键
                            if (!CGame.bOneKeyAttackOn &&
                                    ACTION_INFO[i][ORDER_ID] ==
                                    XHero.ORDER_ATTACK) {
                                order = XHero.ORDER_STAND;
                                initActionOreder(i);
                            }
                        } else {
                            if (!CGame.bOneKeyAttackOn && ACTION_INFO[i][IS_CONT] == 1 &&
                                    ACTION_INFO[i][ORDER_ID] == XHero.ORDER_ATTACK) {
                                order = XHero.ORDER_STAND;
                            }

                            initActionOreder(i);
                        }
                    }
                } else {
                    // Rows still in progress count ticks and are reset each time TIME reaches a
                    // multiple of KEY_DELAY. Example: a row with delay 6 is dropped after 6 calls
                    // without progress, since each advance sets TIME back to 0.
                    if (ACTION_INFO[i][INDEX] >= 0) {
                        if ((++(ACTION_INFO[i][TIME])) %
                                ACTION_INFO[i][KEY_DELAY] == 0) {
                            initActionOreder(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化动作组合
     * @param type int 为-1时全部初始化
     */
    public void initActionOreder(int type) {
        // Rows marked -2 are never reset, so they stay out of the combo logic for good.
        if (type == -1) {
            for (int i = 0; i < ACTION_INFO.length; i++) {
                if (ACTION_INFO[i][INDEX] != -2) {
                    ACTION_INFO[i][INDEX] = 0;
                    ACTION_INFO[i][TIME] = 0;
                }
            }
        } else {
            int i = type;
            if (ACTION_INFO[i][INDEX] != -2) {
                ACTION_INFO[i][INDEX] = 0;
                ACTION_INFO[i][TIME] = 0;
            }
        }
    }

    /**
     * 更新动作组合
     */
    public void updataActionOreder() {
        // Advances each row in progress when its next expected key mask is held. Example: row 9
        // {260, 260} held on two calls goes from 0 to 1 to 2, which passes the end and marks it
        // completed (-1).
        for (int i = 0; i < ACTION_INFO.length; i++) {
            int index = ACTION_INFO[i][INDEX];
            if (index >= 0) {
                if (Key.IsKeyHold(ACTION_ORDER[i][index])) {
                    ACTION_INFO[i][INDEX]++;
                    ACTION_INFO[i][TIME] = 0;
                    if (ACTION_INFO[i][INDEX] >= ACTION_ORDER[i].length) {
                        ACTION_INFO[i][INDEX] = -1;
                    }
                } else {
                    initActionOreder(i);
                }
            }
        }
    }

    /**
     * Negative states are ignored.
     */
    @Override
    public void setState(short state) {//设置英雄当前状态
        if (state >= 0) {

            // While the revive skill runs, the requested state is dropped; see doFUHUOSkill.
            if (doFUHUOSkill) {
                hurtEnemyS();
                if (isActionOver()) {
                    doFUHUOSkill = false;
                    baseInfo[3] = ST_OBJ_STAND;
                }
            } else {
                // Records the state being entered and left, then resets logicRunTime so per-state
                // tick counters start from 0.
                cutInState = state;
                cutOutState = baseInfo[3];
                openAll();
                preState = baseInfo[3];
                baseInfo[3] = state;
                logicRunTime = 0;

                setFace();
                setDir();

                // Leaving stand or run resets the attack chain count.
                switch (preState) {
                    case ST_OBJ_STAND:
                        attackId = 0;
                        break;
                    case ST_OBJ_RUN:
                        attackId = 0;
                        break;
                }
                // Entering either attack state clears the chain counters and releases any held
                // enemy.
                switch (baseInfo[3]) {
                    case ST_OBJ_STAND_ATTACK1:
                        attackNumber = 0;
                        attackId = 0;
                        seleEnemyId = -1;
                        break;
                    case ST_OBJ_RUN_STAND_ATTACK1:
                        attackNumber = 0;
                        attackId = 0;
                        seleEnemyId = -1;
                        break;
                }
                int currentState = baseInfo[3];
                isShowSkill = false;

                // Must follow the state change, because setAction reads baseInfo[3]; speed is then
                // taken as twice the new action's horizontal speed.
                setAction();
                property[1] = (short) (getActionVX() * 2);
            }
        }
    }

    /**
     * Finds the first on-screen enemy that is level with the hero, passes the check for the given
     * type (0 canBeHurt, 1 canBeChucked) and overlaps the attack box. Its index goes to
     * seleEnemyId; other types return false with seleEnemyId -1.
     */
    public boolean getCanHurtOneEnemy(int type) {

        seleEnemyId = -1;
        switch (type) {
            case 0:
                for (int i = 0; i < CGame.pActorInScreen; i++) {
                    if (CGame.objList[CGame.actorInScreen[i]] == null) {
                        continue;
                    }
                    if (isSameLine(CGame.objList[CGame.actorInScreen[i]])) {

                        if (CGame.objList[CGame.actorInScreen[i]].isEnemyTeam() &&
                                CGame.objList[
                                CGame.actorInScreen[i]].canBeHurt()) {
                            if (Tools.isRectIntersect(getAttackBox(),
                                    CGame.objList[
                                    CGame.actorInScreen[i]].
                                    getCollisionBox())) {
                                seleEnemyId = CGame.actorInScreen[i];
                                return true;
                            }
                        }
                    }
                }
                break;
            case 1:
                for (int i = 0; i < CGame.pActorInScreen; i++) {
                    if (CGame.objList[CGame.actorInScreen[i]] == null) {
                        continue;
                    }

                    if (isSameLine(CGame.objList[CGame.actorInScreen[i]])) {

                        if (CGame.objList[CGame.actorInScreen[i]].isEnemyTeam() &&
                                CGame.objList[
                                CGame.actorInScreen[i]].canBeChucked()) {
                            if (Tools.isRectIntersect(getAttackBox(),
                                    CGame.objList[
                                    CGame.actorInScreen[i]].
                                    getCollisionBox())) {
                                seleEnemyId = CGame.actorInScreen[i];
                                return true;
                            }
                        }
                    }
                }

                break;

        }
        return false;
    }

    /**
     * Clones the template object with this actor id only if it is an XWall, then sets flags 16 and
     * 8 and initializes it.
     */
    public void creatWalls(int actorID) {
        XObject wall = CGame.getObject(actorID);
        if (wall instanceof XWall) {
            XWall wall2 = (XWall) CGame.createObject(wall, false);
            if (wall2 != null) {
                wall2.setFlag(16);
                wall2.setFlag(8);
                wall2.initProperty();
            }
        }
    }

    /**
     * Spawn throttle used by createEnemy.
     */
    public static int t = 50;

    /**
     * Spawns when t is above 50 and otherwise increments it. After a spawn t is 0, so it takes 51
     * increments plus the spawning call, 52 calls per cycle.
     */
    public void createEnemy() {
        if (t > 50) {
            int enemyNum = 0;
            int s2 = 0;
            for (int i = 0; i < CGame.pActorInScreen; i++) {
                XObject obj = CGame.objList[CGame.actorInScreen[i]];
                if (obj == null) {
                    continue;
                }
                if (obj.isEnemyTeam() && obj.canBeHurt()) {
                    enemyNum++;
                }
            }
            // Adds six copies of object 12 only when fewer than 20 hurtable enemies are on screen;
            // each is placed at x 200 and y 200 + s * s2, using two Tools.random(0, 12) draws.
            if (enemyNum < 20) {
                for (int i = 0; i < 6; i++) {
                    XEnemy xenemy = (XEnemy) CGame.getObject(12);
                    XEnemy xenemy2 =
                            (XEnemy) CGame.createObject(xenemy, false);
                    int s = Tools.random(0, 12);
                    s2 = Tools.random(0, 12);
                    if (xenemy2 != null) {
                        xenemy2.setXY((short) (200), (short) ((200 + (s2 * s))));
                        xenemy2.setFlag(16);
                        xenemy2.setFlag(8);
                        xenemy2.setDir();
                        int r = Tools.random(0, 3);
                        // A roll of 1, or any value without a case, leaves baseInfo[21] as copied
                        // from the template.
                        switch (r) {
                            case 0:
                                xenemy2.baseInfo[21] = 0;
                                break;
                            case 2:
                                xenemy2.baseInfo[21] = 2;
                                break;
                            case 3:
                                xenemy2.baseInfo[21] = 3;
                                break;
                        }
                        xenemy2.initPath();
                    }
                }
            }
            t = 0;
        } else {
            t++;
        }

    }

    /**
     * The same ammunition rule as the attack handlers: each key frame spends a round, running dry
     * triggers a reload, and frames with reserve 7 spawn the weapon particle, without a sound.
     */
    public void hurtEnemyS() {
        if (isKeyFrame()) {
            CGame.misslenum--;
            if (CGame.misslenum < 0) {
                CGame.misslenum = CGame.missleMaxNum;
                CGame.heros[0].setState(XHero.ST_OBJ_R);
            } else {
                int res = CGame.animations[baseInfo[6]].
                        getAttackFrameReserve(baseInfo[7],
                        asc[0]);
                if (res == 7) {
                    int transmitterId = CGame.animations[baseInfo[6]].
                            getAttackFrameHurtID(baseInfo[7],
                            asc[0]);
                    XParticle.creatParticle((short) (UI_System.cur_hero_weapon_index + transmitterId), this);
                }
            }

        }
    }

    /**
     * Creates three particles of type 52 and then three more. After each creation it writes
     * CGame.daodanPoint: x at steps of 320 with y 152 in the first loop, then x 100 plus steps of
     * 320 with y 304.
     */
    public void creatGuidedMissile() {
        for (int i = 0; i < 3; i++) {
            XParticle.creatParticle((short) 52, this);
            CGame.daodanPoint[0] = i * 320;
            CGame.daodanPoint[1] = 152;
        }

        for (int i = 0; i < 3; i++) {
            XParticle.creatParticle((short) 52, this);
            CGame.daodanPoint[0] = (100 + (i * 320));
            CGame.daodanPoint[1] = 304;
        }
    }

    /**
     * Damage the hero deals to another hero in PK.
     */
    public void pkHurt(XObject obj, int res) {
        boolean CanRecovery = false;
        // The target's recovery chance is property[13] percent, cut to a third while the target is
        // attacking.
        boolean objIsAttack = (obj.baseInfo[3] == ST_OBJ_STAND_ATTACK1) ||
                (obj.baseInfo[3] == ST_OBJ_RUN_STAND_ATTACK1);
        if ((objIsAttack && Tools.isHappened(obj.property[13] /
                3, 100)) ||
                (!objIsAttack && Tools.isHappened(obj.property[13],
                100))) {
            CanRecovery = true;
            // The cast requires obj to be an XHero. A target whose y differs from its ground line
            // cannot recover: it takes the plain randomized hit here and skips the critical and
            // combo steps.
            XHero e = (XHero) obj;
            if (e.baseInfo[9] != e.hurtHappendY) {
                CanRecovery = false;
                //随机攻击力
                int randomAtt = Tools.getRandomInt(10) * property[6] /
                        100;
                int resultAtt = randomAtt + property[6];
                obj.hurtBy(this, resultAtt);
                if (res > 4) {
                    CGame.setSysShakeScreen(5, 400);
                }
                ishurt = true;
            }

            // A successful recovery shows effect 54 above the target and deals no damage.
            if (CanRecovery) {
                CartoonControlFactory.addACartoonControl(CGame.effectAniID,
                        (short) 54, obj.baseInfo[8], obj.baseInfo[9] - 40, (byte) 1);

            }
        }
        if (!CanRecovery) {
            obj.for_dir = getLeftOrRight(obj.baseInfo[8],
                    baseInfo[8]);

            int effRandom;//随机的普通攻击命中效果
            if (objIsAttack) {
                effRandom = Tools.getRandomInt(3) + 37;
                CartoonControlFactory.addACartoonControl(CGame.effectAniID,
                        (short) effRandom, 320, 192, 0, 0, 0, 0, null, (byte) 1);
            }
            //随机攻击力
            int randomAtt = Tools.getRandomInt(10) * property[6] /
                    100;
            // Adds up to a tenth of attack: randomAtt is Tools.getRandomInt(10) * attack / 100.
            // Example: attack 200 and roll 5 give 10, so 210.
            int resultAtt = property[6] + randomAtt;

            int doubleHappen =
                    property[8];
            doubleHappendX = obj.baseInfo[8];
            doubleHappendY = obj.baseInfo[9];
            // The critical chance is property[8] and doubles the damage. Example: 210 becomes 420,
            // and at 60 combo hits the 10% bonus below makes it 462.
            if (Tools.isHappened(doubleHappen)) {
                resultAtt <<= 1;
                isDouble = true;
                isNormal = false;
            } else {
                isDouble = false;
                isNormal = true;
                effRandom = Tools.getRandomInt(6) + 31;
                CartoonControlFactory.addACartoonControl(CGame.effectAniID,
                        (short) effRandom, doubleHappendX, doubleHappendY, (byte) 1);
            }
            //连击加成
            int lian = hurtNumber / 50;
            // Combo tiers must stay in step with the label thresholds in drawLianTimeLine.
            if (lian >= 200) {
                resultAtt += resultAtt * 100 / 100;
            } else if (lian >= 150) {
                resultAtt += resultAtt * 50 / 100;
            } else if (lian >= 100) {
                resultAtt += resultAtt * 30 / 100;
            } else if (lian >= 50) {
                resultAtt += resultAtt * 10 / 100;
            } else if (lian >= 20) {
                resultAtt += resultAtt * 5 / 100;
            }
            obj.hurtBy(this, resultAtt);
            if (res > 4) {
                CGame.setSysShakeScreen(5, 400);
            }
            ishurt = true;
            // Each landed hit adds 50, which is one combo step.
            hurtNumber += 50;
        }
    }


    /**
     * 另一个对象的攻击对本对象造成的实际伤害
     * @param attacker XObject 另一个对象
     * @param addAtt int 攻击方的属性加成的攻击力
     */
    @Override
    public boolean hurtBy(XObject attacker, int addAtt) {
        // Returns false and changes nothing while flag 8192 is set or invulnerability is running.
        boolean result = false;
        if (checkFlag(8192) || wudiTime > 0) {
        } else {
            speedZ = (short) getActionVY();
            speedAZ = (short) getActionAY();
            // Starts a hurt motion only when none is running and the action gives a vertical
            // speed; the ground line is taken from the current y.
            if (!beHurt && speedZ != 0) {
                beHurt = true;
                speedZLogicRuntime = 0;
                baseInfo[4] = 100;
                hurtHappendY = baseInfo[9];

            }
            // Defence is subtracted from the incoming attack; a result of 0 or less is replaced by
            // Tools.getRandomInt(6), so blocked hits can still chip.
            int demage = addAtt - property[7];
            if (demage <= 0) {
                demage = Tools.getRandomInt(6);
            }
            // CGame.systemVariates[51] == 0 makes every hit do no damage.
            if (CGame.systemVariates[51] == 0) {
                demage = 0;
            }
            wudiTime = 5;
            // With CGame.systemVariates[44] above 0, a hit larger than the remaining hit points
            // leaves 1. A hit exactly equal to them still brings them to 0.
            if (CGame.systemVariates[44] > 0) {
                if (property[2] < demage) {
                    property[2] = 1;
                } else {
                    property[2] -= demage;
                }
            } else {
                property[2] -= demage;
            }

            CGame.sethurttime(10);
            totalHurt += demage;
            CGame.tips.addElement(new GameTips(14, demage,
                    baseInfo[8] - 20, baseInfo[9]));
            // Flag 16384 marks death for other code; the dying state itself is entered by
            // isHeroDie on the next tick.
            if ((property[2] <= 0)) {
                setFlag(16384);//死了
            }

            // Getting hit releases a grabbed enemy back to standing.
            if (seleEnemyId != -1) {
                CGame.objList[seleEnemyId].setState((short) ST_OBJ_STAND);
                seleEnemyId = -1;
            }
            result = true;
        }
        return result;
    }

    /**
     * 直接扣除生命值
     *
     * @param attack int 扣除的生命值
     */
    public void hurt(int attack) {
        // Direct loss that ignores defence and invulnerability; only flag 8192 blocks it.
        if (!checkFlag(8192)) {
            property[2] -= attack;
            if (property[2] <= 0) {
                setFlag(16384);
            }
        }
    }

    /**
     * 对其它中性物体造成的实际伤害
     */
    public void hurtMidObject() {
        // Hits neutral objects other than pets that are level with the hero, can be hurt and
        // overlap the attack box, using bonus (reserve - 1) * 20.
        for (int i = 0; i < CGame.pActorMidTeam; i++) {
            XObject obj = CGame.objList[CGame.actorMidTeam[i]];
            if (obj == null) {
                continue;
            }
            if (obj instanceof CPet) {
                continue;
            }
            if (isSameLine(obj) && obj.canBeHurt() &&
                    Tools.isRectIntersect(getAttackBox(), obj.getCollisionBox())) {
                int res = CGame.animations[baseInfo[6]].
                        getAttackFrameReserve(baseInfo[7],
                        asc[0]);
                obj.hurtBy(this, (res - 1) * 20);
                int effRandom = 0;//攻击目标身上的效果
                XObject enemy = obj;
                effRandom = Tools.getRandomInt(6) + 31;
                CartoonControlFactory.addACartoonControl(CGame.effectAniID,
                        (short) effRandom, enemy.baseInfo[8], enemy.baseInfo[9],
                        (byte) 1);
                ishurt = true;

            }
        }
    }

    /**
     * 是否处于攻击中
     * <p>
     * @return whether the hero is attacking
     */
    public boolean isAttacking() {
        // True only in the two attack states.
        return baseInfo[3] == ST_OBJ_STAND_ATTACK1 ||
                baseInfo[3] == ST_OBJ_RUN_STAND_ATTACK1;
    }

    /**
     * 设置移动速度
     *
     * @param speed s the speed needed to be set
     */
    public void setSpeed(short speed) {
        // Overwritten by setState on the next state change, which recomputes property[1] from the
        // action speed.
        property[1] = speed;
    }

    /**
     * 升级
     *
     * @param num int the level that will increase
     */
    public void LevelUp(int num) {
        // Caps the level at 100: at level 99 a gain of 5 becomes 1, and at 100 the gain is 0,
        // which only shows a tip.
        if (property[0] + num
                >
                100) {
            num =
                    100 - property[0];
        }
        if (num != 0) {
            short[] old = new short[12];
            // Evaluates the formula before and after the level change. Index 11 is skipped in the
            // old pass; the new value of index 11 becomes curNeedExp.
            for (int i = 0; i < 12; i++) {
                if (i == 11) {
                    continue;
                }
                old[i] = (short) getRoleFormulaParam(i, -1, -1);
            }
            property[0] += num;
            short[] now = new short[12];
            for (int i = 0; i < 12; i++) {
                int temp = getRoleFormulaParam(i, -1, -1);
                if (i == 11) {
                    curNeedExp = temp;
                    continue;
                }
                now[i] = (short) temp;
            }
            // Adds only the formula difference to each stored stat. Luck (property[34]) and evade
            // (property[41]) are changed only here, because updatePro does not recompute them.
            property[PRO_LUCKY] += now[PRO_INDEX_LUCK] - old[PRO_INDEX_LUCK];
            property[3] += now[1] - old[1];
            property[5] += now[3] - old[3];
            property[6] += now[4] -
                    old[4];
            property[7] += now[5] - old[5];
            // The percentage attributes 9 and 10 scale attack and defence by their change.
            // Example: attack 200 with a change of 5 gains 10.
            property[6] += (property[6] * (now[9] - old[9])) /
                    100;
            property[7] += (property[7] * (now[10] - old[10])) /
                    100;
            property[8] += now[6] - old[6];
            property[PRO_EVADE] += now[PRO_INDEX_EVADE] - old[PRO_INDEX_EVADE];

            // Any surplus experience is dropped, and property[11] counts the levels gained.
            curExp = 0;
            property[PRO_INDEX_EXP_NEED] += num * 1;
            CGame.showExp = 0;
            isLevelUp = true;
            // Rebuilds the derived stats from scratch and refills hit points and MP.
            updatePro(XHero.TYPE_LEVEL_UP);
        } else {


            CGame.addTips("\u7b49\u7ea7\u5df2\u6ee1");
        }
    }

    /**
     * 添加宠物
     * @param pet CPet 要添加的宠物对象
     * @return boolean 添加是否成功
     */
    public boolean addAPet(CPet pet) {
        // Refuses null pets and a seventh pet; keys start at 3 and grow by one per pet added.
        boolean result = false;
        if (pet == null || hsPetList.size() >= 6) {//最多只有6只

        } else {
            pet.key = addPetIndex + 2;
            hsPetList.put(pet.key + "", pet);
            addPetIndex++;
            result = true;
        }
        return result;
    }

    /**
     * 解散宠物
     */
    public void disbandPet() {
        // Marks the carried pet as not carried, clears flags 16 and 8, sets flag 8192, and forgets
        // it.
        if (carryPet != null) {
            carryPet.isCarryOn = false;//标志不带宠物
            carryPet.clearFlag(16);
            carryPet.clearFlag(8);
            carryPet.setFlag(8192);
            carryPet = null;
        }
    }

    /**
     * 检查携带的宠物并将其放入场景
     */
    public void checkPet() {
        // Gives the pet an actor slot if its recorded index is out of range or holds something
        // other than a CPet; it returns without placing the pet when CGame has no free slot.
        if (carryPet != null) {
            if (carryPet.baseInfo[1] >= CGame.objList.length || !(CGame.objList[
                    carryPet
                    .baseInfo[1]] instanceof CPet)) {
                int actorID = CGame.getExtendActorID();
                if (actorID == -1) {
                    return;
                }
                CGame.objList[actorID] = carryPet;
                carryPet.baseInfo[1] = (short) actorID;
            }
            carryPet.clearFlag(8192);
            carryPet.isCarryOn = true;
            if (!carryPet.checkFlag(16)) {
                carryPet.setFlag(16);
            }
            if (!carryPet.checkFlag(8)) {
                carryPet.setFlag(8);
            }
            // The pet is reset to state 0 and placed 10 units above the hero.
            carryPet.setState((short) 0);
            carryPet.setXY(baseInfo[8], (short) (baseInfo[9] - 10));
        }
    }

    /**
     * 携带一只宠物
     * @param pet CPet
     * @return boolean
     */
    //主人物带上一只宠物，将当前的携带宠物解散
    public boolean carryAPet(CPet pet) {
        // Refuses null pets and a pet already carried; any current pet is dismissed before the new
        // one is placed.
        boolean result = false;
        if (pet == null || pet.isCarryOn) {
        } else {
            if (carryPet != null) {
                disbandPet();
            }
            carryPet = pet;
            checkPet();//检查宠物当前状态 而且携带上宠物
            result = true;
        }
        return result;
    }

    /**
     * 丢弃一只宠物
     * 
     * @param pet CPet 要丢弃的宠物对象
     * @return boolean 丢弃成功与否
     */
    public boolean dropAPet(CPet pet) {
        // Refuses the pet being carried; otherwise removes it from the list and sets flag 8192.
        // The pet must not be null.
        boolean result = false;
        if (pet.isCarryOn) {
        } else {
            hsPetList.remove(pet.key + "");
            pet.isCarryOn = false;
            pet.setFlag(8192);
            result = true;
        }
        return result;
    }

    /**
     * 添加生命值
     *
     * @param deltaHP int 增加的生命值
     */
    @Override
    public void addHP(int deltaHP) {
        // A change of 0 shows no tip; otherwise the change is applied, a floating tip shows it,
        // and adjustHPMP runs.
        if (deltaHP != 0) {
            property[2] += deltaHP;
            CGame.tips.addElement(new GameTips(0, deltaHP,
                    baseInfo[8], baseInfo[9]));
            adjustHPMP();
        }
    }

    /**
     * 添加魔法值
     *
     * @param deltaMP int 增加的魔法值
     * @param giveATip boolean 是否给出提示信息
     */
    public void addMP(int deltaMP, boolean giveATip) {
        // Unlike addHP, a tip is shown only on request, and a zero change is still applied.
        property[4] += deltaMP;
        if (giveATip) {
            CGame.tips.addElement(new GameTips(1, deltaMP,
                    baseInfo[8],
                    baseInfo[9]));
        }
        adjustHPMP();
    }

    /**
     * 添加经验值
     *
     * @param deltaEXP int 增加的经验值
     */
    public void addEXP(int deltaEXP) {
        // At most one level per call: curExp 90 against 100 needed plus 250 gives 340, one level,
        // and curExp back to 0.
        curExp += deltaEXP;
        // Enough for the next level: LevelUp starts curExp again from 0.
        if (deltaEXP > 0 && curExp >= curNeedExp) {
            LevelUp(1);
        }
    }

    /**
     * 添加金钱
     *
     * @param deltaMoney int 增加的金钱
     */
    public void addMoney(int deltaMoney, Goods gs) {
        // Shows a gold tip only for gains; losses are applied silently.
        addMoney(deltaMoney);//加钱
        if (deltaMoney > 0) {
            CGame.tips.addElement(new GameTips(3,
                    "+ " + deltaMoney +
                    "gold", baseInfo[8], baseInfo[9], gs));
        }
    }

    /**
     * Keeps the int total in CGame.totalMoney and a short mirror in property[10] capped at 32767.
     * Example: a total of 40000 stores 32767 in property[10] and 40000 in money.
     */
    @Override
    public void addMoney(int deltaMoney) {
        if (money < property[10]) {
            money = property[10];
        }
        CGame.totalMoney += deltaMoney;

        if (CGame.totalMoney < Integer.MAX_VALUE) {
            CGame.moneny += deltaMoney;
            if (CGame.totalMoney <= Short.MAX_VALUE) {
                property[10] = (short) CGame.totalMoney;
            } else {
                property[10] = Short.MAX_VALUE;
            }
            money = CGame.totalMoney;
        } else {
            money = Integer.MAX_VALUE;
        }
    }

    /**
     * 添加一件装备
     *
     * @param goods Goods 要添加的装备对象
     * @param giveATip boolean 是否给出提示信息
     * @return boolean 添加是否成功
     */
    public boolean addAEquip(CGoods goods, boolean giveATip, Goods gs) {

        // Makes keys for the same data id differ: the highest key held for that id, plus 100, is
        // added to goods.property[3] before the piece is stored under getKey().
        CGoods good = goods;
        int curMax = 0;
        Enumeration e = hsEquipList.elements();
        while (e.hasMoreElements()) {
            CGoods g = (CGoods) e.nextElement();
            if (g.getDataID() == goods.getDataID()) {
                if (g.getKey() > curMax) {
                    curMax = g.getKey();
                }
            }
        }

        goods.property[3] += curMax + 100;
        // Equipment never stacks, so each stored piece has count 1.
        goods.property[2] = 1;
        hsEquipList.put(String.valueOf(goods.getKey()), goods);
        if (giveATip) {
            CGame.tips.addElement(new GameTips(5, good.getName(), baseInfo[8],
                    baseInfo[9], gs));
        }
        return true;
    }

    public static void achievementSuit(int suitType) {
    }

    public short getWeaponCount(CGoods goods) {
        return getWeaponCount(goods.getType(), goods.getDataID());
    }

    /**
     * @param kind int
     * @param id int
     * @return short
     */
    public short getWeaponCount(int kind, int id) {
        // Kind 1 counts equipment pieces with this data id. Other kinds return the stack count of
        // the first matching item, or 0 when there is none.
        short count = 0;
        Enumeration e;
        if (kind == 1) {
            e = hsEquipList.elements();
            while (e.hasMoreElements()) {
                CGoods g = (CGoods) e.nextElement();
                if (g.getDataID() == id) {
                    count++;
                }
            }
        } else {
            e = hsItemList.elements();
            while (e.hasMoreElements()) {
                CGoods g = (CGoods) e.nextElement();
                if (g.getDataID() == id) {
                    count = g.property[2];
                    break;
                }
            }
        }
        return count;
    }

    /**
     * 减少装备数量
     *
     * @param key int 装备的key号
     * @param count int 减少多少
     * @return boolean 是否成功
     */
    public boolean dropAEquip(int key, int count) {
        // Refuses a negative count, a missing key and a piece that is worn (property[6] == 1). A
        // count that empties the stack removes the piece.
        boolean result = false;
        if (count >= 0) {
            CGoods equip = (CGoods) hsEquipList.get(String.valueOf(key));
            if (equip == null) {
            } else if (equip.property[6] == 1 || equip == null) {
            } else {
                int num = equip.property[2] - count;
                if (num > 0) {
                    equip.property[2] = (short) num;
                } else {
                    equip.property[2] = 0;
                    hsEquipList.remove(String.valueOf(key));
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * The index argument is not used; the key comes from equipsPart at the slot stored in
     * property[type], and -1 means the slot is empty.
     */
    public int getEquipPartKey(int type, int index) {
        index = property[type];
        index = equipsPart[index];
        return index;
    }

    /**
     * 减少装备数量
     *
     * @param equip Goods 装备对象
     * @param count int 减少多少
     * @return boolean 是否成功
     */
    public boolean dropAEquip(CGoods equip, int count) {
        return equip == null ? false : dropAEquip(equip.getKey(), count);
    }

    /**
     * 获取身上同类装备的属性信息
     * @param item 要比较的装备
     * @return short[] 身上同类装备的属性信息
     */
    public short[] getChangeInfo(CGoods item) {
        // Returns the affected-stat array of the piece worn in the same slot as item, or 12 zeros
        // when that slot is empty.
        int proIndex = -1;
        switch (item.getDetailType()) {//根据类型 判断当前需要更新的是什么
            case 0:
                proIndex = PRO_INDEX_WEAPON;//武器索引点
                break;
            case 1:
                proIndex = PRO_INDEX_LORICAE;//铠甲索引点
                break;
            case 2:
                proIndex = PRO_INDEX_SHOES;//鞋子索引点
                break;
            case 3:
                proIndex = PRO_INDEX_RING;//戒指索引点
                break;
            case 4:
                proIndex = PRO_INDEX_JADE;//玉佩索引点
                break;

        }
        short[] resultPro = new short[12];
        int partIndex = property[proIndex];//属性坐标位置
        int parts = equipsPart[partIndex];//穿装备的坐标位置
        short durability = item.property[11];
        if (proIndex != -1) {
            //得到身上的装备
            CGoods equip = (CGoods) hsEquipList.get(String.valueOf(parts));
            if (equip != null) {
                resultPro = equip.getAffectedPro();
            }
        }
        return resultPro;
    }

    /**
     * 穿戴装备
     * @param key int 要穿戴的装备的key号
     * @return int 穿戴结果
     */
    public int putOnEquip(int key, int good_equip_index) {
        // The key must exist in hsEquipList. Data ids 25 to 29 go to the second jade slot; every
        // other piece goes to the slot for its detail type.
        CGoods equip = (CGoods) hsEquipList.get(String.valueOf(key));
        int proIndex = -1;
        swapGoodID = -1;
        curGoodID = -2;
        curGoodID = equip.getDataID();//得到物品信息
        //判断装备类型
        switch (equip.getDetailType()) {
            case 0:
                proIndex = PRO_INDEX_WEAPON;
                break;
            case 1:
                proIndex = PRO_INDEX_LORICAE;
                break;
            case 2:
                proIndex = PRO_INDEX_SHOES;
                break;
            case 3:
                proIndex = PRO_INDEX_RING;
                break;
            case 4:
                proIndex = PRO_INDEX_JADE;
                if (equip.getDataID() == 25 || equip.getDataID() == 26 ||
                        equip.getDataID() == 27 || equip.getDataID() == 28 ||
                        equip.getDataID() == 29) {
                    proIndex = RPO_INDEX_JADE2;
                }
                break;
        }
        if (equip.getDataID() == 25 || equip.getDataID() == 26 ||
                equip.getDataID() == 27 || equip.getDataID() == 28 ||
                equip.getDataID() == 29) {
            proIndex = RPO_INDEX_JADE2;//第二个玉佩
        }
        int partIndex = property[proIndex];
        int parts = equipsPart[partIndex];
        //如果身上已经穿了装备 
        if (parts != -1) {
            // An occupied slot is emptied through putOffEquip first, which also removes that
            // piece's bonuses. Its data id is kept so the suit is not reset when the same kind
            // replaces it.
            swapGoodKey = parts; // 保留穿戴的装备key
            swapGoodID = ((CGoods) hsEquipList.get(String.valueOf(parts))).getDataID();
            putOffEquip(parts, good_equip_index);
            parts = (short) (key);
            equipsPart[partIndex] = parts;
            equip.property[11] = 0;
        } else {
            parts = (short) (key);
            equipsPart[partIndex] = parts;
            equip.property[11] = 0;
        }


        // Stats are rebuilt before the piece is marked worn with property[6] = 1.
        updatePro(XHero.TYPE_EQUIP);
        //设置正在使用中状态
        equip.property[6] = 1;

        // Changes the suit only when a different kind of piece went on. An empty description
        // returns before this; otherwise it must be numeric, or Integer.parseInt throws
        // NumberFormatException.
        if (swapGoodID != curGoodID) {
            String equipInfo = equip.getDescPredigest();
            if (equipInfo.trim().equals("")) {
                return PUT_ON_SUCC;
            }
            // The suit id is the description divided by 1000: "12034" gives 12. Weapons choose the
            // suit part from the vocation, 10 for vocation 0 and 6 for vocation 1.
            int equipID = Integer.parseInt(equipInfo) / 1000;
            if (equip.getDetailType() == 0) {
                switch (property[XHero.PRO_OBJ_VOCATION]) {
                    case 0: {
                        setSuit(10, equipID, 0);
                        break;
                    }
                    case 1: {
                        setSuit(6, equipID, 0);
                        break;
                    }
                }
            } else {
                int[] suitinfo = new int[1];
                suitinfo[0] = equipID;
            }
        }
        // Resets the swap markers so that a later direct putOffEquip always resets the suit.
        swapGoodID = -1;
        curGoodID = -2;
        return PUT_ON_SUCC;
    }

    /**
     * @param equip CGoods
     * @return int
     */
    public int testEquipOn(CGoods equip) {
        // HAS_PUT_ON for a worn piece, PUT_ON_SUCC when the hero's level reaches getInfo(2), and
        // NO_LEVEL otherwise; vocation is not checked.
        int result = NO_LEVEL;
        if (equip.property[6] == 1) {
            result = HAS_PUT_ON;
        } else {
            short[] weaponCanPutOn = Data.CLASS_EQUIP_USED[property[
                    XHero.PRO_OBJ_VOCATION]];
            for (int j = 0; j < weaponCanPutOn.length; j++) {
                short equipUsed = Data.CLASS_EQUIP_USED[property[XHero.PRO_OBJ_VOCATION]][j];
            }

            if (property[0] >= equip.getInfo(2)) {
                result = PUT_ON_SUCC;
            }
        }


        return result;
    }

    /**
     * 穿戴装备
     *
     * @param equip Goods 要穿戴的装备对象
     * @return int 穿戴结果
     */
    public int putOnEquip(CGoods equip, int good_equip_index) {

        return putOnEquip(equip.getKey(), good_equip_index);
    }

    /**
     * 卸下装备
     * @param key int 要卸下的key号的装备
     * @return boolean 是否成功
     */
    public boolean putOffEquip(int key, int good_equip_index) {
        // The key must exist in hsEquipList. It empties the slot, zeroes the matching level value
        // at proIndex + 6, and sets the piece's property[11] to -1.
        CGoods equip = (CGoods) hsEquipList.get(String.valueOf(key));
        int proIndex = -1;
        switch (equip.getDetailType()) {
            case 0:
                proIndex = PRO_INDEX_WEAPON;
                break;
            case 1:
                proIndex = PRO_INDEX_LORICAE;
                break;
            case 2:
                proIndex = PRO_INDEX_SHOES;
                break;
            case 3:
                proIndex = PRO_INDEX_RING;
                break;
            case 4:
                proIndex = PRO_INDEX_JADE;
                if (equip.getDataID() == 25 || equip.getDataID() == 26 ||
                        equip.getDataID() == 27 || equip.getDataID() == 28 ||
                        equip.getDataID() == 29) {
                    proIndex = RPO_INDEX_JADE2;
                }
                break;
        }
        int partIndex = property[proIndex];
        int i = equipsPart[partIndex];
        equipsPart[partIndex] = -1;
        property[proIndex + 6] = 0;
        equip.property[11] = -1;


        //除属性
        short[] pro = equip.addProperty;
        // addProperty holds (index, value) pairs: 0 strength, 1 dexterity, 2 endurance and 3
        // precision. Other indices are skipped.
        if (pro != null) {
            for (int n = 0; n < pro.length; n += 2) {
                int index = pro[n];
                int value = pro[n + 1];
                switch (index) {
                    case 0:
                        property[PRO_STRENGTH] -= value;
                        break;
                    case 1:
                        property[PRO_DEXTERITY] -= value;
                        break;
                    case 2:
                        property[PRO_ENDURANCE] -= value;
                        break;
                    case 3:
                        property[PRO_PRECISION] -= value;
                        break;
                }
            }
        }

        // resistanceProperty pairs use 0 burn, 1 frozen, 2 poison, 3 dizziness and 4 slow.
        pro = equip.resistanceProperty;

        if (pro != null) {
            for (int n = 0; n < pro.length; n += 2) {
                int index = pro[n];
                int value = pro[n + 1];
                switch (index) {
                    case 0:
                        property[PRO_BURN] -= value;
                        break;
                    case 1:
                        property[PRO_FROZEN] -= value;
                        break;
                    case 2:
                        property[PRO_POISON] -= value;
                        break;
                    case 3:
                        property[PRO_DIZZINESS] -= value;
                        break;
                    case 4:
                        property[PRO_SLOW] -= value;
                        break;
                }
            }
        }

        updatePro(XHero.TYPE_EQUIP);

        equip.property[6] = 0;
        // During a swap inside putOnEquip with the same data id the suit is kept. Otherwise taking
        // off a weapon resets suit parts 3 and 4 for vocation 0, or part 6 for vocation 1.
        if (swapGoodID != curGoodID) {
            if (equip.getDetailType() == 0) {
                switch (property[XHero.PRO_OBJ_VOCATION]) {
                    case 0: {
                        setSuit(3, 0, 0);
                        setSuit(4, 0, 0);
                        break;
                    }
                    case 1: {
                        setSuit(6, 0, 0);
                        break;
                    }
                }
            }
        }

        return true;
    }

    /**
     * 获取身上同类的装备
     *
     * @param equip CGoods 装备
     * @return CGoods 目标装备
     */
    public CGoods getOnEquip(CGoods equip) {
        // Returns the piece worn in the slot for equip's detail type, or null when that slot is
        // empty.
        int proIndex = -1;
        switch (equip.getDetailType()) {
            case 0:
                proIndex = PRO_INDEX_WEAPON;
                break;
            case 1:
                proIndex = PRO_INDEX_LORICAE;
                break;
            case 2:
                proIndex = PRO_INDEX_SHOES;
                break;
            case 3:
                proIndex = PRO_INDEX_RING;
                break;
            case 4:
                proIndex = PRO_INDEX_JADE;
                break;
        }
        int partIndex = property[proIndex];
        int parts = equipsPart[partIndex];
        CGoods equipOn = null;
        if (parts != -1) {
            equipOn = (CGoods) hsEquipList.
                    get(String.valueOf(parts));
        }
        return equipOn;
    }

    /**
     * 卸下装备
     *
     * @param equip Goods 要卸下装备的对象
     * @return boolean 卸下结果
     */
    public boolean putOffEquip(CGoods equip, int good_equip_index) {

        return putOffEquip(equip.getKey(), good_equip_index);
    }

    /**
     * 添加一个物品
     *
     * @param goods Goods 物品
     * @param giveATip boolean 是否给出提示信息
     * @return boolean 添加下结果
     */
    public boolean addAItem(CGoods goods, boolean giveATip, Goods gs) {

        // Stacks onto the first held item that CGoods.isTheSame matches. Otherwise the new goods
        // gets count + 1 and is stored under its key; the result is always true.
        Enumeration e = hsItemList.keys();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            CGoods g = (CGoods) hsItemList.get(key);
            if (CGoods.isTheSame(g, goods)) {
                g.property[2]++;
                if (giveATip) {
                    CGame.tips.addElement(new GameTips(4, goods.getName(),
                            baseInfo[8],
                            baseInfo[9], gs));
                }
                return true;
            }
        }
        goods.property[2]++;
        hsItemList.put(String.valueOf(goods.getKey()), goods);
        if (giveATip) {
            CGame.tips.addElement(new GameTips(4, goods.getName(), baseInfo[8],
                    baseInfo[9], gs));
        }
        return true;
    }

    /**
     * 添加物品
     *
     * @param goods Goods 物品对象
     * @param num int 包含物品数量
     * @param script boolean 未使用
     */
    public boolean addItem(CGoods goods, int num, boolean script) {
        // Detail types 2 and 3 are created one unit at a time from goods.property[1] and added
        // singly. Other types are added in one step by adding num to a matching stack or to the
        // new goods.
        if (goods.getDetailType() == 3
                || goods.getDetailType() == 2) {
            for (int i = 0; i < num; i++) {
                CGoods tempGoods = CGoods.createGoods((short) 0,
                        goods.property[
                        1],
                        null);
                addAItem(tempGoods, false, null);
            }
        } else {
            Enumeration e = hsItemList.keys();

            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                CGoods g = (CGoods) hsItemList.get(key);
                if (CGoods.isTheSame(g, goods)) {
                    g.property[2] += num;
                    return true;
                }
            }

            goods.property[2] += num;
            hsItemList.put(String.valueOf(goods.getKey()), goods);
        }
        return true;
    }

    /**
     * 使用一个物品
     *
     * @param key int 使用该key的物品
     * @return byte 使用结果
     */
    public byte useItem(int key) {
        // Works only on a held item with a positive count.
        CGoods item = (CGoods) hsItemList.get(String.valueOf(key));
        if (item != null && item.property[2] > 0) {
            // Each non-zero affected index is applied: 0 hit points, 1 MP, 2 stamina, and from 3
            // up a permanent bonus kept in propertyChangeByItem.
            short[] data = item.getAffectedPro();//得到具体的某个值
            for (int i = 0; i < data.length; i++) {
                if (data[i] == 0) {
                    continue;
                }
                // Full hit points, full MP or full stamina stop the use with a refusal code and a
                // tip, before any count is taken.
                switch (i) {
                    case 0:
                        boolean canUsePill;
                        if (property[2] < property[3]) {
                            canUsePill = true;
                        } else {
                            canUsePill = false;
                        }
                        if (!canUsePill) {
                            CGame.addTips(USE_RESULT[USE_HP_ENOUGHT]);
                            return USE_HP_ENOUGHT;
                        } else {
                            addHP(data[i]);

                        }
                        break;
                    case 1:
                        if (property[4] == property[5]) {
                            CGame.addTips(USE_RESULT[USE_MP_ENOUGHT]);
                            return USE_MP_ENOUGHT;
                        } else {
                            addMP(data[i], true);

                        }
                        break;
                    case 2:
                        if (property[PRO_TILI] == MAXTILI) {
                            CGame.addTips(USE_RESULT[USE_TILI_ENOUGHT]);
                            return USE_TILI_ENOUGHT;
                        } else {
                            addTili(data[i]);
                        }
                        break;
                    default:
                        propertyChangeByItem[i] += data[i];
                        updatePro(XHero.TYPE_USE_ITEM);
                        break;
                }
            }
            // The pet's values are adjusted too, when a pet is carried.
            adjustHPMP();
            if (carryPet != null) {//如果带着宠物
                carryPet.adjustHPMP();
            }
            // One unit is used per call, and the entry is removed when the stack empties.
            item.property[2]--;
            if (item.property[2] <= 0) {
                hsItemList.remove(String.valueOf(key));
            }

            return USE_SUCC;

        } else {
            return USE_NO_ITEM;
        }
    }

    /**
     * 使用物品
     *
     * @param item Goods 物品对象
     * @return byte 使用结果
     */
    public byte useItem(CGoods item) {
        return useItem(item.getKey());
    }

    public boolean usePill(byte type) {
        boolean result;
        // Refused while flag 8192 or death flag 16384 is set.
        if (checkFlag(8192) || checkFlag(16384)) {
            result = false;

        } else {
            boolean hsPill = false;
            switch (type) {
                // The red type searches data ids 0 to 2 in order and uses the first one held.
                // Template goods are created only to read each data id.
                case PILL_RED:
                    searchHeal:
                    for (short i = 0;
                            i <= 2; i++) {
                        CGoods pills = CGoods.createGoods((short) 0, i, null);
                        Enumeration e = hsItemList.elements();
                        while (e.hasMoreElements()) {
                            CGoods g = (CGoods) e.nextElement();
                            if (g.getDataID() == pills.getDataID()) {
                                useItem(g);
                                hsPill = true;



                                break searchHeal;
                            }
                        }
                    }
                    if (!hsPill) {
                        CGame.addTips("\u836f\u54c1\u4e0d\u8db3");
                    }
                    break;
                // The blue type searches data ids 3 to 5 in the same way. PILL_RED_BLUE has no
                // case and returns false with no tip.
                case PILL_BLUE:
                    searchMana:
                    for (short i = 3; i <= 5;
                            i++) {
                        CGoods pills = CGoods.createGoods((short) 0, i, null);
                        Enumeration e = hsItemList.elements();
                        while (e.hasMoreElements()) {
                            CGoods g = (CGoods) e.nextElement();
                            if (g.getDataID() == pills.getDataID()) {
                                useItem(g);
                                hsPill = true;

                                break searchMana;
                            }
                        }
                    }
                    if (!hsPill) {
                        CGame.addTips("\u836f\u54c1\u4e0d\u8db3");
                    }
                    break;
            }
            // True once a pill was found, even if useItem then refused it.
            result =
                    hsPill;
        }
        return result;
    }

    /**
     * 丢弃物品
     *
     * @param key int 丢弃物品的key号
     * @param count int 丢弃物品的数量
     * @return boolean 丢弃结果
     */
    public boolean dropItem(int key, int count) {
        CGoods item = (CGoods) hsItemList.get(String.valueOf(key));
        boolean result;
        // For a missing key it prints the low 12 bits of the key and returns false.
        if (item == null) {
            System.out.println("丢弃的物品不存在，id =  " + (key & 0xFFF));
            result = false;

        } else {

            // Subtracts count; when nothing remains, the stored count may go negative and the
            // entry is removed.
            int num = item.property[2] - count;
            if (num > 0) {
                item.property[2] = (short) num;

            } else {
                item.property[2] = (short) num;
                hsItemList.remove(String.valueOf(key));
            }
            result = true;
        }
        return result;
    }

    /**
     * 丢弃物品
     *
     * @param item Goods 丢弃物品的对象
     * @param count int 丢弃物品的数量
     * @return boolean 丢弃结果
     */
    public boolean dropItem(CGoods item, int count) {
        return dropItem(item.getKey(), count);
    }

    /**
     * 获取主人公的保存信息
     *
     * @return XHero 保存信息
     */
    public static XHero getSavedInfo(XHero savedHero) {
        // Returns the argument unchanged, null included.
        return savedHero == null ? null : savedHero;
    }

    /**
     * Adds to the session timer and to the total of the current record; Record.RECORD_CUR_ID must
     * be 1 or more because the total is indexed at id - 1.
     */
    public void fixPlayTime(int addTimer) {
        play_timer += addTimer;
        Record.play_timer_totle[Record.RECORD_CUR_ID - 1] += addTimer;
    }

    /**
     * 设置主人公为大地图状态
     *
     * @param bBigMapOn boolean 是否进入大地图状态
     */
    public void intoNewLevMap(boolean bBigMapOn) {
        // Entering the big map switches to animation 2 and the big-map stand state, and makes the
        // camera follow, starting offset by 320 and 192 from the hero.
        if (bBigMapOn) {
            baseInfo[4] = 100;
            bInBigMap = true;
            setFlag(16);
            setFlag(8);
            baseInfo[6] = 2;
            setState(ST_BIGMAP_STAND_U);
            setAction();
            baseInfo[7] = 0;
            CGame.setCameraFollowBy(this, 15);
            CGame.setCameraXY(baseInfo[8] - 320,
                    baseInfo[9] -
                    (192));
        } else {
            // Leaving restores the hero animation from CGame.heroAniID when it is 1 or more (else
            // 0), stands, and takes the spawn point from CGame.herosBaseInfo[0].
            bInBigMap = false;
            baseInfo[4] = 0;
            if (CGame.heroAniID >= 1) {
                CGame.curHero.baseInfo[6] = CGame.heroAniID;
            } else {
                baseInfo[6] = 0;
            }
            setState(ST_OBJ_STAND);
            pointerFirstBornX = CGame.herosBaseInfo[0][8];
            pointerFirstBornY = CGame.herosBaseInfo[0][9];
        }
    }

    /**
     * 为大地图状态中的玩家动作进行操作
     */
    public void actionInBigMap() {
        // Big-map walk at speed 6 in four directions; any other order except standing still steps
        // along the current direction.
        property[1] = 6;
        getActionType();
        switch (order) {
            case ORDER_STAND:
                return;
            case ORDER_MOVE_UP:
                baseInfo[7] = 0;
                for_dir = 2;
                break;
            case ORDER_MOVE_DOWN:
                baseInfo[7] = 0;
                for_dir = 3;
                break;
            case ORDER_MOVE_LEFT:
                baseInfo[7] = 0;
                for_dir = 0;
                // Left and right set the facing to the other value of the pair returned by
                // getFaceWithDir.
                nextFace = (short) ((getFaceWithDir(for_dir) + 1) % 2);
                setFace();
                break;
            case ORDER_MOVE_RIGHT:
                baseInfo[7] = 0;
                for_dir = 1;
                nextFace = (short) ((getFaceWithDir(for_dir) + 1) % 2);

                setFace();
                break;
        }
        if (baseInfo[15] != for_dir) {
            setDir();
        }
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    private static final int batterLevelX = 110;
    private static final int batterLevelY = 35;
    private static final int batterLevelWidth = dConfig.SF_WIDTH * 3;

    public void paintInBigMap(Graphics g, int x, int y) {
        super.paint(g, x, y);
    }

    public void updateSkillEffect() {
    }

    public void clearSkillEffect() {
    }

    //根据属性参数变化，更新主人物当前状态
    public void updatePro(byte type) {
        // Rebuilds PROS from the level formula; index 11 is the experience needed and goes to
        // curNeedExp instead.
        PROS = new short[12];
        for (int i = 0; i < 12; i++) {
            int a3 = Data.ROLE_FORMULA_PARAM[property[XHero.PRO_OBJ_VOCATION]][i][0];
            int a2 = Data.ROLE_FORMULA_PARAM[property[XHero.PRO_OBJ_VOCATION]][i][1];
            int a1 = Data.ROLE_FORMULA_PARAM[property[XHero.PRO_OBJ_VOCATION]][i][2];
            int a0 = Data.ROLE_FORMULA_PARAM[property[XHero.PRO_OBJ_VOCATION]][i][3];
            int level = property[0];
            int temp = (level * level * level * a3) / 100 + (level * level * a2) / 100 + (level * a1) / 100 + (a0) / 100;
            if (i == 11) {
                curNeedExp = temp;
            } else {
                PROS[i] = (short) temp;
            }

        }

        // Visits all six slots through property[22] to property[27]. Any key found in a slot must
        // still be present in hsEquipList.
        for (int i = 0; i < 6; i++) {
            //得到装备在身上的位置
            int partIndex = property[i + 22];
            //得到装备
            int parts = equipsPart[partIndex];
            //得到id
            int id = parts;
            CGoods equip;
            //不为空 则查找到具体的装备
            if (id != -1) {
                equip = (CGoods) hsEquipList.get(String.valueOf(id));
                short[] tempPro = equip.getAffectedPro();
                //得到物品给当前英雄增加的属性信息
                short[] changePro = new short[tempPro.length];
                for (int j = 0; j < changePro.length; j++) {
                    changePro[j] = tempPro[j];
                }


                // addAffectProperty holds (index, value) pairs added to a copy of the piece's
                // stats, so the stored array stays unchanged.
                short[] pro = equip.addAffectProperty;
                if (pro != null) {
                    for (int n = 0; n < pro.length; n += 2) {
                        int index = pro[n];
                        int value = pro[n + 1];
                        changePro[index] += value;
                    }
                }
                for (int j = 0; j < 12; j++) {
                    PROS[j] += changePro[j];
                }
            }
        }
        for (int i = 0; i < 12; i++) {
            PROS[i] += propertyChangeByItem[i];
        }
        // Maximum hit points and MP add the skill bonuses to the formula totals.
        property[3] = (short) (PROS[1] + SKILL_PROS[3]);
        property[5] = (short) (PROS[3] + SKILL_PROS[5]);
        if (type == TYPE_LEVEL_UP || type == TYPE_REVIVE) {
            property[2] = property[3];
        }
        property[6] = PROS[4];
        property[7] = PROS[5];
        // Attack is scaled by percentage attribute 9. Example: base 100 with 20 gives 120,
        // training bonus 10 gives 130, and a level-10 attack title gives 143.
        property[6] += property[6] * PROS[9] / 100;
        property[7] += property[7] * (PROS[10] + SKILL_PROS[7]) / 100;
        property[8] = (short) (PROS[6] + SKILL_PROS[6]);
        // Recovery chance starts at 0 on each rebuild, so only the title below sets it.
        property[13] = 0;
        property[3] += peiyangChange[0];
        property[5] += peiyangChange[1];
        property[6] += peiyangChange[2];
        property[7] += peiyangChange[3];

        if (Title.Title_result[0]) {
            property[6] += property[6] * Title.
                    Title_level[0] / 100;
        }
        if (Title.Title_result[1]) {
            property[13] += Title.Title_level[1];
        }
        if (Title.Title_result[2]) {
            property[8] += Title.Title_level[2];
        }
        if (Title.Title_result[3]) {
            property[7] += property[7] * Title.Title_level[3] / 100;
        }
        boolean title4 = Title.Title_result[4];
        // Level-up and revive refill hit points and MP to the new maxima.
        if (type == TYPE_LEVEL_UP || type == TYPE_REVIVE) {//升级或者复活时回满生命值和魔法值
            property[2] = property[3];
            property[4] = property[5];
        }
        adjustHPMP();
        Title.checkTitle_Pro();
    }

    /**
     * 获取身上指定部位装备的属性信息
     * @param item 要比较的装备
     * @param proIndex 装备部位的属性索引
     * @return short[] 属性信息
     */

    public short[] getChangeInfo(CGoods item, int proIndex) {
        // Like getChangeInfo(CGoods), but the caller passes the property index of the slot; -1 or
        // an empty slot gives 12 zeros.
        short[] resultPro = new short[12];
        if (proIndex != -1) {
            CGoods equip = (CGoods) hsEquipList.get(String.valueOf(equipsPart[
                    property[
                    proIndex]]));
            if (equip != null) {
                resultPro = equip.getAffectedPro();
            }
        }

        return resultPro;
    }

    public static short dilei_num = 10;
    public static short lianji_num = 0;//连击怒气蓄积值
    /**
     * Skill bonuses that updatePro adds at indices 3, 5, 6 and 7 (max HP, max MP, critical chance,
     * defence percentage).
     */
    public static short[] SKILL_PROS = new short[12];
    public static int maxHurt = 0;
    public static short MAXLEVEL = 99;
    public boolean istankuang = false;
    /**
     * Number of getActionType calls still forced to standing.
     */
    int pauseTime = 0;
    /**
     * While true, attack handlers keep attacking and the reload resumes firing.
     */
    boolean isattack = false;
    boolean ishurt = false;
    int attackNumber = 0;

    /**
     * Caps stamina at MAXTILI; there is no lower bound.
     */
    public void addTili(int addNum) {
        property[PRO_TILI] += addNum;
        if (property[PRO_TILI] >= MAXTILI) {
            property[PRO_TILI] = MAXTILI;
        }
    }

    /**
     * Initial setup: it assigns equipment slots 0 to 5 to the six kinds, empties every slot,
     * builds skills from every second entry of the vocation's Data.CLASS_SKILL row, and sets level
     * 1.
     */
    @Override
    public void initProperty() {
        isWuDi = false;
        enemyNearByHero = false;
        property = new short[XHero.PRO_LENGTH];
        property[PRO_OBJ_LIFT] = baseInfo[23];
        property[PRO_OBJ_ISDRIVE] = baseInfo[24];
        property[12] = baseInfo[25];
        property[PRO_OBJ_MPDELETE] = baseInfo[26];
        property[PRO_OBJ_MPRECOVERY] = baseInfo[27];
        property[PRO_TILI] = 300;
        property[PRO_OBJ_VOCATION] = 0;
        property[PRO_INDEX_WEAPON] = 0;
        property[PRO_INDEX_LORICAE] = 1;//铠甲位置
        property[PRO_INDEX_SHOES] = 2;
        property[PRO_INDEX_RING] = 3;
        property[PRO_INDEX_JADE] = 4;
        property[RPO_INDEX_JADE2] = 5;//玉佩2位置
        int i;
        for (i = 0; i < 6; i++) {
            equipsPart[i] = -1;
        }
        this.money = CGame.totalMoney;
        skills = new Skill[XHero.SKILL_COUNT];
        skillsID = new short[XHero.SKILL_COUNT];
        short[] skillCanLearn = Data.CLASS_SKILL[property[PRO_OBJ_VOCATION]];
        for (i = 0; i < XHero.SKILL_COUNT; i++) {
            skills[i] = new Skill(skillCanLearn[i * 2], i);
            skillsID[i] = skillCanLearn[i * 2];
        }
        property[0] = 1;//人物等级
        baseInfo[3] = ST_OBJ_STAND;
        for_dir = baseInfo[15];
        nextFace = baseInfo[16];

        wudiTime = -1;
        property[4] = property[5];

        // Hit points start from baseInfo[21] as both current and maximum.
        property[2] = property[3] = baseInfo[21];
        property[2] = property[3];
        property[4] = property[5];
        // While CGame.isopenCustoms[0][2] is false, it sets the shared money total to 500000 and
        // CGame.totalMojin to 500.
        if (!CGame.isopenCustoms[0][2]) {
            CGame.totalMoney =
                    500000;
            CGame.totalMojin =
                    500;
        }
        autoPick = true;
    }

    /**
     * Full reset: it also clears equipment, items and money and empties the skill buttons.
     * updatePro(TYPE_LEVEL_UP) rebuilds the stats and refills hit points and MP.
     */
    public void cleanHero() {
        autoPick = false;
        isWuDi = false;
        enemyNearByHero = false;
        property = new short[XHero.PRO_LENGTH];
        property[PRO_OBJ_LIFT] = baseInfo[23];
        property[PRO_OBJ_ISDRIVE] = baseInfo[24];
        property[12] = baseInfo[25];
        property[PRO_OBJ_MPDELETE] = baseInfo[26];
        property[PRO_OBJ_MPRECOVERY] = baseInfo[27];
        property[PRO_TILI] = 300;
        property[PRO_OBJ_VOCATION] = 0;
        property[PRO_INDEX_WEAPON] = 0;
        property[PRO_INDEX_LORICAE] = 1;//铠甲位置
        property[PRO_INDEX_SHOES] = 2;
        property[PRO_INDEX_RING] = 3;
        property[PRO_INDEX_JADE] = 4;
        property[RPO_INDEX_JADE2] = 5;//玉佩2位置

        int i;
        for (i = 0; i < 6; i++) {
            equipsPart[i] = -1;
        }
        hsEquipList.clear();
        hsItemList.clear();
        CGame.totalMoney =
                0;
        this.money = 0;
        skills = new Skill[XHero.SKILL_COUNT];
        skillsID = new short[XHero.SKILL_COUNT];
        short[] skillCanLearn = Data.CLASS_SKILL[property[PRO_OBJ_VOCATION]];
        for (i = 0; i < XHero.SKILL_COUNT; i++) {
            skills[i] = new Skill(skillCanLearn[i * 2], i);
            skillsID[i] = skillCanLearn[i * 2];
        }
        property[0] = 1;//人物等级
        curExp = 0;
        updatePro(TYPE_LEVEL_UP);

        baseInfo[3] = ST_OBJ_STAND;
        for_dir = baseInfo[15];
        nextFace = baseInfo[16];

        wudiTime = -1;
        property[4] = property[5];
        skillSelected = new short[]{-1, -1, -1, -1};
    }

    /**
     * Set false by initProperty and cleanHero; doFH and pkHurt leave it untouched.
     */
    static public boolean enemyNearByHero = false;
    static public boolean isAutoCure = true;
    static public byte petSkillTimeCount = 0;
    /**
     * When false, the attack button first tries doPick; initProperty turns it on and cleanHero
     * turns it off.
     */
    public static boolean autoPick = false;
}
