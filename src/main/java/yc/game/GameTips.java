/*
 * Animated pop-up messages shown over the game view. A tip is built with a type plus a number or a
 * text. paint is then called once per frame to draw it and step its motion, and returns true once
 * its display time has run out. Item, equipment and money tips claim a row in the shared eight-row
 * itemEquipsMoney array, and task tips claim one in taskInfo. They free the row when they end, so
 * simultaneous tips stack instead of overlapping. Images are loaded lazily on first use and kept
 * in static fields shared by all tips.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameTips {

	public static Image tipImage, numImage,tiaoImage,giftImage;
	
	public static Image missImage;

	public static final byte ADD_HP = 0;

	public static final byte ADD_MP = 1;

	public static final byte ADD_EXP = 2;

	public static final byte ADD_MONEY = 3;

	public static final byte ADD_ITEM = 4;

	public static final byte ADD_EQIPS = 5;

	public static final byte ADD_NOTHING_TO_EAT = 6;

	public static final byte ADD_NOTHING_TO_DRINK = 7;

	public static final byte HP_NOT_ENOUGH = 8;

	public static final byte MP_NOT_ENOUGH = 9;

	public static final byte TASK_RECIVE = 10;
	
	public static final byte TASK_DONE = 11;
	
	public static final byte TASK_HANDIN=12;
	
	public static final byte NOT_LEARN = 13;
	
	public static final byte ONLY_NUM = 14;
	
	public static final byte MISS = 15;
	
	public static final byte GIFT=18; //荣誉奖励

	public static final byte GAMETIP = 19;
	public static final byte GAMETIP_LEVELUP = 20;
	public static final byte TASKINFO=17;
	
	
	public static final byte ONLY_STRING = 16;


	/**
	 * Frames a tip holds after it stops moving: 30 for floating and item tips, 60 for task tips
	 * and 70 for GAMETIP tips.
	 */
	public static final int FRAME_COUNT = 30;

	int frame;

	String showStr = "";

	/**
	 * Vertical step of floating tips. It starts at -10 (upward) and grows by speedAY each frame
	 * until it reaches -1.
	 */
	int speedY = -10;

	int speedAY = 1;
	
	/**
	 * Horizontal slide step. Item tips shrink it by speedAX down to 1; task and GAMETIP tips keep
	 * it at 18.
	 */
	int speedX = 18;
	
	int speedAX = 1;	
	
	int startX = 0;
	
	int fontWidth= 0;

	static final int showNum = 4;
	
	public int taskindex = 0;
	
	private int indexOf = 0;
	
	int TIP_TYPE;

	int x;

	public int y;

	int num;
	
	private Goods goods;

	/**
	 * Row occupancy for item, equipment and money tips: 1 marks a row in use, 0 a free row. The
	 * row index sets the tip's screen height.
	 */
	public static int[] itemEquipsMoney = new int[8];

	public static int[] taskInfo = new int[8]; 
	
	/**
	 * Every public constructor passes through here. The anchor is shifted 25 left and 55 up, so a
	 * tip made at (320,200) is stored at (295,145).
	 */
	private GameTips(int TIP_TYPE, int x, int y) {
		this.TIP_TYPE = TIP_TYPE;
		this.x = x - 25;
		this.y = y - 55;
	}

	public boolean canShowNextTip()
	{
		// Type 3 is ADD_MONEY written as a literal. Item, equipment, task, gift and plain-string
		// types are not in this list.
		return TIP_TYPE == ADD_HP || 
		TIP_TYPE == ADD_MP || 
		TIP_TYPE == ADD_EXP || 
		TIP_TYPE == 3 ||
		TIP_TYPE == ADD_NOTHING_TO_EAT || 
		TIP_TYPE == ADD_NOTHING_TO_DRINK || 
		TIP_TYPE == HP_NOT_ENOUGH || 
		TIP_TYPE == MP_NOT_ENOUGH||
		TIP_TYPE == MISS||
		TIP_TYPE == NOT_LEARN ;
	}
	
	public GameTips(int TIP_TYPE, int num, int x, int y) {
		this(TIP_TYPE, x, y);
		this.num = num;
	}

	public GameTips(int TIP_TYPE, String showStr, int x, int y) {
		this(TIP_TYPE, x, y);
		this.showStr = showStr;
		if(TIP_TYPE==TASKINFO){
			taskindex = 0;
			// Takes the first free taskInfo row. If all eight are taken, taskindex stays 0 and no
			// row is marked.
			for (int i = 0; i < taskInfo.length; i++) {
				if (taskInfo[i] == 0) {
					taskindex = i;
					taskInfo[i] = 1;
					break;
				}
			}
				fontWidth = dConfig.F_SMALL_DEFAULT.stringWidth(showStr);
				this.x = 0;
				// The start point is pushed left of the screen by the width of a fixed sample
				// string, so the text slides in from the left toward x = 0.
				startX = 0-dConfig.F_SMALL_DEFAULT.stringWidth("这么多字够了把。还不够你也太恶心了把 ");
		}else if(TIP_TYPE==GAMETIP){
			fontWidth = dConfig.F_SMALL_DEFAULT.stringWidth(showStr);
			// Right-aligns the text on the 640-pixel-wide screen and starts it at 680, past the
			// right edge, so it slides in leftward. GAMETIP uses row 2 and GAMETIP_LEVELUP row 3
			// without claiming a slot.
			this.x = 640 - fontWidth;
			startX = 680;
			taskindex = 2;
		}
		else if(TIP_TYPE==GAMETIP_LEVELUP){
			fontWidth = dConfig.F_SMALL_DEFAULT.stringWidth(showStr);
			this.x = 640 - fontWidth;
			startX = 680;
			taskindex = 3;
		}
	}

	public GameTips(int TIP_TYPE, String showStr, int x, int y, Goods goods) {
		this(TIP_TYPE, x, y);
		this.showStr = showStr;
		this.goods = goods;
		if(isItemEqipsMoney()){
			indexOf = 0;
			for (int i = 0; i < itemEquipsMoney.length; i++) {
				if (itemEquipsMoney[i] == 0) {
					indexOf = i;
					itemEquipsMoney[i] = 1;
					break;
				}
			}
			// Loaded here as well as in paint, because startX needs the bar's width before the
			// first frame.
			if (tiaoImage == null)
				tiaoImage = Tools.loadImage("tiao");
				fontWidth = dConfig.F_SMALL_DEFAULT.stringWidth(showStr);
				this.x = 640 - fontWidth;
				// The text starts offset right by the bar's width. With a 200-pixel bar and
				// 80-pixel text, x = 560 and startX = 760.
				startX = tiaoImage.getWidth() - fontWidth + 640;
		}
	}

	private boolean isItemEqipsMoney() {
		return TIP_TYPE == ADD_ITEM || TIP_TYPE == ADD_EQIPS || TIP_TYPE == 3;
	}

	public boolean paint(Graphics g) {
		if (tipImage == null)
			tipImage = Tools.loadImage("tishiwenzi");
		if (numImage == null)
			numImage = Tools.loadImage("suzi");
		if (tiaoImage == null)
			tiaoImage = Tools.loadImage("tiao");
		
		if(TIP_TYPE==MISS)
		{
			if(missImage==null)
				missImage=Tools.loadImage("miss");
			g.drawImage(missImage, x - CGame.cameraTX +12, y - CGame.cameraTY, 0);
		}
		
		if(TIP_TYPE==GIFT)
		{
			if(giftImage==null)
				giftImage=Tools.loadImage("gift");
			g.drawImage(giftImage,
					320 - (dConfig.F_SMALL_DEFAULT.stringWidth(showStr)+giftImage.getWidth()) / 2,
					y - CGame.cameraTY, 0);
		}
		
		int i = num;
		int j = 0;
		// Draws num digit by digit from the right. Digit d is cut from column d*7 of the digit
		// strip, row 0 for HP and EXP and row 10 otherwise. Each next digit sits 7 pixels further
		// left, so num = 305 puts 5, 0 and 3 at x+47, x+40 and x+33. A zero or negative num draws
		// nothing, and type 3 skips the digits.
		while (i > 0) {
			if(TIP_TYPE != 3)
			g.drawRegion(numImage, i % 10 * 7, TIP_TYPE == ADD_HP || TIP_TYPE == ADD_EXP ? 0 : 10, 7, 10, 
						 0, x + 47 - j *  7 - CGame.cameraTX, y + 2 - CGame.cameraTY, 0); 
			i /= 10;
			j++;
		}
		
		if (!showStr.equals("")) {
			if (isItemEqipsMoney()) {
				// Each claimed row lifts the bar by one line height above y = 320, so later tips
				// stack upward.
				int y = 320 - indexOf * dConfig.F_SMALL_DEFAULT.getHeight();
				int x = startX;
				g.drawImage(tiaoImage, x - (tiaoImage.getWidth() - fontWidth - 10), y - 126, 0);
				if(goods != null){
					// Money tips draw animation frame 2 and other tips frame 0, each at its own
					// height beside the text.
					if(TIP_TYPE == 3){
						goods.getAnimation().drawFrame(
							g,
							goods.baseInfo[7],
							2,
							x + fontWidth,
							y + 12 - 130,
							false,
							false);
					}else{
						goods.getAnimation().drawFrame(
								g,
								goods.baseInfo[7],
								0,
								x + fontWidth,
								y + 5 - 124,
								false,
								false);
					}
				}
				Tools.afficheSmall(g, showStr, x - 10, y - 125, 0,
						TIP_TYPE == ADD_ITEM ? 0xFFADF9 : 0xADDFFF,
								TIP_TYPE == ADD_ITEM ? 0x5C0537 : 0x051C5C);
			} else if(TIP_TYPE==TASKINFO){
				int x =startX;
				int y = taskindex * dConfig.F_SMALL_DEFAULT.getHeight()+100;
				Tools.afficheSmall(g,showStr,x,y,20,0xADDFFF,0x051C5C);
			}else if(TIP_TYPE==GAMETIP || TIP_TYPE==GAMETIP_LEVELUP){
				int x =startX;
				int y = taskindex * dConfig.F_SMALL_DEFAULT.getHeight()+100;
				if(TIP_TYPE==GAMETIP)
					Tools.afficheSmall(g,showStr,x,y,20,0xFBF3A7,-1);
				else if(TIP_TYPE==GAMETIP_LEVELUP)
					Tools.afficheSmall(g,showStr,x,y,20,0xFBF3A7,-1);
				else
					Tools.afficheSmall(g,showStr,x,y,20,0xADDFFF,0x051C5C);
			}
			else if(TIP_TYPE==GIFT)
			{
				Tools.afficheSmall(g, showStr,320 -
						dConfig.F_SMALL_DEFAULT.stringWidth(showStr) / 2 + giftImage.getWidth()/2+10,
						y- CGame.cameraTY + 1, 0, 0xADDFFF, 0x051C5C);
			}
			else if(TIP_TYPE==ONLY_STRING)
			{
				Tools.afficheSmall(g, showStr,320 -
						                         dConfig.F_SMALL_DEFAULT.stringWidth(showStr) / 2,
						y- CGame.cameraTY + 1, 0, 0xADDFFF, 0x051C5C);
			}
			else
			Tools.afficheSmall(g, showStr, TIP_TYPE==ADD_ITEM||TIP_TYPE==ADD_EQIPS ? x + 58
					- CGame.cameraTX : x + 34 - CGame.cameraTX, y
					- CGame.cameraTY - 2, 0, 0xADDFFF, 0x051C5C);
		}
		boolean b;
		// Item slide: speedX runs 18, 17, ... down to 1, so the first 17 frames cover 170 pixels
		// and later frames move one pixel each. Once startX is no longer right of x, the tip holds
		// for 30 frames, then frees its row.
		if (isItemEqipsMoney()) {
			//移动动画
			if(startX > x){
				startX -= speedX;
				if(speedX != 1){
					speedX -= speedAX;
				}
				b = false;
			}else{
				//文字显示停留时间
				frame++;
				if (frame <= FRAME_COUNT) {
					if (speedY != -1)
						speedY += speedAY;
					b = false;
				} else {
					itemEquipsMoney[indexOf] = 0;
					b = true;
				}
			}
		}else {
			if(TIP_TYPE==TASKINFO){
			// Slides right 18 pixels a frame, clamped at x. It then holds 60 frames before freeing
			// its taskInfo row.
			if(startX < x){ 
				startX += speedX;
				if(startX > x){
					startX = x;
				}
				b = false;
			}else{
				startX = x;
				//文字显示停留时间
				frame++;
				if (frame <= FRAME_COUNT * 2) { 
					if (speedY != -1)
						speedY += speedAY;
					b = false;
				} else {
					taskInfo[taskindex] = 0;
					b = true;
				}
		    }
			}else if(TIP_TYPE==GAMETIP || TIP_TYPE==GAMETIP_LEVELUP)
			{
				   // Same slide, but leftward and clamped at x. These tips use fixed rows, so no
				   // slot is freed when they end.
				   if(startX > x){
						startX -= speedX;
						if(startX < x){
							startX = x;
						}
						b = false;
					}else{
						startX = x;
						//文字显示停留时间
						frame++;
						if (frame <= FRAME_COUNT * 2+10) {
							if (speedY != -1)
								speedY += speedAY;
							b = false;
						} else { 
							b = true;
						}
					}
			}
			else{
				//文字显示停留时间
				frame++;
				// Floating tips rise by speedY: -10, -9, ... -1 over the first 10 frames (55
				// pixels), then 1 pixel per frame. That makes 75 pixels over 30 frames; frame 31
				// returns true without moving.
				if (frame <= FRAME_COUNT) {
					y += speedY;
					if (speedY != -1)
						speedY += speedAY;
					b = false;
				} else {
					b = true;
				}
			}
		}
		return b ;
	}
	
	public static void releaseImage()
	{
		tipImage=null;
		numImage=null;
		tiaoImage=null;
		missImage=null;
	}
	public static void CleanTaskInfo() {
		// Marks every task row free at once.
		for (int i = 0; i < taskInfo.length; i++) {
			taskInfo[i] = 0;
		}
	}

}
