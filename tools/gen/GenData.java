import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes /bin/ani/gameData.bin, the tables of yc.game.Data (format and order in Data's comment).
 * Run from the repository root: java tools/gen/GenData.java
 * <p>
 * Items 0..39: 0..2 HP potions, 3..5 MP potions, 6..7 stamina (detail type 0), 8 gold bag, 9..23
 * materials, 24..30 stones (detail 4, short text = stone type), 31..35 boxes (detail 3, short text
 * = box level = shop id), 36..39 sundries. Icons: item i is icon 80 + i of the icon animation.
 * <p>
 * Equipment 0..73 (icon = id): 0..13 guns (part 0; gun type, XHero.qiangzhong, as UI_System
 * .huanzhuang groups them: 0,1 / 2..5 / 6,7 / 8,9 / 10..13), 14..22 the consumables the weapon shop
 * sells by list position (part 0, affected [3] = 5), 23..73 armour, boots, rings and jade (parts
 * 1..4). Dealer 0 (the weapon shop) sells equipment 0..22 in that order. Skills 0..6 (icons
 * 120 + 5s .. 124 + 5s). Formula rows 0..7: row 0 serves vocation 0 and enemy type 0, rows grow
 * 20 % tougher each.
 */
public class GenData {

	static final int GOODS = 40, EQUIPS = 74, SKILLS = 7, DEALERS = 9;

	static final String[] GUN = { "手枪", "冲锋枪", "步枪", "霰弹枪", "火箭炮" };
	static final int[] GUN_TYPE = { 0, 0, 1, 1, 1, 1, 2, 2, 3, 3, 4, 4, 4, 4 };
	static final int[] GUN_AMMO = { 12, 30, 20, 8, 4 };
	static final int[] GUN_ATTACK = { 40, 30, 60, 90, 150 };
	static final String[] SHOP_ITEM = { "地雷", "修复城墙", "神秘礼包", "生命药剂", "鼓风机", "照明弹", "加速鞋", "流星爆",
			"冰爆弹" };
	static final int[] SHOP_ITEM_PRICE = { 100, 200, 0, 150, 150, 150, 150, 300, 300 };
	static final String[] PART = { "护甲", "战靴", "戒指", "玉佩" };
	static final String[] SKILL = { "狂暴", "坚守", "疾风", "精准", "暴击", "铁壁", "鼓舞" };
	static final String[] POTION = { "小生命药", "中生命药", "大生命药", "小魔法药", "中魔法药", "大魔法药", "体力药", "大体力药" };
	static final String[] STONE = { "攻击石", "防御石", "回避石", "暴击石", "幸运之石", "精华之石", "宝箱之石" };
	static final int[] STONE_TYPE = { 0, 1, 2, 3, 4, 6, 5 };

	public static void main(String[] args) throws IOException {
		short[][] goodsInfo = new short[GOODS][], goodsAff = new short[GOODS][], goodsState = new short[GOODS][];
		String[][] goodsNames = new String[GOODS][];
		for (int i = 0; i < GOODS; i++) {
			int detail, price;
			String name, desc, shortDesc = "0";
			short[] aff = new short[12];
			if (i < 8) {
				detail = 0;
				int step = i < 6 ? i % 3 : i - 6;
				int amount = i < 3 ? new int[] { 100, 300, 800 }[step] : i < 6 ? new int[] { 50, 150, 400 }[step]
						: new int[] { 50, 150 }[step];
				aff[i < 3 ? 0 : i < 6 ? 1 : 2] = (short) amount;
				price = amount / 2;
				name = POTION[i];
				desc = "恢复" + amount + (i < 3 ? "生命值" : i < 6 ? "魔法值" : "体力");
			} else if (i == 8) {
				detail = 2;
				price = 100;
				name = "金币袋";
				desc = "一袋金币";
			} else if (i < 24) {
				detail = 1;
				price = 20 + i * 5;
				name = "材料" + (i - 8);
				desc = "制作用的材料";
			} else if (i < 31) {
				detail = 4;
				price = 300;
				name = STONE[i - 24];
				desc = "镶嵌用的宝石";
				shortDesc = String.valueOf(STONE_TYPE[i - 24]);
			} else if (i < 36) {
				detail = 3;
				price = 200 * (i - 30);
				name = (i - 30) + "级宝箱";
				desc = "打开可获得物品";
				shortDesc = String.valueOf(i - 31);
			} else {
				detail = 2;
				price = 50;
				name = "杂物" + (i - 35);
				desc = "没什么用的东西";
			}
			goodsInfo[i] = s(80 + i, price, 1, detail);
			goodsAff[i] = aff;
			goodsState[i] = new short[5];
			goodsNames[i] = new String[] { name, desc, shortDesc };
		}

		short[][] equipInfo = new short[EQUIPS][], equipAff = new short[EQUIPS][], equipFive = new short[EQUIPS][];
		String[][] equipNames = new String[EQUIPS][];
		for (int i = 0; i < EQUIPS; i++) {
			short[] aff = new short[12];
			int price, level = 1, part = 0;
			String name, desc;
			if (i < 14) {
				int g = GUN_TYPE[i];
				int n = i - firstOfType(g) + 1;
				aff[0] = (short) (12 + i / 2); // bullet speed
				aff[1] = (short) (GUN_AMMO[g] + 2 * (n - 1)); // magazine
				aff[2] = (short) (4 + i / 2); // critical chance
				aff[3] = (short) g; // gun type
				aff[4] = (short) (GUN_ATTACK[g] + 10 * i); // damage per hit
				price = i == 0 || i == 6 ? 0 : 300 + 250 * i;
				name = GUN[g] + n + "型";
				desc = "攻击力" + aff[4] + "，弹夹" + aff[1] + "发";
			} else if (i < 23) {
				aff[3] = 5;
				price = SHOP_ITEM_PRICE[i - 14];
				name = SHOP_ITEM[i - 14];
				desc = "战斗中使用的道具";
			} else {
				int k = i - 23;
				part = 1 + k % 4;
				level = 1 + k / 4;
				price = 200 + 50 * k;
				aff[1] = (short) (20 + 10 * k);
				aff[5] = (short) (2 + k);
				name = PART[part - 1] + (k / 4 + 1);
				desc = "最大生命值+" + aff[1] + "，防御力+" + aff[5];
			}
			equipInfo[i] = s(i, price, level, part);
			equipAff[i] = aff;
			equipFive[i] = new short[5];
			equipNames[i] = new String[] { name, desc, "0" };
		}

		short[][] skillInfo = new short[SKILLS][], skillAff = new short[SKILLS][], skillFive = new short[SKILLS][];
		String[][] skillNames = new String[SKILLS][];
		for (int i = 0; i < SKILLS; i++) {
			skillInfo[i] = s(121 + 5 * i, i < 5 ? 0 : 2, 0, 0, 0, 0, 1, 0, 0, 10 + 5 * i);
			skillAff[i] = new short[12];
			skillAff[i][4] = (short) (5 + i);
			skillAff[i][9] = 3;
			skillFive[i] = new short[5];
			skillNames[i] = new String[] { SKILL[i], SKILL[i] + "：效果提升M点", SKILL[i] };
		}

		short[][] dealerGoods = new short[DEALERS][], dealerEquip = new short[DEALERS][],
				dealerSkill = new short[DEALERS][], dealerInfo = new short[DEALERS][];
		for (int d = 0; d < DEALERS; d++) {
			// lists used for random drops must not hold a single entry (XDestructible retries forever)
			dealerEquip[d] = d == 0 ? range(0, 23) : range(23 + (d - 1) % 4 * 12, 12);
			dealerGoods[d] = d == 8 ? range(9, 15) : d == 0 ? range(0, 8) : range(0, 9 + d);
			dealerSkill[d] = range(0, SKILLS);
			dealerInfo[d] = s(10); // x 10 = the price in percent
		}
		short[][] classEquip = { range(0, EQUIPS), range(0, EQUIPS) };
		short[] skills = new short[SKILLS * 2];
		for (int i = 0; i < SKILLS; i++) {
			skills[i * 2] = (short) i;
		}
		short[][] classSkill = { skills, skills };

		// [row][stat]: cubic, quadratic, linear, constant, each divided by 100 by the readers
		int[][][] formula = new int[8][12][];
		for (int r = 0; r < formula.length; r++) {
			int k = 100 + 20 * r;
			int[][] f = formula[r];
			f[0] = f[1] = new int[] { 0, 0, 50 * k, 450 * k }; // HP, max HP: 500 at level 1
			f[2] = f[3] = new int[] { 0, 0, 1000, 10000 }; // MP, max MP
			f[4] = new int[] { 0, 0, 5 * k, 20 * k }; // attack
			f[5] = new int[] { 0, 0, 2 * k, 5 * k }; // defence
			f[6] = new int[] { 0, 0, 0, 500 }; // double hit %
			f[7] = new int[] { 0, 0, 0, 9000 }; // evade / an enemy's hit chance %
			f[8] = new int[] { 0, 0, 0, 500 }; // luck / special
			f[9] = f[10] = new int[] { 0, 0, 0, 0 }; // attack and defence bonus %
			f[11] = new int[] { 0, 200, 5000, 5000 }; // experience for the next level
		}

		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		for (short[][] t : new short[][][] { goodsInfo, equipInfo, skillInfo, goodsAff, equipAff, skillAff, goodsState,
				equipFive, skillFive, dealerGoods, dealerEquip, dealerSkill, dealerInfo, classEquip, classSkill }) {
			o.writeShort(t.length);
			for (short[] r : t) {
				o.writeShort(r.length);
				for (short v : r) {
					o.writeShort(v);
				}
			}
		}
		for (String[][] t : new String[][][] { goodsNames, equipNames, skillNames }) {
			o.writeShort(t.length);
			for (String[] r : t) {
				o.writeShort(r.length);
				for (String v : r) {
					o.writeUTF(v);
				}
			}
		}
		o.writeShort(formula.length);
		for (int[][] e : formula) {
			o.writeShort(e.length);
			for (int[] r : e) {
				o.writeShort(r.length);
				for (int v : r) {
					o.writeInt(v);
				}
			}
		}
		File f = new File("src/main/assets/bin/ani/gameData.bin");
		f.getParentFile().mkdirs();
		try (FileOutputStream fo = new FileOutputStream(f)) {
			fo.write(bo.toByteArray());
		}
	}

	static int firstOfType(int g) {
		int i = 0;
		while (GUN_TYPE[i] != g) {
			i++;
		}
		return i;
	}

	static short[] range(int from, int n) {
		short[] r = new short[n];
		for (int i = 0; i < n; i++) {
			r[i] = (short) (from + i);
		}
		return r;
	}

	static short[] s(int... v) {
		short[] r = new short[v.length];
		for (int i = 0; i < v.length; i++) {
			r[i] = (short) v[i];
		}
		return r;
	}
}
