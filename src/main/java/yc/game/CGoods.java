/*
 * Models one inventory entry (item, equipment piece or skill) as a 16-slot short array `property`
 * indexed by the PRO_* constants plus a 12-slot stat array `affectProperty`. Names, prices, icons
 * and base stats are looked up in the Data tables by type and data ID. Objects come from
 * createGoods (or the shop builders), equipment may be rolled into higher color tiers by
 * randomEquip, and is later upgraded either by inlaying stones (upLevel) or by paying money or
 * mojin (updateEquip). Changes are pushed to the hero in CGame.heros[0], and the description
 * builders emit "@" followed by the color value as a color prefix and "&" as a line separator.
 */
package yc.game;

import java.util.Enumeration;

import yc.message.MessageSMS;

public class CGoods {
	/**
	 * Index into `property`, not a type code; a value of 1 in that slot makes upLevel refresh the
	 * hero's stats right away.
	 */
	public static final byte IS_PUT_ON = 6;
	/**
	 * Type codes stored in property[PRO_TYPE]; they choose which Data tables every getter reads,
	 * and TYPE_MONEY has no table, so getIconID returns 0 for it.
	 */
	public static final byte TYPE_ITEM = 0;
	public static final byte TYPE_EQUIP = 1;
	public static final byte TYPE_SKILL = 2;
	public static final byte TYPE_MONEY = 3;

	/**
	 * Stone kinds returned by getStoneType; they index STONE_TYPE, CURRENT_PRO and STONE_RESULT,
	 * so the order of those arrays must match these values.
	 */
	public static final byte ATT_STONE = 0;
	public static final byte DEF_STONE = 1;
	public static final byte EVADE_STONE = 2;
	public static final byte DOU_STONE = 3;
	public static final byte LUCK_STONE = 4;
	public static final byte BOX_STONE = 5;
	public static final byte QUINTESSENCE_STONE = 6;

	public static final byte ID_BOXSTONE = 30;
	/**
	 * Per-object state of length PRO_LENGTH; slot 6 is IS_PUT_ON, the other used slots are named
	 * by PRO_*.
	 */
	public short[] property = new short[16];
	/**
	 * Same length as AFFECTED, so loops over AFFECTED index it directly; createGoods fills it from
	 * the base tables and upgrades change it in place.
	 */
	public short[] affectProperty = new short[12];

	public static final byte PRO_TYPE = 0;
	public static final byte PRO_ID = 1;
	public static final byte PRO_COUNT = 2;
	public static final byte PRO_KEY_ID = 3;
	public static final byte PRO_LEVEL = 4;
	public static final byte PRO_MAX_LEVEL = 5;
	public static final byte PRO_PLUS = 7;
	public static final byte PRO_PLUS_TYPE = 8;
	public static final byte PRO_PLUS_TIME_POISON = 9;
	public static final byte PRO_PLUS_TIME_NOVA = 10;
	public static final byte PRO_PART_ID = 11;
	public static final byte PRO_COLOR = 12;
	public static final byte PRO_SUIT = 13;
	public static final byte PRO_EQUIP_LEVEL = 14;

	public static final byte PRO_LENGTH = 16;

	/**
	 * Indexes into affectProperty; the stone code treats the fire_rate, fire_damage and
	 * thunder_rate slots as crit, evade and luck, matching the AFFECTED labels at indexes 6, 7 and
	 * 8.
	 */
	public static final byte IDX_PRO_hp = 0;
	public static final byte IDX_PRO_maxHp = 1;
	public static final byte IDX_PRO_mp = 2;
	public static final byte IDX_PRO_maxMp = 3;
	public static final byte IDX_PRO_atk = 4;
	public static final byte IDX_PRO_def = 5;
	public static final byte IDX_PRO_fire_rate = 6;
	public static final byte IDX_PRO_fire_damage = 7;
	public static final byte IDX_PRO_thunder_rate = 8;
	public static final byte IDX_PRO_thunder_damage = 9;
	public static final byte IDX_PRO_ice_rate = 10;
	public static final byte IDX_PRO_ice_damage = 11;

	/**
	 * Flat (kind, value) pairs, null until an equipment roll creates them; kinds index
	 * ADD_PROPERTY, AFFECTED and RESISTANCE_PROPERTY respectively.
	 */
	public short[] addProperty, addAffectProperty, resistanceProperty;

	static String[] AFFECTED = { "生命值", "最大生命值", "魔法值", "最大魔法值", "攻击力",
			"防御力", "暴击率", "回避值", "幸运值", "攻击加成", "防御力加成",
			"升级经验" };
	static String[] ADD_PROPERTY = { "力量", "敏捷", "耐力", "精准" };
	static String[] RESISTANCE_PROPERTY = { "抗性燃烧", "抗性冰冻", "抗性中毒",
			"抗性眩晕", "抗性减速" };

	/**
	 * One row per plus level, holding {base, random span}; plusProperty adds base to
	 * Tools.getRandomInt(span), so the level passed in must be 0 to 6.
	 */
	private static final int[][] plusRandom = {
			{ 15, 75 },
			{ 15, 75 },
			{ 10, 65 },
			{ 10, 55 },
			{ 10, 45 },
			{ 10, 35 },
			{ 10, 25 } };

	public static final String[] STONE_TYPE = { "攻击石", "防御石", "回避石", "暴击石",
			"幸运之石", "宝箱之石", "精华之石" };
	public static final String[] CURRENT_PRO = { "攻击力", "防御力", "回避率", "暴击率",
			"幸运值", "宝箱等级", "宝箱随机概率" };

	public static final String[] STONE_RESULT = { "攻击+10%", "防御+5", "回避+1",
			"暴击+1%", "幸运值+1", "宝箱升一级", "" };

	public static final String[] UP_RESULT = { "该装备已到顶级,不能升级了!",
			"宝石不足,不能升级!", "恭喜你,升级成功了!" };

	public short getType() {
		return this.property[PRO_TYPE];
	}

	public short getPartId() {
		return this.property[PRO_PART_ID];
	}

	public short getDataID() {
		return this.property[PRO_ID];
	}

	/**
	 * Column 0 of each name table is the display name; column 1 is the long description and column
	 * 2 the short one.
	 */
	public String getName() {
		StringBuffer sb = new StringBuffer();
		switch (this.property[PRO_TYPE]) {
			case TYPE_ITEM:
				sb.append(Data.STR_GOODS_NAMES[this.property[PRO_ID]][0]);
				break;
			case TYPE_EQUIP:
				sb.append(Data.STR_EQUIP_NAMES[this.property[PRO_ID]][0]);
				break;
			case TYPE_SKILL:
				sb.append(Data.STR_SKILL_NAMES[this.property[PRO_ID]][0]);
				break;
			default:
				sb.append("未命名");
		}
		return sb.toString();
	}

	public String getDescParticular() {
		String s;
		switch (this.property[PRO_TYPE]) {
			case TYPE_ITEM:
				s = Data.STR_GOODS_NAMES[this.property[PRO_ID]][1];
				break;
			case TYPE_EQUIP:
				s = Data.STR_EQUIP_NAMES[this.property[PRO_ID]][1];
				break;
			case TYPE_SKILL:
				s = Data.STR_SKILL_NAMES[this.property[PRO_ID]][1];
				break;
			default:
				s = "无描述";
				break;
		}
		return s;
	}

	/**
	 * Base price plus 1500 per combined level; price 200 at color 1, level 2 gives getLev 7 and
	 * 200 + 10500 = 10700.
	 */
	public int getUpdataPrice() {

		return getPrice() + getLev() * 1500;

	}

	/* 得到升级时需要的魔晶数 */
	public int getUpdateMojin() {
		// Always one more than getLev: color 2, level 3 needs 2*5 + 3 + 1 = 14.
		return this.property[PRO_COLOR] * 5 + this.property[PRO_EQUIP_LEVEL] + 1;

	}

	/**
	 * Passing true appends "&" after every listed entry so each stat sits on its own line.
	 */
	public String getShuXingParticular(boolean x) {
		StringBuffer temp = new StringBuffer();
		int temp_pro;
		if ((AFFECTED.length > 0)) {
			temp.append("@" + this.property[PRO_COLOR] +
					"基础数值: &");
		}
		for (int i = 0; i < AFFECTED.length; i++) {
			// Equipment shows its own upgraded value when positive and otherwise falls back to the
			// base table; other types read the goods table.
			if (this.property[PRO_TYPE] == TYPE_EQUIP) {
				if (affectProperty[i] > 0) {
					temp_pro = affectProperty[i];
				} else {
					temp_pro = Data.EQUIP_AFFECTED_PROPERTY[this.property[PRO_ID]][i];
				}
			} else {
				temp_pro = Data.GOODS_AFFECTED_PROPERTY[this.property[PRO_ID]][i];
			}
			// An entry is listed only when the equipment base table row with the same ID has a
			// positive value at that index and the chosen value is positive, so zero stats produce
			// no text.
			if (this.property[PRO_ID] < Data.EQUIP_AFFECTED_PROPERTY.length) {
				if ((Data.EQUIP_AFFECTED_PROPERTY[this.property[PRO_ID]][i] > 0)
						&& (temp_pro > 0)) {
					temp.append("@" + this.property[PRO_COLOR] +
							AFFECTED[i] + ": +" + temp_pro);
					if (AFFECTED[i].equals("整体防御力")) {
						temp.append("%");
					}
				} else
					continue;
				if (x)
					temp.append("&");
			}
		}
		// The extra header appears only when at least one of the three roll arrays is non-null and
		// non-empty.
		if (((addProperty != null) && (addProperty.length != 0))
				|| ((addAffectProperty != null)
						&& (addAffectProperty.length != 0))
				|| ((resistanceProperty != null)
						&& (resistanceProperty.length != 0)))
			temp.append("@附加数值: &");

		if (addProperty != null) {
			// Walks pairs two at a time; pairs with a value of zero or less are left out.
			for (int i = 0; i < addProperty.length; i += 2) {
				if (addProperty[(i + 1)] > 0) {
					temp.append(ADD_PROPERTY[addProperty[i]] + ": +"
							+ addProperty[(i + 1)]);
					if (x)
						temp.append("&");
				}
			}

		}

		if (addAffectProperty != null) {
			for (int i = 0; i < addAffectProperty.length; i += 2) {

				// Kinds 0 and 2 are never printed here, the same kinds the blue and yellow rolls
				// refuse to pick.
				if ((addAffectProperty[i] != 0) && (addAffectProperty[i] != 2)
						&& (addAffectProperty[(i + 1)] > 0)) {
					temp.append(AFFECTED[addAffectProperty[i]] + ": +"
							+ addAffectProperty[(i + 1)]);
					if (x) {
						temp.append("&");
					}
				}
			}

		}

		if (resistanceProperty != null) {
			for (int i = 0; i < resistanceProperty.length; i += 2) {
				// Resistance values are shown as percentages; negative rolls from
				// randomResistanceEquip are hidden.
				if (resistanceProperty[(i + 1)] > 0) {
					temp.append(RESISTANCE_PROPERTY[resistanceProperty[i]]
							+ ": +" + resistanceProperty[(i + 1)] + "%");
					if (x)
						temp.append("&");
				}
			}
		}
		return temp.toString();
	}

	public String getDescPredigest() {
		String s;
		switch (this.property[PRO_TYPE]) {
			case TYPE_ITEM:
				s = Data.STR_GOODS_NAMES[this.property[PRO_ID]][2];
				break;
			case TYPE_EQUIP:
				s = Data.STR_EQUIP_NAMES[this.property[PRO_ID]][2];
				break;
			case TYPE_SKILL:
				s = Data.STR_SKILL_NAMES[this.property[PRO_ID]][2];
				break;
			default:
				s = "无描述";
				break;
		}
		return s;
	}

	/**
	 * Skills keep their price in column 6 rather than column 1; unknown types give -1.
	 */
	public short getPrice() {
		short s;
		switch (this.property[PRO_TYPE]) {
			case TYPE_ITEM:
				s = Data.GOODS_INFO[this.property[PRO_ID]][1];
				break;
			case TYPE_EQUIP:
				s = Data.EQUIP_INFO[this.property[PRO_ID]][1];
				break;
			case TYPE_SKILL:
				s = Data.SKILL_INFO[this.property[PRO_ID]][6];
				break;
			default:
				s = -1;
		}
		return s;
	}

	/**
	 * Only equipment has a value, read from column 1 of its base stat row; every other type gives
	 * -1.
	 */
	public short getMisslNum() {
		short s;
		switch (this.property[PRO_TYPE]) {
			case TYPE_EQUIP:
				s = Data.EQUIP_AFFECTED_PROPERTY[this.property[PRO_ID]][1];
				break;
			default:
				s = -1;
		}
		return s;
	}

	/**
	 * Subtype from the info tables; items with detail type 4 are treated as stones by getStone,
	 * and the equipment value picks the stone kind in getStoneType.
	 */
	public short getDetailType() {
		short s;
		switch (this.property[PRO_TYPE]) {
			case TYPE_ITEM:
				s = Data.GOODS_INFO[this.property[PRO_ID]][3];
				break;
			case TYPE_EQUIP:
				s = Data.EQUIP_INFO[this.property[PRO_ID]][3];
				break;
			case TYPE_SKILL:
				s = Data.SKILL_INFO[this.property[PRO_ID]][1];
				break;
			default:
				s = -1;
		}
		return s;
	}

	public short getIconID() {
		short s = 0;
		switch (this.property[PRO_TYPE]) {
			case TYPE_ITEM:
				s = Data.GOODS_INFO[this.property[PRO_ID]][0];
				break;
			case TYPE_EQUIP:
				// Color is added to the base icon so tiers use consecutive icons: base 40 at color
				// 2 gives 42.
				s = (short) (Data.EQUIP_INFO[this.property[PRO_ID]][0] + property[PRO_COLOR]);
				break;
			case TYPE_SKILL:
				s = Data.SKILL_INFO[this.property[PRO_ID]][0];
				break;
			case TYPE_MONEY:
				break;
			default:
				s = -1;
		}
		return s;
	}

	/**
	 * Raw column read; the index must lie inside the row of the chosen table.
	 */
	public short getInfo(int index) {
		short s;
		switch (this.property[PRO_TYPE]) {
			case TYPE_ITEM:
				s = Data.GOODS_INFO[this.property[PRO_ID]][index];
				break;
			case TYPE_EQUIP:
				s = Data.EQUIP_INFO[this.property[PRO_ID]][index];
				break;
			case TYPE_SKILL:
				s = Data.SKILL_INFO[this.property[PRO_ID]][index];
				break;
			default:
				s = -1;
		}
		return s;
	}

	/**
	 * Returns the Data row itself, so writing into the result changes the shared table; items and
	 * money give null.
	 */
	public short[] getFivePro() {
		short[] result = null;
		switch (this.property[PRO_TYPE]) {
			case TYPE_ITEM:
				break;
			case TYPE_EQUIP:
				result = Data.EQUIP_FIVE_PROPERTY[this.property[PRO_ID]];
				break;
			case TYPE_SKILL:
				result = Data.SKILL_FIVE_PROPERTY[this.property[PRO_ID]];
				break;
		}
		return result;
	}

	/**
	 * Equipment returns its own mutable array, which reflects upgrades, while items and skills
	 * return the shared table row.
	 */
	public short[] getAffectedPro() {
		short[] result;
		switch (this.property[PRO_TYPE]) {
			case TYPE_ITEM:
				result = Data.GOODS_AFFECTED_PROPERTY[this.property[PRO_ID]];
				break;
			case TYPE_EQUIP:
				result = affectProperty;
				break;
			case TYPE_SKILL:
				result = Data.SKILL_AFFECTED_PROPERTY[this.property[PRO_ID]];
				break;
			default:
				result = null;
		}
		return result;
	}

	/**
	 * Skills return the same row as getAffectedPro; equipment and money give null.
	 */
	public short[] getAffectedState() {
		short[] result = null;
		switch (this.property[PRO_TYPE]) {
			case TYPE_ITEM:
				result = Data.GOODS_AFFECTED_STATE[this.property[PRO_ID]];
				break;
			case TYPE_EQUIP:
				break;
			case TYPE_SKILL:
				result = Data.SKILL_AFFECTED_PROPERTY[this.property[PRO_ID]];
				break;
		}

		return result;
	}

	/**
	 * The key packs type above bit 12 and ID below it: type 1, ID 5 gives 4096 + 5 = 4101, so IDs
	 * must stay under 4096 to keep keys distinct.
	 */
	public static CGoods createGoods(short type, short id, int[] rates) {
		CGoods goods = new CGoods();
		goods.property[PRO_TYPE] = type;
		goods.property[PRO_ID] = id;
		goods.property[PRO_KEY_ID] = (short) (type << 12 | id);
		if (goods.property[PRO_TYPE] == TYPE_EQUIP) {
			// Copies 12 values, so each base table row must hold at least that many.
			System.arraycopy(Data.EQUIP_AFFECTED_PROPERTY[goods.property[PRO_ID]],
					0, goods.affectProperty, 0, goods.affectProperty.length);
			// New equipment starts white (color 0) at inlay level 1 of 10 and upgrade level 0;
			// items get a maximum of 6, and skills or money keep all-zero slots.
			goods.property[PRO_LEVEL] = 1;
			goods.property[PRO_MAX_LEVEL] = 10;
			goods.property[PRO_PART_ID] = -1;
			goods.property[PRO_COLOR] = 0;
			goods.property[PRO_EQUIP_LEVEL] = 0;
		} else if (goods.property[PRO_TYPE] == TYPE_ITEM) {
			System.arraycopy(Data.GOODS_AFFECTED_PROPERTY[goods.property[PRO_ID]],
					0, goods.affectProperty, 0, goods.affectProperty.length);
			goods.property[PRO_LEVEL] = 1;
			goods.property[PRO_MAX_LEVEL] = 6;
		}
		return goods;
	}

	/**
	 * All three rolls happen first, but each tier is applied only if the previous one was; with
	 * rates of 500 per mille each, reaching color 3 takes three successes, a one-in-eight chance
	 * when the rolls are independent.
	 */
	public static void randomEquip(CGoods equip, int[] rates) {
		boolean[] happened;
		if (rates == null) {
			happened = new boolean[] { Tools.isHappened(40),
					Tools.isHappened(40), Tools.isHappened(40) };
		} else {
			happened = new boolean[] { Tools.isHappened(rates[0], 1000),
					Tools.isHappened(rates[1], 1000),
					Tools.isHappened(rates[2], 1000) };
		}
		if (happened[0]) {
			equip.property[PRO_COLOR] = 1;
			// The yellow step later replaces the blue addAffectProperty array, while the green
			// addProperty array survives every later tier.
			buildGreenEquip(equip);
		}
		if ((equip.property[PRO_COLOR] == 1) && (happened[1])) {
			equip.property[PRO_COLOR] = 2;
			buildBlueEquip(equip);
		}
		if ((equip.property[PRO_COLOR] == 2) && (happened[2])) {
			equip.property[PRO_COLOR] = 3;
			buildYellowEquip(equip);
			// Resistance is added only at the yellow tier, with a count from Tools.random(0, 2).
			randomResistanceEquip(equip, Tools.random(0, 2));
		}
	}

	/**
	 * Each pair's value scales with column 2 of the info row, the required level shown by
	 * getAllInfo: with 30 the first pair gets 15 and the second 30.
	 */
	public static void buildGreenEquip(CGoods equip) {
		int count = Tools.random(1, 2);
		count <<= 1;
		equip.addProperty = new short[count];
		for (int i = 0; i < count; i += 2) {
			int c = i / 2 + 1;
			// Kind comes from Tools.getRandomInt(4), which picks among the four ADD_PROPERTY
			// labels.
			equip.addProperty[i] = (short) Tools.getRandomInt(4);
			equip.addProperty[(i + 1)] = (short) (Data.EQUIP_INFO[equip.property[PRO_ID]][2]
					* c / 2);
		}
	}

	public static void buildBlueEquip(CGoods equip) {
		int count = Tools.random(1, 2);
		count <<= 1;
		equip.addAffectProperty = new short[count];
		for (int i = 0; i < count; i += 2) {
			int c = i / 2 + 1;
			int type = -1;
			// Starts at -1 so the loop runs at least once, then rerolls until the kind is neither
			// 0 nor 2.
			while ((type == 0) || (type == 2) || (type == -1)) {
				type = equip.addAffectProperty[i] = (short) Tools
						.getRandomInt(10);
			}
			// Value comes from the hero's formula for that kind with the pair's rank and the
			// required level.
			equip.addAffectProperty[(i + 1)] = (short) CGame.heros[0]
					.getRoleFormulaParam(
							type,
							Tools.exponent(c - 2, 2),
							Data.EQUIP_INFO[equip.property[PRO_ID]][2]);
		}
	}

	public static void buildYellowEquip(CGoods equip) {
		// The yellow tier uses Tools.random(7, 9) pairs and overwrites any blue pairs.
		int count = Tools.random(7, 9);

		count <<= 1;

		equip.addAffectProperty = new short[count];

		for (int i = 0; i < count; i += 2) {
			int c = i / 2 + 1;
			int type = -1;
			// Rerolls until the kind is neither 0 nor 2, as the blue filter does.
			while ((type == 0) || (type == 2) || (type == -1)) {
				type = equip.addAffectProperty[i] = (short) Tools
						.getRandomInt(10);
			}
			equip.addAffectProperty[(i + 1)] = (short) CGame.heros[0]
					.getRoleFormulaParam(
							type,
							Tools.exponent(c - 1, 2),
							Data.EQUIP_INFO[equip.property[PRO_ID]][2]);
		}
		equip.property[PRO_PLUS_TYPE] = (short) Tools.getRandomInt(7);
	}

	/**
	 * Marks the piece as a suit and then runs the default 40-chance tier rolls.
	 */
	public static void buildPurpleEquip(CGoods equip) {
		equip.property[PRO_SUIT] = 1;
		randomEquip(equip, null);
	}

	public static void randomResistanceEquip(CGoods equip, int count) {
		// Detail type 0 gets no resistance; a count of 0 leaves an empty array, which the display
		// treats like no array.
		if (equip.getDetailType() != 0) {
			int len = count * 2;
			equip.resistanceProperty = new short[len];
			for (int j = 0; j < len; j += 2) {
				int temp1 = Tools.getRandomInt(5);
				// Difference of two rolls, so values can be negative; getShuXingParticular hides
				// those.
				int temp2 = Tools.getRandomInt(100)
						- Tools.getRandomInt(80);
				equip.resistanceProperty[j] = (short) temp1;
				equip.resistanceProperty[(j + 1)] = (short) temp2;
			}
		}
	}

	public short getKey() {
		return this.property[PRO_KEY_ID];
	}

	/**
	 * Compares display names only, so two pieces of different color or upgrade level count as the
	 * same.
	 */
	public static final boolean isTheSame(CGoods g0, CGoods g1) {
		return g0.getName().equals(g1.getName());
	}

	/**
	 * Builds fresh white base objects every call, equipment first, then items, then skills, sized
	 * from the dealer tables of that shop.
	 */
	public static final CGoods[] getShopGoods(byte shopID) {
		int ec = Data.DEALER_EQUIP[shopID].length;
		int gc = Data.DEALER_GOODS[shopID].length;
		int sc = Data.DEALER_SKILL[shopID].length;
		int index = 0;
		CGoods[] goods = new CGoods[ec + gc + sc];
		int i = 0;
		while (i < ec) {
			goods[(index++)] = createGoods(TYPE_EQUIP, Data.DEALER_EQUIP[shopID][i],
					null);
			i++;
		}
		for (i = 0; i < gc; i++) {
			goods[(index++)] = createGoods(TYPE_ITEM, Data.DEALER_GOODS[shopID][i],
					null);
		}
		for (i = 0; i < sc; i++) {
			goods[(index++)] = createGoods(TYPE_SKILL, Data.DEALER_SKILL[shopID][i],
					null);
		}

		return goods;
	}

	/**
	 * Type 0 gives items, 1 equipment and 2 skills, matching the TYPE_* codes; any other value
	 * gives null.
	 */
	public static final CGoods[] getShopGoodsType(byte shopID, byte Type) {
		int ec = Data.DEALER_EQUIP[shopID].length;
		int gc = Data.DEALER_GOODS[shopID].length;
		int sc = Data.DEALER_SKILL[shopID].length;
		int index = 0;
		CGoods[] goods;
		int i;
		switch (Type) {
			case 0:
				goods = new CGoods[gc];
				for (i = 0; i < gc; i++) {
					goods[(index++)] = createGoods(TYPE_ITEM, Data.DEALER_GOODS[shopID][i],
							null);
				}

				break;
			case 1:
				goods = new CGoods[ec];
				for (i = 0; i < ec; i++) {
					goods[(index++)] = createGoods(TYPE_EQUIP,
							Data.DEALER_EQUIP[shopID][i], null);
				}
				break;
			case 2:
				goods = new CGoods[sc];
				for (i = 0; i < sc; i++) {
					goods[(index++)] = createGoods(TYPE_SKILL,
							Data.DEALER_SKILL[shopID][i], null);
				}
				break;
			default:
				goods = null;
		}
		return goods;
	}

	public static short[] NEED_LEVEL_APPEND = new short[2];

	static {
		// Slot 0 keeps its default of 0.
		NEED_LEVEL_APPEND[1] = 30;
	}

	int getRequiredStoneNum(int newLevel) {
		// Stones needed for a new level are 2n - 1: level 3 needs 5.
		return (newLevel - 1) * 2 + 1;
	}

	/**
	 * Returns the data ID when it is 0, 1 or 2, and 0 for any other ID.
	 */
	int getRequiredStoneId() {
		int id = 0;
		if (this.property[PRO_ID] == ATT_STONE)
			id = 0;
		else if (this.property[PRO_ID] == DEF_STONE)
			id = 1;
		else if (this.property[PRO_ID] == EVADE_STONE)
			id = 2;
		return id;
	}

	String getWeaponDecription() {
		StringBuffer sb = new StringBuffer();
		sb.append("attack+ ");
		sb.append(this.affectProperty[IDX_PRO_atk]);
		sb.append("&Affliction");
		// Adds the three element damage slots and then the three rate slots into single figures.
		sb.append(this.affectProperty[IDX_PRO_thunder_damage]
				+ this.affectProperty[IDX_PRO_ice_damage]
				+ this.affectProperty[IDX_PRO_fire_damage]);
		sb.append("&probability ");
		sb.append(this.affectProperty[IDX_PRO_fire_rate]
				+ this.affectProperty[IDX_PRO_thunder_rate]
				+ this.affectProperty[IDX_PRO_ice_rate]);
		return sb.toString();
	}

	/**
	 * Produces text only for equipment with the flag set; any other call returns an empty string.
	 */
	String getAllInfotwo(boolean prossChage) {
		StringBuffer sb = new StringBuffer();

		switch (this.getType()) {
			case 1: {

				if (prossChage) {

					sb.append("@" + this.property[PRO_COLOR] + this.getName() + "&");

					/* 物品 装备的标题和等级 */
					switch (this.getIconID()) {
						case 3:
						case 7:
						case 8:
						case 9:
						case 12:
						case 13:
						case 21: {
							/* 判断是否能买对应物品 */
							if (CGame.isopenCustoms[0][2]) {
								switch (getIconID()) {

								}

							} else {
								if (this.getIconID() == 21) {
									sb.append("Demo status not to get");
									sb.append("&");
								} else {

									sb.append("price:" + this.getPrice());
									sb.append("&");

								}
							}

						}
							break;
						default:
							sb.append("price:" + this.getPrice());
							sb.append("&");
					}
					// Adds a half-price line only when the maxMp stat slot is below 5.
					if (this.affectProperty[IDX_PRO_maxMp] < 5) {

						sb.append("Update the price:" + this.getPrice() / 2);
						sb.append("&");

					}

					sb.append(this.getDescParticular() + "&");

				}
			}
				break;
		}

		return sb.toString();
	}

	/*
	 * 由getDescParticular和getShuXing组成的完整标签
	 */
	String getAllInfo(boolean prossChage/* 是否分行 */) {
		StringBuffer sb = new StringBuffer();
		// Items with detail type 1 or 4 always stay on one line, type 2 shows only its
		// description, and the rest use "&" or a space per the flag.
		switch (this.getType()) {
			case 0: {
				switch (this.getDetailType()) {
					case 1:
					case 4:
						sb.append(getName());
						sb.append("  ");
						sb.append(getDescParticular());
						break;

					case 2:
						sb.append(getDescParticular());
						break;
					default: {
						sb.append(getName());
						if (prossChage) {
							sb.append("&");
						} else {
							sb.append(" ");
						}
						sb.append(getDescParticular());

					}
				}
			}
				break;
			// With the flag set, equipment shows colored name, required level, color tier, upgrade
			// level and the full stat block; without it, one plain line.
			case 1: {
				if (prossChage) {

					sb.append("@" + this.property[PRO_COLOR] + getName() + "&");
					sb.append("@" + this.property[PRO_COLOR] + "需要等级: ");
					sb.append(getInfo(2));
					sb.append("&");
					sb.append("@" + this.property[PRO_COLOR] + "级别: ");
					switch (this.property[PRO_COLOR]) {
						case 0:
							sb.append("白色");
							break;
						case 1:
							sb.append("绿色");
							break;
						case 2:
							sb.append("紫色");
							break;
						case 3:
							sb.append("红色");
							break;
						case 4:
							sb.append("金色");
					}
					// Upgrade level is stored 0 to 4 but shown 1 to 5.
					sb.append((this.property[PRO_EQUIP_LEVEL] + 1) + "级");
					sb.append("&");
					sb.append(getShuXingParticular(true));

				} else {
					sb.append(getName());
					sb.append("  需要等级");
					sb.append(getInfo(2));
					sb.append(" ");
					sb.append(getDescParticular());
				}
			}
		}
		return sb.toString();
	}

	public void plusProperty(int level) {
		// Level 0 with a roll of 30 gives 15 + 30 = 45, so an attack of 100 becomes 100 * 145 /
		// 100 = 145.
		int random = plusRandom[level][0] + Tools.getRandomInt(plusRandom[level][1]);
		for (int i = 0; i < this.affectProperty.length; i++) {
			// The fire_damage slot, used as evade elsewhere, is never scaled.
			if (i == IDX_PRO_fire_damage)
				continue;
			affectProperty[i] = (short) (affectProperty[i] * (random + 100) / 100);
		}

		this.property[PRO_PLUS] = (short) random;
		// Only detail type 0 gets a plus status; at level 0 the formulas give poison 5 and nova 2.
		if (Data.EQUIP_INFO[property[PRO_ID]][3] == 0) {
			this.property[PRO_PLUS_TYPE] = (short) Tools.getRandomInt(4);
			this.property[PRO_PLUS_TIME_POISON] = (short) ((level - 1) * 5 + 10);
			this.property[PRO_PLUS_TIME_NOVA] = (short) ((level - 1) * 3 + 5);
		}
	}

	public CGoods getStone() {
		// Scans the hero's item table and returns the first stone, in enumeration order, whose
		// short description parses to this object's stone kind.
		Enumeration keys = CGame.heros[0].hsItemList.keys();
		String temp;
		while (keys.hasMoreElements()) {
			int id;
			CGoods goods = (CGoods) CGame.heros[0].hsItemList.get(keys.nextElement());
			if (goods.getDetailType() != 4)
				continue;
			temp = goods.getDescPredigest();
			// Empty descriptions are skipped; any other text that is not a number makes
			// Integer.parseInt throw NumberFormatException.
			if (temp == null || "".equals(temp))
				continue;
			id = Integer.parseInt(temp);
			if (id == getStoneType()) {
				return goods;
			}

		}
		return null;
	}

	public int getStoneCount() {
		CGoods needGoods = getStone();
		// Zero when the hero holds no matching stone.
		return needGoods != null ? (int) CGame.heros[0].getWeaponCount(needGoods)
				: 0;
	}

	public String getMakeResult() {
		int type = getStoneType();
		return STONE_RESULT[type];
	}

	public int getStoneType() {
		int type = 0;
		if (getType() == CGoods.TYPE_ITEM) {
			// Items are boxes, so their stone depends on the UI flag; equipment maps detail types
			// 0 to 4 straight to the stone kinds and any other detail type stays at 0.
			if (GameDoUI.useQuintessenceStone) {
				type = CGoods.QUINTESSENCE_STONE;
			} else {
				type = CGoods.BOX_STONE;
			}
		} else {
			switch (getDetailType()) {
				case 0:
					type = CGoods.ATT_STONE;
					break;
				case 1:
					type = CGoods.DEF_STONE;
					break;
				case 2:
					type = CGoods.EVADE_STONE;
					break;
				case 3:
					type = CGoods.DOU_STONE;
					break;
				case 4:
					type = CGoods.LUCK_STONE;
					break;

			}

		}
		return type;
	}

	public String getMakeInfo() {
		String info = "";
		int type = getStoneType();
		info += "有" + STONE_TYPE[type] + getStoneCount() + "个&";
		// Box stones show the box level from the short description capped at 5; equipment shows
		// level minus 1 over max minus 1, so level 3 of 10 reads 2/9.
		info += "已镶嵌宝石"
				+ (type == CGoods.BOX_STONE ? (Integer.parseInt(getDescPredigest()) > 5 ? 5
						: Integer.parseInt(getDescPredigest())) : property[PRO_LEVEL] - 1)
				+ "/" + (property[PRO_MAX_LEVEL] - 1) + "个&";

		info += "当前" + CURRENT_PRO[type] + "为";
		// The quintessence kind has no case, so its line ends after the label.
		switch (type) {
			case CGoods.ATT_STONE:
				info += affectProperty[IDX_PRO_atk];

				break;
			case CGoods.DEF_STONE:
				info += affectProperty[IDX_PRO_def];

				break;
			case CGoods.EVADE_STONE:
				info += affectProperty[IDX_PRO_fire_damage];
				break;
			case CGoods.DOU_STONE:
				info += affectProperty[IDX_PRO_fire_rate];
				break;
			case CGoods.LUCK_STONE:
				info += affectProperty[IDX_PRO_thunder_rate];
				break;
			case CGoods.BOX_STONE:
				info += Integer.parseInt(getDescPredigest()) + 1 + "级";
				break;
		}
		return info;
	}

	/**
	 * Returns 0 when already at the top, STONE_NOT_ENOUGH without a stone and UP_LEVEL_SUCC after
	 * upgrading.
	 */
	public int upLevel() {
		int i = 0;
		if (getType() == CGoods.TYPE_ITEM) {
			// A box's level is read from its short description and must stay below max - 1, which
			// is 5 for items made by createGoods.
			if (Integer.parseInt(getDescPredigest()) < property[PRO_MAX_LEVEL] - 1) {
				if (getStoneCount() == 0) {
					i = STONE_NOT_ENOUGH;
				} else {
					// Replaces this box with the item whose data ID is one higher, so that ID must
					// exist as the next box; the stone is looked up again afterwards, still by
					// this object's item type.
					CGame.heros[0].dropItem(getKey(), 1);
					CGoods newBox = CGoods.createGoods(CGoods.TYPE_ITEM,
							(short) (getDataID() + 1), null);
					CGame.heros[0].addAItem(newBox, false, null);
					CGame.heros[0].dropItem(getStone().getKey(), 1);
					i = UP_LEVEL_SUCC;
				}
			}
		} else {
			if (property[PRO_LEVEL] < property[PRO_MAX_LEVEL]) {
				if (getStoneCount() == 0)
					i = STONE_NOT_ENOUGH;
				else {
					// The level rises before the stat bump, and the stone is consumed only after
					// the stats change.
					property[PRO_LEVEL]++;
					CGame.heros[0].updateWeaponLevel();
					switch (getStoneType()) {
						case CGoods.ATT_STONE:
							// Attack grows by a tenth with integer division: 45 becomes 45 + 4 =
							// 49.
							affectProperty[IDX_PRO_atk] = (short) (affectProperty[IDX_PRO_atk] + (affectProperty[IDX_PRO_atk] / 10));
							if (this.property[IS_PUT_ON] == 1) {
								/* 在使用状态，立即升级 */
								CGame.heros[0].updatePro((byte) 1);
							}
							break;

						case CGoods.DEF_STONE:

							affectProperty[IDX_PRO_def] = (short) (affectProperty[IDX_PRO_def] + 5);
							if (this.property[IS_PUT_ON] == 1) {
								/* 在使用状态，立即升级 */
								CGame.heros[0].updatePro((byte) 1);
							}
							break;
						case CGoods.EVADE_STONE:
							affectProperty[IDX_PRO_fire_damage] = (short) (affectProperty[IDX_PRO_fire_damage] + 1);
							if (this.property[IS_PUT_ON] == 1) {
								/* 在使用状态，立即升级 */
								CGame.heros[0].updatePro((byte) 1);
							}
							break;
						case CGoods.DOU_STONE:
							/* 暴击 */
							affectProperty[IDX_PRO_fire_rate] = (short) (affectProperty[IDX_PRO_fire_rate] + 1);
							if (this.property[IS_PUT_ON] == 1) {
								/* 在使用状态，立即升级 */
								CGame.heros[0].updatePro((byte) 1);
							}

							break;
						case CGoods.LUCK_STONE:
							affectProperty[IDX_PRO_thunder_rate] = (short) (affectProperty[IDX_PRO_thunder_rate] + 1);
							if (this.property[IS_PUT_ON] == 1) {
								/* 在使用状态，立即升级 */
								CGame.heros[0].updatePro((byte) 1);
							}
							break;
						default:
							System.out.println("装备升级出现异常,请检查.");
					}

					CGame.heros[0].dropItem(getStone().getKey(), 1);
					i = UP_LEVEL_SUCC;
				}
			}
		}
		return i;

	}

	/**
	 * Returns 0 on success, 1 at the top (color 4, level 4), 2 for too little money, 3 for too
	 * little mojin and 4 when color 3, level 4 is locked until hasBuyMojin[5] is set; type -1
	 * skips payment.
	 */
	public int updateEquip(int type/* 升级方式 0 默认 1 一键升级 */) {
		int i = 0;
		if (!MessageSMS.hasBuyMojin[5]) {
			if (this.property[PRO_EQUIP_LEVEL] == 4 && this.property[PRO_COLOR] == 3) {
				i = 4;
				return i;

			}

		}

		if (this.property[PRO_EQUIP_LEVEL] == 4 && this.property[PRO_COLOR] == 4) {
			i = 1;
			return i;

		}

		if (type == 0) {
			/* 普通升级 */
			if (CGame.totalMoney < getUpdataPrice()) {
				i = 2;
				return i;

			} else if (type != -1) {
				// Price is read before the level changes, so the check and the deduction use the
				// same amount.
				CGame.totalMoney -= getUpdataPrice();// 更新用户的金币数

			}
		}
		if (type == 1) {
			if (CGame.totalMojin < getUpdateMojin()) {
				i = 3;
				return i;

			}
			/* 一键升级 更新用户的魔晶数 */

			CGame.totalMojin -= getUpdateMojin();

		}

		// Level runs 0 to 4; reaching 5 wraps to 0 and raises the color, so color 1, level 4
		// becomes color 2, level 0.
		if (this.property[PRO_EQUIP_LEVEL] < 5)
			this.property[PRO_EQUIP_LEVEL]++;

		if (this.property[PRO_EQUIP_LEVEL] == 5) {
			this.property[PRO_EQUIP_LEVEL] = 0;
			this.property[PRO_COLOR]++;
			if (this.property[PRO_COLOR] >= 4)
				this.property[PRO_COLOR] = 4; // 等级升到顶了

		}
		// The growth rate depends on the color after any promotion, and integer division drops
		// fractions: 25 at color 0 becomes 25 + 2 = 27.
		for (int j = 0; j < AFFECTED.length; j++) {

			if (this.property[PRO_TYPE] == 1) {

				// Stats at zero or below never grow.
				if (affectProperty[j] > 0) {/* 有初始属性才能升 */
					switch (this.property[PRO_COLOR]) {
						case 0:
							affectProperty[j] = (short) (((affectProperty[j] * 10) / 100) + affectProperty[j]);
							break;
						case 1:
							affectProperty[j] = (short) (((affectProperty[j] * 6) / 100) + affectProperty[j]);
							break;

						case 2:
							affectProperty[j] = (short) (((affectProperty[j] * 4) / 100) + affectProperty[j]);
							break;
						case 3:
							affectProperty[j] = (short) (((affectProperty[j] * 3) / 100) + affectProperty[j]);
							break;
						case 4:
							affectProperty[j] = (short) (((affectProperty[j] * 2) / 100) + affectProperty[j]);

					}
				}
			}
		}
		// The hero is refreshed whether or not the piece is worn.
		CGame.heros[0].updatePro((byte) 1); /* 更新主角物品栏的属性显示 */
		return i;

	}

	/**
	 * Combined rank from 0 to 24, used by getUpdataPrice.
	 */
	public int getLev() {

		return this.property[PRO_COLOR] * 5 + this.property[PRO_EQUIP_LEVEL];

	}

	/**
	 * Runs free upgrades; once a cap check fires, later calls return early without changes.
	 */
	public void updataLoopEquip(int levle) {
		for (int i = 0; i < levle; i++) {

			updateEquip(-1); /* -1表示一键更新，不需要再多次扣钱 */
		}

	}

	/**
	 * Result codes from upLevel, where 0 means no upgrade was possible.
	 */
	public static final byte STONE_NOT_ENOUGH = 1;
	public static final byte UP_LEVEL_SUCC = 2;
	public static final int EQUIP_MAX_COUNT = 100;
	public static final byte MAX_LEVEL = 0;

}
