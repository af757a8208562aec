package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameDoUI {
	/**
	 * Dispatches cleanup by frame id; ids with no case, such as 3, do nothing.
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

	public static byte goodsSecondState;
	public static byte goodsThirdState;

	public static CGoods curGoods;
	public static CGoods curOnGoods;
	private static byte curStep;
	public static short canGetMoney;
	public static short canGetGoods;
	public static short canGetEquip;
	public static short evaluateTimer;
	public static short batterLevel;
	private static byte select_award;
	public static short preProperty[];
	public static int property_index;
	public static Image dianImage;
	public static int goods_part_index;
	public static boolean isShowTip;
	public static String tip;
	static boolean isPutOnEquip;
	static boolean isPutOffEquip;

	private static CGoods curSuitGoods;
	public static byte[] suitId;
	private static Image suitImage;
	private static short[] suitInfo;
	private static String[] suitName;
	private static byte suitPartIndex;
	public static byte suitIndex;

	public static void exitForm_Suit() {
		curSuitGoods = null;
	}

	public static void initForm_suit() {
		// Column 2 of the suit's first equipment name entry must hold a decimal integer, or
		// parseInt throws NumberFormatException.
		int equipId = Integer.parseInt(Data.STR_EQUIP_NAMES[suitId[suitIndex]][2]);
		CGame.heros[0].setSuit(2, equipId, 0);
		CGame.heros[0].setSuit(3, equipId, 0);
		suitPartIndex = 0;
	}

	public static void drawForm_suit(Graphics g) {
		drawFrame(g, 35);
		UIdata.drawTxt(g, suitName[suitIndex], 35, 8, 17, 16777215, 0, -1);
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
		// Built lazily and kept until exitForm_Suit clears it, so it is made once per visit rather
		// than once per frame.
		if (curSuitGoods == null) {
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
		// The tables and image load only on the first visit; later visits just reset the cursor.
		if (suitInfo == null) {
			if (CGame.heros[0].suitInfo == null) {
				suitInfo = CGame.heros[0].getAnimation().getDefaultMLGInfo();
			} else {
				suitInfo = new short[CGame.heros[0].suitInfo.length];
				// Copied, so later changes to the hero's array do not alter this one.
				System.arraycopy(CGame.heros[0].suitInfo, 0, suitInfo, 0, CGame.heros[0].suitInfo.length);
			}
			// suitId and suitName are parallel, with seven entries each; suitImage must hold one
			// 32-pixel-wide icon per index.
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
			// The page starts at suitIndex rounded down to a multiple of 3. suitIndex 4 shows
			// entries 3, 4 and 5; suitIndex 6 shows only 6, since 7 and 8 fail the length check.
			int index = i + suitIndex / 3 * 3;
			if (index < suitId.length) {
				short[] b = UIdata.getOffsetBlock(36, i + 4);
				FontDrawer.drawDualString(g, suitName[index], b[0] + 80, b[1] + 15, 20, 60159, -1);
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
		// Clears the award state so the next evaluation does not reuse an earlier choice or award.
		batterLevel = 0;
		canGetGoods = 0;
		canGetEquip = 0;
		canGetMoney = 0;
		select_award = 0;
		canGetkey = false;
		curAward = null;
	}

	private static boolean canGetkey;
	private static CGoods curAward;

	private static void doForm_evaluate() {
		switch (curStep) {
		case 1:
			// canGetkey becomes true only after the last result line is revealed, so confirm
			// cannot skip the reveal.
			if (canGetkey && Key.IsKeyPressed(327680)) {
				CGame.curHero.batterTime = 0;
				CGame.setState((byte) 4);
			}
			break;
		case 4:
			// There are two choices, so either key toggles select_award between 0 and 1.
			if (Key.IsKeyPressed(4) || Key.IsKeyPressed(8)) {
				select_award++;
				select_award %= 2;
			} else if (Key.IsKeyPressed(327680)) {
				if (select_award == 0) {
					tip = "你已获得" + canGetMoney + "金币";
					CGame.heros[0].addMoney(canGetMoney);
					isShowTip = true;
				} else {
					// -1 marks no award. An item wins over equipment, and if both are -1 nothing
					// is granted and curAward stays null.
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
			// A money tip waits for its animation to finish and then closes on any key; otherwise
			// only the confirm key leaves.
			if (isShowTip && UIUtil.showOver) {
				if (Key.IsAnyKeyPressed()) {
					isShowTip = false;
					UIUtil.clearData();
					tip = "";
					// batterTime is cleared before leaving so the next evaluation starts from
					// zero.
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
		switch (curStep) {
		case 0:
			// Steps advance here in the draw pass once the slide-in animation reports it is done.
			if (UIUtil.drawMoveFrame(g, 18, 0, 0, 0, 10))
				curStep = 1;
			break;
		case 1:
			drawFrame(g, 18);
			evaluateTimer++;
			// Each result line appears 10 frames after the previous one; the timer keeps counting,
			// so earlier lines stay visible.
			if (evaluateTimer > 10)
			{
				UIdata.drawTxt(g, new StringBuilder(String.valueOf(CGame.heros[0].levelLXNumber)).append("连击").toString(), 18, 2, 20,
						62203, -1, 0);
				Achievement.updatePersonalRecord((byte) 1, CGame.heros[0].levelLXNumber);
			}
			if (evaluateTimer > 20) {
				// The value is split into minutes and seconds: 125 shows as 2 and 5.
				int time = (int) (CGame.heros[0].batterTime * CGame.FPS_RATE / 1000L);
				if (time / 60 == 0) {
					int seconds = time % 60;
				}
				UIdata.drawTxt(g, new StringBuilder(String.valueOf(time / 60)).append("分").append(time % 60).append("秒").toString(),
						18, 3, 20, 62203, -1, 0);

			}
			if (evaluateTimer > 30) {
				// Zero damage gets its own label instead of the number 0.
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
		// Every cursor image starts at the same point.
		for (int i = 0; i < UIUtil.MOUSE_IMAGES.length; i++) {
			UIUtil.mouseShowPosX[i] = 69;
			UIUtil.mouseShowPosY[i] = 78;
		}
	}

	public static void updateForm_mainMenu() {
	}

	public static void doForm_mainMenu() {
		setCurrent(1);
	}

	public static void drawForm_mainMenu(Graphics g) {
		drawFrame(g, 0);
	}

	public static void exitForm_mainMenu() {
	}

	public static void initForm_property() {
		UIUtil.mouseShowPosX[0] = 69 - UIdata.UI_offset_X;
		UIUtil.mouseShowPosY[0] = 78 - UIdata.UI_offset_Y;
		// The array is allocated once, and each visit copies the hero's current properties so the
		// screen can show changes made since it opened.
		if (preProperty == null) {
			preProperty = new short[CGame.heros[0].property.length];
		}
		for (int i = 0; i < preProperty.length; i++) {
			preProperty[i] = CGame.heros[0].property[i];
		}
		dianImage = Tools.loadImage("dian");
	}

	public static void exitForm_property() {
		curOnGoods = null;
		property_index = -1;
		dianImage = null;
	}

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
			if (isPutOnEquip) {
				if (CGame.heros[0].swapGoodKey != -1) {
					CGame.heros[0].swapGoodKey = -1;
				}
			}
			if (!isPutOnEquip && !isPutOffEquip) {
				Key.initKey();
				// Only preState 8 is returned to; every other previous state, including 19, goes
				// back to state 4.
				if (CGame.preState == 19) {
					CGame.setState((byte) 4);
				} else if (CGame.preState == 8) {
					CGame.setState(CGame.preState);
				} else {
					CGame.setState((byte) 4);
				}
			} else {
				// Backing out of taking equipment off also resets goodsThirdState before returning
				// to the goods frame.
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
				// The removed item becomes the selected goods item, so the goods frame opens on
				// it.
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
					// property[40] holds unspent points; property_index 0 to 3 maps to the
					// counters at 36 to 39.
					if (CGame.heros[0].property[40] == 0) {
						tip = "点数不够!";
						isShowTip = true;
					} else {
						CGame.heros[0].property[40]--;
						CGame.heros[0].property[property_index + 36]++;
						// The counter is raised before these checks, so they test its new value.
						// For index 1, the fourth point adds 1 to both property 7 and property 41.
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
			if (!isPutOnEquip && !isPutOffEquip) {
				// Down wraps from 3 to 0, and from -1 (the cursor on frame 0) it enters the list
				// at 0.
				if (property_index == 3) {
					property_index = 0;
				} else {
					property_index++;
				}
			}
		} else if (Key.IsKeyPressed(1)) {
			if (!isPutOnEquip && !isPutOffEquip) {
				// Up from 0 leaves the list for -1; at -1 the cursor stays put.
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
		} else if (UIUtil.isPointerInBlock(1, 42, x, y)) {
			ctrl.keyPressed(6);
		}
	}

	public static void drawForm_property(Graphics g) {
		drawFrame(g, 1);
		CGame.curHero.adjustHPMP();
		// Layout is 0-3 current counters, 4-7 change since opening, and 8-11 values at opening;
		// drawProNum reads 20 / 5 = 4 entries.
		int[] pNum = new int[20];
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
		// curNeedExp must be nonzero. With curExp 50 of 200 the bar fills 50 * 128 / 200 = 32
		// pixels.
		UIUtil.drawProcessBar(g, 1, 17, 128, CGame.curHero.curExp * 128 / CGame.curHero.curNeedExp,
				0x17ff00, 0xe4e08, 5, true);
		UIUtil.drawStringNumInBlock(g, "       " + CGame.curHero.curExp + "/" + CGame.curHero.curNeedExp, 1, 17, 0);
		// property[3] and property[5] are divisors here and must be nonzero.
		UIUtil.drawProcessBar(g, 1, 18, 62, ((int) CGame.heros[0].property[2]) * 62 / (int) CGame.heros[0].property[3],
				0xff1937, 0x700714, 5, true);
		UIUtil.drawProcessBar(g, 1, 19, 62, ((int) CGame.heros[0].property[4]) * 62 / (int) CGame.heros[0].property[5],
				0xfec14b, 0x7d5404, 5, true);

		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.heros[0].property[21], 1, 24, true, 0);
		// Same layout with six values: 0-5 current, 6-11 change, 12-17 at opening.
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

		// Five values: 0-4 current, 5-9 change, 10-14 at opening; drawResisNum reads 15 / 3 = 5.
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
		// The point dots and cursor are hidden while equipment is being put on or taken off.
		if (!isPutOnEquip && !isPutOffEquip) {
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

	public static void drawProNum(Graphics g, int[] num) {
		int startBlock = 25;
		int len = num.length / 5;
		for (int i = 0; i < len; i++, startBlock++) {
			int color = 0;
			// A rise draws in color 2 with an up mark, a fall in color 1 with a down mark, and no
			// change in color 0; blocks run from 25 to 28.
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

	public static void drawResisNum(Graphics g, int[] num) {
		int startBlock = 30;
		int len = num.length / 3;
		for (int i = 0; i < len; i++, startBlock++) {
			int color = 0;
			// Uses the same coloring without marks; blocks run from 30 to 34.
			if (num[i + 5] > 0) {
				color = 2;
			} else if (num[i + 5] < 0) {
				color = 1;
			}
			UIUtil.drawImageNumInBlockWithDeviation(g, num[i], 1, startBlock, true, color);
		}
	}
}
