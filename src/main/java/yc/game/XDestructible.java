/*
 * Models a breakable scene object whose hit points fall through three damage stages, each with a
 * wait and a hurt animation, before a death state that drops loot. initProperty copies HP and drop
 * settings from baseInfo into property, where property[2] is current HP and property[3] is maximum
 * HP. hurtBy lowers HP and picks the hurt stage. action then runs doWait, doHurt or doDie from the
 * state in baseInfo[3], unless a script step ran. doDie waits for the death animation, creates an
 * item and possibly coins into CPet.GoodsPostion, then sets flag 8192, which makes canBeHurt
 * return false.
 */
package yc.game;

/**
 * 可破坏的物件
 */
public class XDestructible extends XObject {
    /** Action ID : 等待状态 */
    public static final byte ST_WAIT1 = 0;
    /** Action ID : 被攻击 */
    public static final byte ST_HURT1 = 1;
    public static final byte ST_WAIT2 = 2;
    public static final byte ST_HURT2 = 3;
    public static final byte ST_WAIT3 = 4;
    public static final byte ST_HURT3 = 5;
    /** Action ID : 死亡 */
    public static final byte ST_DIE = 6;

    /**
     * Indexed by state, each row giving the animation to play; setAction reads element 0.
     */
    public static final short[][] ACTION_ID_MAP = { { ST_WAIT1 }, { ST_HURT1 },
            { ST_WAIT2 }, { ST_HURT2 }, { ST_WAIT3 }, { ST_HURT3 }, { ST_DIE } };

    // 物件属性定义
    /** 死亡特效,没有填-1 */
    public static final byte PRO_DIE_EFFECT = 14;
    /** 关联商铺ID */
    public static final byte PRO_LINK_SHOP = 15;
    /** 掉落比例 */
    public static final byte PRO_RATE = 16;
    public static final byte PRO_RATE_G = PRO_RATE + 1;
    public static final byte PRO_RATE_B = PRO_RATE + 2;
    public static final byte PRO_RATE_Y = PRO_RATE + 3;
    /**显示Hp*/
    public static final byte PRO_SHOWHP = PRO_RATE + 4;
    /**掉落对应钱*/
    public static final byte PRO_MONEY = PRO_RATE + 5;
    /**掉落钱的概率*/
    public static final byte PRO_MONEY_RATE = PRO_RATE + 6;

    /**
     * Property array size 23: indexes 14 to 22 hold the values copied from baseInfo[16] to
     * baseInfo[24].
     */
    public static final byte PRO_LENGTH = PRO_RATE + 7;

    /** 重载此方法,初始化当前物件的属性 */
    public void initProperty() {
        property = new short[PRO_LENGTH];
        // Current and maximum HP both start at baseInfo[15], so the object begins undamaged in
        // stage 0.
        property[3] = property[2] = baseInfo[15];

        property[PRO_DIE_EFFECT] = baseInfo[16];
        property[PRO_LINK_SHOP] = baseInfo[17];

        property[PRO_RATE] = baseInfo[18];
        property[PRO_RATE_G] = baseInfo[19];
        property[PRO_RATE_B] = baseInfo[20];
        property[PRO_RATE_Y] = baseInfo[21];
        property[PRO_SHOWHP] = baseInfo[22];
        property[PRO_MONEY] = baseInfo[23];
        property[PRO_MONEY_RATE] = baseInfo[24];

        // The starting state comes from baseInfo[7].
        setState(baseInfo[7]);
    }

    /** 重载此方法,实现人工智能,根据当前动态物件的状态决定其动作 */
    public boolean action() {
        // When scanScript reports true the state handlers are skipped for this frame; the method
        // itself always returns false.
        if (!scanScript()) {
            switch (baseInfo[3]) {
                case ST_WAIT1:
                case ST_WAIT2:
                case ST_WAIT3:
                    doWait();
                    break;
                case ST_HURT1:
                case ST_HURT2:
                case ST_HURT3:
                    doHurt();
                    break;
                case ST_DIE:
                    doDie();
                    break;
            }
        }
        return false;
    }

    /** 重载此方法，根据当前状态设置motion */
    public void setAction() {
        // States past the end of the map leave the current animation unchanged.
        if (baseInfo[3] < ACTION_ID_MAP.length) {
            super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
        }
    }

    public void setDirection(short dir) {
        // Writes baseInfo[15], the same entry initProperty reads as starting HP, then refreshes
        // the animation.
        baseInfo[15] = dir;
        setAction();
    }

    /** 等待状态 */
    public void doWait() {
    }

    /** 受伤状态 */
    public void doHurt() {
        if (isActionOver()) {
            // Once the hurt animation finishes, returns to the wait state of the same damage
            // stage, using the stage formula from hurtBy with ST_WAIT1 as base.
            if (property[2] > 0) {
                setState((short) ((property[3] - property[2]) * 3
                        / property[3] * 2 + ST_WAIT1));
            }
        }
    }

    /** 死亡状态 */
    public void doDie() {
        // Nothing happens until the death animation has played out.
        if (!isActionOver()) {
            return;
        }
        // 本关击杀数+1
        CGame.curHero.levelEnemyNum++;

        // 判断可破坏物是否死亡，死亡之后在判断是否还有掉落
        if (property[2] <= 0) {
            // Half of the first hero's property[34], rounded down by the shift, is added to the
            // coin drop chance below.
            int lucky = CGame.heros[0].property[34] >> 1;

            // 先携带了物品（装备和道具）产生
            XObject o = CGame.getObject(Goods.OBJECT_ICON_ID);
            if (o instanceof Goods) {
                Goods goods = (Goods) CGame.createObject(o, false);
                if (null != goods) {
                    // The item appears at the object's x and 3 further along y.
                    goods.setXY(baseInfo[8], (short) (baseInfo[9] + 3));
                    // 首先检查是否携带装备还是物品
                    // 判断可破坏物是掉落装备还是道具

                    short[] DEALER;
                    // Gives equal odds to the equipment table and the goods table for the shop in
                    // PRO_LINK_SHOP; property[14] on the item records which was used, 1 for
                    // equipment and 0 for goods.
                    if (Tools.isHappened(50)) {
                        DEALER = Data.DEALER_EQUIP[property[PRO_LINK_SHOP]];
                        goods.property[14] = 1;
                    } else {
                        DEALER = Data.DEALER_GOODS[property[PRO_LINK_SHOP]];
                        goods.property[14] = 0;
                    }
                    if (DEALER.length != 0) {
                        // Keeps drawing a random table index i until Tools.isHappened(100 - i, i *
                        // 10) accepts it. It then stores that entry's id in property[15], sets the
                        // item's baseInfo[7] from the first column of the matching info table, and
                        // registers the item.
                        do {
                            int rondom = Tools.getRandomInt(DEALER.length);
                            if (Tools.isHappened(100 - rondom, rondom * 10)) {
                                rondom = DEALER[rondom];
                                goods.property[15] = (short) rondom;

                                if (goods.property[14] == 1) {
                                    goods.baseInfo[7] = Data.EQUIP_INFO[rondom][0];
                                    // Equipment items also take this object's three grade rates.
                                    goods.rateGBY = new int[] {
                                            property[PRO_RATE_G],
                                            property[PRO_RATE_B],
                                            property[PRO_RATE_Y] };
                                } else {
                                    goods.baseInfo[7] = Data.GOODS_INFO[rondom][0];
                                }
                                CPet.GoodsPostion.addElement(goods);
                                break;
                            }
                        } while (true);
                    } else {
                        // An empty table means no item: the created item is sent to its death
                        // state instead.
                        goods.doDie();
                    }
                } else {
                    System.out.println(">> ERROR: 物品不存在!");
                }
            } else {
                System.out.println(">>ERROR: 物品蓝本为无效蓝本!!");
            }

            // 再掉金币
            if (property[PRO_MONEY_RATE] != 0) {
                if (Tools.isHappened(property[PRO_MONEY_RATE] + lucky)) {
                    for (int i = 0; i < property[PRO_MONEY]; i++) {
                        XObject o1 = CGame.getObject(Goods.OBJECT_MONEY_ID);
                        if (o1 instanceof XMoney) {
                            XMoney money = (XMoney) CGame.createObject(o1, false);
                            if (null != money) {
                                money.setXY(baseInfo[8], baseInfo[9]);
                                CPet.GoodsPostion.addElement(money);
                            }
                        } else {
                            System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
                        }
                    }
                }
            }
        }

        if (isActionOver()) {
            // Clearing flags 16 and 8 and setting 8192 ends the object's active life; canBeHurt
            // reads 8192, so later hits are refused.
            clearFlag(16);
            clearFlag(8);
            setFlag(8192);
        }
    }

    /** 设置物件的面向 */
    public void setFace() {
        baseInfo[16] = nextFace;
    }

    /**
     * 重载此方法，受到攻击时被调用。
     * 
     * @param hero
     *            攻击者
     * @return boolean 表示攻击成功
     */
    public boolean hurtBy(XObject hero, int addAtt) {

        // Damage is the attacker's attack power plus the extra amount.
        int dHP = hero.getAttackPower() + addAtt;
        addHP(-dHP);

        // 根据当前血量和最大血量的比例，实现可破坏物的状态变换
        if (property[2] > 0) {
            // Stage is (max - hp) * 3 / max, then times 2, in integer math evaluated left to
            // right. For example, max 90 and hp 50 give 120 / 90 = 1, so state 1 * 2 + ST_HURT1 =
            // 3 (ST_HURT2). Hp 1 gives 267 / 90 = 2, so state 5 (ST_HURT3).
            setState((short) ((property[3] - property[2]) * 3
                    / property[3] * 2 + ST_HURT1));
        } else {
            setState(ST_DIE);
            if (property[PRO_DIE_EFFECT] != -1) {
                // Plays the configured death effect, skipped when it is -1.
                XParticle.creatParticle(property[PRO_DIE_EFFECT], null);
            }
        }
        // Every hit counts as successful, including one that kills.
        return true;
    }

    /** 重载此方法,检查当前物件是否能被攻击 */
    public boolean canBeHurt() {
        return !checkFlag(8192);
    }
    public boolean canBeChucked() {
        return false;
    }

    public byte[][] getSaveInfo() {
        return null;
    }

}
