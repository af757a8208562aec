package yc.game;

import javax.microedition.lcdui.Graphics;

public class GameDoUI{
	public static byte shopFirstState;
	public static byte goodsThirdState;
	private static byte select_award;
	private static String into_sms_str;
	private static int curPage;
	public static int shop_type_index;
	public static int shop_weapon_index;		
	public static CGoods curShopGoods;
	public static int preFrame;
	public static byte shop_type;
	private static short buyCount;
	public static short disCount;
	public static byte dealer_index;
	public static boolean isShowTip;
	public static String tip;
	private static short showGoods_shopUI[][] ;
	private static final String [] SHOP_TYPE_STR;
	private static int pageCount;
	public static CPet curPet;
	private static int[] frameManager;

	static boolean notEnoughLevel;
	static boolean notEnoughBoxStone;
	static short [] asc;
	private static byte select_index;
	public static byte select_type;
	public static void drawForm_shop(Graphics g) {
		drawFrame(g, 15);
		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.totalMoney, 15, 41,true,0);
		if (shop_type_index!=-1) {
			UIdata.drawSLAni(g,15,shop_type_index+9);
			if (shop_weapon_index!=-1) {
				// Grid cells are blocks 15 to 38, so the index modulo 24 picks the cell on its
				// page. For example, index 30 lands on block 21.
				UIdata.drawSLAni(g,15,shop_weapon_index%24+15);
				if (shop_weapon_index<showGoods_shopUI[shop_type_index].length&&curShopGoods!=null) {
					int price=0;
					switch(shop_type){
					case 0:
						// Multiplying before dividing keeps the percentage from truncating to 0.
						// For example, price 199 at disCount 90 gives 17910/100 = 179.
						price = curShopGoods.getPrice()*disCount/100;
						break;
					case 1:
						// Shifting by 2 takes a quarter, rounded down, so 250 gives 62. Other shop
						// types leave the price at 0 here.
						price = curShopGoods.getPrice()>>2;
						break;
					}
					UIUtil.drawImageNumInBlockWithDeviation(g, price, 15, 39,true,0);
				 if (shop_type==0&&dealer_index==8)
				 {
					 UIdata.drawTxt(g, curShopGoods.getName(),15, 40, 20, 0xf2fb,-1,0);
				 }
				}
			}
			// Page count is the item count divided by 24, rounded up. 48 items give 2 pages, 50
			// give 3 and none gives 0. The scroll bar only appears when there is more than one
			// page.
			pageCount = showGoods_shopUI[shop_type_index].length %24==0?showGoods_shopUI[shop_type_index].length/24:(showGoods_shopUI[shop_type_index].length/24+1);
			if (pageCount>1)		
				UIUtil.drawScrollBar(g, 15, 43, curPage, pageCount);
		int color=0xf2fb;
		// Only the current page is drawn, capped by the list length. curPage 1 with 30 goods
		// covers indices 24 to 29, which go into blocks 15 to 20.
		for (int i = 24*curPage; i < showGoods_shopUI[shop_type_index].length&&i <24*(curPage+1); i++) {
			CGoods smallGoods=null;
			int iconID =-1;
			CGoods _smallGoods=null;
			// Type 0 takes icons straight from the static tables and has no goods object, so no
			// tint, count or worn marker is drawn. Types 1 and 2 look up the hero's own lists and
			// type 3 the store lists, all keyed by the id as a string.
			if (0==shop_type) {
				if (shop_type_index==0)
					iconID = Data.GOODS_INFO[showGoods_shopUI[shop_type_index][i]][0];
				else{
					
					iconID =Data.EQUIP_INFO[showGoods_shopUI[shop_type_index][i]][0];
				}
			}else if (3==shop_type) {
				smallGoods = (CGoods) (shop_type_index == 0?UI_Mainmenu.store_ItemList.get(""+showGoods_shopUI[shop_type_index][i]):UI_Mainmenu.store_EquipList.get(""+showGoods_shopUI[shop_type_index][i]));
				_smallGoods=smallGoods;
			}else if (1 ==shop_type||2==shop_type) {
				smallGoods = (CGoods) (shop_type_index == 0 ?CGame.heros[0].hsItemList.get(""+showGoods_shopUI[shop_type_index][i]):CGame.heros[0].hsEquipList.get(""+showGoods_shopUI[shop_type_index][i]));
				_smallGoods=smallGoods;
			}			
			if (_smallGoods!=null) {
				iconID = _smallGoods.getIconID();
				int tempBlockId=i%24+15;
				switch (_smallGoods.property[12]) {
				case 1:
					g.setColor(3248705);
					break;
				case 2:
					g.setColor(3057625);
					break;
				case 3:
					g.setColor(16696880);
					break;

				}
				// This tint overrides the one set from property[12].
				if (_smallGoods.property[13]==1) {
					g.setColor(8604854);
				}
				if (_smallGoods.property[12]!=0||_smallGoods.property[13]==1) {
					// The fill is inset 3 pixels on each side so the cell border stays visible.
					short [] tempBlock=UIdata.getBlock(15, tempBlockId);
					g.fillRect(tempBlock[0]-UIdata.UI_offset_X+3, tempBlock[1]-UIdata.UI_offset_Y+3, tempBlock[2]-6, tempBlock[3]-6);
				}
				UIUtil.drawIconInBlock(g, 15, tempBlockId, iconID);
				// Stack counts are shown only on the item tab.
				if (shop_type_index==0) {
					UIUtil.drawStringNumInBlock(g, _smallGoods.property[2]+"", 15, tempBlockId,0);
				}
				if (_smallGoods.property[6]==1) {
					short [] tempBlock=UIdata.getBlock(15, tempBlockId);
					g.drawImage(CGame.hasPutOnImage, tempBlock[0]
					                                            +tempBlock[2]
									  -UIdata.UI_offset_X, tempBlock[1]+tempBlock[3]-UIdata.UI_offset_Y, Graphics.BOTTOM|Graphics.RIGHT);
				}
			}else
				UIUtil.drawIconInBlock(g, 15, i%24+15, iconID);
			}
			// Text colour follows the same rule as the cell tint, with property[13]==1 taking
			// priority. color carries it into drawTxt.
			if (curShopGoods!=null) {
				switch (curShopGoods.property[12]) {
				case 0:
					g.setColor(0xf2fb);
					color=0xf2fb;
					break;
				case 1:
					g.setColor(3248705);
					color=3248705;
					break;
				case 2:
					g.setColor(3057625);
					color=3057625;
					break;
				case 3:
					g.setColor(16696880);
					color=16696880;
					break;

				}
				if (curShopGoods.property[13]==1) {
					g.setColor(8604854);
					color=8604854;
				}
			// Equipment tabs put the name and an "&" before the info text; the item tab shows the
			// info alone.
			UIdata.drawTxt(g,(shop_type_index!=0?(curShopGoods.getName()+"&"):"")+curShopGoods.getAllInfo(true), 15, 40, 20, color,0,0);
			}
					
			// The cursor sits on the type tab in state 0 and on the goods cell in state 1.
			switch (shopFirstState) {
			case 0:
				UIUtil.drawMoveMouse(g, 15, shop_type_index+9);
				break;
			case 1:
				UIUtil.drawMoveMouse(g, 15, shop_weapon_index%24+15);
				break;
			}
		}
		switch(shopFirstState)
		{
		// State 2 reads curShopGoods without a null check, so it must be set before this state is
		// entered. The item tab gets a quantity panel with the total buyCount*price; other tabs
		// get a plain confirm.
		case 2:
			if (shop_type_index==0) {
				int price;
				switch (shop_type) {
				case 0:
						price = curShopGoods.getPrice()*disCount/100;
					break;
				case 1:
						price = curShopGoods.getPrice()>>2;
					break;
				// Types 2 and 3 use the full price.
				default:
					price = curShopGoods.getPrice();
					break;
				}
				drawFrame(g, 16);
				UIdata.drawTxt(g,SHOP_TYPE_STR[shop_type], 16, 4, 17, 0xf2fb,-1,0);
				UIdata.drawTxt(g,curShopGoods.getName(), 16, 5, 17, 0xf2fb,-1,0);
				UIdata.drawTxt(g,buyCount+"", 16, 6, 17, 0xf2fb,-1,0);
				UIdata.drawTxt(g,(buyCount*price)+"", 16, 7, 17, 0xf2fb,-1,0);
			}else{
				drawFrame(g, 6);
				UIdata.drawTxt(g,"是否确认"+SHOP_TYPE_STR[shop_type]+"该物品?", 6,2, 17, 0xf2fb,-1,0);
			}
			break;
		case 3:
			drawFrame(g, 6);
			UIdata.drawTxt(g,into_sms_str, 6,2, 17, 0xf2fb,-1,0);
			break;
		}
		if (isShowTip) {
			UIUtil.promptString(g, tip);
		}
		// shop_type is select_index plus 2 when select_type is 1, so this redraws the option
		// chosen on the select form. Frame 24 is used for types 2 and 3 and frame 23 for 0 and 1;
		// block 2 is used for even types and 3 for odd ones.
		if (shop_type==3||shop_type==2)
			drawBlockInFrame(g, 24, shop_type == 2 ? 2 :3, 15, 42);
		else
			drawBlockInFrame(g, 23, shop_type == 0 ? 2 :3, 15, 42);
	}
	private static void initForm_select() {
		select_index=0;
	}
	private static void exitForm_select() {
		select_index=0;
		select_type=0;
	}
	/**
	 * select_index cycles between 0 and 1 in both directions. Confirming combines it with
	 * select_type to give shop types 0 to 3.
	 */
	public static void doForm_select() {
		if (!handlerTip()) {
			if (Key.IsKeyPressed(1)) {
				select_index--;
				if (select_index==-1) {
					select_index=1;
				}
			}else if (Key.IsKeyPressed(2)) {
				select_index++;
				if (select_index==2) {
					select_index=0;
				}
			}else if (Key.IsKeyPressed(327680)) {
				shop_type = select_index;
				if (select_type==1) {
					shop_type+=2;
				}
				setCurrent(15);
			}else if (Key.IsKeyPressed(131072)) {
				Key.initKey();
				// Leaving when preState is 19 lands on state 4 instead of going back.
				if (CGame.preState==19) {
					CGame.setState((byte) 4);
				}else {
					CGame.setState(CGame.preState);
				}
			}
		}
	}
	public static void drawForm_select(Graphics g) {
		drawFrame(g, select_type==1?24:23);
		UIdata.drawSLAni(g, select_type==1?24:23, select_index+2);
		
		if (isShowTip) {
			UIUtil.promptString(g, tip);
		}
	}
	public static void doLogic() {
		switch (curFrame) {
		case 0:
			GameDoUI.doForm_mainMenu();
			break;
		case 1:
			GameDoUI.doForm_property();
			break;
		case 4:
			GameDoUI.doForm_skill();
			break;
		case 5:
			GameDoUI.doForm_archive();
			break;
		case 7:
			GameDoUI.doForm_System();
			break;
			case 15:
				GameDoUI.doForm_shop();
				break;
		case 17:
			GameDoUI.doForm_material();
			break;
		case 18:
			GameDoUI.doForm_evaluate();
			break;
			case 23:
				GameDoUI.doForm_select();
				break;
			case 31:
				GameDoUI.doForm_fuhuo();
				break;
			case 32:
				doForm_sRole();
				break;
			case 33:
				GameDoUI.doForm_Mission();
				break;
			case 34:
				GameDoUI.doForm_Difficulty();
				break;
		default:
			break;
		}
	}
	public static void doPointer(CGame ctrl, int x, int y) {
		// While a finished tip is shown, any touch acts as key 5 and nothing under it is handled.
		if (isShowTip&&UIUtil.showOver) {
			ctrl.keyPressed(5);
		}else
		{
		switch (curFrame) {
		case 2:
			pointerForm_goods(ctrl, x, y);
			break;
		case 15:
			if (Tools.isPointInRect(x, y, new short[]{24, 244, 64, 266})) {
				ctrl.keyPressed(6);
			}else if (Tools.isPointInRect(x, y, new short[]{174, 244, 207, 266})) {
				ctrl.keyPressed(7);
			}else if (shop_type==0||shop_type==1||shop_type==2||shop_type==3) {
				if (Tools.isPointInRect(x, y, new short[]{81, 152, 105, 171})) {
					ctrl.keyPressed(52);
				}else if (Tools.isPointInRect(x, y, new short[]{136, 152, 159, 171})) {
					ctrl.keyPressed(54);
				}else if (Tools.isPointInRect(x, y, new short[]{81, 185, 114, 205})||UIUtil.isPointerInBlock(6, 2, x, y)) {
					ctrl.keyPressed(6);
				}else{
					// Tabs are blocks 9 to 14 and ignore touches while shopFirstState is 1. A
					// first tap selects a tab; a second tap on the same tab confirms.
					if (shopFirstState!=1) {
						for (int i = 0; i < 6; i++) {
							if (UIUtil.isPointerInBlock(15, i + 9, x, y)) {						
								if (shop_type_index == i)
								{
									ctrl.keyPressed(327680);
								}
								else
									shop_type_index = i;					
							}
						}
					}
				}
			}else{
				if (shopFirstState!=1) {
					for (int i = 0; i < 6; i++) {
						if (UIUtil.isPointerInBlock(15, i + 9, x, y)) {	
							if (shop_type_index == i)
							{
								ctrl.keyPressed(327680);
							}
							else
								shop_type_index = i;		
						}
					}
				}
			}
			break;
		case 1:
			pointerForm_property(ctrl, x, y);
			break;
		case 5:
			if (Tools.isPointInRect(x, y, new short[]{81, 223, 164, 241})) {
				ctrl.keyPressed(48);
			}else if (Tools.isPointInRect(x, y, new short[]{34, 246, 69, 267})) {
				ctrl.keyPressed(6);
			}else if (Tools.isPointInRect(x, y, new short[]{176, 246, 205, 267})) {
				ctrl.keyPressed(7);
			}else{
				// The three archive slots follow the same select-then-confirm pattern, and the
				// first hit ends the search.
				for (byte i = 0; i < 3; i++) {
					if (UIUtil.isPointerInBlock(5, i + 2, x, y)) {
						if(select_archive==i){
							ctrl.keyPressed(5);
						}else{
							select_archive = i;
						}
						break;
					}		
				}
			}
			break;
		case 6:
			if (Tools.isPointInRect(x, y, new short[]{83, 213, 165, 237})) {
				ctrl.keyPressed(53);
			}
			break;
		case 7:
			pointerForm_System(ctrl, x, y);
			break;
		case 17:
			if (Tools.isPointInRect(x, y, new short[]{34, 241, 69, 262})) {
				ctrl.keyPressed(6);
			}else if (Tools.isPointInRect(x, y, new short[]{176, 241, 205, 262})) {
				ctrl.keyPressed(7);
			}
			break;
		case 18:
			
			if (curStep==4) {
				if (Tools.isPointInRect(x, y, new short[]{51, 153, 112, 185})) {
					select_award = 0;
				}
				if (Tools.isPointInRect(x, y, new short[]{136, 153, 204, 185})) {
					select_award = 1;
				}
				if (Tools.isPointInRect(x, y, new short[]{105, 183, 147, 220})) {
					ctrl.keyPressed(53);
				}
			}else {
				ctrl.keyPressed(5);
			}
			break;
		case 27:
			if (UIUtil.isPointerInBlock(27, 4, x, y)) {
				ctrl.keyPressed(6);
			}
			if (UIUtil.isPointerInBlock(27, 5, x, y)) {
				ctrl.keyPressed(7);
			}
			break;
		case 29:
			if (UIUtil.isPointerInBlock(29, 11, x, y)) {
				ctrl.keyPressed(6);
			}else if (UIUtil.isPointerInBlock(29, 12, x, y)) {
				ctrl.keyPressed(7);
			}
			break;
		case 30:
			if (UIUtil.isPointerInBlock(30, 3, x, y)) {
			}
			if (UIUtil.isPointerInBlock(30, 4, x, y)) {
			}
			if (Tools.isPointInRect(x, y, new short[]{105, 183, 147, 220})) {
				ctrl.keyPressed(53);
			}
			break;
		case 31:
			// Tapping the option that isn't current sends key 2; tapping the current one confirms
			// with key 5.
			if (UIUtil.isPointerInBlock(31, 2, x, y)) {
				if (fuhoIndex!=0) {
					ctrl.keyPressed(2);
				}else{
					ctrl.keyPressed(5);
				}
			}
			if (UIUtil.isPointerInBlock(31, 3, x, y)) {
				if (fuhoIndex!=1) {
					ctrl.keyPressed(2);
				}else{
					ctrl.keyPressed(5);
				}
			}
			
			break;
		case 32:
			pointerForm_sRole(ctrl, x, y);
			break;
		case 33:
			switch(missionCurState){
			case 0:
				if (UIUtil.isPointerInBlock(33, 2, x, y)) {
					ctrl.keyPressed(6);
				}
				else if (UIUtil.isPointerInBlock(33, 3, x, y)) {
					ctrl.keyPressed(7);
				}else if (UIUtil.isPointerInBlock(33, 12, x, y)) {
					ctrl.keyPressed(48);
				}
				break;	
			case 1:
				if (UIUtil.isPointerInBlock(25, 1, x, y)) {
					ctrl.keyPressed(5);
				}
				break;
			default:
				break;
			}
			break;
		case 34:
			if (Tools.isPointInRect(x, y, new short[]{35, 164, 74, 184})) {
				ctrl.keyPressed(6);
			}else if (Tools.isPointInRect(x, y, new short[]{166, 162, 205, 184})) {
				ctrl.keyPressed(7);
			}
			break;
		case 35:
			if (UIUtil.isPointerInBlock(35, 2, x, y)) {
				ctrl.keyPressed(6);
			}
			else if (UIUtil.isPointerInBlock(35, 3, x, y)) {
				ctrl.keyPressed(7);
			}
			break;
		case 36:
			if (UIUtil.isPointerInBlock(36, 3, x, y)) {
				ctrl.keyPressed(6);
			}
			else if (UIUtil.isPointerInBlock(36, 2, x, y)) {
				ctrl.keyPressed(7);
			}
			break;
		}
		}
	}
	private static byte select_archive;
	public static void paint(Graphics g) {
		switch(curFrame){
		case 0:
			drawForm_mainMenu(g);
			break;
		case 1:
			drawForm_property(g);
			break;
		case 2:
			drawForm_goods(g);
			break;
			case 4:
			drawForm_skill(g);
			break;
		case 5:
			drawForm_archive(g);
			break;
		case 6:
			drawForm_Pets(g);
			break;
			case 7:
			drawForm_System(g);
			break;
		case 15:
			drawForm_shop(g);
			break;
		case 17:
			drawForm_material(g);
			break;
		case 18:
			drawForm_evaluate(g);
			break;
		case 23:
			drawForm_select(g);
			break;
			case 31:
			drawForm_fuhuo(g);
			break;
			case 32:
				drawForm_sRole(g);
				break;
			case 33:
				drawForm_Mission(g);
				break;
			case 34:
				drawForm_Difficulty(g);
				break;
			case 35:
				drawForm_suit(g);
				break;
			case 36:
				drawForm_suitShop(g);
				break;
		default:
			break;
		}
	}
	public static void drawFrame(Graphics g,int frameID)
	{  
		UIdata.loadUI();
		// In game state 17 the tip image is loaded on first use and drawn on every frame except 32
		// and 18.
		if(CGame.gameState==17){
			if (CGame.imgUiTishi==null) {
				CGame.imgUiTishi = Tools.loadImage("uitishi");
			}
			if (curFrame!=32&&18!=curFrame) {
				g.drawImage(CGame.imgUiTishi, 320, 15, 17);
			}
		}
		
		int len = UIdata.m_formData[frameID].length;
		for(int j=0;j<len;j++){
		// Block 15 of frame 1 gets its offset computed and is then drawn as usual.
		if(1==curFrame&&j==15){
			UIdata.getOffsetBlock(1, 15);
		}
		else if (2==curFrame&&j==2) {
				// Block 2 of frame 2 plays the hero animation only when goodsThirdState is none of
				// 1 to 4 and neither warning flag is set.
				if (goodsThirdState!=2&&goodsThirdState!=1
						&&goodsThirdState!=4
						&&goodsThirdState!=3&&!notEnoughLevel&&!notEnoughBoxStone) {
					if (frameID!=27&&CGame.gameState==17) {
						UIdata.getOffsetBlock(2, 2);
						UIdata.drawBlock(g, 2, 3);
						CGame.heros[0].getAnimation().updateActionSquenceController((short)0,asc);
						
					}
				}
		}else if (2==curFrame&&j==3) {
			// Block 3 of frame 2 is drawn only when the frame being drawn is 6 or 3.
			if ((frameID==6||frameID==3))
			{
				
			}else
				continue;
			
		}
		// Block 11 of frame 6 is skipped when the shown pet is the one the hero carries.
		if (!(6 == curFrame&&j==11&&CGame.curHero.carryPet==curPet))
		UIdata.drawBlock(g, frameID, j);
	
		}
	}
	
	public static void drawFrameInBlock(Graphics g,int frameID,int posFrameID,int posBlockID)
	{  
		UIdata.loadUI();
		short[] blockInfo = UIdata.getBlock(posFrameID, posBlockID);
		drawFrameInPos(g,frameID,blockInfo[0],blockInfo[1]);
	}
	public static void drawFrameInPos(Graphics g,int frameID,int sx,int sy)
	{  
		UIdata.loadUI();
	
		for(int j=0;j<UIdata.m_formData[frameID].length;j++){
		UIdata.drawBlockInPos(g,frameID, j, sx, sy);
		}
	}
	public static void drawBlockInFrame(Graphics g,int src_frameID,int src_blockID, int frameID, int blockID)
	{
		
		short[] blockInfo = UIdata.getBlock(frameID, blockID);
		UIdata.UIactionID = UIdata.getActionID(src_frameID, src_blockID);
		// When the source block has no animation, the player keeps its previous action and
		// position and is still drawn.
		if(UIdata.getAniID(src_frameID, src_blockID) >=0){
		// A missing animation id returns before anything is drawn.
		if(UIdata.UIanimationID < 0)
			{
				System.out.println("动画ID不存在");
				return;
			}
		// The sprite sits 13 right and 9 down from the target block's origin.
		UIdata.uianiPlayer.setSpriteX(0+blockInfo[0]+13);
		UIdata.uianiPlayer.setSpriteY(0+blockInfo[1]+9);
		UIdata.uianiPlayer.setAnimAction(UIdata.UIactionID);
		AniData.setMlgs(UIdata.UIaniMlgs);
		}
		UIdata.drawUIAni(g);
	}
	public static int curFrame;
	
	public static void setCurrent(int frameName){
		boolean exist = false;
		for(int i=0;i<frameManager.length;i++){
			if(frameManager[i] == frameName)
			{
				exist = true;
				preFrame = curFrame;
				curFrame = frameName;
				break;
			}
		}
		// Ids missing from frameManager are logged but still switched to.
		if(!exist){
			System.out.println("frameManager中不含值为"+frameName+"的Frame,请检查!");
			preFrame = curFrame;
			curFrame = frameName;
		}
		// Re-selecting the current frame skips exitFrame but still runs initFrame, and leaves
		// preFrame equal to curFrame.
		if(preFrame!=curFrame)
			exitFrame(preFrame);
		initFrame(curFrame);
	}
	
	private static byte curStep;
	private static byte missionCurState;
	private static byte fuhoIndex;
}
