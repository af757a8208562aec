/*
 * An XObject that holds reward data and can be neither hurt nor knocked back. initProperty copies
 * six consecutive baseInfo entries into the name, money, goods and equipment slots of property.
 * getSaveInfo returns no custom save data.
 */
package yc.game;

public class Treasure extends XObject{

    /** 名字索引 */
    public static final int PRO_NAME = 14;
    /** 提供的金钱数量索引 */
    public static final int PRO_MONEY = 15;
    /** 提供的物品的ID索引 */
    public static final int PRO_GOODS = 16;
    /** 提供的物品数量值索引 */
    public static final int PRO_GOODS_COUNT = 17;

    /** 提供的装备的ID索引 */
    public static final int PRO_EQUIP = 18;

    /** 提供的装备数量值索引 */
    public static final int PRO_EQUIP_COUNT = 19;

    /** 属性项总数 */
    public static final int PRO_LENGTH = 20;

    /** 攻击时退后 */
    @Override
    public boolean canBeChucked() {
        return false;
    }

    /** 可以被角色攻击 */
    @Override
    public boolean canBeHurt() {
        return false;
    }
    
	/** 自定义保存信息 */
	@Override
	public byte[][] getSaveInfo() {
		return null;
	}

    /** 初始化属性 */
    @Override
    public void initProperty() {
        // Copies with an offset of one, so baseInfo[15] lands in property[14], and so on up to
        // baseInfo[20] in property[19]. Slots 0–13 stay zero.
        property = new short[PRO_LENGTH];
        property[PRO_NAME] = baseInfo[15];
        property[PRO_MONEY] = baseInfo[16];
        property[PRO_GOODS] = baseInfo[17];
        property[PRO_GOODS_COUNT] = baseInfo[18];
        property[PRO_EQUIP] = baseInfo[19];
        property[PRO_EQUIP_COUNT] = baseInfo[20];
    }
    
    @Override
    public void setAction() {
    }
}
