package yc.game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import com.yc.util.ActiveUtil;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import yc.message.MessageSMS;
import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;

/**
 * The game canvas: the main loop (one logic step and one drawing per FPS_RATE ms, both in
 * paint), the state machine, key and touch input, level loading, the object list and its
 * factory, camera and screen shake, the in-game HUD, tips and saving.
 *
 * States (setState): 1 the logos (ActiveUtil, as /bin/active.bin sets them up) that a new canvas
 * starts with, 2 main menu (UI_Mainmenu), 15 story before a new game, 33 load
 * curLevelID (passes at once to 4, or opens the buy dialog), 4 play, 17 a UI_System form over
 * the game (or, after openForm, a GameDoUI form), 5 defeat, 6 every level cleared, 31 (and 30)
 * level select.
 *
 * Level data, /bin/ani/scenes.bin (ResName.FN_SCENE), big-endian, counts are shorts:
 *   short mapMLGCount                       MLG records in map.bin
 *   short effectAniID, short equipIconAniID
 *   short n, n x short                      animation ids loaded at start (the rest load with the
 *                                           levels that use them)
 *   short n, n x {short kind, short aiID}   the class table: baseInfo[0] of an actor is an index
 *                                           into it; kind picks the Java class (KIND_* below, the
 *                                           entry at index 13 must be KIND_PARTICLE, XParticle
 *                                           uses that index), aiID (the editor class id, which
 *                                           Decorate tests) goes to classAIIDs
 *   short n, n x short                      systemVariates defaults (the array has max(n, 200))
 *   short n, n x UTF                        levelStrings
 *   short levelCount, per level:
 *     short mapID (map.bin record), short sceneFlag (Map.SCENE_FLAG_* bits),
 *     short actorCount, per actor: byte active, short len, short baseInfo[len]
 * Every actor record becomes a blueprint in objList[baseInfo[1]]; its flags (baseInfo[10]) must
 * not hold 8, 16 or 8192, so it is neither run nor drawn; other flags (512 key object, 1024 mid
 * team) pass to its copies. createObject copies blueprints into free slots. An active record is
 * put in play at level start as such a copy (walls through XWall.creatWalls), and those copies
 * are registered with the level's battle field (curBF), whose end wins the level. The record of
 * kind KIND_HERO is the hero's spawn (herosBaseInfo[0]); the hero itself is actor 0. Blueprint
 * ids the code names: 12 enemy (XHero.createEnemy), 26 item icon, 27 money (Goods).
 * Each frame of play runs action() and updateAnimation() of the objects with flag 8, draws those
 * with flag 16 (by layer baseInfo[4], then y) and frees the slots of removed ones (8192 without
 * 8).
 * Levels: 0 is the first level of a new game, 1..36 are chapter (id-1)/6+1, level (id-1)%6+1
 * (cus_num, cus_guan; isopenCustoms[chapter-1][level-1] set when the level before is won).
 * Levels from TRIAL_LEVELS on need MessageSMS.hasBuyGame.
 *
 * In-game HUD and touch, form 2 of uiform.bin: block 1 pause, 2 fire (hold), 30 shop,
 * 3/4/17/18/24/25/28/29 the items mine, wall repair, HP potion, speed boots, blower, flare,
 * meteor, ice bomb (ITEM_BLOCKS, same order as GMCount 0..7); counts are drawn in the item
 * blocks, money in block 8, ammo in 9, chapter_level in 10, score in 11, kills in 12. Dragging
 * the hero moves it. Level select, form 5: blocks 3,4,5,6,7,10 the six levels of chapter
 * cus_num, 8/9 previous/next chapter, 11 back, chapter number in 12. Defeat, form 7: 5 shop,
 * 6 level select, 7 retry. Images: tupian/shibai, tupian/yinxiaok, tupian/yinxiaog, border,
 * cover, hasputon, liantime, process, task, taskright.
 */
public class CGame extends Canvas implements Runnable
{
	private static final byte ST_LOGO = 1, ST_MENU = 2, ST_PLAY = 4, ST_LOSE = 5, ST_ALL_CLEAR = 6, ST_STORY = 15,
			ST_UI = 17, ST_SELECT = 30, ST_CUSTOMS = 31, ST_LOAD = 33;

	private static final int KIND_HERO = 0, KIND_ENEMY = 1, KIND_BATTLEFIELD = 2, KIND_WAVE = 3,
			KIND_EMITTER = 4, KIND_WALL = 5, KIND_GOODS = 6, KIND_MONEY = 7, KIND_YAOCAO = 8,
			KIND_TREASURE = 9, KIND_DESTRUCTIBLE = 10, KIND_PET = 11, KIND_DECORATE = 12,
			KIND_PARTICLE = 13, KIND_DINOSUAR = 14, KIND_DILEI = 15, KIND_HINT = 16, KIND_TEACH = 17,
			KIND_STUDY = 18, KIND_RAINY = 19, KIND_SUMMON = 20, KIND_LEVEL = 21, KIND_CAT = 22,
			KIND_NPC = 23, KIND_LOOP = 24, KIND_BOSS = 25, KIND_BOSS2 = 26;

	/** slots of objList; Map counts shell ids up to the same number */
	private static final int MAX_ACTORS = 325;
	private static final int CHAPTERS = 6, LEVELS_PER_CHAPTER = 6, LAST_LEVEL = 36, TRIAL_LEVELS = 3;
	private static final int HUD_FORM = 2, CUSTOMS_FORM = 5, LOSE_FORM = 7;
	private static final int B_PAUSE = 1, B_FIRE = 2, B_SHOP = 30, B_MONEY = 8, B_AMMO = 9, B_LEVEL = 10,
			B_SCORE = 11, B_KILLS = 12;
	private static final short[] ITEM_BLOCKS = {3, 4, 17, 18, 24, 25, 28, 29};
	private static final short[] LEVEL_BLOCKS = {3, 4, 5, 6, 7, 10};
	private static final int B_PREV_CHAPTER = 8, B_NEXT_CHAPTER = 9, B_BACK = 11, B_CHAPTER = 12;
	/** frames the ice bomb freezes the enemies and the waves */
	private static final int FROZEN_TIME = 100;
	/** the play time (ms) and the gold that achievements 1-4 and 5-7 ask for */
	private static final int[] ACHIEVE_PLAY_TIME = {1800000, 10800000, 36000000, 72000000},
			ACHIEVE_MONEY = {100000, 1000000, 5000000};

	// ---- state machine and timing ----
	public static byte gameState;
	public static byte preState;
	public static int gameStateTimer;
	/** 1: the player leaves a running level; the next load (state 33) saves first */
	public static int loadType;
	/** ms per frame */
	public static long FPS_RATE = 50;
	/** ms the last frame took */
	public static int curCycleTimer;
	public static int curBattleTimer, curSummonTimer;
	public static boolean isCheckJarRunOnEmulator = true;
	public static boolean initFireFly;

	// ---- levels, map, progress ----
	public static byte curLevelID;
	public static Map curMap;
	public static int mapMLGCount;
	public static boolean s_isCreatAllModuleImage;
	public static int sceneFlag;
	public static boolean[] isopenScene = new boolean[CHAPTERS];
	public static boolean[][] isopenCustoms = new boolean[CHAPTERS][LEVELS_PER_CHAPTER];
	/** level-select blocks of levels not open yet */
	public static short[] noOpenScened = new short[0];
	public static int cus_num = 1, cus_guan = 1;
	public static boolean[] levelPassEasy = new boolean[LAST_LEVEL + 1];
	public static boolean[] levelPassHard = new boolean[LAST_LEVEL + 1];
	public static boolean[] levelPassExp = new boolean[LAST_LEVEL + 1];
	public static int[][] BATTLEINFO;
	public static boolean[][] BATTLEPASS;
	public static boolean isPKMap;
	public static short[][] herosBaseInfo = new short[1][];
	public static short pointerFirstBornX, pointerFirstBornY;
	public static short[] systemVariates = new short[200];
	public static boolean isScript;
	public static String levelName;
	public static String[] levelStrings;
	public static int quest;
	public static int missionStatus;
	public static Vector markAcceptMissionInfo, markSubmitMissionInfo;
	public static int taskRightEndX;

	// ---- objects ----
	public static XObject[] objList = new XObject[MAX_ACTORS];
	public static short[] actorInScreen = new short[MAX_ACTORS];
	public static short[] actorEnemyTeam = new short[MAX_ACTORS];
	public static short[] actorMyTeam = new short[MAX_ACTORS];
	public static short[] actorMidTeam = new short[MAX_ACTORS];
	public static int pActorInScreen, pActorEnemyTeam, pActorMyTeam, pActorMidTeam;
	/** shell index to actor id for objects registered in Map's build layer */
	public static short[] actorShells;
	/** the objects drawn this frame, in drawing order */
	public static Vector vObjDrawPos = new Vector();
	/** per class index: the AI (editor class) id */
	public static short[] classAIIDs = new short[0];
	/** actor ids of the walls in play */
	public static short[] walls = new short[0];
	public static XBattleField curBF;
	public static XStudy study;
	/** the area the tutorial wants tapped: centre x, centre y, width, height */
	public static short[] touchBlock;

	// ---- hero ----
	public static XHero curHero;
	public static XHero[] heros = new XHero[1];
	public static short heroAniID;
	/** pointer (0 first, 1 second) that drags the hero, -1 none */
	public static int heroTouchPoint = -1;
	/** pointer that holds the fire button, -1 none */
	public static int gunTouchPoint = -1;
	/** pointer whose moves the device reports as drags */
	public static int moveAuthority;
	public static boolean bOneKeyAttackOn;
	public static short misslenum = 12, missleMaxNum = 12;
	public static int[] daodanPoint = new int[2];

	// ---- camera and effects ----
	public static int cameraTX, cameraTY;
	/** the screen in world coordinates: left, top, right, bottom */
	public static short[] cameraBox = new short[4];
	public static int[] sysSSXY = new int[2];
	public static int frozenvTimeCount;
	public static boolean isSpeedCut;
	public static boolean T_changeAni, T_NumChangAni;

	// ---- animations and images ----
	public static Animation[] animations = new Animation[128];
	public static ContractionMLG[] aniMlgs = new ContractionMLG[128];
	public static short effectAniID, equipIconAniID;
	public static Image UINumImage, UINumImage_down, UINumImage_up, num_peiyang, num_peiyang_up,
			num_peiyang_down, img_time, img_money, img_dilei, guanqia_num, xc_num, imgUiTishi,
			dialogCoverImage, storyImage;
	public static Image borderImage, CoverImage, hasPutOnImage, lianTimeImage, processImage, taskImage,
			taskRightImage;
	public static boolean useFontLib;

	// ---- texts and HUD ----
	public static String[] m_showString;
	public static String[] str_About = {UI_Mainmenu.str_about};
	public static String[] dlgOpContent;
	public static String showName = "";
	public static int curshowHP, maxshowHP;
	public static int showExp;
	public static boolean showPause, showUPloadInfo;
	public static int studyCount;
	/** which item the out-of-stock form (UI_System 20) offers, -1 none */
	public static int GMCount = -1;
	public static Vector tips = new Vector();
	public static boolean isShowTip;
	public static String tipToShow;

	// ---- economy and counters ----
	public static int totalMoney, totalMojin, QQ_score, aggregateScore, score, totalScore, addscore,
			continuation, enemyNum, moneny;
	public static short num_killedEnemy;
	public static int AddHpCount = 5, wallsRepairCount = 5, blowerCount, speedUpCount, brightCount,
			liuxingNum = 3, bingbaoNum = 3;
	public static boolean[][] ACHIEVEMENT_FINISHED = new boolean[Record.NUM_RMS_RECORD][30];
	public static boolean[] played = new boolean[Record.NUM_RMS_RECORD];
	public static short oldHP, oldMP;

	// ---- private state ----
	private static CMIDlet midlet;
	private boolean running;
	/** true while the game itself handles input or a frame: keys sent then are taps */
	private static boolean dispatching;
	/** state 17 shows the GameDoUI form GameDoUI.curFrame (openForm), not a UI_System form */
	private static boolean doUI;
	private static byte[] classKinds = new byte[0];
	private static short[] varDefaults = new short[0];
	/** per level: map id, scene flag */
	private static short[][] levelInfo = new short[0][];
	private static short[][][] levelActors = new short[0][][];
	private static boolean[][] levelActive = new boolean[0][];
	/** the level that is loaded (curLevelID may already name the next one) */
	private static int playLevel;
	/** the buy-levels dialog sold the game: the next frame loads curLevelID */
	private static boolean loadBought;
	private static XObject cameraFollow;
	private static int cameraSpeed;
	private static int shakeStrength, shakeTime;
	private static int hurtTime;
	private static int killsTimer;
	private static int grabDX, grabDY;

	public CGame(CMIDlet m)
	{
		midlet = m;
		setFullScreenMode(true);
		Data.load();
		DataInputStream dis = getFileStream(ResName.FN_FLYDATA);
		if (dis != null) {
			try {
				CFlyerData.load(dis);
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		loadScenes();
		initGameBattle();
		borderImage = Tools.loadImage("border");
		CoverImage = Tools.loadImage("cover");
		hasPutOnImage = Tools.loadImage("hasputon");
		lianTimeImage = Tools.loadImage("liantime");
		processImage = Tools.loadImage("process");
		taskImage = Tools.loadImage("task");
		taskRightImage = Tools.loadImage("taskright");
		ResName.yinxiaok = Tools.loadImage("tupian/yinxiaok");
		ResName.yinxiaog = Tools.loadImage("tupian/yinxiaog");
		new ActiveUtil(dConfig.S_WIDTH, dConfig.S_HEIGHT).initProperty(true, false, true, m);
		// the device's key.UP, key.DOWN, key.SOFT1 and key.SOFT2
		ActiveUtil.initKey(1, 2, 6, 7);
		gameState = ST_LOGO;
	}

	/** Starts the loop thread (once). */
	public void start()
	{
		if (!running) {
			running = true;
			new Thread(this).start();
		}
	}

	/** Ends the loop after the frame being drawn. */
	public void stop()
	{
		running = false;
	}

	public void run()
	{
		long last = System.currentTimeMillis();
		while (running) {
			long begin = System.currentTimeMillis();
			curCycleTimer = (int) (begin - last);
			last = begin;
			repaint();
			serviceRepaints();
			long wait = FPS_RATE - (System.currentTimeMillis() - begin);
			try {
				Thread.sleep(wait > 1 ? wait : 1);
			} catch (InterruptedException e) {
			}
		}
	}

	/** One frame: the logic of the current state, then its drawing. */
	protected synchronized void paint(Graphics g)
	{
		dispatching = true;
		try {
			tick();
			draw(g);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Key.initKey();
			dispatching = false;
		}
	}

	// ======================================================================================
	// state machine
	// ======================================================================================

	/**
	 * Leaves the current state and enters s; setting the current state again does nothing.
	 * 30 and 31 are the same level select (31). State 33 for a level that must be bought opens
	 * the buy dialog instead (curLevelID stays the level asked for).
	 */
	public static void setState(byte s)
	{
		if (s == ST_SELECT) {
			s = ST_CUSTOMS;
		}
		if (s == gameState) {
			return;
		}
		if (s == ST_PLAY && gameState == ST_UI && (UI_System.curUIState == UI_System.Form_buyguanqia1
				|| UI_System.curUIState == UI_System.Form_buyguanqia2)) {
			// the purchase of the buy-levels dialog (MessageSMS.doSMSReslut): the next frame,
			// once it has granted the game, loads the level bought (curLevelID)
			loadBought = true;
			return;
		}
		if (s == ST_LOAD && !isLevelPlayable(curLevelID)) {
			if (gameState != ST_UI) {
				setState(ST_UI);
			}
			UI_System.setUIState(preState == ST_CUSTOMS ? UI_System.Form_buyguanqia2 : UI_System.Form_buyguanqia1);
			return;
		}
		exitState(gameState);
		preState = gameState;
		gameState = s;
		gameStateTimer = 0;
		enterState(s);
	}

	/**
	 * Opens GameDoUI form frame in state 17, over the game: the left soft key in play opens the tab
	 * bar (0); nothing here opens the others (no NPC, script or battle rating in this game).
	 */
	public static void openForm(int frame)
	{
		setState(ST_UI);
		doUI = true;
		GameDoUI.setCurrent(frame);
	}

	private static void enterState(byte s)
	{
		switch (s) {
			case ST_MENU:
				UI_Mainmenu.initMainMenu();
				UI_Mainmenu.initCG();
				break;
			case ST_STORY:
				UI_Mainmenu.initGameStory();
				break;
			case ST_LOAD:
				if (loadType == 1) {
					saveToRms();
					loadType = 0;
				}
				startLevel(curLevelID);
				break;
			case ST_UI:
			case ST_LOSE:
				XObject.isAllObjectAniPause = true;
				if (s == ST_LOSE) {
					XLevel.levelResult = XLevel.LR_FAIL;
					ResName.shibai = Tools.loadImage("tupian/shibai");
				}
				break;
			case ST_CUSTOMS:
				ResName.tongyong = Tools.loadImageJpg("tupian/tongyong");
				if (playLevel > 0) {
					cus_num = (playLevel - 1) / LEVELS_PER_CHAPTER + 1;
				}
				break;
		}
	}

	private static void exitState(byte s)
	{
		switch (s) {
			case ST_PLAY:
				releasePlay(0);
				releasePlay(1);
				break;
			case ST_MENU:
				UI_Mainmenu.exitMainMenu();
				UI_System.exitUIForm(); // loads the in-game help pictures that exitMainMenu drops
				break;
			case ST_STORY:
				UI_Mainmenu.exitGameStory();
				break;
			case ST_UI:
			case ST_LOSE:
				doUI = false;
				XObject.isAllObjectAniPause = false;
				ResName.shibai = null;
				break;
			case ST_CUSTOMS:
				ResName.tongyong = null;
				break;
		}
	}

	/** The logos end in the main menu (ChangeFace). */
	private static void tick()
	{
		if (gameState == ST_LOGO) {
			ActiveUtil.keyLogo();
			if (ActiveUtil.ChangeFlag) {
				ActiveUtil.ChangeFlag = false;
				ChangeFace.ChangeVedio();
			}
		}
		if (loadBought) {
			loadBought = false;
			setState(ST_LOAD);
		}
		gameStateTimer++;
		if (shakeTime > 0) {
			shakeTime--;
			sysSSXY[0] = shakeTime > 0 ? Tools.random(-shakeStrength, shakeStrength) : 0;
			sysSSXY[1] = shakeTime > 0 ? Tools.random(-shakeStrength, shakeStrength) : 0;
		}
		switch (gameState) {
			case ST_MENU:
				UI_Mainmenu.doMainMenu();
				break;
			case ST_STORY:
				UI_Mainmenu.doGameStory();
				break;
			case ST_PLAY:
				tickPlay();
				break;
			case ST_UI:
				if (doUI) {
					GameDoUI.doLogic();
				} else {
					UI_System.doUIForm();
				}
				break;
		}
	}

	private static void draw(Graphics g)
	{
		switch (gameState) {
			case ST_LOGO:
				ActiveUtil.paintLogo(g);
				break;
			case ST_MENU:
				if (UI_Mainmenu.MM_State == UI_Mainmenu.MENU_STATE_START_GAME) {
					UI_Mainmenu.drawStart_Continue(g);
				} else {
					UI_Mainmenu.drawMainMenu(g);
				}
				break;
			case ST_STORY:
				UI_Mainmenu.drawGameStory(g);
				break;
			case ST_PLAY:
				updateInterface(g);
				GameDoUI.drawAchieveShow(g);
				break;
			case ST_UI:
				if (doUI) {
					cls(g, 0);
					updateInterface(g);
					GameDoUI.paint(g);
				} else {
					UI_System.drawUIForm(g);
				}
				break;
			case ST_LOSE:
				UI_System.drawGameOverUI(g);
				break;
			case ST_ALL_CLEAR:
				cls(g, 0);
				Tools.afficheSmall(g, dConfig.GAMEPASS_EXP, 320, 192, Graphics.HCENTER | Graphics.BOTTOM,
						dConfig.COLOR_TEXT, -1);
				break;
			case ST_CUSTOMS:
				drawGameCustoms(g);
				break;
		}
		if ((gameState == ST_PLAY || gameState == ST_UI) && XTeach.IsTeaching) {
			XTeach.curTeach.drawTeaching(g);
		}
		for (int i = 0; i < tips.size(); i++) {
			if (((GameTips) tips.elementAt(i)).paint(g)) {
				tips.removeElementAt(i--);
			}
		}
	}

	// ======================================================================================
	// input
	// ======================================================================================

	/**
	 * Device codes (-1..-7, digits, '*', '#') and the codes the screens send for taps. A key sent
	 * while the game handles a touch or a frame is a tap: pressed, and released at once.
	 */
	public synchronized void keyPressed(int keyCode)
	{
		if ((gameState == ST_PLAY || gameState == ST_UI) && XTeach.IsTeaching
				&& !XTeach.curTeach.do_keyArray(keyCode < 0 ? -keyCode : keyCode)) {
			return;
		}
		if (gameState == ST_LOGO) {
			ActiveUtil.setKey(keyCode);
		}
		Key.keyPressed(keyCode);
		if (dispatching) {
			Key.keyReleased(keyCode);
		}
	}

	public synchronized void keyReleased(int keyCode)
	{
		Key.keyReleased(keyCode);
	}

	public synchronized void pointerPressed(int x, int y)
	{
		UI_System.isPoint = true;
		UI_System.pointX = x;
		UI_System.pointY = y;
		dispatching = true;
		try {
			switch (gameState) {
				case ST_LOGO:
					ActiveUtil.pointerBottom(x, y);
					break;
				case ST_MENU:
					if (UI_Mainmenu.MM_State == UI_Mainmenu.MENU_STATE_START_GAME) {
						GameDoUI.pointerForm_archive(this, x, y);
					}
					break;
				case ST_STORY:
					keyPressed(Canvas.KEY_NUM0);
					break;
				case ST_PLAY:
					touchPlay(0, x, y);
					break;
				case ST_UI:
					if (doUI) {
						GameDoUI.doPointer(this, x, y);
					} else {
						UI_System.doPointer(this, x, y);
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dispatching = false;
		}
	}

	public synchronized void pointerReleased(int x, int y)
	{
		dispatching = true;
		try {
			switch (gameState) {
				case ST_MENU:
					// like UI_System's forms, the menu acts when the pressed (isPoint) button is let go
					if (UI_Mainmenu.MM_State != UI_Mainmenu.MENU_STATE_START_GAME) {
						UI_Mainmenu.doPointer(this, x, y);
					}
					break;
				case ST_PLAY:
					releasePlay(0);
					break;
				case ST_UI:
					if (!doUI) {
						UI_System.doPointerRelease(this, x, y);
					}
					break;
				case ST_LOSE:
					touchLose(x, y);
					break;
				case ST_ALL_CLEAR:
					destoryGameRun();
					releaseImage();
					setState(ST_MENU);
					break;
				case ST_CUSTOMS:
					touchCustoms(x, y);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dispatching = false;
			UI_System.isPoint = false;
		}
	}

	public synchronized void pointerDragged(int x, int y)
	{
		UI_System.pointX = x;
		UI_System.pointY = y;
		if (gameState == ST_PLAY && heroTouchPoint != -1 && curHero != null) {
			moveHero(x + grabDX, y + grabDY);
		}
	}

	/** A second finger going down (multitouch). */
	public synchronized void pointer2Pressed(int x, int y)
	{
		if (gameState == ST_PLAY) {
			dispatching = true;
			try {
				touchPlay(1, x, y);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				dispatching = false;
			}
		}
	}

	public synchronized void pointer2Released(int x, int y)
	{
		if (gameState == ST_PLAY) {
			releasePlay(1);
		}
	}

	/** A finger (pointer id) goes down in play: windows, the tutorial, the HUD, the hero. */
	private void touchPlay(int id, int x, int y)
	{
		if (curHero == null) {
			return;
		}
		if (GameDoUI.showAchievementType >= 0 || GameDoUI.titleType != -1) {
			keyPressed(5);
			return;
		}
		if (study != null && touchBlock != null) {
			if (!Tools.isPointInRect(x, y, touchBlock[0] - touchBlock[2] / 2, touchBlock[1] - touchBlock[3] / 2,
					touchBlock[0] + touchBlock[2] / 2, touchBlock[1] + touchBlock[3] / 2)) {
				return;
			}
			study.doDie();
		}
		if (UIUtil.isPointerInBlock(HUD_FORM, B_PAUSE, x, y)) {
			setState(ST_UI);
			UI_System.setUIState(UI_System.Form_zanting);
			return;
		}
		if (UIUtil.isPointerInBlock(HUD_FORM, B_SHOP, x, y)) {
			setState(ST_UI);
			UI_System.setUIState(UI_System.Form_zbsd);
			return;
		}
		for (int i = 0; i < ITEM_BLOCKS.length; i++) {
			if (UIUtil.isPointerInBlock(HUD_FORM, ITEM_BLOCKS[i], x, y)) {
				useItem(i);
				return;
			}
		}
		if (UIUtil.isPointerInBlock(HUD_FORM, B_FIRE, x, y)) {
			gunTouchPoint = id;
			curHero.isattack = true;
			if (curHero.baseInfo[3] == XHero.ST_OBJ_STAND) {
				curHero.setState(XHero.ST_OBJ_STAND_ATTACK1);
			} else if (curHero.baseInfo[3] == XHero.ST_OBJ_RUN) {
				curHero.setState(XHero.ST_OBJ_RUN_STAND_ATTACK1);
			}
			return;
		}
		short[] box = curHero.getCollisionBox();
		if (heroTouchPoint == -1 && box != null && Tools.isPointInRect(x, y, box)) {
			heroTouchPoint = id;
			moveAuthority = id;
			grabDX = curHero.baseInfo[8] - x;
			grabDY = curHero.baseInfo[9] - y;
			if (curHero.baseInfo[3] == XHero.ST_OBJ_STAND) {
				curHero.setState(XHero.ST_OBJ_RUN);
			} else if (curHero.baseInfo[3] == XHero.ST_OBJ_STAND_ATTACK1) {
				curHero.setState(XHero.ST_OBJ_RUN_STAND_ATTACK1);
			}
		}
	}

	/** A finger (pointer id) goes up in play: lets go of the fire button or of the hero. */
	private static void releasePlay(int id)
	{
		if (curHero == null) {
			return;
		}
		if (gunTouchPoint == id) {
			gunTouchPoint = -1;
			curHero.isattack = false;
		}
		if (heroTouchPoint == id) {
			heroTouchPoint = -1;
			moveAuthority = 0;
			if (curHero.baseInfo[3] == XHero.ST_OBJ_RUN) {
				curHero.setState(XHero.ST_OBJ_STAND);
			} else if (curHero.baseInfo[3] == XHero.ST_OBJ_RUN_STAND_ATTACK1) {
				curHero.setState(XHero.ST_OBJ_STAND_ATTACK1);
			}
		}
	}

	/** The hero follows the finger; in rain it eases there (XHero.action). */
	private static void moveHero(int x, int y)
	{
		if (XRainy.isYu) {
			curHero.cacheXY[0] = x;
			curHero.cacheXY[1] = y;
		} else {
			curHero.baseInfo[8] = (short) x;
			curHero.baseInfo[9] = (short) y;
		}
	}

	/**
	 * The hero runs (XHero.ST_OBJ_RUN) on a held arrow key (the move and run orders XHero made of
	 * it) a step of its speed a frame that way; without one, and not dragged, it stands.
	 */
	private static void walkHero()
	{
		if (heroTouchPoint != -1 || curHero.baseInfo[3] != XHero.ST_OBJ_RUN) {
			return;
		}
		int o = curHero.order;
		int d = curHero.property[1];
		if (o == XHero.ORDER_MOVE_UP || o == XHero.ORDER_RUN_UP) {
			moveHero(curHero.baseInfo[8], curHero.baseInfo[9] - d);
		} else if (o == XHero.ORDER_MOVE_DOWN || o == XHero.ORDER_RUN_DOWN) {
			moveHero(curHero.baseInfo[8], curHero.baseInfo[9] + d);
		} else if (o == XHero.ORDER_MOVE_LEFT || o == XHero.ORDER_RUN_LEFT) {
			moveHero(curHero.baseInfo[8] - d, curHero.baseInfo[9]);
		} else if (o == XHero.ORDER_MOVE_RIGHT || o == XHero.ORDER_RUN_RIGHT) {
			moveHero(curHero.baseInfo[8] + d, curHero.baseInfo[9]);
		} else {
			curHero.setState(XHero.ST_OBJ_STAND);
		}
	}

	/** Item k (GMCount order): uses one, or offers to buy more when there is none. */
	private static void useItem(int k)
	{
		int[] stock = {XHero.dilei_num, wallsRepairCount, AddHpCount, speedUpCount, blowerCount, brightCount,
				liuxingNum, bingbaoNum};
		if (stock[k] <= 0) {
			// form 20 neither draws nor answers for the meteor (GMCount 6): it would never close
			if (k != 6) {
				GMCount = k;
				setState(ST_UI);
				UI_System.setUIState(UI_System.Form_pingmugoumai);
			}
			return;
		}
		switch (k) {
			case 0:
				XDiLei mine = XDiLei.creatDiLei();
				mine.setXY((short) (curHero.baseInfo[8] + cameraTX), curHero.baseInfo[9]);
				mine.setState(XDiLei.Action_ID_dilei_dishang);
				XHero.dilei_num--;
				break;
			case 1:
				XWall.repair();
				break;
			case 2:
				curHero.addHP(curHero.property[3]);
				AddHpCount--;
				break;
			case 3:
				if (XRainy.isYu) {
					XRainy.isYu = false;
					XRainy.yuCount = 0;
					XRainy.isZhuangTai = true;
					speedUpCount--;
				}
				break;
			case 4:
				if (XRainy.isWu) {
					XRainy.isWu = false;
					XRainy.isZhuangTai = true;
					blowerCount--;
				}
				break;
			case 5:
				if (XRainy.isYe) {
					XRainy.isYe = false;
					XRainy.isZhuangTai = true;
					brightCount--;
				}
				break;
			case 6:
				curHero.creatGuidedMissile();
				liuxingNum--;
				break;
			case 7:
				frozenvTimeCount = FROZEN_TIME;
				SoundManage.sfxpool.playSfx(SfxID.bingdong_shengyin, 1);
				bingbaoNum--;
				break;
		}
	}

	/** Defeat screen: shop, level select or retry. */
	private static void touchLose(int x, int y)
	{
		if (UIUtil.isPointerInBlock(LOSE_FORM, 5, x, y)) {
			setState(ST_UI);
			UI_System.setUIState(UI_System.Form_zbsd);
		} else if (UIUtil.isPointerInBlock(LOSE_FORM, 6, x, y)) {
			loadType = 1;
			setState(ST_CUSTOMS);
		} else if (UIUtil.isPointerInBlock(LOSE_FORM, 7, x, y)) {
			loadType = 1;
			setState(ST_LOAD);
		}
	}

	// ======================================================================================
	// data and levels
	// ======================================================================================

	public static DataInputStream getFileStream(String name)
	{
		return Tools.getFileStream(name);
	}

	/** Reads the animations ids from file into dst (and the MLGs they use into mlgs). */
	public static void loadAnimation(String file, int[] ids, Animation[] dst, ContractionMLG[] mlgs)
	{
		DataInputStream dis = getFileStream(file);
		if (dis == null) {
			return;
		}
		try {
			Animation.load(dis, ids, dst, mlgs);
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Reads scenes.bin (format at the top of this class). */
	private static void loadScenes()
	{
		DataInputStream dis = getFileStream(ResName.FN_SCENE);
		if (dis == null) {
			return;
		}
		try {
			mapMLGCount = dis.readShort();
			effectAniID = dis.readShort();
			equipIconAniID = dis.readShort();
			int[] ids = new int[dis.readShort()];
			for (int i = 0; i < ids.length; i++) {
				ids[i] = dis.readShort();
			}
			int n = dis.readShort();
			classKinds = new byte[n];
			classAIIDs = new short[n];
			for (int i = 0; i < n; i++) {
				classKinds[i] = (byte) dis.readShort();
				classAIIDs[i] = dis.readShort();
			}
			varDefaults = new short[dis.readShort()];
			for (int i = 0; i < varDefaults.length; i++) {
				varDefaults[i] = dis.readShort();
			}
			systemVariates = new short[Math.max(varDefaults.length, 200)];
			System.arraycopy(varDefaults, 0, systemVariates, 0, varDefaults.length);
			levelStrings = new String[dis.readShort()];
			for (int i = 0; i < levelStrings.length; i++) {
				levelStrings[i] = dis.readUTF();
			}
			n = dis.readShort();
			levelInfo = new short[n][2];
			levelActors = new short[n][][];
			levelActive = new boolean[n][];
			for (int i = 0; i < n; i++) {
				levelInfo[i][0] = dis.readShort();
				levelInfo[i][1] = dis.readShort();
				int count = dis.readShort();
				levelActors[i] = new short[count][];
				levelActive[i] = new boolean[count];
				for (int j = 0; j < count; j++) {
					levelActive[i][j] = dis.readByte() == 1;
					levelActors[i][j] = new short[dis.readShort()];
					for (int k = 0; k < levelActors[i][j].length; k++) {
						levelActors[i][j][k] = dis.readShort();
					}
				}
			}
			dis.close();
			Map.mapMLGs = new ContractionMLG[mapMLGCount];
			Map.mlgFlag = null;
			loadAnimation(ResName.FN_ANIMATION, ids, animations, aniMlgs);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Levels from TRIAL_LEVELS on are played only after the game is bought. */
	private static boolean isLevelPlayable(int level)
	{
		return level < TRIAL_LEVELS || MessageSMS.hasBuyGame;
	}

	/** A new game in the current slot: progress back to the start, a new hero, level. */
	public static void initLoad_newGame(int level)
	{
		systemVariates = new short[Math.max(varDefaults.length, 200)];
		System.arraycopy(varDefaults, 0, systemVariates, 0, varDefaults.length);
		isopenScene = new boolean[CHAPTERS];
		isopenScene[0] = true;
		isopenCustoms = new boolean[CHAPTERS][LEVELS_PER_CHAPTER];
		quest = 0;
		AddHpCount = 5;
		wallsRepairCount = 5;
		blowerCount = 0;
		speedUpCount = 0;
		brightCount = 0;
		liuxingNum = 3;
		bingbaoNum = 3;
		misslenum = missleMaxNum = 12;
		GameGift.reSetTime();
		curHero = null;
		curLevelID = (byte) level;
		startLevel(level);
	}

	/** Continues the current slot (its stores are read) at level, with the saved hero. */
	public static void initLoad_continue(int level)
	{
		curHero = XHero.getSavedInfo(Record.savedHeroTemp[Record.RECORD_CUR_ID - 1]);
		if (GameGift.lastTime <= 0) {
			GameGift.reSetTime();
		}
		curLevelID = (byte) level;
		startLevel(level);
	}

	/**
	 * Moves the hero to scene mapId at (x, y) and plays on. b keeps the current hero; n, 1 at
	 * every caller, is the number of heroes the scene takes, and this game has one.
	 */
	public static void initLoad_Common(int mapId, int x, int y, int n, boolean b)
	{
		if (!b) {
			curHero = null;
		}
		loadLevel(mapId);
		curHero.baseInfo[8] = (short) x;
		curHero.baseInfo[9] = (short) y;
		setState(ST_PLAY);
	}

	private static void startLevel(int level)
	{
		loadLevel(level);
		setState(ST_PLAY);
	}

	/** Builds level: map, blueprints, hero, the actors that start in play, camera, counters. */
	private static void loadLevel(int level)
	{
		playLevel = level;
		XLevel.levelResult = XLevel.LR_NONE;
		PathEmitter.allWaves = 0;
		PathEmitter.waveCount = -1;
		XHint.tipsactor = -1;
		XWall.wallactornum = 0;
		XWall.isWallDownWarning = false;
		XRainy.isYu = XRainy.isWu = XRainy.isYe = false;
		isSpeedCut = false;
		XTeach.IsTeaching = false;
		CPet.GoodsPostion.removeAllElements();
		objList = new XObject[MAX_ACTORS];
		curBF = null;
		study = null;
		touchBlock = null;
		frozenvTimeCount = 0;
		heroTouchPoint = gunTouchPoint = -1;
		moveAuthority = 0;
		tips.removeAllElements();
		score = enemyNum = moneny = continuation = addscore = 0;
		showName = "";
		curshowHP = maxshowHP = 0;
		GameTips.CleanTaskInfo();
		if (level > 0) {
			cus_num = (level - 1) / LEVELS_PER_CHAPTER + 1;
			cus_guan = (level - 1) % LEVELS_PER_CHAPTER + 1;
		} else {
			cus_num = cus_guan = 1;
		}

		short[][] actors = levelActors[level];
		sceneFlag = levelInfo[level][1];
		Map.setMapDrawMode(level);
		if (curMap != null) {
			curMap.destroy();
		}
		curMap = new Map();
		curMap.loadLevelMap(levelInfo[level][0], ResName.FN_MAP);

		int[] need = new int[actors.length];
		int n = 0;
		for (int i = 0; i < actors.length; i++) {
			short ani = actors[i][6];
			if (ani >= 0 && ani < animations.length && animations[ani] == null) {
				need[n++] = ani;
			}
		}
		if (n > 0) {
			int[] ids = new int[n];
			System.arraycopy(need, 0, ids, 0, n);
			loadAnimation(ResName.FN_ANIMATION, ids, animations, aniMlgs);
		}

		for (int i = 0; i < actors.length; i++) {
			short[] bi = (short[]) actors[i].clone();
			if (classKinds[bi[0]] == KIND_HERO) {
				herosBaseInfo[0] = bi;
				continue;
			}
			XObject o = newObject(bi[0]);
			o.init(bi);
			objList[bi[1]] = o;
			if (o instanceof XHint) {
				XHint.tipsactor = bi[1];
			} else if (o instanceof XDiLei) {
				XDiLei.dileiactor = bi[1];
			} else if (o instanceof XWall) {
				// XWall.repair reads the HP of every wall in objList, blueprints too
				o.initProperty();
			}
		}

		if (curHero == null) {
			curHero = new XHero();
			curHero.init((short[]) herosBaseInfo[0].clone());
			curHero.initProperty();
			// the stats and the experience of the next level (curNeedExp) of level 1
			curHero.updatePro(XHero.TYPE_LEVEL_UP);
		}
		heros[0] = curHero;
		objList[0] = curHero;
		curHero.baseInfo[1] = 0;
		curHero.baseInfo[8] = herosBaseInfo[0][8];
		curHero.baseInfo[9] = herosBaseInfo[0][9];
		curHero.clearFlag(8192);
		curHero.setFlag(16);
		curHero.setFlag(8);
		curHero.intoNewLevMap(false);

		for (int i = 0; i < actors.length; i++) {
			if (!levelActive[level][i] || classKinds[actors[i][0]] == KIND_HERO) {
				continue;
			}
			short id = actors[i][1];
			if (objList[id] instanceof XWall) {
				XWall.creatWalls(id);
				continue;
			}
			XObject o = createObject(objList[id], true);
			if (o == null) {
				continue;
			}
			o.setFlag(16);
			o.setFlag(8);
			o.initProperty();
			if (o instanceof XBattleField) {
				curBF = (XBattleField) o;
			} else if (o instanceof XTeach) {
				((XTeach) o).setTeachingObj(o);
			}
		}
		for (int i = 1; curBF != null && i < objList.length; i++) {
			if (objList[i] != null && objList[i] != curBF && isInPlay(objList[i])) {
				curBF.registerObject(objList[i]);
			}
		}

		cameraFollow = null;
		setCameraXY(0, 0);
		if (SoundManage.isSoundON) {
			SoundManage.playGameRun(cus_num - 1);
		}
	}

	/** The object of the Java class for class index, with nothing set yet. */
	private static XObject newObject(int classIndex)
	{
		switch (classKinds[classIndex]) {
			case KIND_HERO:
				return new XHero();
			case KIND_ENEMY:
				return new XEnemy();
			case KIND_BATTLEFIELD:
				return new XBattleField();
			case KIND_WAVE:
				return new WaveEmitter();
			case KIND_EMITTER:
				return new PathEmitter();
			case KIND_WALL:
				return new XWall();
			case KIND_GOODS:
				return new Goods();
			case KIND_MONEY:
				return new XMoney();
			case KIND_YAOCAO:
				return new XYaoCao();
			case KIND_TREASURE:
				return new Treasure();
			case KIND_DESTRUCTIBLE:
				return new XDestructible();
			case KIND_PET:
				return new CPet();
			case KIND_DECORATE:
				return new Decorate();
			case KIND_PARTICLE:
				return new XParticle();
			case KIND_DINOSUAR:
				return new XDinosuar();
			case KIND_DILEI:
				return new XDiLei();
			case KIND_HINT:
				return new XHint();
			case KIND_TEACH:
				return new XTeach();
			case KIND_STUDY:
				return new XStudy();
			case KIND_RAINY:
				return new XRainy();
			case KIND_SUMMON:
				return new XSummon();
			case KIND_LEVEL:
				return new XLevel();
			case KIND_CAT:
				return new Cat();
			case KIND_NPC:
				return new XNpc();
			case KIND_LOOP:
				return new XDOOP();
			case KIND_BOSS:
				return new XBOSS();
			case KIND_BOSS2:
				return new XBOSS2();
		}
		return null;
	}

	// ======================================================================================
	// objects
	// ======================================================================================

	/** The object with actor id (a blueprint or one in play), null when the slot is empty. */
	public static XObject getObject(int id)
	{
		return id >= 0 && id < objList.length ? objList[id] : null;
	}

	/** A free slot of objList, -1 when all are taken. */
	public static int getExtendActorID()
	{
		for (int i = 1; i < objList.length; i++) {
			if (objList[i] == null) {
				return i;
			}
		}
		return -1;
	}

	/** A copy of template in a free slot; see createObject(short[], boolean). */
	public static XObject createObject(XObject template, boolean b)
	{
		return template == null ? null : createObject(template.baseInfo, b);
	}

	/**
	 * A new object of the class baseInfo[0] names, given a copy of baseInfo, in a free slot
	 * (baseInfo[1] = the slot), with no flags set. Unless b, initProperty has run too. Null when
	 * objList is full.
	 */
	public static XObject createObject(short[] baseInfo, boolean b)
	{
		int id = getExtendActorID();
		if (id < 0) {
			return null;
		}
		XObject o = newObject(baseInfo[0]);
		if (o == null) {
			return null;
		}
		short[] bi = (short[]) baseInfo.clone();
		bi[1] = (short) id;
		o.init(bi);
		objList[id] = o;
		if (!b) {
			o.initProperty();
		}
		return o;
	}

	/** Runs the script step of obj. */
	public static void scanScript(XObject obj)
	{
		obj.scanScript();
	}

	private static boolean isInPlay(XObject o)
	{
		return (o.checkFlag(8) || o.checkFlag(16)) && !o.checkFlag(8192);
	}

	/** One step of play. */
	private static void tickPlay()
	{
		if (GameDoUI.doAchieveShow() || GameDoUI.doTitle()) {
			return;
		}
		if (Key.IsKeyPressed(65536)) {
			openForm(0);
			return;
		}
		if (XTeach.IsTeaching) {
			XTeach.curTeach.do_Teaching();
		}
		if (frozenvTimeCount > 0) {
			frozenvTimeCount--;
		}
		if (hurtTime > 0 && --hurtTime == 0) {
			XObject.RED_OPEN = false;
		}
		checkAchievements();
		GameGift.updateTime();
		if (GameGift.lastTime == 0) {
			GameGift.giveGift();
			GameGift.reSetTime();
		}
		for (int i = 0; i < objList.length; i++) {
			XObject o = objList[i];
			if (o != null && o.checkFlag(8) && !o.checkFlag(8192)) {
				if (o instanceof XStudy) {
					study = (XStudy) o;
				}
				o.action();
				if (o.checkFlag(8) && !o.checkFlag(8192)) {
					o.updateAnimation();
				}
			}
		}
		walkHero();
		updateLists();
		updateCamera();
		// play that comes back to a won level (the shop of the tally) shows the tally again
		if (gameState == ST_PLAY && curBF != null && XLevel.levelResult != XLevel.LR_FAIL
				&& curBF.isKeyObjectOver()) {
			levelWin();
		}
	}

	/** Frees the slots of removed objects and rebuilds the screen, team and wall lists. */
	private static void updateLists()
	{
		pActorInScreen = pActorEnemyTeam = pActorMyTeam = pActorMidTeam = 0;
		short[] w = new short[MAX_ACTORS];
		int nw = 0;
		for (int i = 0; i < objList.length; i++) {
			XObject o = objList[i];
			if (o == null) {
				continue;
			}
			if (o.checkFlag(8192) && !o.checkFlag(8) && o != curHero) {
				objList[i] = null;
				continue;
			}
			if (!isInPlay(o)) {
				continue;
			}
			int x = o == curHero ? o.baseInfo[8] + cameraTX : o.baseInfo[8];
			if (x >= cameraBox[0] - 80 && x <= cameraBox[2] + 80) {
				actorInScreen[pActorInScreen++] = (short) i;
			}
			if (o.isEnemyTeam()) {
				actorEnemyTeam[pActorEnemyTeam++] = (short) i;
			}
			if (o.isMyTeam()) {
				actorMyTeam[pActorMyTeam++] = (short) i;
			}
			if (o.checkFlag(1024) || o instanceof CPet) {
				actorMidTeam[pActorMidTeam++] = (short) i;
			}
			if (o instanceof XWall) {
				w[nw++] = (short) i;
			}
		}
		if (walls.length != nw) {
			walls = new short[nw];
		}
		System.arraycopy(w, 0, walls, 0, nw);
	}

	/**
	 * Earns each achievement whose condition (Achievement.ACHIEVEMENT_DESC) the slot meets: play
	 * time, gold, every level passed at a difficulty, the full game. finishAchievement pays each once.
	 */
	private static void checkAchievements()
	{
		for (int i = 0; i < ACHIEVE_PLAY_TIME.length; i++) {
			if (Record.play_timer_totle[Record.RECORD_CUR_ID - 1] >= ACHIEVE_PLAY_TIME[i]) {
				Achievement.finishAchievement(curHero, (byte) (Achievement.ACHIEVEMENT_1 + i));
			}
		}
		for (int i = 0; i < ACHIEVE_MONEY.length; i++) {
			if (totalMoney >= ACHIEVE_MONEY[i]) {
				Achievement.finishAchievement(curHero, (byte) (Achievement.ACHIEVEMENT_5 + i));
			}
		}
		boolean[][] pass = {levelPassEasy, levelPassHard, levelPassExp};
		for (int i = 0; i < pass.length; i++) {
			int n = 0;
			while (n < pass[i].length && pass[i][n]) {
				n++;
			}
			if (n == pass[i].length) {
				Achievement.finishAchievement(curHero, (byte) (Achievement.ACHIEVEMENT_19 + i));
			}
		}
		if (MessageSMS.hasBuyGame) {
			Achievement.finishAchievement(curHero, Achievement.ACHIEVEMENT_22);
		}
	}

	/** The level is won: records it, opens the next one, saves and shows the tally. */
	private static void levelWin()
	{
		XLevel.levelResult = XLevel.LR_WIN;
		boolean[] pass = GameDoUI.indexDiffculty == 2 ? levelPassExp
				: GameDoUI.indexDiffculty == 1 ? levelPassHard : levelPassEasy;
		pass[playLevel] = true;
		if (playLevel < LAST_LEVEL) {
			isopenCustoms[playLevel / LEVELS_PER_CHAPTER][playLevel % LEVELS_PER_CHAPTER] = true;
			isopenScene[playLevel / LEVELS_PER_CHAPTER] = true;
		}
		saveToRms();
		UI_System.count = new int[4];
		setState(ST_UI);
		UI_System.setUIState(UI_System.Form_tongji2);
	}

	// ======================================================================================
	// camera and effects
	// ======================================================================================

	/** The camera moves towards obj (centred) by at most speed pixels a frame. */
	public static void setCameraFollowBy(XObject obj, int speed)
	{
		cameraFollow = obj;
		cameraSpeed = speed;
	}

	/** Puts the camera's top left at (x, y), kept inside the map. */
	public static void setCameraXY(int x, int y)
	{
		if (curMap != null) {
			x = Math.min(x, curMap.getMapWidth() - dConfig.S_WIDTH);
			y = Math.min(y, curMap.getMapHeight() - dConfig.S_HEIGHT);
		}
		cameraTX = Math.max(x, 0);
		cameraTY = Math.max(y, 0);
		cameraBox[0] = (short) cameraTX;
		cameraBox[1] = (short) cameraTY;
		cameraBox[2] = (short) (cameraTX + dConfig.S_WIDTH);
		cameraBox[3] = (short) (cameraTY + dConfig.S_HEIGHT);
	}

	private static void updateCamera()
	{
		if (cameraFollow == null) {
			return;
		}
		int dx = cameraFollow.baseInfo[8] - dConfig.S_WIDTH_HALF - cameraTX;
		int dy = cameraFollow.baseInfo[9] - dConfig.S_HEIGHT_HALF - cameraTY;
		dx = Math.max(-cameraSpeed, Math.min(cameraSpeed, dx));
		dy = Math.max(-cameraSpeed, Math.min(cameraSpeed, dy));
		setCameraXY(cameraTX + dx, cameraTY + dy);
	}

	/** Shakes the screen by up to strength pixels for ms milliseconds. */
	public static void setSysShakeScreen(int strength, int ms)
	{
		shakeStrength = strength;
		shakeTime = (int) (ms / FPS_RATE);
	}

	/** The hero was hit: the screen flashes red for time frames. */
	public static void sethurttime(int time)
	{
		hurtTime = time;
		XObject.RED_OPEN = true;
	}

	// ======================================================================================
	// drawing
	// ======================================================================================

	public static void cls(Graphics g, int color)
	{
		g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
		g.setColor(color);
		g.fillRect(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
	}

	/** Soft-key labels in the bottom corners; outline -1 is none. */
	public static void drawOption(Graphics g, String left, String right, int color, int outline)
	{
		Tools.afficheSmall(g, left, 2, dConfig.S_HEIGHT - 2, Graphics.LEFT | Graphics.BOTTOM, color, outline);
		Tools.afficheSmall(g, right, dConfig.S_WIDTH - 2, dConfig.S_HEIGHT - 2, Graphics.RIGHT | Graphics.BOTTOM,
				color, outline);
	}

	public static void addTips(String s)
	{
		tips.addElement(new GameTips(GameTips.ONLY_STRING, s, dConfig.S_WIDTH_HALF, dConfig.S_HEIGHT_HALF + 55));
	}

	/** The running level as it stands (map, objects, effects) with the HUD over it. */
	public static void updateInterface(Graphics g)
	{
		if (curMap == null || curHero == null) {
			return;
		}
		int sx = sysSSXY[0];
		int sy = sysSSXY[1];
		curMap.paintMap(g, cameraTX - sx, cameraTY - sy);
		vObjDrawPos.removeAllElements();
		for (int i = 0; i < objList.length; i++) {
			XObject o = objList[i];
			if (o == null || !o.checkFlag(16) || o.checkFlag(8192)) {
				continue;
			}
			int k = vObjDrawPos.size();
			while (k > 0 && isDrawnAfter((XObject) vObjDrawPos.elementAt(k - 1), o)) {
				k--;
			}
			vObjDrawPos.insertElementAt(o, k);
		}
		for (int i = 0; i < vObjDrawPos.size(); i++) {
			XObject o = (XObject) vObjDrawPos.elementAt(i);
			o.paint(g, o.baseInfo[8] - cameraTX + sx, o.baseInfo[9] - cameraTY + sy);
		}
		for (int i = 0; i < vObjDrawPos.size(); i++) {
			if (vObjDrawPos.elementAt(i) instanceof XRainy) {
				((XRainy) vObjDrawPos.elementAt(i)).drawWu(g); // the fog, over everything
			}
		}
		CartoonControlFactory.paint(g);
		drawHud(g);
	}

	/** Layer (baseInfo[4]) 0 first, then the others, then 100 (top); within one, by y. */
	private static boolean isDrawnAfter(XObject a, XObject b)
	{
		int la = a.baseInfo[4] == 0 ? 0 : a.baseInfo[4] == 100 ? 2 : 1;
		int lb = b.baseInfo[4] == 0 ? 0 : b.baseInfo[4] == 100 ? 2 : 1;
		return la != lb ? la > lb : a.baseInfo[9] > b.baseInfo[9];
	}

	private static void drawHud(Graphics g)
	{
		UI_System.drawFrame(g, HUD_FORM);
		if (UI_System.isPoint) {
			for (int i = 0; i < ITEM_BLOCKS.length; i++) {
				if (UIUtil.isPointerInBlock(HUD_FORM, ITEM_BLOCKS[i], UI_System.pointX, UI_System.pointY)) {
					UIdata.drawSLAni(g, HUD_FORM, ITEM_BLOCKS[i]);
				}
			}
		}
		if (gunTouchPoint != -1) {
			UIdata.drawSLAni(g, HUD_FORM, B_FIRE);
		}
		int[] stock = {XHero.dilei_num, wallsRepairCount, AddHpCount, speedUpCount, blowerCount, brightCount,
				liuxingNum, bingbaoNum};
		for (int i = 0; i < ITEM_BLOCKS.length; i++) {
			short[] b = UIdata.getOffsetBlock(HUD_FORM, ITEM_BLOCKS[i]);
			UIUtil.drawStringNumInPos(g, "" + stock[i], b[0] + b[2] - 12, b[1] + b[3] - 14, 8);
		}
		short[] b = UIdata.getOffsetBlock(HUD_FORM, B_MONEY);
		UIUtil.drawStringNumInPos(g, "" + totalMoney, b[0], b[1], 7);
		b = UIdata.getOffsetBlock(HUD_FORM, B_AMMO);
		UIUtil.drawStringNumInPos(g, misslenum + "/" + missleMaxNum, b[0], b[1], 8);
		b = UIdata.getOffsetBlock(HUD_FORM, B_LEVEL);
		UIUtil.drawStringNumInPos(g, cus_num + "_" + cus_guan, b[0], b[1], 9);
		b = UIdata.getOffsetBlock(HUD_FORM, B_SCORE);
		UIUtil.drawStringNumInPos(g, "" + score, b[0], b[1], 2);
		if (T_NumChangAni || T_changeAni) {
			killsTimer = 5;
			T_NumChangAni = T_changeAni = false;
		}
		b = UIdata.getOffsetBlock(HUD_FORM, B_KILLS);
		if (killsTimer > 0) {
			killsTimer--;
			UIdata.drawSLAni(g, HUD_FORM, B_KILLS);
		}
		UIUtil.drawStringNumInPos(g, "" + enemyNum, b[0], b[1], 2);
		if (maxshowHP > 0 && showName != null && showName.length() > 0) {
			Tools.afficheSmall(g, showName, dConfig.S_WIDTH_HALF, 4, Graphics.HCENTER | Graphics.TOP,
					dConfig.COLOR_TEXT, -1);
			g.setColor(dConfig.COLOR_BORDER);
			g.fillRect(dConfig.S_WIDTH_HALF - 80, 24, 160, 6);
			g.setColor(dConfig.COLOR_HP);
			g.fillRect(dConfig.S_WIDTH_HALF - 80, 24, 160 * Math.max(curshowHP, 0) / maxshowHP, 6);
		}
		GameGift.drawGigtTime(g);
	}

	// ======================================================================================
	// level select (states 30 and 31)
	// ======================================================================================

	/** Level id of level guan (1..6) of chapter (1..6). */
	private static int levelOf(int chapter, int guan)
	{
		return (chapter - 1) * LEVELS_PER_CHAPTER + guan;
	}

	/** The level select: the six levels of chapter cus_num, those not open yet dimmed. */
	public static void drawGameCustoms(Graphics g)
	{
		cls(g, 0);
		if (ResName.tongyong != null) {
			g.drawImage(ResName.tongyong, 0, 0, 0);
		}
		int n = 0;
		short[] closed = new short[LEVEL_BLOCKS.length];
		for (int i = 0; i < LEVEL_BLOCKS.length; i++) {
			if (!isopenCustoms[cus_num - 1][i]) {
				closed[n++] = LEVEL_BLOCKS[i];
			}
		}
		noOpenScened = new short[n];
		System.arraycopy(closed, 0, noOpenScened, 0, n);
		UI_System.drawFrame1(g, CUSTOMS_FORM);
		UI_System.drawFrame2(g, CUSTOMS_FORM);
		for (int i = 0; i < LEVEL_BLOCKS.length; i++) {
			short[] b = UIdata.getOffsetBlock(CUSTOMS_FORM, LEVEL_BLOCKS[i]);
			if (isopenCustoms[cus_num - 1][i]) {
				UIUtil.drawStringNumInPos(g, cus_num + "_" + (i + 1), b[0] + 8, b[1] + b[3] / 2, 9);
				if (UI_System.isPoint && UIUtil.isPointerInBlock(CUSTOMS_FORM, LEVEL_BLOCKS[i], UI_System.pointX,
						UI_System.pointY)) {
					UIdata.drawSLAni(g, CUSTOMS_FORM, LEVEL_BLOCKS[i]);
				}
			} else {
				Tools.fillPolygon(g, b[0], b[1], b[2], b[3], 0x9F000000);
			}
		}
		short[] b = UIdata.getOffsetBlock(CUSTOMS_FORM, B_CHAPTER);
		UIUtil.drawStringNumInPos(g, "" + cus_num, b[0], b[1], 9);
	}

	private static void touchCustoms(int x, int y)
	{
		if (UIUtil.isPointerInBlock(CUSTOMS_FORM, B_BACK, x, y)) {
			destoryGameRun();
			releaseImage();
			setState(ST_MENU);
			return;
		}
		if (UIUtil.isPointerInBlock(CUSTOMS_FORM, B_PREV_CHAPTER, x, y) && cus_num > 1) {
			cus_num--;
		} else if (UIUtil.isPointerInBlock(CUSTOMS_FORM, B_NEXT_CHAPTER, x, y) && cus_num < CHAPTERS) {
			cus_num++;
		}
		for (int i = 0; i < LEVEL_BLOCKS.length; i++) {
			if (isopenCustoms[cus_num - 1][i] && UIUtil.isPointerInBlock(CUSTOMS_FORM, LEVEL_BLOCKS[i], x, y)) {
				cus_guan = i + 1;
				curLevelID = (byte) levelOf(cus_num, cus_guan);
				loadType = 1;
				setState(ST_LOAD);
				return;
			}
		}
	}

	// ======================================================================================
	// leaving, saving, images, the device
	// ======================================================================================

	/** Ends the running level: its map, objects and lists are dropped (the hero is kept). */
	public static void destoryGameRun()
	{
		objList = new XObject[MAX_ACTORS];
		objList[0] = curHero;
		curMap = null;
		curBF = null;
		study = null;
		cameraFollow = null;
		pActorInScreen = pActorEnemyTeam = pActorMyTeam = pActorMidTeam = 0;
		walls = new short[0];
		vObjDrawPos.removeAllElements();
		tips.removeAllElements();
		XTeach.IsTeaching = false;
		XObject.RED_OPEN = false;
	}

	/** Drops the images the game screens load on demand; they load again when drawn. */
	public static void releaseImage()
	{
		UINumImage = UINumImage_down = UINumImage_up = null;
		num_peiyang = num_peiyang_up = num_peiyang_down = null;
		img_time = img_money = img_dilei = guanqia_num = xc_num = null;
		imgUiTishi = dialogCoverImage = storyImage = null;
		ResName.shengli = ResName.shibai = null;
		GameTips.releaseImage();
	}

	/** Saves every store of the current slot (the hero's only while there is one). */
	public static void saveToRms()
	{
		int slot = Record.RECORD_CUR_ID;
		if (Record.recordInfo == null) {
			Record.recordInfo = new String[Record.NUM_RMS_RECORD];
		}
		played[slot - 1] = true;
		if (curHero != null && curHero.property != null) {
			Record.saveToRMS(Record.DB_ROL, slot);
			Record.saveToRMS(Record.DB_SCE, slot);
			Record.saveToRMS(Record.DB_HERO, slot);
		}
		Record.saveToRMS(Record.DB_PUB, slot);
		Record.saveToRMS(Record.DB_SUN, slot);
		Record.saveToRMS(Record.DB_BATTLE, slot);
		Record.saveToRMS(Record.DB_SMS, slot);
	}

	/** Battle records back to none. */
	public static void initGameBattle()
	{
		BATTLEINFO = new int[UI_System.BATTLEPAGECOUNT][3];
		BATTLEPASS = new boolean[UI_System.BATTLEPAGECOUNT][3];
	}

	/** True when the game runs in a J2ME emulator (Wireless Toolkit, MicroEmulator). */
	public static boolean isJarRunOnEmulator()
	{
		String platform = System.getProperty("microedition.platform");
		if (platform != null) {
			platform = platform.toLowerCase();
			if (platform.indexOf("wtk") >= 0 || platform.indexOf("emulator") >= 0) {
				return true;
			}
		}
		try {
			Class.forName("org.microemu.MIDletBridge");
			return true;
		} catch (Throwable t) {
			return false;
		}
	}

	/** Quits the application. */
	public static void destroyGame()
	{
		try {
			midlet.destroyApp(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		midlet.notifyDestroyed();
	}
}
