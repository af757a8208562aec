package yc.game;

import java.util.Enumeration;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameDoUI 
{
	/** 点 */
	public static Image dianImage;
	
	//>>-========goods商店=========-<<
	
	
	/** 物品购买是否够级别 */
	static boolean notEnoughLevel = false;
	static boolean notEnoughBoxStone = false;
	
	/** 是否使用了精华之石 */
	static boolean useQuintessenceStone = false;
	/** 是否装备上 */
	static boolean isPutOnEquip = false;
	/** 是否卸下装备 */
	static boolean isPutOffEquip = false;
	/** 是否宝箱打开 */
	static boolean payForBox = false;
	
	/** lv数字 */
	static Image lvImage, skillNum;
	
	/** 第一层 - 药店，兵器店，宝石店,特殊店 */
	public static byte goodsFirstState = 0;
	/** 第二层 -  购买，赠送，出售 */
	public static byte goodsSecondState = 0;
	/** 第三层 -  买药内容选择*/
	public static byte goodsThirdState = 0;
	
	public static int goods_part_index;
	
	/** 0--- 药店index 1--- 兵器店index, 2---宝石店index, 3---特殊店index*/
	public static int goods_shop_index = -1;
	
	public static int goods_weapon_index = -1;
	public static int goods_function_index = -1;
	
	/** 当前选中物品*/
	public static CGoods curGoods = null;
	public static CGoods curOnGoods = null;
	/** 开启宝箱成功后领取的物品 */
	private static CGoods getGoods = null;
	
	/** goodsForm 箱子的逻辑*/
	private static int boxLogicTimer = 0;
	
	private static int pageCount = 0;
	private static int curPage = 0;
	
	/** 是否显示tip */
	public static boolean isShowTip = false;
	
	public static String tip = "\u6dfb\u52a0\u597d\u53cb\u5199\u70b9\u4f55\u597d\uff1f\u5907\u6ce8\u53c8\u5199\u70b9\u4e0d\u4e00\u6837";
	
	/****物品显示******/
	/**
	 * 0-消耗品, 1--兵器, 2--整合物品, 3--宝石, 4--广告物品
	 */
	 private static int[][] showGoods_goodsUI = new int[5][];

	 private static int[] randomColor = null;
		
	private static StringBuffer sb = new StringBuffer();

	/**
	 * 显示属性加成信息
	 */
	public static void drawAffectProNum(Graphics g, int[] num)
	{
		int startBlock = 18;
		// Each row reads its change value from num[i+6]. With a 9-element array that gives 3 rows,
		// blocks 18 to 20, and changes from num[6..8].
		int len = num.length/3;
		for(int i=0; i<len; i++)
		{
			int color = 0;
			// A positive change draws marker frame 1 and uses colour 2. A negative change draws
			// frame 2 and uses colour 1. Zero draws no marker and keeps colour 0.
			if(num[i+6] > 0)
			{
				color = 2;
				drawUpOrDown(g, 1, startBlock, 1);
			}else if(num[i+6] < 0)
			{
				color = 1;
				drawUpOrDown(g, 1, startBlock, 2);
			}	
			
			// The first two rows show the hero's current value over the value from num. The other
			// rows show only the number.
			if(i == 0)
			{
				UIUtil.drawStringNumInBlock(g, " "+(int)CGame.heros[0].property[2]+"/"+num[i], 
						1, startBlock,color);
			}
			else if(i == 1)
			{
				UIUtil.drawStringNumInBlock(g, " "+(int)CGame.heros[0].property[4]+"/"+num[i], 
						1, startBlock,color);
			}else
			{
				UIUtil.drawImageNumInBlockWithDeviation(g, num[i], 1, startBlock, true, color);
			}
				
			startBlock++;
		}
	}
	/** 绘制点 */
	private static void drawDian(Graphics g, int x, int y, int num)
	{
		// Marker frames are stacked vertically in 12-pixel cells, so num 2 reads from source y 24.
		g.drawRegion(dianImage, 0, num*12, 12
				, 12, 0, x, y, 0);
	}
	/** 绘制 升 降 标识*/
	private static void drawUpOrDown(Graphics g, int formId, int blockId, int num)
	{
		short[] b = UIdata.getOffsetBlock(formId, blockId);
		
		// Blocks 18 and 19 are moved a further 30 pixels right and 3 pixels up before the common
		// 20-pixel shift.
		if(blockId == 18 || blockId == 19)
		{
			b[0] += 30; b[1] -= 3;
		}
		drawDian(g, b[0]+20, b[1], num);
	}
	
	public static void updateForm_property()
	{
	}
	
	/** 按物品类型整理显示列表 */
	public static void initForm_goods()
	{
		// The lists are left as they are during equipping or unequipping, so the selected index
		// still points at the same item. A box purchase also keeps the current first-level state.
		if(!isPutOnEquip && !isPutOffEquip)
		{
			if(!payForBox)
			{
				goodsFirstState = 0;
			}
			randomColor = new int[]{60159, 8604854, 3248705, 16696880};
			
			//消耗品
			Enumeration goodsEnum = CGame.heros[0].hsItemList.keys();
			// Each buffer is sized to the whole list and then trimmed to the matching count. Every
			// key has to be a numeric string, or parseInt throws.
			int[] tmpGoods = new int[CGame.heros[0].hsItemList.size()];
			int count = 0;
			while(goodsEnum.hasMoreElements())
			{
				String key = (String)goodsEnum.nextElement();
				CGoods goods = (CGoods)CGame.heros[0].hsItemList.get(key);
				if(goods.getDetailType() == 0)
				{
					tmpGoods[count++] = Integer.parseInt(key);
				}
			}
			// Slot 0 holds items of detail type 0. Slot 2 holds type 4, slot 3 holds type 1, and
			// slot 4 holds type 2. Slot 1 holds the whole equipment list.
			showGoods_goodsUI[0] = new int[count];
			System.arraycopy(tmpGoods, 0, showGoods_goodsUI[0], 0, count);
			
			//兵器
			count = 0;
			goodsEnum = CGame.heros[0].hsEquipList.keys();
			tmpGoods = new int[CGame.heros[0].hsEquipList.size()];
			while(goodsEnum.hasMoreElements())
			{
				String key = (String)goodsEnum.nextElement();
				tmpGoods[count++] = Integer.parseInt(key);
			}
			showGoods_goodsUI[1] = new int[count];
			System.arraycopy(tmpGoods, 0, showGoods_goodsUI[1], 0, count);
			
			count = 0;
			goodsEnum = CGame.heros[0].hsItemList.keys();
			tmpGoods = new int[CGame.heros[0].hsItemList.size()];
			while(goodsEnum.hasMoreElements())
			{
				String key = (String)goodsEnum.nextElement();
				CGoods goods = (CGoods)CGame.heros[0].hsItemList.get(key);
				if(goods.getDetailType() == 4)
				{
					tmpGoods[count++] = Integer.parseInt(key);
				}
			}
			showGoods_goodsUI[2] = new int[count];
			System.arraycopy(tmpGoods, 0, showGoods_goodsUI[2], 0, count);
			
			count = 0;
			goodsEnum = CGame.heros[0].hsItemList.keys();
			tmpGoods = new int[CGame.heros[0].hsItemList.size()];
			while(goodsEnum.hasMoreElements())
			{
				String key = (String)goodsEnum.nextElement();
				CGoods goods = (CGoods)CGame.heros[0].hsItemList.get(key);
				if(goods.getDetailType() == 1)
				{
					tmpGoods[count++] = Integer.parseInt(key);
				}
			}
			showGoods_goodsUI[3] = new int[count];
			System.arraycopy(tmpGoods, 0, showGoods_goodsUI[3], 0, count);
			
			//reuses the item-sized buffer from above
			count = 0;
			goodsEnum = CGame.heros[0].hsItemList.keys();
			while(goodsEnum.hasMoreElements())
			{
				String key = (String)goodsEnum.nextElement();
				CGoods goods = (CGoods)CGame.heros[0].hsItemList.get(key);
				if(goods.getDetailType() == 2)
				{
					tmpGoods[count++] = Integer.parseInt(key);
				}
			}
			showGoods_goodsUI[4] = new int[count];
			System.arraycopy(tmpGoods, 0, showGoods_goodsUI[4], 0, count);
		}
	}
	
	public static void exitForm_goods()
	{
		// Selection and paging survive the same transient states that initForm_goods skips. The
		// goods state bytes are not reset here.
		if(!isPutOnEquip && !isPutOffEquip && !payForBox)
		{
			goods_shop_index = -1;
			goods_weapon_index = -1;
			goods_function_index = -1;
			curGoods = null;
			curOnGoods = null;
			getGoods = null;
			boxLogicTimer = 0;
			pageCount = 0;
			curPage = 0;
			randomColor = null;
		}
	}
	
	private static void initGoodsStatus()
	{
		goodsFirstState = 0;
		goodsSecondState = 0;
		goodsThirdState = 0;
	}
	
	private static void pointerForm_goods(CGame ctrl, int x, int y)
	{
		if(UIUtil.isPointerInBlock(2, 30, x, y))
		{
			ctrl.keyPressed(6);
		}
		else if(UIUtil.isPointerInBlock(2, 32, x, y))
		{
			ctrl.keyPressed(7);
		}
	}
	
	public static void drawForm_goods(Graphics g)
	{
		drawFrame(g, 2);
		drawFrame(g, 0);
		UIdata.drawSLAni(g, 0, 3);
		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.totalMoney, 2, 34, true, 0);
		if(goods_part_index != -1)
		{
			UIdata.drawSLAni(g, 2, goods_part_index + 6);
		}
		if(goods_weapon_index != -1)
		{
			UIdata.drawSLAni(g, 2, goods_weapon_index % 14 + 16);
		}
		// With no shop open, the current selections are cleared on every frame. Otherwise they are
		// rebuilt on every frame from goods_weapon_index while drawing.
		if(goodsFirstState == 0)
		{
			UIdata.getBlock(2, 4);
			curGoods = null;
			curOnGoods = null;
		}
		else
		{
			if(goods_shop_index != -1)
			{
				UIdata.drawSLAni(g, 2, goods_shop_index + 12);
				//兵器页同时显示广告物品
				int curCount;
				if(goods_shop_index == 1)
				{
					curCount = showGoods_goodsUI[goods_shop_index].length + showGoods_goodsUI[4].length;
				}
				else
				{
					curCount = showGoods_goodsUI[goods_shop_index].length;
				}
				//每页14格
				pageCount = curCount % 14 == 0 ? curCount / 14 : curCount / 14 + 1;
			}
			if(goods_shop_index == 0)
			{
				// Only the slice of the list on the current page is drawn, and it maps onto the 14
				// slot blocks 16 to 29. For example, index 20 on page 1 lands in block 20 % 14 +
				// 16 = 22.
				for(int i = curPage * 14; i < showGoods_goodsUI[goods_shop_index].length && i < (curPage + 1) * 14; i++)
				{
					CGoods tmpGoods = (CGoods)CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[goods_shop_index][i]);
					int temp = i % 14 + 16;
					UIUtil.drawIconInBlock(g, 2, temp, tmpGoods.getIconID());
					UIUtil.drawStringNumInBlock(g, String.valueOf(tmpGoods.property[2]), 2, temp, 0);
					if(goods_weapon_index == i)
					{
						curGoods = tmpGoods;
						if(goodsThirdState != 2 && goodsThirdState != 1)
						{
							UIdata.drawTxt(g, tmpGoods.getAllInfo(false), 2, 33, 20, 62203, -1, 0);
						}
					}
				}
			}
			else if(goods_shop_index == 1)
			{
				int i;
				for(i = curPage * 14; i < showGoods_goodsUI[1].length && i < (curPage + 1) * 14; i++)
				{
					CGoods tmpGoods = (CGoods)CGame.heros[0].hsEquipList.get("" + showGoods_goodsUI[1][i]);
					int textColor = 62203;
					switch(tmpGoods.property[12])
					{
						case 1:
							g.setColor(3248705);
							textColor = 3248705;
							break;
						case 2:
							g.setColor(3057625);
							textColor = 3057625;
							break;
						case 3:
							g.setColor(16696880);
							textColor = 16696880;
							break;
						default:
							break;
					}
					// A property[13] value of 1 overrides the colour taken from property[12]. The
					// same order decides the text colour in the detail frame below.
					if(tmpGoods.property[13] == 1)
					{
						g.setColor(8604854);
						textColor = 8604854;
					}
					short[] block;
					if(tmpGoods.property[12] != 0 || tmpGoods.property[13] == 1)
					{
						block = UIdata.getBlock(2, i % 14 + 16);
						g.fillRect(block[0] - UIdata.UI_offset_X + 3, block[1] - UIdata.UI_offset_Y + 3, block[2] - 6,
								block[3] - 6);
					}
					UIUtil.drawIconInBlock(g, 2, i % 14 + 16, tmpGoods.getIconID());
					//已装备标识
					if(tmpGoods.property[6] == 1)
					{
						block = UIdata.getBlock(2, i % 14 + 16);
						// Anchor 40 is Graphics.BOTTOM | RIGHT, so the equipped mark sits in the
						// slot's lower right corner.
						g.drawImage(CGame.hasPutOnImage, block[0] + block[2] - UIdata.UI_offset_X,
								block[1] + block[3] - UIdata.UI_offset_Y, 40);
					}
					if(goods_weapon_index == i)
					{
						curGoods = tmpGoods;
						if(goodsSecondState != 2 || goodsThirdState != 2)
						{
							UIdata.drawTxt(g, tmpGoods.getAllInfo(false), 2, 33, 20, textColor, -1, 0);
						}
					}
				}
				// Advertised goods carry on the slot numbering after the last equipment item. With
				// 10 equipment items, advertised item 4 has combined index 14, so it shows on page
				// 1 in block 16. goods_weapon_index uses the same combined numbering.
				for(i = 0; i < showGoods_goodsUI[4].length; i++)
				{
					if(showGoods_goodsUI[1].length + i >= curPage * 14
							&& showGoods_goodsUI[1].length + i < (curPage + 1) * 14)
					{
						CGoods tmpGoods = (CGoods)CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[4][i]);
						UIUtil.drawIconInBlock(g, 2, (showGoods_goodsUI[1].length + i) % 14 + 16, tmpGoods.getIconID());
						if(goods_weapon_index == showGoods_goodsUI[1].length + i)
						{
							curGoods = tmpGoods;
							UIdata.drawTxt(g, tmpGoods.getAllInfo(false), 2, 33, 20, 62203, -1, 0);
						}
					}
				}
			}
			else if(goods_shop_index == 2)
			{
				for(int i = curPage * 14; i < showGoods_goodsUI[goods_shop_index].length && i < (curPage + 1) * 14; i++)
				{
					CGoods tmpGoods = (CGoods)CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[goods_shop_index][i]);
					int temp = i % 14 + 16;
					UIUtil.drawIconInBlock(g, 2, temp, tmpGoods.getIconID());
					UIUtil.drawStringNumInBlock(g, String.valueOf(tmpGoods.property[2]), 2, temp, 0);
					if(goods_weapon_index == i)
					{
						curGoods = tmpGoods;
						if(goodsThirdState != 2 && goodsThirdState != 1)
						{
							UIdata.drawTxt(g, tmpGoods.getAllInfo(false), 2, 33, 20, 62203, -1, 0);
						}
					}
				}
			}
			else if(goods_shop_index == 3)
			{
				for(int i = curPage * 14; i < showGoods_goodsUI[goods_shop_index].length && i < (curPage + 1) * 14; i++)
				{
					CGoods tmpGoods = (CGoods)CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[goods_shop_index][i]);
					int temp = i % 14 + 16;
					UIUtil.drawIconInBlock(g, 2, temp, tmpGoods.getIconID());
					UIUtil.drawStringNumInBlock(g, String.valueOf(tmpGoods.property[2]), 2, temp, 0);
					if(goods_weapon_index == i)
					{
						curGoods = tmpGoods;
						if(goodsThirdState != 2 && goodsThirdState != 1)
						{
							UIdata.drawTxt(g, tmpGoods.getAllInfo(false), 2, 33, 20, 62203, -1, 0);
						}
					}
				}
			}
			UIUtil.drawWeaponIcon(g, 2, 6, CGame.heros[0].getEquipPartKey(22, 0));
			UIUtil.drawWeaponIcon(g, 2, 7, CGame.heros[0].getEquipPartKey(23, 0));
			UIUtil.drawWeaponIcon(g, 2, 8, CGame.heros[0].getEquipPartKey(26, 0));
			UIUtil.drawWeaponIcon(g, 2, 9, CGame.heros[0].getEquipPartKey(25, 0));
			UIUtil.drawWeaponIcon(g, 2, 10, CGame.heros[0].getEquipPartKey(24, 0));
			UIUtil.drawWeaponIcon(g, 2, 11, CGame.heros[0].getEquipPartKey(26, 1));
			if(goodsSecondState == 2)
			{
				switch(goodsThirdState)
				{
					// The action menu depends on the item: consumables of detail type 2 get frame
					// 21 and equipped items get frame 11. Everything else gets frame 10 on shop
					// page 0 and frame 9 on the other pages.
					case 0:
					{
						if(curGoods.getType() == 0 && curGoods.getDetailType() == 2)
						{
							drawFrameInBlock(g, 21, 2, goods_weapon_index % 14 + 16);
							UIdata.drawSLAniInBlock(g, 21, goods_function_index + 2, 2,
									goods_weapon_index % 14 + 16);
							break;
						}
						if(curGoods.property[6] == 1)
						{
							drawFrameInBlock(g, 11, 2, goods_weapon_index % 14 + 16);
							UIdata.drawSLAniInBlock(g, 11, goods_function_index + 2, 2,
									goods_weapon_index % 14 + 16);
							break;
						}
						drawFrameInBlock(g, goods_shop_index == 0 ? 10 : 9, 2, goods_weapon_index % 14 + 16);
						int frameID = goods_shop_index == 0 ? 10 : 9;
						UIdata.drawSLAniInBlock(g, frameID, goods_function_index + 2, 2, goods_weapon_index % 14 + 16);
						break;
					}
					case 1:
						drawFrame(g, 3);
						UIUtil.drawIconInBlock(g, 3, 4, curGoods.getIconID());
						UIdata.drawTxt(g, curGoods.getName(), 3, 5, 17, 62203, -1, 0);
						UIdata.drawTxt(g, curGoods.getMakeInfo(), 3, 6, 17, 62203, -1, 0);
						UIdata.drawTxt(g, curGoods.getMakeResult(), 3, 7, 17, 62203, -1, 0);
						break;
					case 2:
					{
						drawFrame(g, 22);
						UIUtil.drawIconInBlock(g, 22, 3, curGoods.getIconID());
						int textColor = 62203;
						switch(curGoods.property[12])
						{
							case 1:
								textColor = 3248705;
								break;
							case 2:
								textColor = 3057625;
								break;
							case 3:
								textColor = 16696880;
								break;
							default:
								break;
						}
						if(curGoods.property[13] == 1)
						{
							textColor = 8604854;
						}
						StringBuffer sb = new StringBuffer();
						sb.append(curGoods.getName());
						sb.append("(");
						sb.append(curGoods.property[4]);
						sb.append("\u7ea7)");
						UIUtil.drawHScrollStrInBlock(g, sb.toString(), 22, 4, textColor, -1);
						if(curGoods.getType() == 0)
						{
							UIdata.drawTxt(g, curGoods.getAllInfo(true), 22, 5, 20, textColor, -1, 0);
							break;
						}
						UIdata.drawTxt(g, curGoods.getAllInfo(true), 22, 5, 20, textColor, -1, 0);
						break;
					}
					case 3:
						//开宝箱: 进度条走完前随机显示商店物品
						if(!useQuintessenceStone)
						{
							// The box's description text has to parse as an integer shop id, or
							// parseInt throws.
							int shopID = Integer.parseInt(curGoods.getDescPredigest());
							int color = 60159;
							// The timer advances by one per frame until it reaches the width of
							// the progress image. Until then a new random shop item is picked
							// every frame, so the item kept is the last one drawn.
							if(boxLogicTimer < CGame.processImage.getWidth())
							{
								boxLogicTimer++;
								CGoods[] goods = CGoods.getShopGoods((byte)shopID);
								getGoods = goods[Tools.getRandomInt(goods.length)];
							}
							drawFrame(g, 20);
							UIdata.drawTxt(g,
									boxLogicTimer < CGame.processImage.getWidth()
									? "\u6b63\u5728\u5f00\u542f" + curGoods.getName() : "\u4f60\u5df2\u83b7\u5f97", 20,
									2, 0, 62203, -1, 0);
							UIUtil.drawIconInBlock(g, 20, 3, getGoods.getIconID());
							short[] block = UIdata.getBlock(20, 4);
							// The bar is revealed left to right, boxLogicTimer pixels wide. The
							// timer is only reset in exitForm_goods.
							g.drawRegion(CGame.processImage, 0, 0, boxLogicTimer, CGame.processImage.getHeight(), 0,
									block[0] - UIdata.UI_offset_X, block[1] - UIdata.UI_offset_Y, 0);
							UIdata.drawTxt(g, getGoods.getName(), 20, 5, 17, color, -1, 0);
						}
						break;
					case 4:
						drawFrame(g, 6);
						UIdata.drawTxt(g, "\u662f\u5426\u786e\u8ba4\u4e22\u5f03\u8be5\u7269\u54c1?", 6, 2, 17, 62203,
								-1, 0);
						break;
					default:
						break;
				}
			}
		}
		if(goodsFirstState == 0)
		{
			UIUtil.drawMoveMouse(g, 0, 3);
		}
		else if(goodsSecondState == 0)
		{
			if(goods_shop_index != -1)
			{
				UIUtil.drawMoveMouse(g, 2, goods_shop_index + 12);
			}
		}
		else if(goodsSecondState == 1)
		{
			UIUtil.drawMoveMouse(g, 2, goods_weapon_index % 14 + 16);
		}
		// Only one prompt is shown even when several flags are set. The checks run in order: level
		// first, then box stone, then quintessence stone.
		if(notEnoughLevel || notEnoughBoxStone || useQuintessenceStone)
		{
			drawFrame(g, 6);
			if(notEnoughLevel)
			{
				UIdata.drawTxt(g,
						"\u60a8\u5f53\u524d\u7b49\u7ea7\u4e0d\u591f\uff0c\u662f\u5426\u8f6c\u5230\u8ba1\u8d39\u83dc\u5355 ?",
						6, 2, 20, 62203, -1, 0);
			}
			else if(notEnoughBoxStone)
			{
				UIdata.drawTxt(g,
						"\u60a8\u7684\u5b9d\u7bb1\u4e4b\u77f3\u4e0d\u8db3\uff0c\u662f\u5426\u8f6c\u5230\u8ba1\u8d39\u83dc\u5355 ?",
						6, 2, 20, 62203, -1, 0);
			}
			else if(useQuintessenceStone)
			{
				UIdata.drawTxt(g,
						"\u4f7f\u7528\u7cbe\u534e\u4e4b\u77f3\u5f97\u5230\u66f4\u9ad8\u9636\u88c5\u5907, \u662f\u5426\u4f7f\u7528 ?",
						6, 2, 20, 62203, -1, 0);
			}
		}
		if(isShowTip)
		{
			UIUtil.promptString(g, tip);
		}
	}
	
	public static void updateForm_goods(int type)
	{
	}
	
	/** 已装备的排在前面 */
	public static void sortEquip(int[] keyId)
	{
		int[] dataID = new int[keyId.length];
		int j = 0;
		int k = dataID.length - 1;
		for(int i = 0; i < dataID.length; i++)
		{
			CGoods tmpGoods = (CGoods)CGame.heros[0].hsEquipList.get("" + keyId[i]);
			if(tmpGoods.property[6] == 1)
			{
				dataID[j] = keyId[i];
				j++;
			}
			else
			{
				dataID[k] = keyId[i];
				k--;
			}
		}
		// This replaces the equipment slot list used for drawing and selection.
		showGoods_goodsUI[1] = dataID;
	}

	public  static byte curSkillFirstState = 0;
	public static byte curSkillSecondState = 0;
	public static byte curSkillThirdState = 0;
	
	/** 第一选择，1:武器选择*/
	private static byte skill_index = -1;
	/** 第二选择，0:升级1:使用*/
	private static byte skill_function_index = -1;
	/** 第三选择，使用一个设置小键盘*/
	private static byte skill_hot_key_index = -1;
	
	/**
	 * All three skill states and the selection indices go back to their start values. The number
	 * images are loaded here and dropped again in exitForm_skill.
	 */
	public static void initForm_skill()
	{
		curSkillFirstState = 0;
		curSkillSecondState = 0;
		curSkillThirdState = 0;
		
		skill_index = -1;
		skill_function_index = -1;
		skill_hot_key_index = -1;
		
		lvImage = Tools.loadImage("lv");
		skillNum = Tools.loadImage("skill_shuzi");
	}
	public static void exitForm_skill()
	{
		lvImage = null;
		skillNum = null;
	}
}
