/*
 * Runs the title menu of a game drawn on a 640x384 MIDP canvas. The per-frame pair doMainMenu
 * (keys) and drawMainMenu (rendering) branch on the shared static MM_State to reach the menu page,
 * setup, help, about and start/continue screens, and doPointer routes taps by the same state.
 * Starting a game resets per-slot progress, then uses Record stores to choose between a new game
 * and a continued one before handing loading to CGame. initMainMenu must run before the menu is
 * drawn or tapped because it loads the images those paths dereference, and exitMainMenu drops them
 * again. The file also draws dialog panels that open a step per call, plays a scrolling story
 * intro with alpha fades, and keeps item and equipment hashtables.
 */
package yc.game;

import com.yc.framework.core.StartActivity;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import yc.message.MessageSMS;
import yc.soundmanager.SoundManage;

public class UI_Mainmenu
{
	/**
	 * Screen ids held in MM_State. Each dispatcher handles only its own subset: doMainMenu,
	 * drawMainMenu and doPointer each switch on different cases, so a state without a case in one
	 * of them does nothing there. For example, MENU_STATE_DELETERMS is drawn but gets no key or
	 * touch handling.
	 */
	public static final byte	MENU_STATE_PAGE			= 0;
	public static final byte	MENU_STATE_START_GAME	= 1;
	public static final byte	MENU_STATE_SETUP_PAGE	= 2;
	public static final byte	MENU_STATE_ABOUT_PAGE	= 3;
	public static final byte	MENU_STATE_HELP_PAGE	= 4;
	public static final byte	MENU_STATE_DELETERMS	= 5;
	public static final byte	MENU_STATE_EXIT	= 6;
	/**
	 * Shared by every dispatcher in this class. Sub-screens reset it to MENU_STATE_PAGE when they
	 * close.
	 */
	public static byte		 	MM_State				= MENU_STATE_PAGE;

	/**
	 * Positions in options_MainMenu checked by doOptionsPage. Only the start entry is matched
	 * through its constant; the other cases there are matched as the literals 1 to 3.
	 */
	public static final byte	OPTIONS_MM_START_GAME	= 0;
	public static final byte	OPTIONS_MM_SETUP		= 1;
	public static final byte	OPTIONS_MM_ABOUT		= 2;
	public static final byte	OPTIONS_MM_HELP			= 3;
	public static final byte	OPTIONS_MM_DELETERMS	= 4;

	private static final int	ROW_NUMBER			= 6;
	private static final int	optionsPos_y		= 289;

	/**
	 * Stepped through by navigateMenu, which skips null or empty entries. At least one non-empty
	 * entry is needed or that skip loop never ends.
	 */
	public static String[] options_MainMenu = {"开始游戏", "继续游戏", "设置", "帮助", "关于"};
	/**
	 * preIndex is saved before a sub-screen opens and copied back into curIndex by the exit
	 * methods. curIndex is reused: it is the menu selection, the sound choice in setup, and the
	 * page number in help and about.
	 */
	public static int		preIndex			= 0;
	public static int		curIndex			= 0;

	public static Image		img_mainmen;
	public static Image		img_shiwanbao;
	public static Image		img_moregame;
	public static Image		img_help;

	public static Image		back;
	static Image			imgDlg;
	/**
	 * Frame countdown run from drawMainMenu. While MMWaitType is non-zero each draw decrements
	 * MMwaitTime, and on reaching zero it clears both and sends key code 7 to the display.
	 */
	public static int		MMWaitType			= 0;
	public static int		MMwaitTime			= 0;
	public static byte		help_count			= 0;

	private static Image[]	wonderfulImage		= new Image[2];
	private static int		wonderfulIndex;

	public static boolean	ReFromBattle		= false;
	public static boolean	gotoQQCenter		= false;
	static int				closeMainMenuTimer	= 0;
	static int				c_va				= 0;
	static int				c_h					= 0;
	static int				c_w					= 0;
	static int				c_x					= 0;
	static int				c_y					= 0;
	static boolean			needInitClosePro	= true;
	static int				closeMainMenu_y		= 0;

	private static int		charImgHeight		= 21;

	public static boolean	showMMchar			= false;

	static byte				showRenyiTimer		= 0;
	public static int		offset_dis			= 0;

	/**
	 * Dialog types resolved by getDialogBlock to rows of DLG_RECT. DLG_TYPE_OP_2 has the same
	 * value as DLG_TYPE_LEFT, so it resolves to the same rectangle.
	 */
	public static final int	DLG_TYPE_LEFT		= 0x50000;
	public static final int	DLG_TYPE_RIGHT		= 0x50001;
	public static final int	DLG_TYPE_OP_2		= 0x50000;
	public static final int	DLG_TYPE_OP_3		= 0x50002;
	public static final int	DLG_TYPE_PROMPT		= 0x50003;

	public static final int	DLG_BLOCK_BACK_COLOR	= 0x000000;

	private static final String[]	SETUPINFO		= {"声音开启", "声音关闭"};
	private static int				pages			= 0;

	public static short				actionID		= 0;

	static boolean					isFirstShowMM	= true;

	static int						loadCGTimer		= 0;
	static short[]					CGasc			= new short[2];
	public static boolean			hasRecoerd		= false;												 // 用来判断是否有纪录
	public static byte				start_continue	= 0;													 // 开始是0 继续是1

	public static byte				loadRoleProcess	= 0;
	public static byte				loadRoleShowProcess	= 0;
	
	/** dlg body unfold counter */
	public static int				DialogDrawFrameCount	= 8;
	/** dlg button body color	 */
	public static int				COLOR_WIN_BODY			= 0xaf0d002c;										 
	
	/** dlg button border color 1*/
	public static int				COLOR_WIN_BODER1		= 0x00ffffff;
	/** dlg button border color 2*/
	public static int				COLOR_WIN_BODER2		= 0x00252437;
	
	/**
	 * Set true by showWindow and showWindow2 on every call, and also when the opening growth
	 * reaches its final size.
	 */
	public static boolean			DialogKeyControl;

	public static Image				renyi;

	public final static int			MAX_SELECT_HERO_NUM			= 3;
	public final static int			HERO_MAX_LOAD_PROCESS		= 4;
	private final static int	WONDER_URL_COUNT			= 2;
	/** loading rols */
	public static int[]				loadAniID;
	/** flag if in role loading */
	public static boolean			bInRoleLoading				= false;

	/**
	 * Resets the selection, loads the cover, background, return-button and help images into
	 * ResName fields used by drawCG, drawHelp, drawSetUp1 and pointerLogic_about, and starts menu
	 * music only when sound is enabled. It also sets the level counters back to 1.
	 */
	public static void initMainMenu()
	{
		curIndex = 0;
		Record.isCheck = true;
		loadCGTimer = 0;
		ResName.fanhui = Tools.loadImage("tupian/fanhui");
		ResName.help1 = Tools.loadImage("tupian/help1");
		ResName.help2 = Tools.loadImage("tupian/help2");
		ResName.fengmian = Tools.loadImageJpg("tupian/fengmian");
		ResName.ditu_senlin = Tools.loadImageJpg("tupian/tongyong");
		img_shiwanbao = Tools.loadImage("tupian/shiwanbao");
		CGame.systemVariates[44] = 0;
		img_mainmen = Tools.loadImage("mainmenu", img_mainmen);
		img_moregame = Tools.loadImage("moregame", img_moregame);
		
		// True when the role store for the current slot can be read. This is refreshed again after
		// doDeleteRMS.
		hasRecoerd = Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
		if (SoundManage.isSoundON)
		{
			SoundManage.playMenu();
		}
		CGame.cus_num = 1;
		CGame.cus_guan = 1;
	}

	/**
	 * Drops every image that initMainMenu loaded, so drawing the menu again requires another
	 * initMainMenu, because drawCG draws ResName.fengmian directly.
	 */
	public static void exitMainMenu()
	{
		
		img_shiwanbao = null;
		img_mainmen = null;
		img_moregame = null;
		ResName.fanhui = null;
		ResName.help1 = null;
		ResName.help2 = null;
		ResName.fengmian = null;
		ResName.ditu_senlin = null;

		curIndex = 0;
		CGame.initFireFly = false;
		exitCG();
	}

	/**
	 * Key handling for one frame. MENU_STATE_DELETERMS and MENU_STATE_EXIT have no case, so keys
	 * are ignored while either is active.
	 */
	public static void doMainMenu()
	{
		switch (MM_State)
		{
			case MENU_STATE_PAGE:
				doOptionsPage();
				break;
			case MENU_STATE_SETUP_PAGE:
				doSetUp();
				break;
			case MENU_STATE_ABOUT_PAGE:
			case MENU_STATE_HELP_PAGE:
				doHelpAbout();
				break;
			case MENU_STATE_START_GAME:
				doStart_Continue();
				break;
		}
	}

	static final short backX = 32;
	static final short backY = 55;
	/**
	 * Touch dispatch by screen. The start/continue state has no case here, so taps are ignored
	 * while the archive form is showing.
	 */
	public static void doPointer(CGame ctrl, int x, int y)
	{
		
		switch (MM_State)
		{
			case MENU_STATE_PAGE:
				pointerLogic_menu(x,y);
				break;
			case MENU_STATE_SETUP_PAGE:
				pointerLogic_setup1(x,y);
				break;
			case MENU_STATE_ABOUT_PAGE:
				pointerLogic_about(x,y);
				break;
			case MENU_STATE_HELP_PAGE:
				pointerLogic_help(x,y);
				break;
		}
	}

	private static void pointerLogic_deleteRMS(int x,int y)
	{
		
	}
	/**
	 * Goes back to the menu when the tap lands on the return image anchored at the bottom-right
	 * corner of the 640x384 screen. For example, a 100x40 image accepts x from 540 to 640 and y
	 * from 344 to 384.
	 */
	private static void pointerLogic_about(int x,int y)
	{
		if(x >= 0 && x <= 640 && y >= 0 && y <= 384)
			if(x >= 640 - ResName.fanhui.getWidth() && x <= 640 && y >= 384 - ResName.fanhui.getHeight() && y <= 384)
			{
				MM_State = MENU_STATE_PAGE;
			}
	}
	/**
	 * Block 2 of frame 10 returns to the menu. Block 3 flips help_count between 0 and 1, which
	 * chooses which page image drawHelp shows.
	 */
	private static void pointerLogic_help(int x,int y)
	{
		if(UIUtil.isPointerInBlock(10, 2, x, y))
		{
			MM_State = MENU_STATE_PAGE;
		}
		if(UIUtil.isPointerInBlock(10, 3, x, y)){
			if (help_count == 0)
			{
				help_count ++;
			}
			else if (help_count == 1)
			{
				help_count --;
			}
		}
	}
	/**
	 * Acts only while UI_System.isPoint is set. Block 3 goes back, block 4 starts menu music and
	 * enables sound, and block 5 pauses music and disables sound.
	 */
	private static void pointerLogic_setup1(int x,int y)
	{
		if(UI_System.isPoint){
			if(UIUtil.isPointerInBlock(9, 3, x, y))
			{
				MM_State = MENU_STATE_PAGE;
			}
			if(UIUtil.isPointerInBlock(9, 4, x, y))
			{
				SoundManage.playMenu();
				SoundManage.setSoundEnable(true);
			}
			if(UIUtil.isPointerInBlock(9, 5, x, y))
			{
				SoundManage.pauseMusic();
				SoundManage.setSoundEnable(false);
			}
		}
	}
	private static void pointerLogic_setup(int x,int y){}
/**
 * When MessageSMS.hasBuyGame is set, a tap in the 120x55 top-left rectangle sends message 9 and
 * menu blocks are not checked. Otherwise blocks 4 to 8 of frame 1 map in order to start, help,
 * about, setup and exit, and the first block hit returns at once.
 */
private static void pointerLogic_menu(int x,int y){
	
	if(UI_System.isPoint){
		if(MessageSMS.hasBuyGame&&Tools.isPointInRect(x, y, 0, 0, 120, 55) ){//如果是试玩版，并点中购买
			MessageSMS.sendMessage(9);
		}else{
			for (int i = 0; i < 5; i++)
			{
				if(UIUtil.isPointerInBlock(1, i+4, x, y))
				{
					System.out.println(i);
					switch (i)
					{
						case 0:
							option_startGame();
							return;
						case 1:
							MM_State = MENU_STATE_HELP_PAGE;
							return;
						case 2:
							MM_State = MENU_STATE_ABOUT_PAGE;
							return;
						case 3:
							MM_State = MENU_STATE_SETUP_PAGE;
							initSetUp();
							return;
						// Asks the host activity to show its exit prompt. The menu state is not
						// changed here.
						case 4:
							((StartActivity)StartActivity.hostActivity).showExit();
							return;
						default:
							return;
					}
				}
			}
		}
	}
}
	

	/**
	 * Each store is probed with readFromRMS and deleted only when the probe succeeds. Deleting the
	 * peiyang store also resets XHero.peiyangChange to four zeros, and deleting the battle store
	 * re-runs CGame.initGameBattle.
	 */
	private static void doDeleteRMS()
	{
		Record.readRecordInfo();
		if (Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID))
		{
			Record.deleteRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
		}
		if (Record.readFromRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID))
		{
			Record.deleteRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
		}
		if (Record.readFromRMS("RMS_SJF_PEIYANG", Record.RECORD_CUR_ID))
		{
			Record.deleteRMS("RMS_SJF_PEIYANG", Record.RECORD_CUR_ID);
			XHero.peiyangChange = new int[4];
		}
		if (Record.readFromRMS("RMS_SJF_BATTLE", Record.RECORD_CUR_ID))
		{
			Record.deleteRMS("RMS_SJF_BATTLE", Record.RECORD_CUR_ID);
			CGame.initGameBattle();
		}
		// The SMS store is kept, but it is rewritten with zero money totals and every hasBuyMojin
		// and hasDuiHuan flag cleared.
		if (Record.readFromRMS("RMS_SJF_SMS", Record.RECORD_CUR_ID))
		{
			MessageSMS.hasBuyGame = MessageSMS.hasBuyGame;
			XHero.autoPick = XHero.autoPick;
			MessageSMS.allConsume = MessageSMS.allConsume;
			CGame.totalMoney = 0;
			CGame.totalMojin = 0;
			for (int i = 0; i < MessageSMS.hasBuyMojin.length; i++)
			{
				MessageSMS.hasBuyMojin[i] = false;
			}
			for (int i = 0; i < MessageSMS.hasDuiHuan.length; i++)
			{
				MessageSMS.hasDuiHuan[i] = false;
			}
			Record.saveToRMS("RMS_SJF_SMS", Record.RECORD_CUR_ID);
		}
		// Recomputed so the menu sees that no role save exists any more.
		hasRecoerd = Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
	}

	/**
	 * Touch-side start action. It returns at once when the emulator check is enabled and reports
	 * an emulator. Otherwise it clears the slot's 30 achievement flags, money, play timer and
	 * played flag, then saves the public store before testing for a role save. Slot arrays are
	 * indexed by RECORD_CUR_ID - 1, so the id must be at least 1.
	 */
	private static void option_startGame()
	{
		if (CGame.isCheckJarRunOnEmulator && CGame.isJarRunOnEmulator())
		{
			return;
		}
		else
		{
			GameDoUI.loadGameType = 0;
			initStart_Continue();
			CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1] = new boolean[30];
			CGame.totalMoney = 0;
			Record.play_timer_totle[Record.RECORD_CUR_ID - 1] = 0;
			CGame.played[Record.RECORD_CUR_ID - 1] = false;
			Record.saveToRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);

			// With no role save this starts a new game at level 0, at FPS_RATE 50, after reloading
			// the public and SMS stores. With a save it reads seven stores and continues at the
			// curLevelID they restore.
			if (!Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID))
			{
				exitStart_Continue();
				CGame.curLevelID = 0;
				start_continue = 0;
				CGame.totalMoney = 0;
				CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1] = new boolean[30];
				Record.readFromRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
				Record.readFromRMS("RMS_SJF_SMS", Record.RECORD_CUR_ID);

				CGame.FPS_RATE = 50;
				CGame.initLoad_newGame(CGame.curLevelID);
			}
			else
			{
				exitStart_Continue();
				start_continue = 1;
				Record.readFromRMS("RMS_SJL_SEN_HD2", Record.RECORD_CUR_ID);
				Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
				Record.readFromRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
				Record.readFromRMS("RMS_SJF_PEIYANG", Record.RECORD_CUR_ID);
				Record.readFromRMS("RMS_SJF_BATTLE", Record.RECORD_CUR_ID);
				Record.readFromRMS("RMS_SJF_SMS", Record.RECORD_CUR_ID);
				Record.readFromRMS("RMS_SJF_HEROSMS", Record.RECORD_CUR_ID);

				CGame.initLoad_continue(CGame.curLevelID);
			}
		}
	}

	/**
	 * Renders the active screen and then runs the MMWaitType countdown. START_GAME has no case
	 * here; its drawing lives in drawStart_Continue.
	 */
	public static void drawMainMenu(Graphics g)
	{
		switch (MM_State)
		{
			case MENU_STATE_PAGE:
				drawMenuPage(g);
				break;
			case MENU_STATE_ABOUT_PAGE:
				drawAbout(g);
				break;
			case MENU_STATE_HELP_PAGE:
				drawHelp(g);
				break;
			case MENU_STATE_SETUP_PAGE: 
					drawSetUp1(g);
					break;
			case MENU_STATE_DELETERMS:
				drawDeleteRMS(g);
				break;
		}

		// Example: MMWaitType 1 with MMwaitTime 3 gives key 7 on the third draw. The delay is
		// counted in frames, not milliseconds.
		if (MMWaitType != 0)
		{
			switch (MMWaitType)
			{
				default:
					MMwaitTime--;
					if (MMwaitTime <= 0)
					{
						MMWaitType = 0;
						MMwaitTime = 0;
						CMIDlet.display.keyPressed(7);
					}
					break;
			} // switch(MMWaitType)
		} // if(MMWaitType!=0)
	} // drawMainMenu()

	/**
	 * Draws the help page chosen by help_count, overlays frame 10, and highlights whichever of its
	 * blocks 1 to 3 is under the pointer.
	 */
	private static void drawHelp(Graphics g)
	{
		if (help_count == 0)
		{
			g.drawImage(ResName.help1, 0, 0, 0);
		}
		else if (help_count == 1)
		{
			g.drawImage(ResName.help2, 0, 0, 0);
		}
		UI_System.drawFrame(g, 10);
		if(UI_System.isPoint){
			for (int i = 1; i <= 3; i++)
			{
				if(UIUtil.isPointerInBlock(10, i, UI_System.pointX, UI_System.pointY)){
					UIdata.drawSLAni(g, 10, i);
				}
			}
		}
	}

	private static void drawDeleteRMS(Graphics g)
	{
		drawCG(g);
	}

	/**
	 * Allocates WONDER_URL_COUNT slots but loads only the first image now. Later images are loaded
	 * by doWonderful when the index moves onto them.
	 */
	private static void initWonderful()
	{
		wonderfulImage = new Image[WONDER_URL_COUNT];
		wonderfulIndex = 0;
		wonderfulImage[wonderfulIndex] = Tools.loadImage("wonder" + (wonderfulIndex + 1));
	}

	private static void exitWonderful()
	{
		for (int i = 0; i < WONDER_URL_COUNT; i++)
		{
			wonderfulImage[i] = null;
		}
		wonderfulImage = null;

		MM_State = MENU_STATE_PAGE;
		scrollPos = 0;
	}

	/**
	 * Does nothing while key 65536 is held. Key 131072 leaves the screen, and keys 4 and 8 move
	 * the index forward modulo 2 (1 wraps to 0) and reload that image.
	 */
	private static void doWonderful()
	{
		if (!Key.IsKeyPressed(65536))
		{
			if (Key.IsKeyPressed(131072))
			{
				exitWonderful();
			}
			else if (Key.IsKeyPressed(4))
			{
				wonderfulIndex++;
				wonderfulIndex %= WONDER_URL_COUNT;
				wonderfulImage[wonderfulIndex] = Tools.loadImage("wonder" + (wonderfulIndex + 1));
			}
			else if (Key.IsKeyPressed(8))
			{
				wonderfulIndex++;
				wonderfulIndex %= WONDER_URL_COUNT;
				wonderfulImage[wonderfulIndex] = Tools.loadImage("wonder" + (wonderfulIndex + 1));
			}
		}
	}

	static int		scrollPos;
	static int		scrollTimer;
	static int		passCounter;

	/**
	 * Draws the current image centred at the top, the soft-key labels, and a "<< n >>" indicator
	 * around x 320 at the bottom.
	 */
	private static void drawWonderful(Graphics g)
	{
		CGame.cls(g, 0);

		g.drawImage(wonderfulImage[wonderfulIndex], 320, 1, Graphics.HCENTER | Graphics.TOP);

		CGame.drawOption(g, "下载", "返回", 240895, -1);

		scrollTimer++;
		passCounter--;

		// When the negative of passCounter exceeds scrollPos, passCounter resets to 320 minus the
		// image height minus 30. exitWonderful sets scrollPos back to 0.
		if ((-passCounter) > scrollPos)
		{
			passCounter = 320 - wonderfulImage[wonderfulIndex].getHeight() - 30;
		}

		Tools.afficheSmall(g, "<<", 320 - dConfig.SF_WIDTH, 320,
				Graphics.BOTTOM | Graphics.RIGHT, 8421504, 16777215);
		Tools.afficheSmall(g, "" + (wonderfulIndex + 1), 320, 320,
				Graphics.BOTTOM | Graphics.HCENTER, 8421504, 16777215);
		Tools.afficheSmall(g, ">>", 320 + dConfig.SF_WIDTH, 320, Graphics.BOTTOM
				| Graphics.LEFT, 8421504, 16777215);
	}

	public static void initStart_Continue()
	{
		GameDoUI.initForm_archive();
	}

	/**
	 * Restores the menu selection saved in preIndex and returns MM_State to the main page.
	 */
	public static void exitStart_Continue()
	{
		curIndex = preIndex;
		MM_State = MENU_STATE_PAGE;
	}

	public static void doStart_Continue()
	{
		GameDoUI.doForm_archive();
	}

	public static void drawStart_Continue(Graphics g)
	{
		CGame.cls(g, 0);
		drawCG(g);
		GameDoUI.drawForm_archive(g);
	}

	// ******************************************************************************************//
	public static void doOptionsPage()
	{
		// 进入QQ中心界面
		if (gotoQQCenter)
		{
			// While gotoQQCenter is set, confirm only clears keys and sleeps 100 ms, and back
			// (131072) clears keys and the flag. Menu navigation is skipped until then.
			if (Key.IsKeyPressed(327680))
			{
				Key.initKey();
				try
				{
					Thread.sleep(100);
				}
				catch (Exception e)
				{
				}
			}
			if (Key.IsKeyPressed(131072))
			{
				Key.initKey();
				gotoQQCenter = false;
			}
		}
		// 不进入QQ中心界面
		else
		{
			// Up and down keys move the selection. Confirm (327680) clears keys and then acts on
			// the updated curIndex.
			curIndex = navigateMenu(options_MainMenu, curIndex);
			if (Key.IsKeyPressed(327680))
			{
				Key.initKey();
				switch (curIndex)
				{
					// Matches option_startGame except that a new game reloads the peiyang and
					// battle stores and switches CGame to state 15 instead of loading the level
					// directly.
					case OPTIONS_MM_START_GAME:
						if (CGame.isCheckJarRunOnEmulator && CGame.isJarRunOnEmulator())
						{
							return;
						}
						else
						{
							GameDoUI.loadGameType = 0;
							initStart_Continue();
							CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1] = new boolean[30];
							CGame.totalMoney = 0;
							Record.play_timer_totle[Record.RECORD_CUR_ID - 1] = 0;
							CGame.played[Record.RECORD_CUR_ID - 1] = false;
							Record.saveToRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);

							if (!Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID))
							{
								exitStart_Continue();
								CGame.curLevelID = 0;
								start_continue = 0;
								CGame.totalMoney = 0;
								CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1] = new boolean[30];
								Record.readFromRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
								Record.readFromRMS("RMS_SJF_PEIYANG", Record.RECORD_CUR_ID);
								Record.readFromRMS("RMS_SJF_BATTLE", Record.RECORD_CUR_ID);

								CGame.FPS_RATE = 50;
								CGame.setState((byte) 15);
							}
							else
							{
								exitStart_Continue();
								start_continue = 1;
								Record.readFromRMS("RMS_SJL_SEN_HD2", Record.RECORD_CUR_ID);
								Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
								Record.readFromRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
								Record.readFromRMS("RMS_SJF_PEIYANG", Record.RECORD_CUR_ID);
								Record.readFromRMS("RMS_SJF_BATTLE", Record.RECORD_CUR_ID);

								CGame.initLoad_continue(CGame.curLevelID);
							}
						}
						break;

					// Saving preIndex before each sub-screen lets its exit method put the
					// selection back on the same entry.
					case 1:

						preIndex = 1;

						MM_State = MENU_STATE_SETUP_PAGE;
						initSetUp();

						break;
					case 2:
						preIndex = 2;
						MM_State = MENU_STATE_ABOUT_PAGE;
						initHelpAbout(CGame.str_About[0]);
						break;
					case 3:
						preIndex = 3;
						MM_State = MENU_STATE_HELP_PAGE;
						initHelp();
						break;

				}
			}
		}
	}

	private static void initHelp()
	{

		img_help = Tools.loadImage("help", img_help);

	}

	public static void drawMenuPage(Graphics g)
	{
		drawCG(g);
	}

	/**
	 * Index 0 when sound is on and 1 when it is off, matching the order of SETUPINFO.
	 */
	public static void initSetUp()
	{
		curIndex = SoundManage.isSoundON ? 0 : 1;
	}

	public static void exitSetUp()
	{
		curIndex = preIndex;
		MM_State = MENU_STATE_PAGE;
	}

	/**
	 * Only back is handled here. Sound is toggled by touch in pointerLogic_setup1.
	 */
	public static void doSetUp()
	{
		if (Key.IsKeyPressed(131072))
		{
			Key.initKey();
			exitSetUp();
		}
	}

	/**
	 * pauseback is loaded on first use and kept in back for later calls.
	 */
	public static void drawSetUp(Graphics g)
	{
		CGame.cls(g, 0);
		if (back == null)
			back = Tools.loadImage("pauseback");
		g.drawImage(back, 0, 0, 0);
	}

	/**
	 * Highlights block 4 or 5 of frame 9 from the current sound state, so the screen shows the
	 * setting rather than a cursor.
	 */
	public static void drawSetUp1(Graphics g)
	{
		CGame.cls(g, 0);
		g.drawImage(ResName.ditu_senlin, 0, 0, 0);
		UI_System.drawFrame(g, 9);
		if(SoundManage.isSoundON){
			UIdata.drawSLAni(g, 9, 4);
		}else {
			UIdata.drawSLAni(g, 9, 5);
		}
	}

	public static final String	str_about	= "游戏名称：浣熊保卫战&" + "游戏类型：休闲射击&" + "公司名称：示例游戏工作室&"
													+ "客服电话：000-00000000&" + "客服邮箱：support@mail.example";

	/**
	 * Wraps the text into lines no wider than 620 px in the small font, then counts six lines per
	 * page after the first entry. For example, 7 entries give exactly 6, which is 1 page, and 10
	 * entries give 9/6+1 = 2 pages.
	 */
	public static void initHelpAbout(String info)
	{
		CGame.m_showString = null;
		CGame.m_showString = Tools.breakLongMsg(info, dConfig.F_SMALL_DEFAULT, 620);
		if (CGame.m_showString.length - 1 == 6)

			pages = (CGame.m_showString.length - 1) / 6;
		else
			pages = (CGame.m_showString.length - 1) / 6 + 1;
		curIndex = 0;
	}

	public static void exitHelpAbout()
	{
		MM_State = MENU_STATE_PAGE;
		CGame.m_showString = null;
		curIndex = preIndex;
		if (img_help != null)
			img_help = null;
	}

	/**
	 * Back leaves the page and clears UI_System.ishelp. Keys 8 and 4 move curIndex within 0 to
	 * pages-1; the page keys are still checked in the same call after exiting.
	 */
	public static void doHelpAbout()
	{
		if (Key.IsKeyPressed(131072))
		{
			Key.initKey();
			exitHelpAbout();
				UI_System.ishelp = false;
		}
		if (Key.IsKeyPressed(8))
		{
			if (curIndex < pages - 1)
				curIndex++;
		}
		else if (Key.IsKeyPressed(4))
		{
			if (curIndex > 0)
				curIndex--;
		}
	}

	/**
	 * The return image is placed where pointerLogic_about hit-tests it. str_about scrolls in a box
	 * at (92,85) measuring 447x248.
	 */
	public static void drawAbout(Graphics g)
	{
		CGame.cls(g, 0);
		g.drawImage(ResName.fanhui, 640 - ResName.fanhui.getWidth(),
				384 - ResName.fanhui.getHeight(), 0);
		UITools.drawVScrollString(g, str_about, -1, 3 + 89, 30 + 55, 447, 416 - 168,
				17, -1, 255);
	}

	public static void initGameExit()
	{
	}

	public static void exitGameExit()
	{
		MM_State = MENU_STATE_PAGE;
		curIndex = preIndex;
	}

	/**
	 * Confirm destroys the game; back clears keys and restores the menu selection.
	 */
	private static void doGameExit()
	{
		if (Key.IsKeyPressed(327680))
		{
			CGame.destroyGame();
		}
		if (Key.IsKeyPressed(131072))
		{
			Key.initKey();
			exitGameExit();
		}
	}

	private static void drawGameExit(Graphics g)
	{
		CGame.cls(g, 0);

		Tools.afficheSmall(g, "是否退出游戏?", 320,
				192, Graphics.HCENTER | Graphics.BOTTOM,
				240895, -1);
		CGame.drawOption(g, "确定", "返回", 240895, -1);
	}

	/**
	 * Returns the new index for the caller to store, because the parameter shadows the field. Key
	 * 10 steps forward with wrap-around and key 5 steps back, skipping null or empty labels.
	 * Example: with 5 labels, forward from 4 gives 0 and back from 0 gives 4.
	 */
	public static int navigateMenu(String[] menu, int curIndex)
	{
		if (Key.IsKeyPressed(10))
		{
			curIndex++;
			curIndex %= menu.length;
			while ((menu[curIndex] == null) || (menu[curIndex].equals("")))
			{
				curIndex++;
				curIndex %= menu.length;
			}
			return curIndex;
		}
		else if (Key.IsKeyPressed(5))
		{
			curIndex--;
			if (curIndex < 0)
				curIndex = menu.length - 1;
			while ((menu[curIndex] == null) || (menu[curIndex].equals("")))
			{
				curIndex--;
				if (curIndex < 0)
				{
					curIndex = menu.length - 1;
				}
			}
			
			return curIndex;
		}

		return curIndex;
	}

	public static void initCG()
	{
	}

	/**
	 * Resets the CG timer and drops Tools.PolygonImage.
	 */
	public static void exitCG()
	{
		loadCGTimer = 0;
		Tools.PolygonImage = null;
	}

	/**
	 * Shared title background: cover image, frame 1, pointer highlight over blocks 1 to 8, and the
	 * img_shiwanbao overlay while MessageSMS.hasBuyGame is set. That overlay sits in the corner
	 * pointerLogic_menu treats as the purchase hotspot.
	 */
	public static void drawCG(Graphics g)
	{
		CGame.cls(g, 0);
		g.drawImage(ResName.fengmian, 0, 0, 0);
		UI_System.drawFrame(g, 1);
		if(UI_System.isPoint){
			for (int i = 1; i <= 8; i++)
			{
				if(UIUtil.isPointerInBlock(1, i, UI_System.pointX, UI_System.pointY)){
					UIdata.drawSLAni(g, 1, i);
				}
			}
		}
		
		if (MessageSMS.hasBuyGame)
		{
			g.drawImage(img_shiwanbao,0,0,0);
		}
	}

	private static boolean	isShowIfMusic	= false;
	private static String	ifMusicStr;

	public static byte		dlgNameFrameCount	= 0;

	public static byte		dlgNameNeedInit		= 100;

	/**
	 * Steps dlgNameFrameCount toward 0 once per call. When it equals the sentinel dlgNameNeedInit
	 * (100), LEFT restarts it at -2 and RIGHT at 2. Trace for LEFT: 100 becomes -2, then -1, then
	 * 0, and it stays 0.
	 */
	public static void ShowdlgName(Graphics g, int type)
	{
		switch (type)
		{
			case DLG_TYPE_LEFT:
			{
				if (dlgNameFrameCount == dlgNameNeedInit)
					dlgNameFrameCount = -2;
				else
					dlgNameFrameCount = (++dlgNameFrameCount < 0) ? dlgNameFrameCount : 0;
			}
				break;
			case DLG_TYPE_RIGHT:
			{
				if (dlgNameFrameCount == dlgNameNeedInit)
					dlgNameFrameCount = 2;
				else
					dlgNameFrameCount = (--dlgNameFrameCount > 0) ? dlgNameFrameCount : 0;
			}
				break;
			default:
				break;
		}
	}

	/**
	 * Both methods index the result directly, so an unmatched type makes getDialogBlock return
	 * null and the call throws NullPointerException. showDialog uses row 0 and showDialog2 uses
	 * row 1.
	 */
	public static final void showDialog(Graphics g, int type)
	{
		showWindow(g, getDialogBlock(type)[0]);
	}
	public static final void showDialog2(Graphics g, int type)
	{
		showWindow2(g, getDialogBlock(type)[1]);
	}

	public static final int[][] getDialogBlock(int type)
	{
		int[][] block;
		switch (type)
		{
			case DLG_TYPE_LEFT:
				block = DLG_RECT[0];
				break;
			case DLG_TYPE_RIGHT:
				block = DLG_RECT[1];
				break;
			case DLG_TYPE_OP_3:
				block = DLG_RECT[2];
				break;
			case DLG_TYPE_PROMPT:
				block = DLG_RECT[3];
				break;
			default:
				block = null;
			break;
		}
		return block;
	}

	/**
	 * Two five-int rows per dialog type. The window methods read indices 1 to 4 as x, y, width and
	 * height.
	 */
	private static int[][][] DLG_RECT = {
			{
					{-1, 150, 219, 480, 60},
					{-1, 2, 318, 103, 16}
			},{
					{-1, 150, 219, 480, 60},
					{-1, 523, 318, 103, 16}
			},{
					{-1, 0, 326, 640, 58},
					{-1, 0, 310, 16, 16}
			},{
					{-1, 8, 128, 624, 78},
					{-1, 8, 34, 240, 70}
			}
	};

	/**
	 * Grows the panel by 8 per call until DialogDrawFrameCount reaches half the block height, then
	 * clamps it there. For the 60-high left block starting from 8 it goes 16, 24, 32, then clamps
	 * to 30, giving a fill at x 146, y 247, size 488x55. The border pieces use Sprite transform 2
	 * (mirror) for the right side, which is placed 640-30 px past block[1]-8.
	 */
	public static final void showWindow(Graphics g, int[] block)
	{
		if (DialogDrawFrameCount < block[4] >> 1)
			DialogDrawFrameCount += 8;
		else
		{
			DialogDrawFrameCount = block[4] >> 1;
			DialogKeyControl = true;
		}
		// /指定色填充
		int x = block[1] - 4;
		int y = block[2] + block[4] / 2 - DialogDrawFrameCount + 28;
		int width = block[3] + 8;
		int height = DialogDrawFrameCount + block[4] / 2 - 5;
		Tools.fillPolygon(g, x, y, width, height, COLOR_WIN_BODY);
		// 边缘修饰图片定位
		g.drawRegion(CGame.borderImage, 0, 0, 30, 27, 0, block[1] - 8, block[2] + block[4]
				/ 2 - DialogDrawFrameCount + 28, 0);
		g.drawRegion(CGame.borderImage, 0, 0, 30, 27, 2, block[1] - 8 + 640 - 30, block[2]
				+ block[4] / 2 - DialogDrawFrameCount - 4 + 32, 0);
		g.drawRegion(CGame.borderImage, 29, 0, 31, 21, 0, block[1] - 9, block[2] + block[4]
				/ 2 + DialogDrawFrameCount + 6, 0);
		g.drawRegion(CGame.borderImage, 29, 0, 31, 21, 2, block[1] - 8 + 640 - 30, block[2]
				+ block[4] / 2 + DialogDrawFrameCount + 6, 0);
		int count = 16;
		int j;
		for (j = 0; j < count; j++)
		{
			g.drawRegion(CGame.borderImage, 30, 20, 37, 3, 0, j * 37 + (block[1] - 8 + 26),
					block[2] + block[4] / 2 - DialogDrawFrameCount - 5 + 32, 0);
		}
		// Side-edge tiles: 2 tiles for no options or two options, 4 tiles for three options; any
		// other length keeps the 16 left from the top-edge loop.
		if (CGame.dlgOpContent == null)
			count = 2;
		else
			switch (CGame.dlgOpContent.length)
			{
				case 2:
					count = 2;
					break;
				case 3:
					count = 4;
					break;
				default:
					break;
			}
		for (j = 0; j < count; j++)
		{
			g.drawRegion(CGame.borderImage, 60, 0, 6, 15, 0, block[1] - 7, j * 15
					+ (block[2] + block[4] / 2 - DialogDrawFrameCount - 4 + 59), 0);
		}
		for (j = 0; j < count; j++)
		{
			g.drawRegion(CGame.borderImage, 60, 0, 6, 15, 2, block[1] - 8 + 640 - 7, j * 15
					+ (block[2] + block[4] / 2 - DialogDrawFrameCount - 4 + 59), 0);
		}
		// The bottom edge has 14 tiles laid leftward from the right corner and 5 rightward from
		// the left, plus a centre ornament and its mirror at +288 and +320.
		count = 14;
		for (j = 0; j < count; j++)
		{
			g.drawRegion(CGame.borderImage, 65, 0, 32, 9, 0,
					block[1] - 8 + 640 - 61 - j * 31, block[2] + block[4] / 2
							+ DialogDrawFrameCount + 17, 0);
		}
		for (j = 0; j < 5; j++)
		{
			g.drawRegion(CGame.borderImage, 65, 0, 32, 9, 0, j * 31 + (block[1] + 20),
					block[2] + block[4] / 2 + DialogDrawFrameCount + 17, 0);
		}
		g.drawRegion(CGame.borderImage, 65, 10, 38, 10, 0, block[1] + 288, block[2] + block[4]
				/ 2 + DialogDrawFrameCount + 16, 0);
		g.drawRegion(CGame.borderImage, 65, 10, 38, 10, 2, block[1] + 320, block[2] + block[4]
				/ 2 + DialogDrawFrameCount + 16, 0);
		DialogKeyControl = true;
	}

	/**
	 * Uses the same growth and fill as showWindow but draws no border pieces.
	 */
	public static final void showWindow2(Graphics g, int[] block)
	{
		if (DialogDrawFrameCount < block[4] >> 1)
			DialogDrawFrameCount += 8;
		else
		{
			DialogDrawFrameCount = block[4] >> 1;
			DialogKeyControl = true;
		}
		// /指定色填充
		int x = block[1] - 4;
		int y = block[2] + block[4] / 2 - DialogDrawFrameCount + 28;
		int width = block[3] + 8;
		int height = DialogDrawFrameCount + block[4] / 2 - 5;
		Tools.fillPolygon(g, x, y, width, height, COLOR_WIN_BODY);
		DialogKeyControl = true;
	}

	static short[]	asc		= new short[2];
	private static int		tempH;									 // 故事显示文本花费的行数。
	private static int		storyCounter;							 // 故事显示文本结束时的计数器。

	/** 故事内容上下帧进出效果相关变量 */
	private static short	alpha	= 255;
	/**
	 * At 1, drawGameStory runs the full-screen fade-in; it is set to -1 once that finishes.
	 */
	private static byte		showEftFlag;

	public static void exitGameStory()
	{
		storyCurState = 0;
	}

	private static final String	storyInfo_1	= "剑士雷迪尔平静的生活随着和女精灵卡琳娜的相遇而结束，为了" + "帮助卡琳娜寻找水晶顺便寻找失踪已久的师傅，雷迪尔带上手中的利剑踏上了旅途。"
											+ "当他用手中的利剑战胜途中一个个强大的敌人时，几十年前那段黑暗的历史，"
											+ "也伴随着一个个的胜利，悄然付出水面。什么才是绝对的正义或邪恶？"
											+ "它以极端的方式，拷问着大陆上的每一个幸存者的心灵......";

	/**
	 * This cover image is drawn at the top of the story screen and again rotated at the bottom.
	 */
	public static void initGameStory()
	{
		CGame.dialogCoverImage = Tools.loadImage("dialogCover");
	}

	// 故事显示状态
	private static byte	storyCurState	= 0;

	/**
	 * Key 16 resets the fade and text counters and advances storyCurState. From state 1 on, every
	 * call starts loading the level in CGame.curLevelID.
	 */
	public static void doGameStory()
	{
		if (Key.IsKeyPressed(16))
		{
			alpha = 255;
			showEftFlag = 1;
			storyCounter = 0;
			storyCurState++;
		}
		if (storyCurState >= 1)
		{
			CGame.initLoad_newGame(CGame.curLevelID);
		}
	}

	private static byte		speed	= 0;
	private static short	alphaImage	= 255;

	/**
	 * In state 0 the story text rises one pixel per frame, since its y is 120 minus storyCounter,
	 * between the cover images. The frame count schedules the pictures: load gushi1 at 5, fade out
	 * from 80, drop it at 155, load gushi2 at 160, fade out from 250.
	 */
	public static void drawGameStory(Graphics g)
	{
		CGame.cls(g, 0x00000000);

		switch (storyCurState)
		{
			case 0:

				tempH = Tools.drawScrollString(g, storyInfo_1, 120 - (++storyCounter),
						new short[] { -1, 20, 80 + 50, 600, 234 }, Graphics.HCENTER
								| Graphics.TOP, 16764536);
				g.drawImage(CGame.dialogCoverImage, 320, 130, Graphics.HCENTER | Graphics.TOP);
				// Transform 3 is Sprite's 180-degree rotation, so the same cover also frames the
				// bottom edge.
				g.drawRegion(CGame.dialogCoverImage, 0, 0, CGame.dialogCoverImage.getWidth(),
						CGame.dialogCoverImage.getHeight(), 3, 320, 374, Graphics.HCENTER
								| Graphics.BOTTOM);

				switch (storyCounter)
				{
					case 5:
						if (CGame.storyImage == null)
						{
							alphaImage = 255;
							CGame.storyImage = Tools.loadImage("gushi1");
							speed = 20;
						}
						break;
					case 80:
						speed = -10;
						break;
					case 155:
						CGame.storyImage = null;
						break;
					case 160:
						if (CGame.storyImage == null)
						{
							alphaImage = 255;
							CGame.storyImage = Tools.loadImage("gushi2");
						}
						speed = 40;
						break;
					case 250:
						speed = -10;
						break;
				}

				if (CGame.storyImage != null)
				{
					g.drawImage(CGame.storyImage, 320, 4, Graphics.HCENTER | Graphics.TOP);
					// A positive speed lowers the black overlay's alpha and reveals the picture; a
					// negative speed hides it again. The value is clamped to 0 to 255 before being
					// shifted into the alpha byte. At speed 20 the overlay falls from 255 to 0 in
					// 13 frames.
					alphaImage -= speed;
					if (alphaImage <= 0)
						alphaImage = 0;
					if (alphaImage > 255)
						alphaImage = 255;
					Tools.fillPolygon(g, 0, 0, 640, 130, alphaImage << 24);

				}
				// The story ends 40 frames after the counter passes the text height returned by
				// drawScrollString. For example, a height of 300 ends at frame 340.
				if ((storyCounter - 40) >= tempH)
				{
					storyCounter = 0;
					storyCurState = 1;
					showEftFlag = 1;
				}
				break;
			case 1:
				CGame.initLoad_newGame(0);
				break;
		}
		// The fade-in drops alpha by alpha_speed (5) per frame and draws the black overlay while
		// alpha stays at or above 0, which takes about 51 frames before the flag becomes -1.
		switch (showEftFlag)
		{
			case 1:
				if ((alpha -= alpha_speed) >= 0)
				{
					Tools.fillPolygon(g, 0, 0, 640, 384, alpha << 24);
				}
				else
				{
					showEftFlag = -1;
				}
				break;
		}

	}

	/**
	 * Both tables are keyed by String.valueOf(goods.getKey()).
	 */
	public static Hashtable	store_ItemList			= new Hashtable();
	public static Hashtable	store_EquipList			= new Hashtable();
	private static final byte alpha_speed = 5;

	/**
	 * Scans stored items for one CGoods.isTheSame accepts and adds num to that stored object's
	 * property[2]. Otherwise it sets property[2] on the argument to num, cast to short, and stores
	 * it under its key. It returns true on both paths.
	 */
	public static boolean addAItem(CGoods goods, int num)
	{
		// calculate if it exists
		Enumeration e = store_ItemList.keys();
		while (e.hasMoreElements())
		{
			String key = (String) e.nextElement();
			CGoods g = (CGoods) store_ItemList.get(key);
			if (CGoods.isTheSame(g, goods))
			{
				g.property[2] += num;
				return true;
			}
		}
		// store in
		goods.property[2] = (short) num;
		store_ItemList.put(String.valueOf(goods.getKey()), goods);
		return true;
	}

	/**
	 * A later equipment with the same key replaces the earlier one; nothing stacks. It returns
	 * true.
	 */
	public static boolean addAEquip(CGoods goods)
	{
		// store in
		store_EquipList.put(String.valueOf(goods.getKey()), goods);
		return true;
	}
}
