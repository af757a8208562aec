package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * Screen setup, input handling and drawing for the difficulty, role, shop,
 * archive and pet screens, plus the frame dispatcher.
 */
public class GameDoUI {

	public static boolean keepScript = false;
	public static XObject objScript = null;
	static short[] asc;

	static byte indexDiffculty = 0;
	private static String[] levelName;
	private static boolean sRoleAnimationDone = false;
	public static String archiveConfirmTempString = null;
	public static boolean confirmDelRecord;
	private static byte select_archive;
	public static boolean bAchieveShowWinMove;
	public static byte loadGameType;

	public GameDoUI() {
		initFrame(1);
	}

	/**
	 * Frame numbers without a case, such as 3 or 8 to 14, do nothing.
	 */
	private static void initFrame(int frameName) {
		switch (frameName) {
		case 0:
			initForm_mainMenu();
			break;
		case 1:
			initForm_property();
			break;
		case 2:
			initForm_goods();
			break;
		case 4:
			initForm_skill();
			break;
		case 5:
			initForm_archive();
			break;
		case 6:
			initForm_Pets();
			break;
		case 7:
			initForm_System();
			break;
		case 15:
			initForm_shop();
			break;
		case 17:
			initForm_material();
			break;
		case 18:
			initForm_evaluate();
			break;
		case 23:
			initForm_select();
			break;
		case 29:
			initForm_mainShop();
			break;
		case 31:
			initForm_fuhuo();
			break;
		case 32:
			initForm_sRole();
			break;
		case 33:
			initForm_Mission();
			break;
		case 34:
			initForm_Difficulty();
			break;
		case 35:
			initForm_suit();
			break;
		case 36:
			initForm_suitShop();
			break;
		default:
			break;
		}
	}

	/****************** Difficulty **************/
	public static void initForm_Difficulty() {
		// Entries 0 and 1 are empty, so level indices 0 and 1 draw no name.
		levelName = new String[] { "", "", "南港平原", "达兰斯废桥", "达兰斯森林", "丛林岔道", "达兰斯遗迹", "丛林山洞", "达兰斯平原",
				"达兰斯湖畔", "祭坛通路", "达兰斯祭坛", "罗兰平原", "罗兰湖畔", "罗兰高地", "罗兰森林", "罗兰遗迹", "罗兰流域", "北方高地", "罗兰矿洞",
				"废弃矿坑", "神隐之森", "神隐之地", "百花密林", "罗兰工房", "工房港口", "艾尔港口", "艾尔外域", "艾尔庭院", "艾尔皇城" };
	}

	public static void exitForm_Difficulty() {
		levelName = null;
	}

	public static void doForm_Difficulty() {
		if (Key.IsKeyPressed(131072)) {
			Key.initKey();
			// Backing out resets the choice and ends the script's running flag, so objScript must
			// be non-null here.
			GameDoUI.indexDiffculty = 0;
			GameDoUI.keepScript = false;
			GameDoUI.objScript.isInScriptRunning = false;
			CGame.setState((byte) 4);
		}
		if (Key.IsKeyPressed(327680)) {
			Key.initKey();
			// baseInfo[15] of the running script picks the level name and must lie within 0..29.
			// The name is stored before the state change and the script scan.
			CGame.levelName = levelName[GameDoUI.objScript.baseInfo[15]];
			CGame.setState(CGame.preState);
			CGame.scanScript(GameDoUI.objScript);
		}
		if (Key.IsKeyPressed(4) || Key.IsKeyPressed(1)) {
			// indexDiffculty cycles through 0..2 in both directions. drawForm_Difficulty shows it
			// as animation 3..5.
			indexDiffculty--;
			if (indexDiffculty < 0)
				indexDiffculty = 2;
		}
		if (Key.IsKeyPressed(8) || Key.IsKeyPressed(2)) {
			indexDiffculty++;
			if (indexDiffculty > 2)
				indexDiffculty = 0;
		}
	}

	public static void drawForm_Difficulty(Graphics g) {
		drawFrame(g, 34);
		UIdata.drawTxt(g, levelName[GameDoUI.objScript.baseInfo[15]],
				34, 2,
				17, 0xFFFFFF,
				0, -1);
		UIdata.drawSLAni(g, 34 ,indexDiffculty + 3);
		UIdata.drawBlock(g, 34, 3);

	}

	/********************************************/

	/****************** Select Role **************/
	static short roleIndex = 0;

	public static void pointerForm_sRole(CGame Control, int x, int y) {
		if (UIUtil.isPointerInBlock(32, 5, x, y)) {
			Control.keyPressed(6);
			return;
		}

		if (UIUtil.isPointerInBlock(32, 6, x, y)) {
			Control.keyPressed(7);
			return;
		}

		if (Tools.isPointInRect(x, y, 38, 107, 73, 136)) {
			Control.keyPressed(3);
			return;
		}

		if (Tools.isPointInRect(x, y, 175, 107, 206, 137)) {
			Control.keyPressed(4);
			return;
		}
	}

	public static void initForm_sRole() {
		CGame.loadAnimation(ResName.FN_ANIMATION,
				new int[] { 0, 1 },
				CGame.animations, CGame.aniMlgs);
		Animation.setMlgs(CGame.aniMlgs);
		sRoleAnimationDone = false;
	}

	public static void exitForm_sRole() {

	}

	public static void doForm_sRole() {
		if (Key.IsKeyPressed(131072)) {
			Key.initKey();
			exitForm_sRole();
			UI_Mainmenu.MM_State = 1;
			CGame.setState((byte) 2);
		}
		if (Key.IsKeyPressed(327680)) {
			Record.readEach = true;
			CGame.heroAniID = roleIndex;
			CGame.setState((byte) 15);
		}
		if (Key.IsKeyPressed(8)
				|| Key.IsKeyPressed(4)) {
			// Only two roles exist, matching the two animations loaded in initForm_sRole, and
			// roleIndex indexes CGame.animations.
			if (roleIndex == 0)
				roleIndex = 1;
			else
				roleIndex = 0;
			// asc is allocated by exitForm_archive. It must exist before this screen takes input,
			// and it is zeroed so the newly chosen role's action is drawn from a fresh state.
			asc[0] = asc[1] = 0;
		}
	}

	public static void drawForm_sRole(Graphics g) {
		// The frame slides in until drawMoveFrame returns true. initForm_sRole clears the flag so
		// the slide replays on each entry.
		if (!sRoleAnimationDone) {
			if (UIUtil.drawMoveFrame(g, 32, 0, 0, 0, 11)) {
				sRoleAnimationDone = true;
			}
		} else {
			drawFrame(g, 32);
			int offsetWidth = 2;
			int centerx = UIdata.getOffsetBlock(32,
					offsetWidth)[0] + UIdata.getOffsetBlock(32,
					offsetWidth)[2];
			int centery = UIdata.getOffsetBlock(32,
					offsetWidth)[1] + UIdata.getOffsetBlock(32,
					offsetWidth)[3];

			Animation anim = CGame.animations[roleIndex];
			anim.drawAction(g, 2, asc, centerx - 55,
					centery + 2, false);

			if (roleIndex == 0) {
				UIdata.drawTxt(g, "剑客", 32, 3,
						17,
						0xFFFFFF, 0, -1);
				UIdata
						.drawTxt(
								g,
								"初级向近战职业,操纵多把利刃瞬间撕裂敌人,拥有瞬闪等攻守兼备的技能,即使落于敌人包围之中也有人游刃有余",
								32, 4,
								17, 0xFFFFFF,
								-1, 0);
			} else {
				UIdata.drawTxt(g, "枪斗士", 32, 3,
						17,
						0xFFFFFF, 0, -1);
				UIdata
						.drawTxt(
								g,
								"中高级向远程职业,以枪械作为主要武器进行远程战,虽然也有近距离的脚踢技能,但远距离进攻为他们选择的主要方式,善于设置陷阱召唤等技能",
								32, 4,
								17, 0xFFFFFF,
								-1, 0);
			}
		}
	}

	/********************************************/

	public static byte MAINSHOP_page = 0;
	static Image shopJianTouImage;

	public static void initForm_mainShop() {
		shopJianTouImage = Tools.loadImage("shopjiantou");
	}

	/**
	 * Leaving the shop resets it to the first page and releases the arrow image.
	 */
	public static void exitForm_mainShop() {
		MAINSHOP_page = 0;
		shopJianTouImage = null;
	}

	public static boolean isShowTip = false;
	public static String tip = null;
	public static byte archiveFirstState = 0;

	public static int waitType = 0;
	public static int waitTime = 0;

	public static void initForm_archive() {
		waitType = 0;
		select_archive = 0;
		archiveFirstState = 0;
		Record.readRecordInfo();
	}

	/**
	 * asc is recreated here with two zeroed entries.
	 */
	public static void exitForm_archive() {
		bAchieveShowWinMove = true;
		asc = new short[2];
		waitType = 0;
	}

	public static void doForm_archive() {
		// While handlerTip reports true, the rest of this screen's input is skipped.
		if (handlerTip())
			return;
		// A tapped button sets waitType with waitTime 4. Each frame counts down and returns until
		// it reaches 0, so the action runs on the fourth call while drawForm_archive shows the
		// pressed button.
		if (waitType != 0) {
			waitTime--;
			if (waitTime <= 0) {
				waitTime = 0;
			} else {
				return;
			}
			switch (waitType) {
			case 1:
				Record.deleteRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
				Record.deleteRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
				Record.deleteRMS("RMS_SJL_SEN_HD2", Record.RECORD_CUR_ID);
				Record.deleteRMS("RMS_SJF_PEIYANG", Record.RECORD_CUR_ID);
				Record.deleteRMS("RMS_SJF_BATTLE", Record.RECORD_CUR_ID);
				CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1] = new boolean[30];
				CGame.totalMoney = 0;
				Record.play_timer_totle[Record.RECORD_CUR_ID - 1] = 0;
				CGame.played[Record.RECORD_CUR_ID - 1] = false;
				archiveConfirmTempString = null;
				confirmDelRecord = false;
				// The public record is written back after the slot's achievements, play time and
				// played flag are cleared, so the reset persists.
				Record.saveToRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
				waitType = 0;
				break;
			case 2:
				confirmDelRecord = false;
				waitType = 0;
				break;
			case 3:
				if (loadGameType == 0) {
					if (confirmDelRecord) {
						archiveConfirmTempString = null;
						confirmDelRecord = false;
					} else {
						UI_Mainmenu.ReFromBattle = false;
						UI_Mainmenu.exitStart_Continue();
						CGame.setState((byte) 2);
					}
				} else {
					UI_Mainmenu.exitStart_Continue();
					UI_Mainmenu.ReFromBattle = false;
					CGame.setState((byte) 2);
					UI_Mainmenu.curIndex = 1;
				}
				break;
			}
			return;
		}
		// Runs every frame before any key is read, so RECORD_CUR_ID always follows the highlighted
		// slot as 1..3, and arrays indexed by RECORD_CUR_ID - 1 get 0..2.
		Record.RECORD_CUR_ID = (byte) (select_archive + 1);
		switch (archiveFirstState) {
		case 1:
			if (Key.IsKeyPressed(1)) {
				// Adding 3 before decrementing keeps the byte non-negative so the modulo wraps
				// upward, e.g. 0 becomes 3, then 2, then stays 2.
				select_archive += 3;
				select_archive--;
				select_archive %= 3;
			} else if (Key.IsKeyPressed(2)) {
				select_archive++;
				select_archive %= 3;
			} else if (Key.IsKeyPressed(16)) {
				if (loadGameType == 0
						&& Record.savedHeroTemp[Record.RECORD_CUR_ID - 1] != null) {
					archiveConfirmTempString = "确认删除该存档?";
					confirmDelRecord = true;
				}
			} else if (Key.IsKeyPressed(327680)) {
				Record.readEach = true;
				if (loadGameType == 0) {
					if (confirmDelRecord) {
						Record.deleteRMS("RMS_SJL_ROL_HD2",
								Record.RECORD_CUR_ID);
						Record.deleteRMS("RMS_SJL_PUB_HD2",
								Record.RECORD_CUR_ID);
						Record.deleteRMS("RMS_SJL_SEN_HD2",
								Record.RECORD_CUR_ID);
						CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1] = new boolean[30];
						CGame.totalMoney = 0;
						Record.play_timer_totle[Record.RECORD_CUR_ID - 1] = 0;
						CGame.played[Record.RECORD_CUR_ID - 1] = false;
						archiveConfirmTempString = null;
						confirmDelRecord = false;
						Record.saveToRMS("RMS_SJL_PUB_HD2",
								Record.RECORD_CUR_ID);
						return;
					}
					// A role record that reads back marks the slot as in use, so a new game cannot
					// overwrite it.
					if (Record.readFromRMS("RMS_SJL_ROL_HD2",
							Record.RECORD_CUR_ID)) {
						tip = "此存档已经使用！";
						isShowTip = true;
					} else {
						UI_Mainmenu.exitStart_Continue();
						CGame.curLevelID = 0;
						UI_Mainmenu.start_continue = 0;
						CGame.totalMoney = 0;
						CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1] = new boolean[30];
						Record.readFromRMS("RMS_SJL_PUB_HD2",
								Record.RECORD_CUR_ID);
						Record.readFromRMS("RMS_SJF_PEIYANG",
								Record.RECORD_CUR_ID);

						CGame.FPS_RATE = 50L;
						CGame.setState((byte) 15);
					}
				} else {
					// Continuing needs either a saved hero or the played flag, so an empty slot
					// shows a tip instead of loading.
					if (Record.savedHeroTemp[Record.RECORD_CUR_ID - 1] == null
							&& !CGame.played[Record.RECORD_CUR_ID - 1]) {
						tip = "当前存档为空！";
						isShowTip = true;
					} else {
						UI_Mainmenu.exitStart_Continue();
						UI_Mainmenu.start_continue = 1;

						Record.readFromRMS("RMS_SJL_SEN_HD2", Record.RECORD_CUR_ID);
						Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
						Record.readFromRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
						Record.readFromRMS("RMS_SJF_PEIYANG", Record.RECORD_CUR_ID);
						CGame.initLoad_continue(CGame.curLevelID);
					}
				}
			} else if (Key.IsKeyPressed(131072)) {
				Key.initKey();
				if (loadGameType == 0) {
					if (confirmDelRecord) {
						archiveConfirmTempString = null;
						confirmDelRecord = false;
					} else {
						UI_Mainmenu.ReFromBattle = false;
						UI_Mainmenu.exitStart_Continue();
						CGame.setState((byte) 2);
					}
				} else {
					UI_Mainmenu.exitStart_Continue();
					UI_Mainmenu.ReFromBattle = false;
					CGame.setState((byte) 2);
				}
			}
			break;
		}
	}

	public static void pointerForm_archive(CGame Control, int x, int y) {
		if (handlerTip()) {
			Control.keyPressed(6);
			return;
		}

		// While a delete is pending, only the confirm and cancel blocks respond.
		if (confirmDelRecord) {
			if (UIUtil.isPointerInBlock(6, 3, x, y)) {
				waitType = 1;
				waitTime = 4;
			}
			if (UIUtil.isPointerInBlock(6, 4, x, y)) {
				waitType = 2;
				waitTime = 4;
			}
			return;
		}

		switch (archiveFirstState) {
		case 1: {
			if (UIUtil.isPointerInBlock(5
					, 7, x, y)) {
				waitType = 3;
				waitTime = 4;
				return;
			}
			if (UIUtil.isPointerInBlock(5
					, 8, x, y)) {
				Control.keyPressed(48);
				return;
			}
			for (byte i = 0; i < 3; i++) {
				if (UIUtil.isPointerInBlock(5
						, i + 2, x, y)) {
					// The first tap on a slot selects it and a second tap on the same slot
					// confirms with key 5.
					if (select_archive == i)
						Control.keyPressed(5);
					else
						select_archive = i;
					return;
				}
			}
			break;
		}
		}
	}

	public static void drawForm_archive(Graphics g) {
		switch (archiveFirstState) {
		case 0: {
			// The first draw only moves the state from 0 to 1, so doForm_archive and
			// pointerForm_archive ignore input until one frame has been drawn.
			archiveFirstState = 1;
			break;
		}
		case 1: {
			drawFrame(g, 5);
			UIdata.drawSLAni(g, 5,
					+2 + select_archive);
			short[] block;
			for (int i = 0; i < 3; i++) {
				block = UIdata.getBlock(5, 2 + i);
				UITools.drawVScrollString(g, Record.recordInfo[i], 10,
						block[0] - UIdata.UI_offset_X, block[1]
								- UIdata.UI_offset_Y - 8, block[2],
						block[3] + 2, 17, (select_archive == i) ? 60159 : 0x8080, -1);
				
			}

			// The delete prompt only appears when starting a new game (loadGameType 0), the only
			// mode where key 16 can set confirmDelRecord.
			if (loadGameType == 0 && confirmDelRecord) {
				drawFrame(g, 6);
				UIdata.drawSLAni(g, 6,
						3 + 2);
				UIdata.drawTxt(g, archiveConfirmTempString,
						6,
						2, 17, 62203, -1, 0);
			}

			if (waitType != 0) {
				switch (waitType) {
				case 1:
					UIdata.drawSLAni(g, 6,
							3 + 0);
					break;
				case 2:
					UIdata.drawSLAni(g, 6,
							3 + 1);
					break;
				case 3:
					UIdata.drawSLAni(g, 5,
							9);
					break;
				}

			}
			if (isShowTip)
				UIUtil.promptString(g, tip);
			break;
		}
		}
	}

	private static void pointerForm_Map(CGame ctrl, int x, int y) {
		if ( UIUtil
				.isPointerInBlock(5, 5, x, y)) {
			ctrl.keyPressed(6);
		} else if (UIUtil.isPointerInBlock(5, 2, x, y)) {
			ctrl.keyPressed(7);
		}
	}

	// 宠物详细信息界面
	public static CPet curPet;
	public static byte petsFirstState;

	private static void initForm_Pets() {
		petsFirstState = 0;
	}

	private static void exitForm_Pets() {
		petsFirstState = 0;
		curPet = null;
	}

	private static void pointerForm_Pets(CGame ctrl, int x, int y) {
		if ( UIUtil
				.isPointerInBlock(6,
				11, x, y)) {
			ctrl.keyPressed(6);
		} else if (UIUtil.isPointerInBlock(6, 3, x, y)) {
			ctrl.keyPressed(7);
		}
	}
}
