/*
 * Draws two random rewards from item flags and weights held in baseInfo. initProperty first
 * collects the indexes whose flag is set, splitting them into an equipment list (indexes 0-29) and
 * a goods list (30-37); the money list becomes the single amount in baseInfo[53]. It then builds
 * running thresholds from the last three baseInfo entries and, for each of two draws, picks a
 * category and then a value inside it. Results go to the static looptype and LOOPVALUE arrays, so
 * all instances share them and each call overwrites the earlier draw.
 */
package yc.game;

public class XDOOP extends XObject {

    // 属性定义
    /** 获得物类型 */
    public static final int LOOP_TYPE_EQUIP = 0;
    /** 获得物类型 */
    public static final int LOOP_TYPE_GOODS = 1;
    /** 获得物类型 */
    public static final int LOOP_TYPE_MONEY = 2;

    /**
     * Sizes of the equipment and goods ranges; their sum, 38, is both the number of flags read
     * from baseInfo starting at index 15 and the first index past the goods range.
     */
    public static final int EQUIPLENGTH = 30;
    public static final int GOODSLENGTH = 8;

    /**
     * Adds four slots past the 38 item slots, giving 42 for the property array allocated in
     * initProperty.
     */
    public static final int LENGTH = EQUIPLENGTH + GOODSLENGTH + 4;

    // 0:LOOP_TYPE_EQUIP 装备类<br>
    // 0-29：
    private static final int EQUIP_0 = 0;
    private static final int EQUIP_1 = 1;
    private static final int EQUIP_2 = 2;
    private static final int EQUIP_3 = 3;
    private static final int EQUIP_4 = 4;
    private static final int EQUIP_5 = 5;
    private static final int EQUIP_6 = 6;
    private static final int EQUIP_7 = 7;
    private static final int EQUIP_8 = 8;
    private static final int EQUIP_9 = 9;
    private static final int EQUIP_10 = 10;
    private static final int EQUIP_11 = 11;
    private static final int EQUIP_12 = 12;
    private static final int EQUIP_13 = 13;
    private static final int EQUIP_14 = 14;
    private static final int EQUIP_15 = 15;
    private static final int EQUIP_16 = 16;
    private static final int EQUIP_17 = 17;
    private static final int EQUIP_18 = 18;
    private static final int EQUIP_19 = 19;
    private static final int EQUIP_20 = 20;
    private static final int EQUIP_21 = 21;
    private static final int EQUIP_22 = 22;
    private static final int EQUIP_23 = 23;
    private static final int EQUIP_24 = 24;
    private static final int EQUIP_25 = 24;
    private static final int EQUIP_26 = 26;
    private static final int EQUIP_27 = 27;
    private static final int EQUIP_28 = 28;
    private static final int EQUIP_29 = 29;

    // 1:LOOP_TYPE_GOODS 道具类<br>
    // 30-37：
    private static final int GOODS_0 = 30;
    private static final int GOODS_1 = 31;
    private static final int GOODS_2 = 32;
    private static final int GOODS_3 = 33;
    private static final int GOODS_4 = 34;
    private static final int GOODS_5 = 35;
    private static final int GOODS_6 = 36;
    private static final int GOODS_7 = 37;

    // 2:LOOP_TYPE_MONEY 金钱类<br>
    // 38-38：
    private static final int MONEY = 38;

    // 等级
    private static final int EQUIP_LV = 38;
    private static final int GOODS_LV = 39;
    private static final int MONEY_LV = 40;

    /**
     * Static, so the results are shared by every instance: index 0 and index 1 hold the category
     * and the value of the two draws made by the latest initProperty call.
     */
    public static int[] looptype = new int[2];
    public static int[] LOOPVALUE = new int[2];

    /**
     * <BR>
     * 重载此方法,初始化当前物件的属性
     */
    public void initProperty() {

        property = new short[LENGTH];
        // temp holds, per category, the item indexes whose flag is set, and count is the fill
        // level of each row; rows are LENGTH long, so no category can overflow.
        short[][] temp = new short[3][LENGTH];
        short[] count = new short[3];

        // 检查功能多少有效
        for (int i = 0; i < (EQUIPLENGTH + GOODSLENGTH); i++) {
            // Flags live at baseInfo[15] to baseInfo[52]; for example a value of 2 at baseInfo[48]
            // makes index 33 a goods candidate.
            if (baseInfo[i + 15] >= 1) {
                short id = (short) i;
                short part = -1;
                if (i < EQUIPLENGTH) {
                    part = LOOP_TYPE_EQUIP;
                }
                if (i >= EQUIPLENGTH && i < EQUIPLENGTH + GOODSLENGTH) {
                    part = LOOP_TYPE_GOODS;
                }
                if (i == EQUIPLENGTH + GOODSLENGTH) {
                    part = LOOP_TYPE_MONEY;
                }
                temp[part][count[part]++] = id;
            }
        }

        // 将有效类型从总表中分解
        short[][] LOOPINFO = new short[3][];
        for (int i = 0; i < 3; i++) {
            LOOPINFO[i] = new short[count[i]];
            System.arraycopy(temp[i], 0, LOOPINFO[i], 0, count[i]);
        }
        // The money row gathered above is replaced, so money always has exactly one entry: the
        // amount stored in baseInfo[53].
        LOOPINFO[2] = new short[1];
        LOOPINFO[2][0] = baseInfo[53];

        // 等级
        short[] loopLV = new short[3];
        // Turns the last three baseInfo entries into running totals, so 30, 50 and 20 become 30,
        // 80 and 100. The same roll is tested against each total in order, and the first check
        // that passes picks the category.
        loopLV[0] = baseInfo[baseInfo.length - 3];
        loopLV[1] = (short) (baseInfo[baseInfo.length - 2] + baseInfo[baseInfo.length - 3]);
        loopLV[2] = (short) (baseInfo[baseInfo.length - 1] + loopLV[1]);

        // 抽奖
        for (int i = 0; i < 2; i++) {
            int rondom = Tools.random(0, 100);

            if (Tools.isHappened(loopLV[0], rondom)) {// 装备
                looptype[i] = LOOP_TYPE_EQUIP;
            } else if (Tools.isHappened(loopLV[1], rondom)) {// 道具
                looptype[i] = LOOP_TYPE_GOODS;
            } else if (Tools.isHappened(loopLV[2], rondom)) {// 金钱
                looptype[i] = LOOP_TYPE_MONEY;
            }
            switch (looptype[i]) {
            case LOOP_TYPE_EQUIP:
                rondom = Tools.random(0, LOOPINFO[LOOP_TYPE_EQUIP].length - 1);
                LOOPVALUE[i] = LOOPINFO[LOOP_TYPE_EQUIP][rondom];
                break;
            case LOOP_TYPE_GOODS:
                rondom = Tools.random(0, LOOPINFO[LOOP_TYPE_GOODS].length - 1);
                // Stores the goods position relative to the start of the goods range, so index 33
                // becomes 3.
                LOOPVALUE[i] = (LOOPINFO[LOOP_TYPE_GOODS][rondom] - EQUIPLENGTH);
                break;
            case LOOP_TYPE_MONEY:
                LOOPVALUE[i] = LOOPINFO[LOOP_TYPE_MONEY][0];
                break;
            }
        }

    }

    /**
     * <BR>
     * 检查当前物件是否能被攻击
     * 
     * @return boolean
     */
    public boolean canBeHurt() {
        return false;
    }

    public boolean canBeChucked() {
        return false;
    }

    public byte[][] getSaveInfo() {
        return null;
    }

    public void setAction() {
    }

}
