package yc.game;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameDoUI {

	/** 菜单状态 */
	public static byte curSystemFirstState;
	public static byte curSystemSecondState;
	static Image shopJianTouImage;
	public static CGoods[] tempGoods;
	private static String tempStr;
	public static boolean isShowTip;
	public static String tip;
	private static byte system_function_index;
	/** 任务系统主界面用 */
	private static Vector sortMission;							//临时任务列表
	private static byte missionPages;						//任务总页数
	private static byte misssionCurPage;					//当前页码
	private static byte missionCurIndex;					//箭头指向的任务
	private static byte missionMark;						//玩家标记的任务
	private static byte missionCurState;					//界面状态，0为主界面，1为显示任务信息
	private static String succesInfo;
	private static String failedInfo;
	//材料兑换金钱的价格
	private static final short[] materialPrice;
	private static int curCursor;
	private static int curIndexPage;
	private static int curMaterialKey;
	private static int materialPageMaxNum;
	private static int achievementPageMaxNum;
	/** 成就界面 */
	static byte titleType;
	/** 成就显示队列 */
	public static byte[] AchieveShowList;
	/** 成就显示类型 */
	public static byte showAchievementType;
	public static boolean bAchieveShowWinMove;///<成就显示窗口是否在移动状态

	/** 复活方式索引 */
	private static byte fuhoIndex;
	
	/**
	 * 任务
	 */
	public static void initForm_Mission() {
		//初始化临时任务列表
		Mission[] missions = Mission.missions;
		sortMission = new Vector();
		//累计地加入任务信息
		int i;
		//加入已接但未完成的任务
		for (i = 0; i < missions.length; i++) {
			if (missions[i] != null && missions[i].value == 1) {
				sortMission.addElement(missions[i]);
			}
		}
		//加入可提交的任务
		for (i = 0; i < missions.length; i++) {
			if (missions[i] != null && missions[i].value == 99) {
				// The suffix is added only when the name has no "(", so reopening the screen does
				// not stack it. This changes the shared Mission name.
				if (missions[i].name.indexOf("(") == -1) {
					missions[i].name += "(未提交)";
				}
				sortMission.addElement(missions[i]);
			}
		}
		//加入已完成的任务
		for (i = 0; i < missions.length; i++) {
			if (missions[i] != null && missions[i].value == 100) {
				if (missions[i].name.indexOf("(") == -1) {
					missions[i].name += "(已完成)";
				}
				sortMission.addElement(missions[i]);
			}
		}
		// Holds the last page index, not the page count: 7 missions give 0, 8 give 1, 17 give 2.
		// The scroll bar and the paging in doForm_Mission rely on this, and the scroll bar adds 1.
		missionPages = (byte) (sortMission.size() / 8);
		misssionCurPage = 0;
		missionCurIndex = 0;
		missionCurState = 0;
		//当前标记的任务指示
		if (Mission.maskMissionID != -1) {
			Mission m = Mission.missions[Mission.maskMissionID];
			for (i = 0; i < sortMission.size(); i++) {
				if (m == sortMission.elementAt(i)) {
					missionMark = (byte) i;
					break;
				}
			}
		}
	}
	public static void exitForm_Mission() {
		sortMission = null;
	}
	public static void doForm_Mission() {
		switch (missionCurState) {
		case 0:
			// Leaving returns to frame 7 with the system menu reset to its first entry.
			if (Key.IsKeyPressed(131072)) {
				Key.initKey();
				setCurrent(7);
				curSystemFirstState = 1;
				curSystemSecondState = 0;
				system_function_index = 0;
			}
			if (Key.IsKeyPressed(2)) {
				// The cursor stays within 0..7 on a page. Moving past row 7 turns the page only if
				// a later page exists.
				if (missionCurIndex < 7) {
					missionCurIndex ++;
				} else {
					if (misssionCurPage < missionPages) {
						misssionCurPage ++;
						missionCurIndex = 0;
					}
				}
			}
			if (Key.IsKeyPressed(1)) {
				if (missionCurIndex > 0) {
					missionCurIndex --;
				} else {
					if (misssionCurPage > 0) {
						misssionCurPage --;
						missionCurIndex = 7;
					}
				}
			}
			if (Key.IsKeyPressed(327680)) {
				// The detail view opens only on a real entry, because drawForm_Mission indexes the
				// list with this same position in state 1.
				if (missionCurIndex + misssionCurPage*8 < sortMission.size()) {
					missionCurState = 1;
				}
			}
			if (Key.IsKeyPressed(16)) {
				if (missionCurIndex + misssionCurPage*8 < sortMission.size()) {
					Mission m = (Mission) sortMission.elementAt(missionCurIndex + misssionCurPage*8);
					missionMark = missionCurIndex;
					// Maps the list entry back to its slot in Mission.missions. It also clears the
					// cached mark texts so they are rebuilt for the new mission.
					for (int i = 0; i < Mission.missions.length; i++) {
						if (m == Mission.missions[i]) {
							Mission.maskMissionID = i;
							CGame.markAcceptMissionInfo = null;
							CGame.markSubmitMissionInfo = null;
							CGame.missionStatus = 2;
							break;
						}
					}
				}
			}
			break;
		case 1:
			if (Key.IsKeyPressed(327680)) {
				missionCurState = 0;
			}
			break;
		}
	}
	
	public static void drawForm_Mission(Graphics g) {
		int i;
		drawFrame(g, 33);
		//滚动条
		UIUtil.drawScrollBar(g, 33, 13, misssionCurPage, missionPages + 1);
		//选择条
		UIUtil.drawMoveMouse(g, 33, missionCurIndex+4);
		//任务列表
		for (i = 0; i < 8; i++) {
			// Rows past the end of the list on the last page are left blank.
			if ((misssionCurPage*8 + i) < sortMission.size()) {
				Mission m = (Mission) sortMission.elementAt(misssionCurPage*8 + i);
				int color = 0xffffff;
				if (m.value == 100) { //完成的任务用特殊颜色表示
					color = 0xa0c2d6;
				}
				UIdata.drawTxt(g, m.name, 33, i+4, 17, color, 0, -1);
				//标记 当前标记的任务指示
				if (i == missionMark && CGame.taskImage != null) {
					short[] b = UIdata.getOffsetBlock(33, i+4);
					g.drawRegion(CGame.taskRightImage, 
							0											//x_src
							,0											//y_src
							,CGame.taskRightImage.getWidth()	//width
							,CGame.taskRightImage.getHeight()	//height
							,Sprite.TRANS_MIRROR					//transform
							,b[0] - 17	//x_dest
							,b[1] - 5 //y_dest
							,0);
				}
			}
		}
		if (missionCurState == 1) {	//显示任务详细
			drawFrame(g, 25);
			Mission m = (Mission) sortMission.elementAt(missionCurIndex + misssionCurPage*8);
			UIdata.drawTxt(g, m.name, 25, 3, 17, 0xffffff, 0, -1);
			UIdata.drawTxt(g, m.getTaskInfo(), 25, 4, 20, 0xffffff, 0, 0);
		}
		
		UIdata.drawProString(g, "点这里标记任务", 33, 12, 17, 0xff0000, -1);
	}
	
	public static void exit(){
		exitFrame(curFrame);
		curCursor=0;
		curIndexPage=0;
		CGame.imgUiTishi=null;
		ResName.xue_img=null;
	}
	/**
	 * 采集材料界面
	 */
	public static void initForm_material(){

		tempGoods=null;
		tempGoods=CGoods.getShopGoods((byte)8);		
		curCursor = 0;
		curIndexPage = 0;
			
	}
	public static void exitForm_material(){
		tempGoods = null;
		curCursor = 0;
		curIndexPage = 0;
	}
	public static void doForm_material(){
		// While a finished tip is shown, it consumes all input for this screen.
		if(handlerTip())return;
		if(Key.IsKeyPressed(131072)){
			Key.initKey();
			exitForm_material();			
			// A previous state of 19 is not restored; the game returns to state 4 instead.
			if (CGame.preState == 19) {
				CGame.setState((byte) 4);
			} else {
				CGame.setState(CGame.preState);
			}	
		}
		if(Key.IsKeyPressed(1)){
			if(curCursor<=0){
				curIndexPage--;
				if(curIndexPage<0) curIndexPage = 0;
			}
			else --curCursor;
		}else if(Key.IsKeyPressed(2)){
			if(curCursor>=(materialPageMaxNum-1)){
				curIndexPage++;
				// Scrolling moves one row at a time. The offset is clamped so
				// curIndexPage+materialPageMaxNum never exceeds materialPrice.length; for example,
				// 12 prices with 8 per page cap the offset at 4.
				if(curIndexPage+materialPageMaxNum>materialPrice.length) 
					curIndexPage = materialPrice.length - materialPageMaxNum;
			}
			else ++curCursor;
		}else if(Key.IsKeyPressed(327680)){
			// hsItemList is keyed by the goods key written as a decimal string.
			CGoods gs = (CGoods) CGame.curHero.hsItemList.get(""+curMaterialKey);	
			if(gs==null) {
				isShowTip = true;
				tip = failedInfo;
			}else{
				// Goods are exchanged in batches of 10 and property[2] holds the count. An entry
				// that reaches zero is removed from the hero's list.
				if(gs.property[2]>=10){
					gs.property[2]-=10;
					CGame.curHero.addMoney(materialPrice[curIndexPage+curCursor]);
					if(gs.property[2]<=0)
						CGame.curHero.hsItemList.remove(""+curMaterialKey);
					isShowTip = true;
					tip = succesInfo;
				}else{
					isShowTip = true;
					tip = failedInfo;
				}
			}
		}
	}
	public static void drawForm_material(Graphics g){
		drawFrame(g,17);
		UIUtil.drawScrollBar(g,17,48,curIndexPage,materialPrice.length-materialPageMaxNum+1);
		UIdata.drawSLAni(g,17,curCursor+6);
		UIdata.drawBlock(g,17,curCursor+40);				
		StringBuffer sb = new StringBuffer();
		short[] tempBlock;
		// Always draws 8 rows, so tempGoods and materialPrice need at least curIndexPage+8
		// entries.
		for(int i=0;i<=7;i++){
			sb.delete(0,sb.length());
			sb.append(tempGoods[curIndexPage+i].getName());
			sb.append("x"+10);
			UIUtil.drawIconInBlock(g, 17, i+14,tempGoods[curIndexPage+i].getIconID());				
			tempBlock = UIdata.getBlock(17,i+22);
			FontDrawer.drawString(g,sb.toString(),tempBlock[0]+(tempBlock[2]>>1)-UIdata.UI_offset_X,tempBlock[1]+tempBlock[3]-UIdata.UI_offset_Y,33,0xffffff);				
			sb.delete(0,sb.length());	
			sb.append(materialPrice[curIndexPage+i]);
			tempBlock = UIdata.getBlock(17,i+30);
			FontDrawer.drawString(g,sb.toString(),tempBlock[0]+(tempBlock[2]>>1)-UIdata.UI_offset_X,tempBlock[1]+tempBlock[3]-UIdata.UI_offset_Y,33,0xffffff);				
		}		
		sb.delete(0,sb.length());
		sb.append(curMaterialKey);
		// doForm_material reads this key when exchanging, so a confirm acts on the row under the
		// cursor at the last draw.
		curMaterialKey = tempGoods[curCursor+curIndexPage].getKey();
		CGoods gs = (CGoods) CGame.curHero.hsItemList.get(sb.toString());	
		int goodsNum = 0;
		if(gs!=null)
			goodsNum = gs.property[2];
		tempBlock = UIdata.getBlock(17,38);
		sb.delete(0,sb.length());
		sb.append(goodsNum);
		FontDrawer.drawString(g,sb.toString(),tempBlock[0]+(tempBlock[2]>>1)-UIdata.UI_offset_X,tempBlock[1]+tempBlock[3]-UIdata.UI_offset_Y,33,0xffffff);				
		tempBlock = UIdata.getBlock(17,39);
		sb.delete(0,sb.length());
		sb.append(CGame.curHero.money);
		FontDrawer.drawString(g,sb.toString(),tempBlock[0]+(tempBlock[2]>>1)-UIdata.UI_offset_X,tempBlock[1]+tempBlock[3]-UIdata.UI_offset_Y,33,0xffffff);						
		if(isShowTip)UIUtil.promptString(g,tip);
	}	
	/**
	 * 地图
	 */
	private static void initForm_map(){
		
	}
	private static void exitForm_map(){
		
	}
	private static void doForm_map(){
		if(Key.IsKeyPressed(131072)){
			Key.initKey();	
			if (CGame.preState == 19) {
				CGame.setState((byte) 4);
			} else {
				CGame.setState(CGame.preState);
			}
		}
		if(Key.IsKeyPressed(32)){	
			GameDoUI.setCurrent(4);
		}
		if(Key.IsKeyPressed(128)){
			GameDoUI.setCurrent(7);			
		}
		if(Key.IsKeyPressed(4)){
			GameDoUI.setCurrent(4);
		}		
		else if(Key.IsKeyPressed(8)){
			GameDoUI.setCurrent(7);	
		}
	}
	private static void drawForm_map(Graphics g){
		drawFrame(g,5);
		drawFrame(g,0);    
		drawFrame(g,0); 
		UIdata.drawSLAni(g,0,5);
		UIUtil.drawMoveMouse(g,0,5);		
	}
	private static void initForm_Achievement(){
		tempStr = null;
		curCursor = 0;
		curIndexPage = 0;			
	}
	private static void exitForm_Achievement(){
		tempStr = null;
		curCursor = 0;
		curIndexPage = 0;			
	}
	private static void doForm_Achievement(){
		if(Key.IsKeyPressed(131072)){
			Key.initKey();
			curSystemSecondState = 0;
			exitForm_Achievement();				
		}
		if(Key.IsKeyPressed(1)){			
			if(curCursor<=0){
				curIndexPage--;
				if(curIndexPage<0) curIndexPage = 0;
			}
			else --curCursor;
		}else if(Key.IsKeyPressed(2)){
			if(curCursor>=(achievementPageMaxNum-1)){
				curIndexPage++;
				// The achievement list holds 30 entries. The offset is capped at
				// 30-achievementPageMaxNum, and the scroll bar's 27 positions match the 3 rows
				// drawn.
				if(curIndexPage+achievementPageMaxNum>30) 
					curIndexPage = 30 - achievementPageMaxNum;
			}
			else ++curCursor;
		}
	}
	private static void drawForm_Achievement(Graphics g){
		drawFrame(g,8);
		UIUtil.drawScrollBar(g, 8, 21, curIndexPage, 27);
		UIUtil.drawImageNumInBlockWithDeviation(g,CGame.totalMoney,2,34,true,0);
		UIdata.drawSLAni(g,8,curCursor+12);
		for (int i = 0; i < 3; i++) {
			tempStr = Achievement.getAchievementName((byte)( curIndexPage + i));
			short[] block = UIdata.getBlock(8, 15 + i);
			UITools.drawVScrollString(g, tempStr, 2, block[0]-UIdata.UI_offset_X, block[1]-UIdata.UI_offset_Y, block[2], block[3], 20, 0xf2fb, -1);
		}
		tempStr = null;
		tempStr = Achievement.getAchievementDesc((byte)( curCursor + curIndexPage));
		UIdata.drawTxt(g, tempStr, 8, 18, 20, 0xf2fb, -1, 0);		
		tempStr = null;
		tempStr = Achievement.getAchievementResult((byte)( curCursor + curIndexPage));
		UIdata.drawTxt(g, tempStr, 8, 19, 20, 0xf2fb, -1, 0);
	}
	/**
	 * 进入成就界面
	 * @param type 按成就type标号进入
	 */
	public static void intoTitle(byte type) {
		titleType = type;
		bAchieveShowWinMove = true;
		CGame.setSysShakeScreen(3, 200);
	}
	/**
	 * 处理成就界面消息
	 */
	public static boolean doTitle() {
		boolean ret = false;
		// A titleType of -1 means no title is shown. Otherwise input stays captured until key
		// 262144 clears it.
		if(titleType != -1){
			if (Key.IsKeyPressed(262144)) {
				Key.initKey();
				titleType = -1;
			} else {
				ret = true;
			}
		}

		return ret;
	}
	
	/**
	 * 增加成就至显示列表
	 * @param type 成就播放类型
	 */
	public static void addIntoAchieveShowList(byte type) {
		// Takes the first free (-1) slot. When every slot is taken, the achievement is dropped,
		// and duplicates are not filtered.
		for (int i = 0; i < AchieveShowList.length; i++) {
			if (AchieveShowList[i] == -1) {
				AchieveShowList[i] = type;
				break;
			}
		}
	}
	/**
	 * 成就列表处理
	 */
	public static void doAchieveShowList() {
		// Starts a queued achievement only when none is showing, the game is in state 4 and no
		// teaching is running.
		if (showAchievementType >= 0 || CGame.gameState != 4 || XTeach.IsTeaching) {
			return;
		}
		// Lowest slot first, one per call; the slot is freed for reuse.
		for (int i = 0; i < AchieveShowList.length; i++) {
			if (AchieveShowList[i] > -1) {
				initAchieveShow(AchieveShowList[i]);
				AchieveShowList[i] = -1;
				break;
			}
		}
	}
	/**
	 * 开始显示成就
	 * @param type
	 */
	public static void initAchieveShow(byte type) {
		showAchievementType = type;
		bAchieveShowWinMove = true;
		CartoonControlFactory.produceACartoonControl((byte)4,
										CGame.effectAniID,
										(short)41, 320, 192, null, (byte)1);
		CGame.setSysShakeScreen(3, 200);
	}
	/**
	 * 结束显示成就
	 */
	public static void exitAchieveShow() {
		showAchievementType = -1;
		bAchieveShowWinMove = false;
	}
	/**
	 * 绘制成就显示
	 * @param g
	 */
	public static void drawAchieveShow(Graphics g) {
		doAchieveShowList();
		if (showAchievementType >= 0 && 
				(CartoonControlFactory.cartoonsUnderCtrl[4] == null
						|| CartoonControlFactory.cartoonsUnderCtrl[4].showTime == 0)) {
			// On the first frame after start, the window is drawn offset by -100 with a stronger
			// shake. From then on, the full text is drawn in place.
			if (bAchieveShowWinMove) {
				drawFrameInPos(g, 25, 0, -100);
				bAchieveShowWinMove = false;
				CGame.setSysShakeScreen(5, 400);
			} else {
				drawFrame(g, 25);
				UIdata.drawTxt(g, Achievement.getAchievementName(showAchievementType), 
								25, 3, 17, 0xf2fb, -1, 0);
				UIdata.drawTxt(g, "获得奖励:&" + Achievement.getAchievementResult(showAchievementType),
								25, 4, 20, 0xf2fb, -1, 0);
			}
		}
	}
	/**
	 * 成就显示处理
	 * @return 是否处理
	 */
	public static boolean doAchieveShow() {
		boolean ret = false;
		// Returns true, blocking other input, from when the cartoon has finished until the player
		// dismisses the window.
		if (showAchievementType >= 0 && 
				(CartoonControlFactory.cartoonsUnderCtrl[4] == null
				 || CartoonControlFactory.cartoonsUnderCtrl[4].isActionOver())) {
			if (Key.IsKeyPressed(327680) 
					&& !bAchieveShowWinMove) {
				Key.initKey();
				exitAchieveShow();
			}
			ret = true;
		}
		return ret;
	}
	/**
	 * 进入个人信息显示
	 */
	private static void initForm_PersonalRecord(){
		StringBuffer sb = new StringBuffer();
		sb.append("最高连击：").append(XHero.maxLevelLXNumber)
		  .append("&最高伤害:").append(XHero.maxHurt)
		  .append("&游戏时间：")
		  .append(Tools.getTime((byte)2,CGame.curHero.PERSONAL_RECORD[0])).append("时")
		  .append(Tools.getTime((byte)1,CGame.curHero.PERSONAL_RECORD[0])).append("分")
		  .append(Tools.getTime((byte)0,CGame.curHero.PERSONAL_RECORD[0])).append("秒")
		  .append("&总游戏时间：")
		  .append(Tools.getTime((byte)2,Record.play_timer_totle[Record.RECORD_CUR_ID-1])).append("时")
		  .append(Tools.getTime((byte)1,Record.play_timer_totle[Record.RECORD_CUR_ID-1])).append("分")
		  .append(Tools.getTime((byte)0,Record.play_timer_totle[Record.RECORD_CUR_ID-1])).append("秒");
		 tempStr = sb.toString();
	}
	/**
	 * 退出个人信息界面
	 */
	private static void exitForm_PersonalRecord(){
		tempStr = null;
	}
	/**
	 * 处理个人信息界面消息
	 */
	private static void doForm_PersonalRecord(){
		if(Key.IsKeyPressed(131072)||Key.IsKeyPressed(327680)){
			curSystemSecondState = 0;
			exitForm_PersonalRecord();				
		}
	}
	/**
	 * 绘制进入个人信息效果
	 */
	private static void drawForm_PersonalRecord(Graphics g){
		drawFrame(g,6);
		UIdata.drawTxt(g, tempStr, 6, 2, 20, 0xf2fb, -1, 0);		
	}
	
	/**
	 * 死亡进入复活界面的初始化
	 */
	public static void initForm_fuhuo(){
		shopJianTouImage=Tools.loadImage("shopjiantou");		
	}
	/**
	 * 退出复活界面
	 */
	public static void exitForm_fuhuo(){
		// Resets the option so the next death starts on the first choice.
		fuhoIndex = 0;
		shopJianTouImage = null;
	}
	/**
	 * 绘制复活选择界面
	 */
	public static void drawForm_fuhuo(Graphics g){
		drawFrame(g, 31);
		UIdata.drawTxt(g, "复活方式", 31, 4, 17, 0xffffff, 0, 0);
		UIdata.drawTxt(g, "原地复活", 31, 2, 17, fuhoIndex==0?0xff0000 : 0xeaff, 0, 0);
		UIdata.drawTxt(g, "回主城(金钱经验-30%)", 31, 3, 17, 
				fuhoIndex==1?0xff0000 : 0xeaff, 0, 0);
		
		// Arrows go on both sides of the selected row's block. The left arrow is the same image
		// mirrored, placed its own width plus 8 to the left.
		short[] b = UIdata.getBlock(31, fuhoIndex+2);
		g.drawImage(shopJianTouImage, 
		             b[0]+b[2]+8, 
		             b[1]-4,  
		             0);
		g.drawRegion(shopJianTouImage, 
		     		 0,//x_src
                     0,//y_src
                     shopJianTouImage.getWidth(), 
                     shopJianTouImage.getHeight(), 
                     Sprite.TRANS_MIRROR, 
                     b[0]-8-shopJianTouImage.getWidth(), 
                     b[1]-4, 
		             0);	
	}
	/**
	 * 复活消息处理
	 */
	public static void doForm_fuhuo(){
		if(Key.IsKeyPressed(3)){
			fuhoIndex ++;
			// Keeps fuhoIndex within 0..1, wrapping between the two options.
			fuhoIndex %= 2;
		}else if(Key.IsKeyPressed(327680)){
			switch (fuhoIndex) {
			case 1:
				CGame.curHero.clearFlag(8192);
				CGame.curHero.setFlag(16);
				CGame.curHero.setFlag(8);
				//金钱-30%
				CGame.curHero.addMoney(-CGame.curHero.property[10]*30/100);
				//经验-30%
				CGame.curHero.addEXP(-CGame.curHero.curExp*30/100);
				//回复HP
				CGame.curHero.property[2] = CGame.curHero.property[3];
				//回主城(72,12)复活
				short x=(short)((CGame.curMap.getCellWidth()*72)+(CGame.curMap.getCellWidth()>>1));
				short y=(short)((CGame.curMap.getCellHeight()*12)+(CGame.curMap.getCellHeight()>>1));
				CGame.initLoad_Common(3,x,y, 1,true);
				break;	
			}
		}
	}
	/**
	 * 道具对应的装备部位索引
	 */
	public static int getGoodsPartIndex(CGoods goods){
		int index =-1;
		// Returns -1 for detail types without a slot. For type 4 it also returns -1 when
		// property[11] is neither 0 nor 1.
		switch (goods.getDetailType()) {
		case 0:
			index =0;
			break;
		case 1:
			index =1;
			break;
		case 2:
			index =4;
			break;	
		case 3:
			index =3;
			break;	
		case 4:
			int id=goods.property[11];
			if(id==0)index =2;
			else if(id==1)index =5;
			break;
		}
		return index;
	}
	public static int curFrame;
	public static boolean handlerTip(){
		// Returns false while the tip is still appearing, so the screen keeps taking input until
		// showOver. After that, any key dismisses the tip and resets its text to empty.
		if(isShowTip){
			if(UIUtil.showOver){
				if(Key.IsAnyKeyPressed()){
					isShowTip=false;
					UIUtil.clearData();
					tip="";
				}
				return true;
			}
		}	
		return false;
	}
}
