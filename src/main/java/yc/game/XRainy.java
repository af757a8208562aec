/*
 * Shows a weather effect chosen by baseInfo[7] at init: rain, fog or night. Each choice sets a
 * static flag that is shared with the rest of the game. For fog, initProperty loads two images and
 * fills a 5 by 3 grid of drifting clouds, which drawWu moves and draws. action() runs a per-state
 * counter: rain returns after 1000 dry frames, fog rises back in steps of 5, and night darkens in
 * steps. paint() stores the current state in rainyState and, for night, lays a black overlay over
 * the 640 by 384 screen.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class XRainy extends XObject {
	public static final byte Action_ID_yuxue_yu= 0;
	public static final byte Action_ID_yuxue_wu=1;
	public static final byte Action_ID_yuxue_heiye=2;
	public static final short[][] ACTION_ID_MAP =
		{
			/*0*/		new short[1],//
			/*1*/		new short[]{ 1},//
			/*2*/		new short[]{2},//
			};
	/**
	 * Set by paint: 0 for state 1, 1 for state 2, and 2 for anything else; -1 until the first
	 * paint after init.
	 */
	public static byte rainyState=-1;
	public static boolean isZhuangTai=false;
	public static int yuCount=0;
	public static boolean isYu=false;
	public static boolean isWu=false;
	public static boolean isYe=false;
	public short wuCount=1000;
	public short num=0;
	public int count=0;
	public Image wu_img=null;
	public Image wu2_img=null;
	public XYunWu[][] yunwus= new XYunWu[5][3];
	public XRainy(){
		
	}
	@Override
	public void paint(Graphics g, int x, int y){
		super.paint(g, x, y);
		if(baseInfo[3]==1){
			rainyState=0;
		}else if(baseInfo[3]==2){
			// num/2 is integer division, so the colour's top byte steps through 0x00, 0x30, 0x60,
			// 0x90, 0xC0 and 0xF0 as num climbs to 10.
			Tools.fillPolygon(g, 0, 0, 640, 384, 0x30000000*(num/2));
			rainyState=1;
		}else{
			rainyState=2;
		}
	}
	public void drawWu(Graphics g){
		// While the fog is on, its clouds drift over the field; only a fog object has clouds.
		if(!isWu || yunwus[0][0] == null){
			return;
		}
		for (int i = 0; i < yunwus.length; i++) {
			for (int j = 0; j < yunwus[i].length; j++) {
				yunwus[i][j].action();
				yunwus[i][j].paint(g, 0);
			}
		}
	}
	@Override
	public boolean action(){
		switch (baseInfo[3]){
		case 0://雨雪
			if(!isYu){
				// While rain is off, the count climbs each frame; past 1000 it turns rain back on
				// and snapshots the hero's position into cacheXY, as initProperty does.
				if(yuCount>1000){
					yuCount=0;
					isYu=true;
					isZhuangTai=false;
						CGame.curHero.cacheXY[0] = CGame.curHero.baseInfo[8];
						CGame.curHero.cacheXY[1] = CGame.curHero.baseInfo[9];
				}else {
					yuCount++;
				}
			}
			break;
		case 1://雾
			// While fog is on, wuCount drains to 0. While it is off, wuCount rises by 5 per frame,
			// and passing 1000 turns fog back on with the count reset to 1000.
			if(isWu){
				if(wuCount>0){
					wuCount--;
				}else{
					wuCount=0;
				}
			}else{
				if(wuCount>1000){
					isWu=true;
					wuCount=1000;
					isZhuangTai=false;
				}else {
					wuCount+=5;
				}
			}
			break;
		case 2://黑夜
			if(isYe){
				// num rises by one every 101-odd frames and caps at 10, which limits the overlay
				// darkness in paint.
				if(count>100){
					num++;
					if(num>10){
						num=10;
					}
					count=0;
				}else {
					count++;
				}
			}else {
				num=0;
				count=0;
				isYe=true;
				isZhuangTai=false;
			}
			break;
		}
	return false;
	}

	@Override
	public byte[][] getSaveInfo() {
		return null;
	}
	@Override
	public void initProperty() {
		rainyState=-1;
			switch(baseInfo[7]){
			case 0://雨
				isYu=true;
				CGame.isSpeedCut=true;
				yuCount=0;
					CGame.curHero.cacheXY[0] = CGame.curHero.baseInfo[8];
					CGame.curHero.cacheXY[1] = CGame.curHero.baseInfo[9];
				setState(Action_ID_yuxue_yu);
				break;
			case 1://雾
				isWu=true;
				setState(Action_ID_yuxue_wu);
				wu_img=Tools.loadImage("tupian/wu");
				wu2_img=Tools.loadImage("tupian/wu2");
				for (int i = 0; i < 5; i++) {
					for (int j = 0; j < 3; j++) {
						// Cloud columns start 128 pixels apart and leftward from X 930 minus the
						// image width, and rows sit at Y 0, 128 and 256. Each cloud gets the
						// field's initial wuCount of 1000.
						XYunWu yunwu=new XYunWu(930-i*128-wu_img.getWidth(),j*128, wu_img,wuCount);
						yunwus[i][j]=yunwu;
					}
				}
				break;
			case 2://夜(黑色透明)
				isYe=true;
				setState(Action_ID_yuxue_heiye);
				break;
			}
	
	}
	
	@Override
	public boolean canBeHurt()
	{
		return false;
	}

	@Override
	public boolean canBeChucked()
	{
		return false;
	}

	@Override
	public void setAction()
	{
		if (baseInfo[3] < ACTION_ID_MAP.length)
		{
			super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
		}
	}

}
