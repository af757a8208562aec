/*
 * Runs a mobile game's startup logo sequence, its purchase dialog and its exit screen, all through
 * static state that every call shares. The constructor reads a resource file of bracketed keys
 * into the game name, price, messages and URLs. It then loads the logo images for the mode chosen
 * by BusinessFlag. On each frame the host stores a key with setKey (or through pointerActive or
 * pointerBottom), then calls the matching key handler (keyLogo, keyActive or keyExit) and paint
 * method (paintLogo, drawActive or drawExit). ChangeFlag tells the host to leave the current
 * screen, and a false isRunning tells it to quit. Confirming a purchase sends an HTTP GET, parses
 * status values from the reply and stores a bought flag in a record store.
 */
package com.yc.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import yc.resource.GRAS;

/**
 * The methods and most fields are static, so building one instance fills in shared state that the
 * static calls then use; building a second instance loads it all again.
 */
public class ActiveUtil {
	/**
	 * A value of 0 selects the four plain logos and the simple exit prompt, and any other value
	 * selects the sound-and-animation logos and the more-games exit page. A value of 2 also
	 * restores the bought flag from the record store. readData can overwrite this from the
	 * [BUSINESSFLAG] entry.
	 */
	public static int BusinessFlag=0;
	/**
	 * When true, doFee sends the request on a new thread; when false, it blocks the caller during
	 * the request and a 5 second sleep.
	 */
	private static boolean couldOpenThread=true;
	private static boolean isKG90N=false;
	/**
	 * When false, the right soft key on the first exit screen quits at once instead of opening the
	 * more-games page.
	 */
	private static boolean couldOpenURL=false;
	private static String GameName;
	private static String GameVendor;
	private static String Price;
	private static String MoreURL;
	private static String ActiveURL;
	private static String conStr;
	/**
	 * Starts empty and is overwritten with the reply's status value; the failure message shows
	 * "-1" while it is still empty.
	 */
	private static String stateCode="";
	private static int S_WIDTH, S_HEIGHT;
	public static int ACTIVE_WIDTH;
	public static int ACTIVE_HIGHT;
	/**
	 * Stored by setKey; each key handler reads its absolute value and resets it to 0, so a press
	 * is handled once.
	 */
	public static int curkeyCode=0;
	/**
	 * Set when the server replies with status 1301; hasBuyGame below is the value that saveToData
	 * writes and readFromData restores.
	 */
	private static boolean hadBuyGame=false;
	public static boolean hasBuyGame=false;
	/**
	 * The dialog page flags: dobuyGame is the offer page, isConfirm the confirmation page,
	 * isActiving a request in progress, and buyGameSuc or buyGameFailed the outcome.
	 */
	private static boolean dobuyGame=false;
	private static boolean buyGameSuc=false;
	private static boolean buyGameFailed=false;
	private static boolean isActiving=false;
	private static boolean isConfirm=false;
	private static String buyGameInfo;
	private static String hadbuyGameSucInfo;
	private static String buyGameSucInfo;
	private static String buyGameFailedInfo;
	private static String ConFirmInfo;
	private static Image gamelogo=null;
	
	private static int KEY_UP, KEY_DOWN;
	private static int KEY_SOFT_LEFT, KEY_SOFT_RIGHT;
	/**
	 * At 0 the left soft key confirms and the right one cancels; initKey sets it to 1 to swap the
	 * two roles and their labels.
	 */
	private static int keymodeType=0;
	private static Image soundask = null;
	private static final String FILE_NAME = "/bin/active.bin";
	private static final short FMMT_SIZE = 3;
	private static final short MAX_BUF_SIZE = 128;
	private static boolean useAgent;
	/**
	 * Number of stars that drawGLogo1 draws from the left frame of the star sheet; 0 draws no star
	 * row at all.
	 */
	public static int m_iStar = 0;
	public static boolean isRunning=true;//active
	/**
	 * Extra vertical shifts added to the logo and transition image positions in drawGLogo; initG
	 * sets them from the screen height.
	 */
	private static int m_iRollerRange=0;
	private static int m_iRollPicRange=0;
	/**
	 * Text shown in the dialog box; drawVScrollString breaks it at '&' or '|' and wherever the box
	 * width runs out.
	 */
	private static String m_showString;
	/**
	 * counter is the scroll offset, 0 at the top and negative when scrolled down; moveOffset is
	 * how far the text overflows the box, and a value above 0 enables scrolling.
	 */
	static int counter=0;
	static int moveOffset=0;
	/**
	 * Pixel buffer for a 10x10 tile in one ARGB color; fillPolygon rebuilds imageTemp from it when
	 * the requested color differs from the cached first pixel.
	 */
	private static int[] tempRGBColor = new int[100];//save the color of pattern
	private static Image imageTemp = null;
	private static MIDlet midlet;
	/**
	 * initActiveData must run before the BusinessFlag test, because readData can set the flag from
	 * the resource file.
	 */
	public ActiveUtil(int w,int h){
		S_WIDTH=w;
		S_HEIGHT=h;
		initActiveData();
		if(BusinessFlag==0){
			// Logos 0 to 3 are shown in turn by drawSmall; loadImage returns null for a missing
			// file, and drawSmall skips those stages.
			logo=new Image[4];
			for(int i=0;i<logo.length;i++){
				StringBuffer sb=new StringBuffer();
				sb.append("/bin/logo_");
				sb.append(i);
				sb.append(".png");
				logo[i]=loadImage(sb.toString());
			}
		}else{
			//音乐+图片
			initG(S_WIDTH<176);
		}
		
	}
	
	
	
	
	///////////////////////////////////////////////////////////////
	public static void paintLogo(Graphics g){
		// Mode 0 always shows the plain logos. Otherwise curState 0 shows the game logo, state 1
		// shows the sound prompt and state 2 plays the animation; each state moves itself or the
		// key handler on to the next one.
		if(BusinessFlag==0){
			// One frame per call; drawSmall shows each of its four images for 20 frames and
			// signals the host after 80.
			logoCount++;
			drawSmall(g);
			return;
		}
		switch(curState){
		case 0:
			drawGLogo1(g);
			break;
		case 1:
			drawGLogo2(g);
			break;
		case 2:
			drawGLogo(g);
			break;
		default:
			break;
		}
	}//end paintLogo
	
	/**
	 * The box leaves a 10 pixel margin on each side because ACTIVE_WIDTH and ACTIVE_HIGHT are 20
	 * less than the screen. On a 240x320 screen the box is 220x300 at (10,10). block and textBlock
	 * are built on the first call and then kept.
	 */
	public static void drawActive(Graphics g){
		cls(g, 0);
		if(pos_x==0||pos_y==0){
			pos_x = (S_WIDTH - ACTIVE_WIDTH) / 2;
			pos_y = (S_HEIGHT - ACTIVE_HIGHT) / 2;
		}
		if(block==null){
			block=new int[]{pos_x,pos_y,ACTIVE_WIDTH,ACTIVE_HIGHT};
		}
		
		drawBack(g, block);
		if(textBlock==null){
			// Insets of 15 pixels on each side, 20 at the top and 30 at the bottom, so a box of
			// (10,10,220,300) gives a text area of (25,30,190,250).
			textBlock=new int[]{block[0]+15,block[1]+20,block[2]-30,block[3]-50};
		}
		
		if(m_showString!=null){
			// Anchor 0 acts as TOP|LEFT in MIDP, so ordinary text is left-aligned and the waiting
			// message is centered.
			moveOffset=drawVScrollString(g, m_showString, counter, textBlock, !isActiving? 0 : Graphics.TOP | Graphics.HCENTER, 0xFFAF00);
			// The drawn height minus the visible height is the overflow; 300 pixels of text in a
			// 250 pixel area leaves 50 pixels to scroll.
			moveOffset-=textBlock[3];
		}
		
		if(moveOffset>0){
			// The bar sits 3 pixels right of the text area, starts 5 pixels below its top, is 6
			// pixels wide and is 15 pixels shorter than the area.
			int[] barArea=new int[]{textBlock[0]+textBlock[2]+3,textBlock[1]+5,6,textBlock[3]-15};
			drawScrollBar(g,barArea);
		}
		// drawVScrollString leaves the clip at the text area, so it must be reset before the soft
		// key labels are drawn.
		g.setClip(0,0,S_WIDTH,S_HEIGHT);
		
		// Entries are null when no page flag is set, and nothing is drawn for them; empty strings
		// draw no visible label.
		String[] temp=checkConfirm();
		
		if(temp[0]!=null)
			drawArtFont(g, temp[0], pos_x+5,ACTIVE_HIGHT+pos_y - 5,Graphics.LEFT|Graphics.BOTTOM, 0xFFAF00,0x000000);//左软键
		if(temp[1]!=null)
			drawArtFont(g, temp[1], pos_x+ACTIVE_WIDTH-5,ACTIVE_HIGHT+pos_y - 5,Graphics.RIGHT|Graphics.BOTTOM, 0xFFAF00, 0x000000);
	}//end drawActive
	
	
	
	/**
	 * The thumb is a quarter of the bar's height, and its top moves over the remaining three
	 * quarters in step with counter. With a bar height of 235, moveOffset 50 and counter -25, it
	 * sits 25*176/50 = 88 pixels down. The triangles are arrows above and below the bar, as tall
	 * as the bar is wide.
	 */
	private static void drawScrollBar(Graphics g,int[] block){
		g.setColor(0xFFCF00);
		g.setClip(0,0,S_WIDTH,S_HEIGHT);
		g.drawRect(block[0], block[1], block[2], block[3]);
		g.fillRect(block[0], block[1]+Math.abs(counter*(block[3]*3/4)/moveOffset), block[2],block[3]/4);
		g.fillTriangle(block[0],block[1]-1,block[0]+block[2]/2,block[1]-block[2]-1,block[0]+block[2],block[1]-1);
		g.fillTriangle(block[0],block[1]+block[3]+2,block[0]+block[2]/2,block[1]+block[3]+2+block[2],block[0]+block[2],block[1]+block[3]+2);
	}

	/**
	 * Scroll keys are handled first whenever the text overflows, even while a request runs. Other
	 * keys then act according to the page flag that is set, with OK and cancel mapped through
	 * keymodeType.
	 */
	public static void keyActive(){
		int realCode=Math.abs(curkeyCode);
		curkeyCode=0;
		// Stops when there is no key, or when moveMsg used the key for scrolling.
		if(realCode==0||(moveOffset>0&&moveMsg(realCode))){
			return;
		}
		
		int KEY_OK=KEY_SOFT_LEFT, KEY_CANCEL=KEY_SOFT_RIGHT;
		if(keymodeType==1){
			KEY_OK=KEY_SOFT_RIGHT;
			KEY_CANCEL=KEY_SOFT_LEFT;
		}
		
		if(isActiving)
			return;
		
		if(dobuyGame){
			//OK
			if(realCode==KEY_OK){
				//显示订购确认
				counter=0;
				isConfirm=true;
				m_showString=ConFirmInfo;
				dobuyGame=false;
			}else if(realCode==KEY_CANCEL){
				//返回游戏
				counter=0;
				// The host sees ChangeFlag and leaves the dialog.
				ChangeFlag=true;
			}
			return;
		}else if(isConfirm){
			if(realCode==KEY_OK){
				//处理数据
				isConfirm=false;
				counter=0;
				doFee();
			}else if(realCode==KEY_CANCEL){
				//返回订货界面
				initActive();
				
			}
			return;
		}else if(buyGameSuc||hadBuyGame){
			if(realCode==KEY_CANCEL){
				//返回游戏
				counter=0;
				ChangeFlag=true;
			}
			return;
		}else if(buyGameFailed){
			if(realCode==KEY_CANCEL){
				//返回订货界面
				initActive();
				
			}
			return;
		}
		
	}//end keyActive
	
	/**
	 * Both branches run the same steps: mark the request as busy, call connActiveGame, then set
	 * the outcome flags and message. The thread branch lets drawActive show the waiting text while
	 * the request runs. Any exception is swallowed, which leaves the flags as they were.
	 */
	private static void doFee(){
		try{
			if(couldOpenThread){
				Thread pointThread=new Thread(){
						public void run(){
							// Set first so keyActive ignores keys and checkConfirm shows empty
							// labels while the request runs.
							isActiving=true;
							m_showString="\ufffd\ufffd\ufffd\u0535\ufffd\ufffd\ufffd\u03f7\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...";
							buyGameSuc=connActiveGame();
							try{Thread.yield();}catch(Exception e){}
							// A status of 1301 counts as success even when hRet is not "0".
							buyGameSuc=(buyGameSuc||hadBuyGame);
							isActiving=false;
							buyGameFailed=!buyGameSuc;
							// hasBuyGame must be set before saveToData, because saveToData writes
							// the field's current value.
							if(hadBuyGame){
								m_showString=null;
								m_showString=hadbuyGameSucInfo;
								hasBuyGame=true;
								saveToData();
							}else if(buyGameSuc){
								hasBuyGame=true;
								saveToData();
								m_showString=null;
								m_showString=buyGameSucInfo;
							}else{
								m_showString=null;
								String showInfo = "";
								// An unchanged empty status, such as after a failed connection, is
								// shown as -1.
								if(stateCode.equals("")){
									stateCode = "-1";
								}
								showInfo = buyGameFailedInfo+"(\u05f4\u032c\ufffd\ufffd: "+stateCode +")";
								m_showString=showInfo;
							}
							dobuyGame=false;
							
						}
					};
					pointThread.start();
			}else{
				// The blocking branch holds the calling thread for the whole request and a further
				// 5 seconds.
				isActiving=true;
				m_showString="\ufffd\ufffd\ufffd\u0535\ufffd\ufffd\ufffd\u03f7\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...";
				buyGameSuc=connActiveGame();
				try{Thread.sleep(5000);}catch(Exception e_){}
				buyGameSuc=(buyGameSuc||hadBuyGame);
				isActiving=false;
				buyGameFailed=!buyGameSuc;
				if(hadBuyGame){
					m_showString=null;
					m_showString=hadbuyGameSucInfo;
					hasBuyGame=true;
					saveToData();
				}else if(buyGameSuc){
					hasBuyGame=true;
					saveToData();
					m_showString=null;
					m_showString=buyGameSucInfo;
				}else{
					m_showString=null;
					String showInfo = "";
					if(stateCode.equals("")){
						stateCode = "-1";
					}
					showInfo = buyGameFailedInfo+"(\u05f4\u032c\ufffd\ufffd: "+stateCode +")";
					m_showString=showInfo;
				}
				dobuyGame=false;
			}
		}catch(Exception e){}
	}
	
	/**
	 * Up or key code 50 (the '2' key) moves the text 10 pixels toward counter 0. Down or key code
	 * 56 (the '8' key) moves it 10 pixels the other way, stopping at -moveOffset. Returns true for
	 * these keys so that keyActive stops there.
	 */
	private static boolean  moveMsg(int keyCode){
		boolean keyResponse=false;
		int gotoCharBlockRow_0=0;
		
			if(keyCode==KEY_UP||keyCode==50){
				keyResponse=true;
				gotoCharBlockRow_0=counter+10;
				if(gotoCharBlockRow_0>0){
					gotoCharBlockRow_0=0;
				}
				counter=gotoCharBlockRow_0;
			}else if(keyCode==KEY_DOWN||keyCode==56){
				keyResponse=true;
				// With moveOffset 50 and counter -45, -counter is 45, which is at least 40, so
				// counter snaps to -50. With counter -30 it steps to -40.
				gotoCharBlockRow_0=-counter>=moveOffset-10?-moveOffset:counter-10;
				counter=gotoCharBlockRow_0;
			}
		return keyResponse;
	}//end moveMsg
	
	/**
	 * Acts only in the sound prompt state of the animated mode, and only when a sound is
	 * available. Left plays the logo sound and right mutes it; both go on to the animation. The
	 * raw soft key codes are used here without the keymodeType swap.
	 */
	public static void keyLogo(){
		int realKode=Math.abs(curkeyCode);
		curkeyCode=0;
		if(!MusicOn||BusinessFlag==0)
			return;
		if(curState==1){
			if(realKode==KEY_SOFT_LEFT){
				MusicFlag=true;
				playLogoSound();
				curState=2;
			}else if(realKode==KEY_SOFT_RIGHT){
				MusicFlag=false;
				curState=2;
			}
		}
	}//end keyLogo
	
	
	/**
	 * Narrow screens fall back to drawSmall. Otherwise the game logo is centered horizontally in
	 * the top half; the shift applies to (S_HEIGHT/2 - height), because '-' binds before '>>'.
	 * After 10 frames the state moves to the sound prompt.
	 */
	private static void drawGLogo1(Graphics g){
		logoCount++;
		if(S_WIDTH<176){
			drawSmall(g);
			return;
		}
		cls(g, 0);
		
		if(m_iStar == 0)
		{
			g.drawImage(gamelogo,(S_WIDTH-gamelogo.getWidth())>>1,S_HEIGHT/2-gamelogo.getHeight()>>1,Graphics.TOP|Graphics.LEFT);
			// Without stars, logo[2] is centered horizontally, half its own height below the game
			// logo.
			int posy=(S_HEIGHT/2-gamelogo.getHeight()>>1)+gamelogo.getHeight()+logo[2].getHeight()/2;
			g.drawImage(logo[2],S_WIDTH/2 ,posy,Graphics.TOP|Graphics.HCENTER);
		}
		else
		{
			g.drawImage(gamelogo,(S_WIDTH-gamelogo.getWidth())>>1,S_HEIGHT/2-gamelogo.getHeight()>>1,Graphics.TOP|Graphics.LEFT);
			g.drawImage(logo[2], m_iCmccLogoX, m_iCmccLogoY, Graphics.TOP | Graphics.LEFT);
			int y = m_iCmccLogoY + ((logo[2].getHeight() - m_imgStar.getHeight())>>1);
			for(int i=0; i<5; i++)
			{
				// Stars are laid out right of logo[2], each one frame wide plus m_iStarRange
				// pixels of gap.
				int x = logo[2].getWidth() + m_iCmccLogoX + m_iStarRange + ((m_iStarRange + (m_imgStar.getWidth()>>1))*i);
				// Stars with an index below m_iStar use the sheet's left frame and the rest use
				// its right frame; with m_iStar 3, stars 0 to 2 are left frames and 3 and 4 are
				// right frames.
				drawImage(x, y, (i >= m_iStar ? (m_imgStar.getWidth()>>1) : 0), 0, g);
			}
		}
		if(logoCount>10)
			curState=1;
	}//end drawGLogo1
	
	/**
	 * m_imgStar holds two frames side by side. The clip is one frame wide, and the sheet is
	 * shifted left by m, so m=0 shows the left frame and a half width shows the right one.
	 */
	private static void drawImage(int x,int y,int m,int n,Graphics g){
		int w = m_imgStar.getWidth()>>1;
		int h = m_imgStar.getHeight();
		g.setClip(x, y, w, h);
		g.drawImage(m_imgStar, x-m, y-n, Graphics.TOP|Graphics.LEFT);
		g.setClip(0, 0, S_WIDTH, S_HEIGHT);
	}
	
	/**
	 * logoCount splits the show into four 20-frame stages. A missing image adds 20 at once, so its
	 * stage is skipped in that same call. In mode 0 the first two stages are on white and
	 * otherwise on black; the last two are always on white. At 80 the images are released and the
	 * host is signalled.
	 */
	private static void drawSmall(Graphics g){
		if(logoCount<20){
			cls(g, BusinessFlag==0? 0xFFFFFF:0);
			if(logo[0]!=null)
				g.drawImage(logo[0], S_WIDTH/2, S_HEIGHT/2, Graphics.VCENTER|Graphics.HCENTER);
			else
				logoCount+=20;
		}
		if(logoCount>=20&logoCount<40){
			cls(g, BusinessFlag==0? 0xFFFFFF:0);
			if(logo[1]!=null)
				g.drawImage(logo[1], S_WIDTH/2, S_HEIGHT/2, Graphics.VCENTER|Graphics.HCENTER);
			else
				logoCount+=20;
		}
		if(logoCount>=40&logoCount<60){
			cls(g, 0xFFFFFF);
			if(logo[2]!=null)
				g.drawImage(logo[2], S_WIDTH/2, S_HEIGHT/2, Graphics.VCENTER|Graphics.HCENTER);
			else
				logoCount+=20;
		}
		if(logoCount>=60&logoCount<80){
			cls(g, 0xFFFFFF);
			if(logo[3]!=null)
				g.drawImage(logo[3], S_WIDTH/2, S_HEIGHT/2, Graphics.VCENTER|Graphics.HCENTER);
			else
				logoCount+=20;
		}
		if(logoCount>=80){
			exitG();
			ChangeFlag = true;	
		}
	}//end drawSmall
	
	/**
	 * The prompt image is anchored to the bottom-left corner. With no sound or no prompt image,
	 * the state moves straight on to the animation.
	 */
	private static void drawGLogo2(Graphics g){
		if(MusicOn&&soundask!=null){
			g.drawImage(soundask, 0, S_HEIGHT, Graphics.LEFT|Graphics.BOTTOM);
		}else{
			curState=2;
		}
	}//end drawGLogo2
	private static void cls(Graphics g,int color){
		g.setColor(color);
		g.setClip(0, 0, S_WIDTH, S_HEIGHT);
		g.fillRect(0, 0, S_WIDTH, S_HEIGHT);
	}
	
	/**
	 * Image codes used in logoInfo: 0, 1 and 2 index logo images, 3 and 4 are logo images drawn at
	 * the first and third column positions, 5 picks a rolling image by its height value, and -1
	 * leaves the column empty.
	 */
	private static final byte GST_TEAM_LOGO_G_1=0;
	private static final byte GST_TEAM_LOGO_G_2=1;
	private static final byte GST_TEAM_LOGO_G_3=2;
	/**
	 * Horizontal centers of the three animation columns; initG replaces them for some screen
	 * sizes.
	 */
	static int[] widoff={35,88,140};//前3图的坐标
	static int[] heioff0={16,14,5,1,-3,-2,2};
	static int[] heioff2={16,12,2,-8,-12};
	static int[] heioff1={18,15,-2,0};
	private static int sleeptime=40;
	/**
	 * drawGLogo reads the first six values of each row as three (image code, y offset) pairs, one
	 * per column, and draws one row per call.
	 */
	static int[][] logoInfo={
		{GST_TEAM_LOGO_G_3,heioff0[6],GST_TEAM_LOGO_G_1,heioff0[6],GST_TEAM_LOGO_G_2,heioff0[6],500},
		{GST_TEAM_LOGO_G_3,heioff0[2],GST_TEAM_LOGO_G_1,heioff0[2],GST_TEAM_LOGO_G_2,heioff0[2],sleeptime},
		{GST_TEAM_LOGO_G_3,heioff0[1],GST_TEAM_LOGO_G_1,heioff0[1],GST_TEAM_LOGO_G_2,heioff0[1],sleeptime},
		{GST_TEAM_LOGO_G_3,heioff0[0],GST_TEAM_LOGO_G_1,heioff0[0],GST_TEAM_LOGO_G_2,heioff0[0],sleeptime,GST_TEAM_LOGO_G_3},
		{-1,heioff1[0],-1,heioff1[0],-1,heioff1[0],sleeptime},
		{-1,heioff1[0],5,heioff1[0],-1,heioff1[0],sleeptime},
		{-1,heioff1[0],5,heioff1[1],-1,heioff1[0],sleeptime},
		{-1,heioff1[0],5,heioff1[2],-1,heioff1[0],sleeptime},
		{-1,heioff1[0],5,heioff1[3],-1,heioff1[0],sleeptime},
		{-1,heioff1[0],5,heioff1[0],-1,heioff1[0],sleeptime},
		{-1,heioff1[0],5,heioff1[1],5,heioff1[0],sleeptime,GST_TEAM_LOGO_G_2},
		{-1,heioff1[0],5,heioff1[2],5,heioff1[1],sleeptime},
		{5,heioff1[0],5,heioff1[3],5,heioff1[2],sleeptime},
		{5,heioff1[1],5,heioff1[0],5,heioff1[3],sleeptime},
		{5,heioff1[2],5,heioff1[1],5,heioff1[0],sleeptime},
		{5,heioff1[3],5,heioff1[2],5,heioff1[1],sleeptime},
		{5,heioff1[0],5,heioff1[3],5,heioff1[2],sleeptime},
		{5,heioff1[1],5,heioff1[0],5,heioff1[3],sleeptime},
		{5,heioff1[2],GST_TEAM_LOGO_G_3,heioff0[0],5,heioff1[0],sleeptime},
		{5,heioff1[3],GST_TEAM_LOGO_G_3,heioff0[1],5,heioff1[1],sleeptime},
		{5,heioff1[0],GST_TEAM_LOGO_G_3,heioff0[2],5,heioff1[2],sleeptime},
		{5,heioff1[1],GST_TEAM_LOGO_G_3,heioff0[3],5,heioff1[3],sleeptime},
		{5,heioff1[2],GST_TEAM_LOGO_G_3,heioff0[4],5,heioff1[0],sleeptime},
		{5,heioff1[3],GST_TEAM_LOGO_G_3,heioff0[5],5,heioff1[1],sleeptime},
		{3,heioff0[0],GST_TEAM_LOGO_G_3,heioff0[6],5,heioff1[2],sleeptime},
		{3,heioff0[1],GST_TEAM_LOGO_G_3,heioff0[6],5,heioff1[3],sleeptime},
		{3,heioff0[2],GST_TEAM_LOGO_G_3,heioff0[6],5,heioff1[0],sleeptime},
		{3,heioff0[3],GST_TEAM_LOGO_G_3,heioff0[6],5,heioff1[1],sleeptime},
		{3,heioff0[4],GST_TEAM_LOGO_G_3,heioff0[6],5,heioff1[2],sleeptime},
		{3,heioff0[5],GST_TEAM_LOGO_G_3,heioff0[6],5,heioff1[3],sleeptime},
		{4,heioff0[0],GST_TEAM_LOGO_G_3,heioff0[6],3,heioff0[6],sleeptime},
		{4,heioff0[1],GST_TEAM_LOGO_G_3,heioff0[6],3,heioff0[6],sleeptime},
		{4,heioff0[2],GST_TEAM_LOGO_G_3,heioff0[6],3,heioff0[6],sleeptime},
		{4,heioff0[6],GST_TEAM_LOGO_G_3,heioff0[6],3,heioff0[6],1000}
	};
	/**
	 * Row of logoInfo drawn next; advanced once per drawGLogo call.
	 */
	private static int index=0;
	private static Image[] logo;
	private Image needSound;
	long lastTime=0L;
	int hei5=72;
	private static Player GLogoPlayer=null;
	private static Image bg1,transImg1,transImg2,m_imgCmccIcon,m_imgStar;
	/**
	 * Draws the background, then each column of the current row. A column holding image 0 or 1 at
	 * offset heioff0[2] first sleeps 500 ms on the painting thread; the second row has two such
	 * columns, for a 1 second pause. After the last row the images are freed, and the method
	 * sleeps 1 second before setting ChangeFlag.
	 */
	private static void drawGLogo(Graphics g){
		g.drawImage(bg1, S_WIDTH/2, S_HEIGHT/2, Graphics.VCENTER|Graphics.HCENTER);
		for(int i=0;i<3;i++){
			try{
				if((logoInfo[index][i*2]==GST_TEAM_LOGO_G_1||logoInfo[index][i*2]==GST_TEAM_LOGO_G_2)
					&&logoInfo[index][i*2+1]==heioff0[2]){
					Thread.sleep(500);
				}
			}catch(Exception e){}
			
			if(logoInfo[index][i*2]!=-1){
				int www=widoff[i];
				// Codes 3 and 4 are drawn at the first and third column positions whatever column
				// they appear in.
				if(logoInfo[index][i*2]==3){
					www=widoff[0];
				}else if(logoInfo[index][i*2]==4){
					www=widoff[2];
				}
				// For code 5 the y offset chooses the picture: heioff1[0] gives transImg1,
				// heioff1[1] gives logo[5] and heioff1[2] gives transImg2, while heioff1[3] draws
				// nothing. jiaozhengx moves the transition images in columns 1 and 2 one pixel
				// left.
				if(logoInfo[index][i*2]==5){
					int[] jiaozhengx=new int[3];
					jiaozhengx[1]=-1;
					jiaozhengx[2]=-1;
					if(logoInfo[index][i*2+1]==heioff1[0]){
						g.drawImage(transImg1, jiaozhengx[i]+www, m_iRollPicRange+73, Graphics.TOP|Graphics.HCENTER);
					}else if(logoInfo[index][i*2+1]==heioff1[1]){
						g.drawImage(logo[logoInfo[index][i*2]], www, m_iRollerRange+100, Graphics.VCENTER|Graphics.HCENTER);
					}else if(logoInfo[index][i*2+1]==heioff1[2]){
						g.drawImage(transImg2, jiaozhengx[i]+www, m_iRollPicRange+72, Graphics.TOP|Graphics.HCENTER);
					}
				}else{
					// y is the row's offset plus 100 plus the per-screen shift, with the image
					// centered on that point.
					g.drawImage(logo[logoInfo[index][i*2]],www,logoInfo[index][i*2+1]+100+m_iRollerRange,Graphics.VCENTER|Graphics.HCENTER);
				}
				
			}
		}//end for i
		index++;
		if(index>=logoInfo.length){
			exitG();
			try{
				Thread.sleep(1000);
				ChangeFlag=true;
			}catch(Exception e){}
		}
		
	}//end drawGLogo
	
	 //drawArtFont
	private static final void drawArtFont(Graphics canvas, String s, int x, int y,
			        int anchor, int color1, int color2)
	{
		// Draws an outline by painting the text in color2 at four one-pixel offsets, then color1
		// on top. A negative color2 skips the outline. The caller's color is restored at the end.
		int color0 = canvas.getColor();
		if (color2 >= 0)
		{
			canvas.setColor(color2);
			canvas.drawString(s, x - 1, y, anchor);
			canvas.drawString(s, x + 1, y, anchor);
			canvas.drawString(s, x, y - 1, anchor);
			canvas.drawString(s, x, y + 1, anchor);
		}
		canvas.setColor(color1);
		canvas.drawString(s, x, y, anchor);
		canvas.setColor(color0);
	}
	private static void drawBack(Graphics g,int[] block){
		// A tiled translucent fill first, then a gray one-pixel border around the same rectangle.
		fillBack(g, block[0], block[1], block[2], block[3]);
		g.setColor(0xA6A6A6);
		g.drawRect(block[0], block[1], block[2], block[3]);
	}
	//画背景
	private static void fillBack(Graphics g,int x,int y,int w,int h){
		// The translucent tile fill comes first, then nested rounded frames at insets 1, 2 and 5,
		// then decorative lines.
		fillPolygon(g, x, y, w, h, -2062857191);
		
		g.setColor(0x1B4C69);
		g.drawRoundRect(x+1, y+1, w-2, h-2, 2, 2);
		
		g.setColor(0x482038);
		g.drawRoundRect(x+2, y+2, w-4, h-4, 2, 2);
		
		g.setColor(0x482038);
		g.drawRoundRect(x+5, y+5, w-10, h-10, 2, 2);
		
		g.drawLine(x+5,y+12 , w-10, y+12);
		
		g.drawLine(x+5, y+19, w*2/3, y+19);
		
		g.drawLine(x+12, y+5, x+12 , h-10);
	}
	
	/**
	 * Covers the area with copies of a 10x10 alpha image, because MIDP fillRect cannot blend. The
	 * clip trims tiles at the edges. The tile is rebuilt only when its color changes, which the
	 * first cached pixel shows. A width of 220 takes 22 tiles per row.
	 */
	private static final void fillPolygon(Graphics g, int x, int y, int w,
			int h, int color)
	{
		g.setClip(x, y, w, h);
		if (tempRGBColor[0] != color)
		{
			imageTemp = null;// gc
			for (int i = tempRGBColor.length - 1; i >= 0; i--)
				tempRGBColor[i] = color;
			imageTemp = Image.createRGBImage(tempRGBColor, 10, 10, true);
		}

		for (int i = 0; i < h; i += 10)
		{
			for (int j = 0; j < w; j += 10)
				g.drawImage(imageTemp, x + j, y + i, Graphics.TOP | Graphics.LEFT);
		}
		g.setClip(0, 0, S_WIDTH, S_HEIGHT);
	}
	
	/**
	 * Walks the string one character at a time, adding up widths. '&' and '|' end a line without
	 * drawing the separator. When a character would pass max_width, idx steps back so that
	 * character starts the next line. Each drawn line moves down by the font height plus 5.
	 * counter shifts every line, but the returned height does not depend on it: three lines at
	 * font height 16 return 63.
	 */
	private static int drawVScrollString(Graphics g,String str,int counter,int[] block,int anchor,int color){
		int startX=block[0],sy=block[1],max_width=block[2],cur_width=0;
		int space=5,ps=0,h_char;
		String line_buf=null;
		int total_height=0,idx=0;
		
		g.setClip(block[0],block[1],block[2],block[3]);
		while(idx<str.length()){
			char ch=str.charAt(idx);
			h_char=g.getFont().stringWidth(ch+"");
			cur_width+=h_char;
			if(str.charAt(idx)=='&'||str.charAt(idx)=='|'){
				// the line ending at a separator is drawn with the next character
				line_buf=str.substring(ps,idx-1+1);
				ps=idx+1;
				cur_width=0;
			}else{
				if(cur_width>max_width){
					// The loop's idx++ brings idx back to this character, which is then measured
					// again against an empty line.
					idx--;
					line_buf=str.substring(ps,idx+1);
					ps=idx+1;
					cur_width=0;
				}else if(idx==str.length()-1){
					line_buf=str.substring(ps,idx+1);
					cur_width=0;
				}
				if(line_buf!=null){
					// Lines are placed at the anchor's x: the left edge, the middle or the right
					// edge of the block.
					int sx=getXY(block,anchor)[0];
					g.setColor(color);
					g.drawString(line_buf,sx,sy+counter,anchor);
					sy+=g.getFont().getHeight()+space;
					total_height=sy;
					line_buf=null;
				}
			}
			idx++;
		}
		return total_height-block[1];
	}
	/**
	 * Reference point inside the block for the anchor; for a block of (25,30,190,250), HCENTER
	 * gives x 120 and BOTTOM gives y 280.
	 */
	private static int[] getXY(int[] block,int anchor){
		int[] p=new int[]{block[0],block[1]};
		if((anchor&Graphics.BOTTOM)!=0)
			p[1]+=block[3];
		if((anchor&Graphics.HCENTER)!=0)
			p[0]+=block[2]>>1;
		else if((anchor&Graphics.RIGHT)!=0)
			p[0]+=block[2];
		return p;
	}
	
	/**
	 * Returns {left label, right label}, and keymodeType 1 mirrors them. The page flags are
	 * checked in a fixed order: confirmation, request in progress, offer, bought, failed. Both
	 * entries stay null when none is set.
	 */
	private static String[] checkConfirm(){
		String[] temp=new String[2];
		
		if(isConfirm){
			if(keymodeType==0){
				temp[0]="\u0237\ufffd\ufffd";
				temp[1]="\ufffd\ufffd\ufffd\ufffd";
			}else{
				temp[0]="\ufffd\ufffd\ufffd\ufffd";
				temp[1]="\u0237\ufffd\ufffd";
			}
		}else if(isActiving){
			temp[0]="";
			temp[1]="";
		}else if(dobuyGame){
			if(keymodeType==0){
				temp[0]="\u0237\ufffd\ufffd";
				temp[1]="\ufffd\ufffd\ufffd\ufffd";
			}else{
				temp[0]="\ufffd\ufffd\ufffd\ufffd";
				temp[1]="\u0237\ufffd\ufffd";
			}
		}else if(hadBuyGame||buyGameSuc){
			if(keymodeType==0){
				temp[0]="";
				temp[1]="\ufffd\ufffd\ufffd\ufffd";
			}else{
				temp[0]="\ufffd\ufffd\ufffd\ufffd";
				temp[1]="";
			}
		}else if(buyGameFailed){
			if(keymodeType==0){
				temp[0]="";
				temp[1]="\ufffd\ufffd\ufffd\ufffd";
			}else{
				temp[0]="\ufffd\ufffd\ufffd\ufffd";
				temp[1]="";
			}
		}
		
		return temp;
	}//end checkConfirm
	
	//与服务器交互
	private static boolean connActiveGame() {
		// Sends a GET to ActiveURL with fixed headers. On HTTP 200 it reads the whole body and
		// takes the status and hRet values, each ending at a carriage return. Returns true when
		// hRet is "0". A non-200 reply or any exception returns false and leaves stateCode and
		// hadBuyGame unchanged. The finally block closes anything still open.
		boolean flag = false;
		InputStream is = null;
		HttpConnection m_hc = null;
		try {
			String url = ActiveURL;
			m_hc = (HttpConnection) Connector.open (url);
			Thread.yield();
			m_hc.setRequestMethod("GET");
			m_hc.setRequestProperty("Accept-Charset", "UTF-8");
			m_hc.setRequestProperty("X-Online-Host",
					"gmp.i139.cn:80");
			m_hc.setRequestProperty ("Content-Type",
					"text/xml");
			m_hc.setRequestProperty("Accept", "*/*");
			int code = m_hc.getResponseCode ();
			if (code == HttpConnection.HTTP_OK) {//200
				is = m_hc.openInputStream ();
				conStr = getResult(is);
				is.close();
				is = null;
				m_hc.close(); 
				m_hc = null;
				
				// A status of 1301 marks the game as bought before; doFee treats that as success.
				stateCode =substr(conStr, "status=", "\r");
				hadBuyGame = stateCode.equals("1301");
				String temp= substr(conStr, "hRet=", "\r");
				flag = temp.equals("0");
			}//end if-code
		} catch (Exception e) {
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (m_hc != null) {
					m_hc.close();
				}
			} catch (Exception e) {
			}
		}
		return flag;
	}
	
	
	/**
	 * Returns the text between the first beginKey and the next endKey, or "" when either is
	 * missing. For "status=1301\r", beginKey "status=" and endKey "\r", the value starts at index
	 * 7 and ends at 11, giving "1301".
	 */
	private static String substr(String original, String beginKey,String endKey) {
		int beginIndex = original.indexOf(beginKey);
		if (beginIndex > -1) {
			beginIndex += beginKey.length();
		}
		
		int endIndex = original.indexOf(endKey,beginIndex+1);
		
		String desc = (beginIndex > -1 && endIndex > -1) ? original.substring(beginIndex, endIndex) : "";
		
		return desc;
	}
	/**
	 * Reads until end of stream and turns each byte into one char, so text outside single-byte
	 * ranges does not come through as written.
	 */
	private static String getResult(InputStream input) throws IOException {
		
		StringBuffer result = new StringBuffer ();
		int i = -1;
		while ((i = input.read ()) != -1) {
			result.append ((char) i);
		}
		String str = result.toString();
		
		
		return str;
	
	}
	
	/**
	 * Returns isRunning, and false tells the host to quit. Mode 0 has one screen: one soft key
	 * continues and the other quits, swapped by keymodeType. Other modes have two steps. On the
	 * first screen left goes back and right opens the more-games page, or quits when couldOpenURL
	 * is false. On that page left opens the URL and right quits.
	 */
	public static boolean keyExit(){
		int keyCode=Math.abs(curkeyCode);
		curkeyCode=0;
		if(keyCode==0){
			return isRunning;
		}
		if(BusinessFlag==0){	
			int KEY_EXIT=KEY_SOFT_LEFT, KEY_CON=KEY_SOFT_RIGHT;
			if(keymodeType==1){
				KEY_EXIT=KEY_SOFT_RIGHT;
				KEY_CON=KEY_SOFT_LEFT;
			}
			
			if(keyCode==KEY_CON){
				ChangeFlag=true;
			}else if(keyCode==KEY_EXIT){
				isRunning=false;
			}
		}else{
			if(!isExit){
				if(keyCode==KEY_SOFT_LEFT){
					ChangeFlag=true;
				}else if(keyCode==KEY_SOFT_RIGHT){
					if(couldOpenURL)
						isExit=true;
					else
						isRunning=false;
				}
			}else{
				if(keyCode==KEY_SOFT_LEFT){
					openMoreGame();
				}else if(keyCode==KEY_SOFT_RIGHT){
					isRunning=false;
					urlImg=null;
				}
				
			}
		}
		return isRunning;
	}
	/**
	 * True while the more-games page is shown; drawExit and keyExit both branch on it.
	 */
	static boolean isExit=false;
	static Image urlImg;
	/**
	 * Draws nothing once quitting has begun. The more-games image is loaded on first use. The
	 * page's three text lines use bottom anchors and start at the screen center, moving down one
	 * font height plus 1 per line.
	 */
	public static void drawExit(Graphics g){
		if(!isRunning)
			return;
		cls(g, 0);
		if( BusinessFlag==0){
			drawArtFont(g, "\u0237\ufffd\ufffd\ufffd\u02f3\ufffd", S_WIDTH/2,S_HEIGHT/2,Graphics.BOTTOM|Graphics.HCENTER, 0xFFFFFF, 0x000000);
			drawArtFont(g, "\ufffd\ufffd", S_WIDTH-5,S_HEIGHT-5,Graphics.RIGHT|Graphics.BOTTOM, 0xFFFFFF, 0x000000);
			drawArtFont(g, "\ufffd\ufffd", 5,S_HEIGHT-5,Graphics.LEFT|Graphics.BOTTOM, 0xFFFFFF, 0x000000);
		}else{
			if(urlImg==null)
				urlImg=loadImage("/bin/sp/moreGame.png");
			String[] temp=new String[3];
			g.setColor(0xFFFFFF);
			if(isExit){
				g.drawImage(urlImg, S_WIDTH/2, S_HEIGHT/2, Graphics.VCENTER|Graphics.HCENTER);
				temp[0]="\ufffd\ufffd\u0fab\ufffd\ufffd\ufffd\ufffd\u03f7";
				temp[1]="\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03f7\u01b5\ufffd\ufffd";
				temp[2]="wap.example";
				for(int i=0;i<temp.length;i++){
					g.drawString(temp[i], S_WIDTH/2, S_HEIGHT/2+(g.getFont().getHeight()+1)*i, Graphics.BOTTOM|Graphics.HCENTER);
				}
				drawArtFont(g, "\u0237\ufffd\ufffd", 5,S_HEIGHT-5,Graphics.LEFT|Graphics.BOTTOM, 0x000000, 0xFF0000);
				drawArtFont(g, "\ufffd\u02f3\ufffd", S_WIDTH-5,S_HEIGHT-5,Graphics.RIGHT|Graphics.BOTTOM, 0x000000,0x00FF00);
				return;
			}else{
				drawArtFont(g, "\u0237\ufffd\ufffd\ufffd\u02f3\ufffd", S_WIDTH/2,S_HEIGHT/2,Graphics.BOTTOM|Graphics.HCENTER, 0x000000, 0xFFFFFF);
			}
			drawArtFont(g, "\ufffd\ufffd", S_WIDTH-5,S_HEIGHT-5,Graphics.RIGHT|Graphics.BOTTOM, 0x000000, 0xFF0000);
			drawArtFont(g, "\ufffd\ufffd", 5,S_HEIGHT-5,Graphics.LEFT|Graphics.BOTTOM, 0x000000, 0x00FF00);
		}
		
	}
	/**
	 * Puts the dialog back on the offer page, scrolled to the top, with every outcome flag
	 * cleared; keyActive calls it to cancel a confirmation or to retry after a failure.
	 */
	public static void initActive(){
		m_showString=null;
		m_showString=buyGameInfo;
		dobuyGame=true;
		counter=0;
		isConfirm=false;
		buyGameSuc=false;
		hadBuyGame=false;
		buyGameFailed=false;
	}
	//接口函数
	//初始会网络
	public void initProperty(boolean isOpenURL,boolean isKG90N,boolean OpenThread,MIDlet midlet)
	{
		// Instance method that sets static fields; doFee reads couldOpenThread, and openMoreGame
		// needs midlet, so this must run before either does.
		couldOpenURL=isOpenURL;
		couldOpenThread=OpenThread;
		ActiveUtil.isKG90N=isKG90N;
		ActiveUtil.midlet=midlet;
	}
	//得到键值
	public static void initKey(int up,int down,int softleft,int softright){
		// The handlers compare the absolute value of the pressed key against these codes as given,
		// so a negative code passed here never matches. A left soft key of magnitude 21 selects
		// the swapped layout.
		KEY_UP=up;
		KEY_DOWN=down;
		KEY_SOFT_LEFT=softleft;
		KEY_SOFT_RIGHT=softright;
		if(Math.abs(KEY_SOFT_LEFT)==21){
			keymodeType=1;
		}
	
	}

	/**
	 * Touches inside 30x30 squares at the dialog's bottom corners act as soft keys; the bounds are
	 * exclusive.
	 */
	public static void pointerActive(int px, int py) {
		if (px > pos_x && px < pos_x + 30 && py > pos_y + ACTIVE_HIGHT - 30
				&& py < pos_y + ACTIVE_HIGHT) {
			setKey(KEY_SOFT_LEFT);
		}
		
		if (px > pos_x + ACTIVE_WIDTH - 30 && px < pos_x + ACTIVE_WIDTH
				&& py > pos_y + ACTIVE_HIGHT - 30
				&& py < pos_y + ACTIVE_HIGHT) {
			setKey(KEY_SOFT_RIGHT);
		}
		
	}
	
	/**
	 * The same mapping for 40x40 squares in the screen's bottom corners, used on full-screen
	 * pages.
	 */
	public static void pointerBottom(int px,int py){
		if(px<40&&py>S_HEIGHT-40&&py<S_HEIGHT){
			setKey(KEY_SOFT_LEFT);
		}
		if(px>S_WIDTH-40&&px<S_WIDTH&&py>S_HEIGHT-40&&py<S_HEIGHT){
			setKey(KEY_SOFT_RIGHT);
		}
	}
	/**
	 * Loads the logo sound, and on larger screens six logos, the background, the two transition
	 * images, the star sheet and the sound prompt, then sets the column layout by screen height.
	 * Unlisted heights keep the defaults. Any exception stops loading at that point, with the rest
	 * left null or zero.
	 */
	private static void initG(boolean isSmall){
		try{
			MusicOn =loadGlogoSound();
			if(!isSmall){
				logo=new Image[6];
				gamelogo=loadImage("/bin/sp/gamelogo.png");
				m_imgStar = loadImage("/bin/sp/star.png");
				soundask=loadImage("/bin/sp/soundAsk.png");
				// MusicOn is also set when the prompt image is missing; drawGLogo2 still skips the
				// prompt in that case because soundask is null.
				MusicOn =MusicOn || soundask==null;
				for(int i=0;i<logo.length;i++){
					StringBuffer sb=new StringBuffer();
					sb.append("/bin/sp/logo");
					sb.append(i);
					sb.append(".png");
					logo[i]=loadImage(sb.toString());
				}
				bg1=loadImage("/bin/sp/bg.png");
				transImg1=loadImage("/bin/sp/logo51.png");
				transImg2=loadImage("/bin/sp/logo52.png");
				switch(S_HEIGHT){
				case 240:
					widoff[0]=75;
					widoff[1]=160;
					widoff[2]=245;
					m_iRollerRange=20;
					break;
				case 208:
					if(S_WIDTH==208){
						widoff[0]=40;
						widoff[1]=102;
						widoff[2]=165;
					}
					break;
				case 360:
					widoff[0]=110;
					widoff[1]=180;
					widoff[2]=250;
					m_iRollerRange=88;
					m_iRollPicRange=88;
					break;
				case 307:case 308:case 309:case 310:case 320:
					widoff[0]=49;
					widoff[1]=120;
					widoff[2]=190;
					m_iRollerRange=58;
					m_iRollPicRange=38;
					break;
				}
				m_iStarRange = 2;
				// Centers a row of logo[2] and five star frames. With a 20-pixel-wide star sheet,
				// a 100-pixel logo and a 240-pixel screen: (240 - 12*5 - 100 - 2) >> 1 = 39, since
				// '>>' applies to the whole difference.
				m_iCmccLogoX = S_WIDTH - ((m_iStarRange + m_imgStar.getWidth()/2)*5) - logo[2].getWidth() - m_iStarRange >> 1;
				m_iCmccLogoY = S_HEIGHT >> 1;
			}else{
				logo=new Image[4];
				for(int i=0;i<logo.length;i++){
					StringBuffer sb=new StringBuffer();
					sb.append("/bin/sp/logo_");
					sb.append(i);
					sb.append(".png");
					logo[i]=loadImage(sb.toString());
				}
			}
		}catch(Exception e){}
	}
	
	/**
	 * Returns null for any failure, so callers test for null instead of catching errors.
	 */
	private static Image loadImage(String name)
	{
		Image temp = null;
		try
		{
			temp = Image.createImage(name);
		}
		catch (Exception ex)
		{
		}
		return temp;
	}
	/**
	 * True when a player could be created for the bundled WAV resource.
	 */
	private static boolean loadGlogoSound(){
		try
		{
			 GLogoPlayer = Manager.createPlayer("".getClass().getResourceAsStream("/bin/logo_soud.wav"), "audio/wav");
		}
		catch (Exception ex)
		{
		}
		return GLogoPlayer!=null;
	}
	/**
	 * Plays the sound once, unless it is already playing or sound is off; errors are printed and
	 * ignored.
	 */
	private static void playLogoSound()
	{
		try
		{
			if(MusicOn&&GLogoPlayer!=null&&GLogoPlayer.getState()!=Player.STARTED){
			GLogoPlayer.setLoopCount(1);
			GLogoPlayer.start();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Frees the logo images and closes the player; logo is null afterward, so the logo painters
	 * must not run again.
	 */
	private static void exitG(){
		gamelogo=null;
		soundask=null;
		m_imgStar = null;
		bg1=null;
		for(int i=0;i<logo.length;i++){
			logo[i]=null;
		}
		logo=null;
		transImg1=null;
		transImg2=null;
		m_imgCmccIcon=null;
		if(GLogoPlayer!=null){
			GLogoPlayer.close();
		}
		GLogoPlayer=null;
	}
	private static int	m_iCmccLogoX, m_iCmccLogoY, m_iStarRange;
	static int[] block;
	static int pos_x,pos_y;
	private static boolean MusicOn =false;
	private static int curState=0,logoCount=0;
	public static boolean ChangeFlag=false;
	public static boolean MusicFlag=false;
	static final byte m_t=10;
	static int[] textBlock;
	/**
	 * Sizes the dialog first, then reads the resource file. The record store is read only after
	 * readData, because readData can set BusinessFlag to 2.
	 */
	private void initActiveData(){
		ACTIVE_WIDTH=S_WIDTH-20;
		ACTIVE_HIGHT=S_HEIGHT-20;
		readData();
		if(BusinessFlag==2)
			readFromData();
	}
	/**
	 * Reads the resource file into CR LF–terminated lines, then pairs each bracketed key line with
	 * the line that follows it. The first three bytes are consumed as an encoding mark whether or
	 * not one is present. Text after the last CR LF is never added.
	 */
	private void readData()
    {
		
        Vector temp_info = new Vector();
        
        String temp_str = null;
        try
        {
                DataInputStream dis = new DataInputStream(GRAS.getResourceAsStream(FILE_NAME));
            
                int idx_buf = 0;
                byte[] buf = new byte[3];
                dis.readFully(buf);
                String enc ;
                // The encoding name chosen here is passed to the String constructor as written.
                if (buf[0] == (byte)0xFF && buf[1] == (byte)0xFE)
                {
                        enc = "UICODE";
                }else if (buf[0] == (byte)0xFE &&
                                buf[1] == (byte)0xFF)
                {
                        enc = "UICODE";
                }else if (buf[0] == (byte)0xEF &&
                                buf[1] == (byte)0xBB &&
                                buf[2] == (byte)0xBF){
                        enc = "UTF-8";
                }else{
                        enc = "US-ASCII";
                }
                
                buf = new byte[MAX_BUF_SIZE];
                {
                        int c;
                        while(true)
                        {
                                c = dis.read();
                                
                                if (-1 == c)
                                {
                                        break;
                                }else if (13 == c && 10 == dis.read())
                                {
                                        if (null == temp_str)
                                        {
                                                temp_str = new String();
                                        }
                                        
                                        temp_str += new String(buf, 0, idx_buf, enc);
                                        idx_buf = 0;
                                        
                                        temp_info.addElement(temp_str);
                                        temp_str = null;
                                        continue;
                                }
                                
                                buf[idx_buf++] = (byte)c; 
                                
                                // Long lines are decoded in 128-byte pieces and appended to
                                // temp_str, so the buffer never overflows.
                                if (idx_buf == MAX_BUF_SIZE)
                                {
                                        if (null == temp_str)
                                        {
                                                temp_str = new String();
                                        }
                                        
                                        temp_str += new String(buf, 0, idx_buf, enc);
                                        idx_buf = 0;
                                }
                        }
                }
        }catch (IOException e)
        {
        }
        

        for (byte i = 0; i < temp_info.size(); i++)
        {
        	temp_str = ((String)temp_info.elementAt(i));
                
                // Each matched key moves i past its value line, so the value is not tested as a
                // key.
                if (temp_str.indexOf("[GAMENAME]") >= 0)
                {
                        GameName = ((String)temp_info.elementAt(++i));
                }
                else if (temp_str.indexOf("[VENDOR]") >= 0)
                {
                	GameVendor = ((String)temp_info.elementAt(++i));
                }
                else if (temp_str.indexOf("[PRICE]") >= 0)
                {
                	Price = ((String)temp_info.elementAt(++i));
                }
                else if (temp_str.indexOf("[BUYOK]") >= 0)
                {
                	buyGameSucInfo = ((String)temp_info.elementAt(++i));
                }
                else if (temp_str.indexOf("[HADBUY]") >= 0)
                {
                	hadbuyGameSucInfo = ((String)temp_info.elementAt(++i));
                }
                else if (temp_str.indexOf("[BUYFAIL]") >= 0)
                {
                	buyGameFailedInfo = ((String)temp_info.elementAt(++i));
                }
                else if (temp_str.indexOf("[MOREURL]") >= 0)
                {
                	MoreURL = ((String)temp_info.elementAt(++i));
                }
                else if (temp_str.indexOf("[ACTIVEURL]") >= 0)
                {
                	ActiveURL = ((String)temp_info.elementAt(++i));
                }
                else if (temp_str.indexOf("[USEAGENT]") >= 0)
                {
                	useAgent = ((String)temp_info.elementAt(++i)).equals("true");
                }
                else if (temp_str.indexOf("[BUSINESSFLAG]") >= 0)
                {
                	BusinessFlag =Integer.parseInt(((String)temp_info.elementAt(++i)));
                }
                
                else if (temp_str.indexOf("[STAR]") >= 0)
                {
                	m_iStar = Integer.parseInt(((String)temp_info.elementAt(++i)));
                }
                
        }
		// The '|' separators become line breaks when drawVScrollString draws these messages.
		buyGameInfo="\ufffd\ufffd\u03f7\ufffd\ufffd\u01a3\ufffd"+GameName+"|\ufffd\ufffd\ufffd\ufffd\ufffd\u1e69\ufffd\u0323\ufffd"+GameVendor+"|\ufffd\u02b7\ufffd\u02f5\ufffd\ufffd\ufffd\ufffd"+Price+"\u052a|\ufffd\ufffd\ufffd\u0237\ufffd\u03f0\ufffd\u0165\u0237\ufffd\u03f9\ufffd\ufffd\ufffd\u04bb\ufffd\u03bc\ufffd\ufffd\ue8ec\ufffd\ufffd\ufffd\ufffd\u02b9\ufffd\u00e3\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03f7\ufffd\ufffd\u02f4\u03bc\ufffd\ufffd\uecbb\ufffd\u06f7\ufffd";
		ConFirmInfo="\ufffd\ud8bb\udd35\u013f\u037b\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd|"+"\ufffd\ufffd\u03f7\ufffd\ufffd\u01a3\ufffd"+GameName+"|\ufffd\ufffd\ufffd\ufffd\ufffd\u1e69\ufffd\u0323\ufffd"+GameVendor+"|\ufffd\u02b7\ufffd\u02f5\ufffd\ufffd\ufffd\ufffd"+Price+"\u052a|\ufffd\ufffd\ufffd\u0237\ufffd\u03f0\ufffd\u0165\u0237\ufffd\u03f9\ufffd\ufffd\ufffd|\ufffd\u0439\ufffd\ufffd\u01b6\ufffd";
    }
	
	private static String RECODE_NAME="ACTIVE";
	/**
	 * Opens the store, or creates it with a one-byte placeholder so that record 1 exists, then
	 * overwrites record 1 with the encoded hasBuyGame. If creation fails, rs stays null and the
	 * exception is printed.
	 */
	private static void saveToData(){
		RecordStore rs=null;
		try{
			rs= RecordStore.openRecordStore(RECODE_NAME, false);
		}catch(Exception e){
		}
		if(rs==null){
			try{
				  rs= RecordStore.openRecordStore(RECODE_NAME, true);
				  byte[] ff=new byte[1];
				  rs.addRecord(ff, 0, ff.length);
				 
			   }catch(Exception e){}
		}
		try{
		       ByteArrayOutputStream baos = new ByteArrayOutputStream();
			   DataOutputStream dos = new DataOutputStream(baos);
			   try{
				   dos.writeBoolean(hasBuyGame);
			   }catch(Exception e){}
			   dos.close();
			   byte []	sav = baos.toByteArray();
			   rs.setRecord(1, sav, 0, sav.length);
			   rs.closeRecordStore();
			   baos.close();
		   }catch(Exception ex)
		   {
		   ex.printStackTrace();
		   }
    }
	/**
	 * A missing store leaves the game unbought. The placeholder byte 0 also reads back as false.
	 */
	public void readFromData(){
		RecordStore rs=null;
		try{
			rs= RecordStore.openRecordStore(RECODE_NAME, false);
		}catch(Exception e){
		}
		if(rs==null){
			hasBuyGame=false;
		}else{
			try{
				byte [] load=rs.getRecord(1);
				DataInputStream  dis = new DataInputStream(new ByteArrayInputStream (load));
				hasBuyGame=dis.readBoolean();
				dis.close();
				rs.closeRecordStore();
			}catch(Exception e){}
		}
		
	}
	

	/**
	 * Uses the flag stored by initProperty.
	 */
	public static void openMoreGame(){
		 openMoreGame(isKG90N);
	}
	private static void openMoreGame(boolean flag){
		if(flag){
			 new Thread() {
				 // The MIDlet is ended 3 seconds after the request.
				 @Override
				public void run(){
					  try {
						  midlet.platformRequest(MoreURL);
						
						  sleep(3000);
						  midlet.notifyDestroyed();
					  }catch (Exception e) { 
						    e.printStackTrace();
					  }
				 }
			 }.start();
			} else {
				// The second branch clears isRunning so the host quits, then asks the platform to
				// open MoreURL.
				urlImg=null;
				isRunning=false;
				try { 
					midlet.platformRequest(MoreURL);
				} catch (Exception e) { 
					e.printStackTrace(); 
				}
			}
	}
	public static void setKey(int keycode){
		// Held until the next key handler reads it; a later call before that replaces the earlier
		// key.
		curkeyCode=keycode;
	}
	public static void cheackMenu(String[] mainMenu,int menuIndex){
		// In the animated modes, replaces the caller's menu entry at menuIndex with a fixed label.
		if(BusinessFlag>0){
			mainMenu[menuIndex]="\ufffd\ufffd\ufffd\ufffd\ufffd\u03f7";
		}
	}
	
	
}
