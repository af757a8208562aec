package yc.game;

import java.lang.reflect.Array;
import java.util.Enumeration;

import javax.microedition.lcdui.Graphics;

/**
 * Game UI screens: pets and shop.
 */
public class GameDoUI {
    private static boolean buyANNA = false;
    private static short buyCount;
    private static boolean buyEVE = false;
    private static int curPage = 0;
    private static final String[] SHOP_TYPE_STR;
    static short[] asc;
    public static byte dealer_index;
    public static short disCount;
    public static CPet curPet;
    public static CGoods curShopGoods;
    private static boolean isIntoSMS = false;
    public static boolean isShowTip = false;
    private static int pageCount = 0;
    public static String[][] petSkillDesc;
    public static byte petsFirstState = (byte) 0;
    public static byte shopFirstState;
    private static short[][] showGoods_shopUI;
    public static byte shop_type;
    /**
     * This is the category row index, 0..5, into showGoods_shopUI.
     */
    public static int shop_type_index;
    /**
     * This is the selection index within the row, 8 per grid row and 24 per page. It is -1 while
     * choosing a category.
     */
    public static int shop_weapon_index;
    private static byte status_before_into_sms;
    public static String tip;

    public static void drawForm_Pets(Graphics g) {
        drawFrame(g, 6);
        drawFrame(g, 0);
        UIdata.drawSLAni(g, 0, 5);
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
        // CPet.allPet must hold at least one pet, or nextElement throws NoSuchElementException.
        if (curPet == null) {
            curPet = (CPet) CPet.allPet.elements().nextElement();
        }
        CPet.drawActionInBlock(g, curPet, CPet.ACTION_ID_MAP[0], asc, 6, 5);
        int c = 16777215;
        // property[14] == 3 picks row 1 of petSkillDesc, otherwise row 0. property[0] is 1-based,
        // so a value of 1 reads column 0.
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
        // Bar fill is property[15] * 48 / property[16], truncated. For example, 30 of 120 fills 12
        // of 48 pixels. property[16] must not be 0.
        UIUtil.drawProcessBar(g, 6, 8, 48, (curPet.property[15] * 48) / curPet.property[16], c, 0, 5, true);
        if (isShowTip) {
            UIUtil.promptString(g, tip);
        }
        // The purchase prompt is drawn last so it covers the pet panel.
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
     * This builds showGoods_shopUI for the current shop_type. Shop type 0 lists dealer data ids.
     * Types 1 and 2 list keys from the hero's item and equipment lists. Type 3 lists keys from the
     * UI_Mainmenu store lists.
     */
    private static void initForm_shop() {
        int i;
        // row 0 holds items, rows 1..5 hold equipment grouped by part
        showGoods_shopUI = new short[][]{null, null, null, null, null, null};
        switch (shop_type) {
            case 0:
                showGoods_shopUI[0] = Data.DEALER_GOODS[dealer_index];
                disCount = Data.DEALER_INFO[dealer_index][0];
                // disCount is a percentage. For example, DEALER_INFO 8 gives 80, so a price of 250
                // becomes 250 * 80 / 100 = 200 when buying.
                disCount = (short) (disCount * 10);
                // Each part row is sized to the dealer's whole equipment list so that one part can
                // hold every entry. Each row is cut down to its real count below. Every part value
                // from EQUIP_INFO[id][3] must be in 0..4.
                short[][] temp = (short[][]) Array.newInstance(Short.TYPE, new int[]{5, Data.DEALER_EQUIP[dealer_index].length});
                short[] count = new short[5];
                for (i = 0; i < temp[0].length; i++) {
                    short id = Data.DEALER_EQUIP[dealer_index][i];
                    short part = Data.EQUIP_INFO[id][3];
                    short[] sArr = temp[part];
                    short s = count[part];
                    count[part] = (short) (s + 1);
                    sArr[s] = id;
                }
                for (i = 0; i < 5; i++) {
                    showGoods_shopUI[i + 1] = new short[count[i]];
                    System.arraycopy(temp[i], 0, showGoods_shopUI[i + 1], 0, count[i]);
                }
                break;
            case 1:
            case 2:
                int tmpCount = 0;
                // The buffer is sized to the whole item list and then cut to the tmpCount entries
                // whose detail type is 0.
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
                // Unlike cases 1 and 2, this row keeps the full store_ItemList length. Slots after
                // the last detail-type-0 item stay 0.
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

    /**
     * Entering SMS keeps page, category and selection so the shop can resume where it was.
     */
    private static void exitForm_shop() {
        if (!isIntoSMS) {
            pageCount = 0;
            curPage = 0;
            shop_type = 0;
            curShopGoods = null;
            shop_type_index = 0;
        }
    }

    /**
     * This is the shop state machine. State 0 picks a category row (0..5), 1 browses goods in that
     * row, 2 picks a quantity and confirms, and 3 waits to return from the SMS menu. Keys are read
     * only when handlerTip() returns false.
     */
    public static void doForm_shop() {
        isIntoSMS = false;
        if (!handlerTip()) {
            int i;
            // Leaving state 1 sets the selection to -1, so nothing is selected while choosing a
            // category. Entering state 1 resets it to 0.
            short shop_weapon = (short) -1;
            switch (shopFirstState) {
                case (byte) 0:
                    if (Key.IsKeyPressed(2) || Key.IsKeyPressed(327680)) {
                        curPage = 0;
                        shopFirstState = (byte) 1;
                        shop_weapon_index = 0;
                        return;
                    } else if (Key.IsKeyPressed(131072)) {
                        Key.initKey();
                        // Coming from state 19 returns to state 4 instead of back to 19.
                        if (CGame.preState == 19) {
                            CGame.setState((byte) 4);
                            return;
                        } else {
                            CGame.setState(CGame.preState);
                            return;
                        }
                    } else if (Key.IsKeyPressed(4) || Key.IsKeyPressed(32)) {
                        // Adding 5 and taking the remainder mod 6 steps back one category with
                        // wraparound (0 becomes 5). This avoids Java's negative remainder from
                        // subtracting 1.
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
                    // curShopGoods is rebuilt lazily. Every move clears it, so the next frame
                    // builds the goods for the new selection.
                    if (curShopGoods == null) {
                        if (shop_type == 0) {
                            if (showGoods_shopUI[shop_type_index].length > shop_weapon_index) {
                                // With shop_type 0 the row holds data ids, so a fresh goods object
                                // is built: type 0 for row 0 items and 1 for equipment rows. For
                                // shop types 1 to 3 the rows hold keys instead, and they are
                                // looked up as "" + key.
                                curShopGoods = CGoods.createGoods(shop_type_index == 0 ? (short) 0 : (short) 1, showGoods_shopUI[shop_type_index][shop_weapon_index], new int[3]);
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
                        if (shop_weapon_index > 0) {
                            shop_weapon_index--;
                        }
                        // A page holds 24 slots in rows of 8. Stepping back past the first slot of
                        // a page moves to the previous page, for example index 24 to 23 on page 1
                        // gives page 0.
                        if (shop_weapon_index < curPage * 24 && curPage > 0) {
                            curPage--;
                        }
                        curShopGoods = null;
                        return;
                    } else if (Key.IsKeyPressed(8)) {
                        // The selection may move past the end of the row onto empty slots. It
                        // stops only when it is already past the end and on the last slot of a
                        // page (index % 24 == 23).
                        if (shop_weapon_index >= showGoods_shopUI[shop_type_index].length && shop_weapon_index % 24 == 23) {
                            shop_weapon_index += 0;
                        } else {
                            shop_weapon_index++;
                        }
                        if (shop_weapon_index >= (curPage + 1) * 24) {
                            curPage++;
                        }
                        curShopGoods = null;
                        return;
                    } else if (Key.IsKeyPressed(1)) {
                        // Pressing up from the top row of the grid returns to category selection.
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
                        // Moving down by 8 is allowed if a later page holds at least one entry, or
                        // if the selection is not in the page's last row (index % 24 < 16). For
                        // example, with length 30 and index 20, 25 <= 30, so the index becomes 28
                        // and the page becomes 1.
                        if ((((shop_weapon_index / 24) + 1) * 24) + 1 <= showGoods_shopUI[shop_type_index].length || shop_weapon_index % 24 < 16) {
                            shop_weapon_index += 8;
                        }
                        if (shop_weapon_index >= (curPage + 1) * 24 && curPage < pageCount) {
                            curPage++;
                        }
                        curShopGoods = null;
                        return;
                    } else if (Key.IsKeyPressed(327680)) {
                        // The selection can sit on an empty slot past the row end, so confirm is
                        // ignored there.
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
                                int price = (curShopGoods.getPrice() * disCount) / 100;
                                if (CGame.totalMoney >= price * buyCount) {
                                    for (i = 0; i < buyCount; i++) {
                                        if (shop_type_index == 0) {
                                            CGoods gtemp = CGoods.createGoods((short) 0, curShopGoods.property[1], null);
                                            CGame.heros[0].addAItem(gtemp, false, null);
                                        } else {
                                            // This adds the same curShopGoods object once per
                                            // unit. That is safe only because buyCount can change
                                            // only when shop_type_index is 0, so it stays 1 for
                                            // equipment.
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
                                // When money is short, the state stays at 2 and curShopGoods is
                                // kept, so the player can lower the quantity.
                                break;
                            case 1:
                                // A price of 0 marks goods that cannot be sold.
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
                                // Items leave the hero and a fresh copy with the same count goes
                                // to the store. Equipment moves only if dropAEquip succeeds.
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
                                // Items are taken out of the store in place, and the store entry
                                // is removed once its count reaches 0. One fresh item per unit
                                // goes to the hero.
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
                                // When the stored count is too low, nothing changes and no tip is
                                // shown.
                                break;
                            default:
                                break;
                        }
                        // The rows are rebuilt after every confirm so they match the changed
                        // lists. The selection index is kept and may now point past the row end.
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
                        // When buying, there is no upper limit on the count here; the money check
                        // on confirm decides. Otherwise the count is capped by the held quantity
                        // in property[2].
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
                    // Only the exit key leaves this state, restoring the state saved before
                    // entering SMS.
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
}
