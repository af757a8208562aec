package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameDoUI {

	public static boolean isShowTip;
	public static String tip;

	/**
	 * Taps are translated into key codes 6 and 7. The detail popup's block only responds while it
	 * is open.
	 */
	private static void pointerForm_skill(CGame ctrl, final int x, final int y) {
		switch (curSkillThirdState) {
		case 1:
			if (UIUtil.isPointerInBlock(22, 2, x, y))
				ctrl.keyPressed(7);
			break;
		default:
			break;
		}
		if (UIUtil.isPointerInBlock(4, 4, x, y))
			ctrl.keyPressed(6);
		else if (UIUtil.isPointerInBlock(4, 6, x, y))
			ctrl.keyPressed(7);
	}

	// 技能
	static Image lvImage;
	static Image skillNum;

	public static byte curSkillFirstState;

	public static byte curSkillSecondState;
	public static byte curSkillThirdState;
	private static byte skill_index;
	private static byte skill_function_index; 
	private static byte skill_hot_key_index;

	public static void doForm_skill() {
		if (!handlerTip())
			switch (curSkillFirstState) {
			case 0:
				if (Key.IsKeyPressed(327680) || Key.IsKeyPressed(2)) {
					curSkillFirstState = 1;
					skill_index = 0;
				} else if (Key.IsKeyPressed(131072)) {
					Key.initKey();
					// Coming from state 19, exit goes to state 4 instead of returning to the
					// previous state.
					if (CGame.preState == 19) {
						CGame.setState((byte) 4);
					} else {
						CGame.setState(CGame.preState);
					}
				} else if (Key.IsKeyPressed(4) || Key.IsKeyPressed(32))
					setCurrent(2);
				else if (Key.IsKeyPressed(8) || Key.IsKeyPressed(128))
					setCurrent(6);
				
				break;
			case 1:
				switch (curSkillSecondState) {
				case 0:
					if (Key.IsKeyPressed(32)) {
						setCurrent(2);
					} else if (Key.IsKeyPressed(128)) {
						setCurrent(5);
					} else if (Key.IsKeyPressed(327680)) {
						Key.initKey();
						// An unlearned level-0 skill with a positive price opens the learn prompt.
						// A price of zero or less means the slot is empty. Otherwise the
						// three-entry function menu opens.
						if ((CGame.heros[0].skills[skill_index].getLevel() == 0) &&CGame.heros[0].skills[skill_index].hasLearn() == false && CGame.heros[0].skills[skill_index].getUpPrice() > 0)  curSkillFirstState = 2; //	已经开启的技能不显示开启提示	
						else if (CGame.heros[0].skills[skill_index].getUpPrice() <= 0) {tip = "无此技能!"; isShowTip = true; }
						else { curSkillSecondState = 1;  curSkillThirdState = 0;  skill_function_index = 0;  }
					} else if (Key.IsKeyPressed(1)) {
						skill_index -= 3;
						// Moving up from the top row hands focus back to the tab bar. A
						// skill_index of -1 means no skill is selected, and drawForm_skill checks
						// for it.
						if (skill_index < 0) {curSkillFirstState = 0; skill_index = -1;}
					} else if (Key.IsKeyPressed(2)) {
						skill_index += 3;
						// Seven skills sit in rows of three (indices 0 to 6), so moving down adds
						// 3 and is undone past 6. For example, 5 + 3 = 8 falls back to 5, while 3
						// + 3 = 6 is kept.
						if (skill_index > 6) skill_index -= 3; 
					} else if (Key.IsKeyPressed(4)) { 
						skill_index--;
						if (skill_index < 0) skill_index++;
					} else if (Key.IsKeyPressed(8)) {
						skill_index++;
						if (skill_index > 6) skill_index--;
					} else if (Key.IsKeyPressed(131072)) { 
						Key.initKey();
						curSkillFirstState = 0;
						skill_index = -1;
					}
					break;

				case 1:
					switch (curSkillThirdState) {
					case 0:
						if (Key.IsKeyPressed(1)) {
							if (skill_function_index > 0) skill_function_index--; 
						} else if (Key.IsKeyPressed(2)) {
							// The function menu has three entries: 0 shows details, 1 levels up, 2
							// sets the hotkey.
							if (skill_function_index < 2) skill_function_index++;
						} else if (Key.IsKeyPressed(327680)) {
							switch (skill_function_index) {
							case 0:
								UIdata.Vcounter = 0;
								curSkillThirdState = 1;
								break;
							case 1:
								// The value returned by upLevel() indexes Skill.AddResult to pick
								// the tip text.
								tip = Skill.AddResult[CGame.heros[0].skills[skill_index].upLevel()];
								isShowTip = true;
								curSkillSecondState = 0;
								break;
							case 2:
								curSkillThirdState = 2;
								skill_hot_key_index = 0;
								break;
							}
						} else if (Key.IsKeyPressed(131072)) {
							Key.initKey();
							curSkillSecondState = 0;
						}
						break;

					case 1:
						if (Key.IsKeyPressed(4)) {
							// In the detail view, left and right stop at unlearned neighbours, so
							// only learned skills can be browsed.
							if (skill_index > 0 && CGame.heros[0].skills[skill_index - 1].hasLearn()) skill_index--;
						} else if (Key.IsKeyPressed(8)) {
							if (skill_index < 6 && CGame.heros[0].skills[skill_index + 1].hasLearn()) skill_index++;
						} else if (Key.IsKeyPressed(131072)) {
							Key.initKey();
							curSkillThirdState = 0;
						}
						break;
					case 2: // 快捷键设置
						if (Key.IsKeyPressed(1)) {
							if (skill_hot_key_index > 0) skill_hot_key_index--;
						} else if (Key.IsKeyPressed(2)) {
							// There are six hotkey slots, 0 to 5.
							if (skill_hot_key_index < 5) skill_hot_key_index++;
						} else if (Key.IsKeyPressed(131072)) {
							curSkillThirdState = 0;
						} else if (Key.IsKeyPressed(327680)) {
							CGame.heros[0].skills[skill_index].changeHotKey(skill_hot_key_index);
							tip = "设置快捷键成功!";
							isShowTip = true;
							curSkillThirdState = 0;
						}
						break;
					case 3:  
						if (Key.IsKeyPressed(327680)) {
							Key.initKey();
							CGame.heros[0].skills[skill_index].clear();
							curSkillSecondState = 0;
						} else if (Key.IsKeyPressed(131072)) {
							Key.initKey();
							curSkillSecondState = 0;
						}
						break;
					case 4:  // 没有可以重置的技能
						if (Key.IsKeyPressed(327680)) {
							Key.initKey();
						} else if (Key.IsKeyPressed(131072)) {
							Key.initKey();
							curSkillSecondState = 0;
						}
						break;
					}
					break;
				}
				break;
			case 2: 
				if (Key.IsKeyPressed(327680)) {
					Key.initKey();
					// A skill can be learned only if it starts a row (0, 3 or 6) or the skill to
					// its left is already learned.
					if (skill_index == 0 || CGame.heros[0].skills[skill_index - 1].hasLearn() || skill_index % 3 == 0) {
						if (CGame.heros[0].skills[skill_index].learn()) tip = " 学习成功,该技能已开启!";
						else tip = "技能点不够!";
					} else tip = "请先开启左边的技能!";
					curSkillFirstState = 1;
					isShowTip = true;
				} else if (Key.IsKeyPressed(131072)) {
					Key.initKey();
					curSkillFirstState = 1;
				}
				break;
			default:
				break;
			}
	}
	
	public static void drawForm_skill(Graphics g) {
		drawFrame(g, 4);
		drawFrame(g, 0);
		UIdata.drawSLAni(g, 0, 4);
		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.heros[0].property[11], 4, 31, true, 0); 
		// The description is hidden when nothing is selected or when the detail popup already
		// shows it.
		if (skill_index != -1 && curSkillThirdState != 1) {
			UIdata.drawSLAni(g, 4, skill_index + 7);
			UIdata.drawTxt(g, CGame.heros[0].skills[skill_index].getCurInfo(), 4, 32, 20, 62203, -1, 0);
		}
		for (int i = 0; i < 7; i++) {
			UIUtil.drawIconInBlock(g, 4, 7 + i, CGame.heros[0].skills[i].getIconID());
			if (!CGame.curHero.skills[i].hasLearn()) {
				final short[] block = UIdata.getBlock(4, 7 + i);
				g.drawImage(CGame.CoverImage, block[0]-UIdata.UI_offset_X, block[1]-UIdata.UI_offset_Y, 0);
			}
			final short[] block = UIdata.getOffsetBlock(4, 19 + i);

			g.drawImage(lvImage, block[0], block[1], 0);
			// The number is shifted 7 px left for each tens digit so two-digit levels stay
			// centred. For example, level 12 gives 12 / 10 * 7 = 7 px.
			UIUtil.drawImageNumInPos(g, skillNum, 10, CGame.heros[0].skills[i].getLevel(), block[0] + block[2] / 2 - CGame.heros[0].skills[i].getLevel() / 10 * 7, block[1] + block[3] / 5-1, 0);
		}

		switch (curSkillFirstState) {
		case 0:
			UIUtil.drawMoveMouse(g, 0, 4);
			break;
		case 1:
			switch (curSkillSecondState) {
			case 0:
				if (skill_index != -1) UIUtil.drawMoveMouse(g, 4, skill_index + 7);
				break;
			case 1:
				switch (curSkillThirdState) {
				case 0:
				{
					final short[] block = UIdata.getBlock(4, skill_index + 19);
					drawFrameInPos(g, 13, block[0], block[1]);
					UIdata.drawSLAniInPos(g, 13, skill_function_index + 2, block[0], block[1]);
				}
					break;
				case 1:
					drawFrame(g, 22);
					UIUtil.drawIconInBlock(g, 22, 3, CGame.heros[0].skills[skill_index].getIconID());
					UIdata.drawTxt(g, CGame.heros[0].skills[skill_index].getName(), 22, 4, 17, 62203, -1, 0);
					UIdata.drawTxt(g, CGame.heros[0].skills[skill_index].getCurInfo(), 22, 5, 20, 62203, -1, 0);
					break;
				case 2:
					drawFrameInBlock(g, 13, 4, 19 + skill_index);
					UIdata.drawSLAniInBlock(g, 13, skill_function_index + 2, 4, 19 + skill_index);

					short[] b = UIdata.getBlock(4, skill_index + 19);
					// The hotkey panel is drawn 78 px left of and 98 px above the selected skill's
					// level block.
					b[0] -= 78;b[1] -= 98;
					drawFrameInPos(g, 12, b[0], b[1]);  // 快捷键设置
					UIdata.drawSLAniInPos(g, 12, skill_hot_key_index + 2, b[0], b[1]);
					break;
				case 3:
					drawFrame(g, 6);
					UIdata.drawTxt(g, "Whether to reset the skill level &After reset will restore to the level。", 6, 2, 17, 62203, -1, 0);
					break;
				case 4:
					drawFrame(g, 6);
					UIdata.drawTxt(g, "You haven't buy skills to wash some props，get？", 6, 2, 17, 62203, -1, 0);
					break;
				}

				break;
			}

			break;
		case 2:
			drawFrame(g, 6);
			UIdata.drawTxt(g, "Whether to learn this skill?&Learning will consume" + CGame.heros[0].skills[skill_index].getPrice() + "Skill points", 6, 2, 17, 62203, -1, 0);
			break;
		}

		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.totalMoney, 4, 33, true, 0);
		if (isShowTip)	UIUtil.promptString(g, tip);
	}

	public static void updateForm_skill() {}

	// //////////////////////系统///////////////////////
	public static byte curSystemFirstState;
	public static byte curSystemSecondState;

	private static byte system_function_index;
	/**
	 * Entries below zero mark options that up and down navigation skips. Other values pick the
	 * block drawn for that option.
	 */
	private static byte[] system_function;

	public static void initForm_System() {
		curSystemFirstState = 0;
		curSystemSecondState = 0;
		// An index of -1 means focus starts on the tab bar.
		system_function_index = -1;
	}

	public static void exitForm_System() {}

	public static void doForm_System() {
		if (!handlerTip())
			switch (curSystemFirstState) {
			case 0:
				if (Key.IsKeyPressed(327680) || Key.IsKeyPressed(2)) {
					curSystemFirstState = 1;
					curSystemSecondState = 0;
					system_function_index = 0;
				} else if (Key.IsKeyPressed(131072)) {
					if (CGame.preState == 19) CGame.setState((byte) 4);
					else CGame.setState(CGame.preState);
				} else if (Key.IsKeyPressed(4) || Key.IsKeyPressed(32)) setCurrent(6);
				else if (Key.IsKeyPressed(8) || Key.IsKeyPressed(128)) setCurrent(1);
				break;
			case 1:
				switch (curSystemSecondState) {
				case 0:
					if (Key.IsKeyPressed(32)) setCurrent(6);
					else if (Key.IsKeyPressed(128)) setCurrent(1);
					else if (Key.IsKeyPressed(1)) {
						system_function_index--;
						if (system_function_index == -1) curSystemFirstState = 0;
						// 跳过不可用的选项
						while (system_function_index != -1 && system_function[system_function_index] < 0) {
							system_function_index--;
							if (system_function_index == -1) curSystemFirstState = 0;
						}
					} else if (Key.IsKeyPressed(2)) {
						if (system_function_index < system_function.length - 1) system_function_index++;
						while (system_function[system_function_index] < 0)
							if (system_function_index < system_function.length - 1) system_function_index++;
					} else if (Key.IsKeyPressed(8)) {
						// Indices 4/5 and 6/7 are side-by-side pairs, so left and right only move
						// within a pair.
						if (system_function_index == 4 || system_function_index == 6) system_function_index++;
					} else if (Key.IsKeyPressed(4)) {
						if (system_function_index == 5 || system_function_index == 7) system_function_index--;
					} 
					else if (Key.IsKeyPressed(327680)) {
						Key.initKey();
						switch (system_function_index) {
						case 0:
							setCurrent(33);
							break;
						case 1:// 统计
							curSystemSecondState = 4;
							initForm_PersonalRecord();
							break;	
						case 2:// 成就
							curSystemSecondState = 3;
							initForm_Achievement();
							break;
						case 3:// 上传积分 
							// Scores are uploaded only from level 3 onwards and only when the
							// score is non-zero.
							if (CGame.curLevelID < 3) {
								tip = "暂时无法上传积分!";
								isShowTip = true;
							} else if (CGame.QQ_score == 0) {
								tip = "积分为0无法上传";
								isShowTip = true;
							} else {
								CGame.showPause = true;
								CGame.showUPloadInfo = true;
								try {
									// This blocks the calling thread for 2000 ms.
									Thread.sleep(2000);
								} catch (InterruptedException ex) {
									ex.printStackTrace();
								}
							}
							break;
						case 4:
						case 5: // 自动喝药
							curSystemSecondState = 5;
							break;
						case 6:
						case 7: // 音乐开关
							curSystemSecondState = 1;
							break;
						case 8:
							curSystemSecondState = 2;
							break;// 返回主菜单
						}
					} else if (Key.IsKeyPressed(131072)) {
						curSystemFirstState = 0;
						system_function_index = -1;
					}
					break;
				case 1:
					if (Key.IsKeyPressed(327680)) {
						Key.initKey();
						if (system_function_index == 6) curSystemSecondState = 0;
						else if (system_function_index == 7) curSystemSecondState = 0;
					} else if (Key.IsKeyPressed(131072)) {
						Key.initKey();
						curSystemSecondState = 0;
					}
					break;
				case 2:
					if (Key.IsKeyPressed(327680)) {
						Key.initKey();
						
						// Teaching mode is switched off and the hero's skill effects and the map
						// buffer are cleared before the game run and images are released. Only
						// after that does the state change to the main menu. Hero and map may be
						// null here, so both are checked.
						XTeach.IsTeaching = false;
						if (CGame.curHero != null) CGame.curHero.clearSkillEffect();
						if (CGame.curMap != null) CGame.curMap.destoryBuffer();
						CGame.destoryGameRun();
						CGame.releaseImage();
						UI_Mainmenu.ReFromBattle = false;
						CGame.setState((byte) 2);
					} else if (Key.IsKeyPressed(131072)) {
						Key.initKey();
						curSystemSecondState = 0;
					}
					break;
				case 3:
					doForm_Achievement();
					break;
				case 4:
					doForm_PersonalRecord();
					break;
				case 5:
					if (Key.IsKeyPressed(327680)) {
						Key.initKey();
						// Index 4 turns automatic healing on and index 5 turns it off. Both close
						// the dialog.
						if (system_function_index == 4) { // 开
							XHero.isAutoCure = true;
							curSystemSecondState = 0;
						} else if (system_function_index == 5) { // 关
							XHero.isAutoCure = false;
							curSystemSecondState = 0;
						}
					} else if (Key.IsKeyPressed(131072)) {
						Key.initKey();
						curSystemSecondState = 0;
					}
					break;
				}
				break;
			}

	}

	public static void updateForm_System() {}

	private static void pointerForm_System(CGame ctrl, final int x, final int y) {
		if (UIUtil.isPointerInBlock(7, 2, x, y))
			ctrl.keyPressed(6);
		else if (UIUtil.isPointerInBlock(7, 6, x, y))
			ctrl.keyPressed(7);
	}

	public static void drawForm_System(Graphics g) {
		// The achievement screen draws its own layout, so the common frame is skipped.
		if (curSystemSecondState != 3) {
			drawFrame(g, 7);
			drawFrame(g, 0);
			UIdata.drawSLAni(g, 0, 7);
			UIUtil.drawImageNumInBlockWithDeviation(g, CGame.totalMoney, 7, 17, true, 0);
		}
		switch (curSystemFirstState) {
		case 0:
			UIUtil.drawMoveMouse(g, 0, 7);
			break;
		case 1:
			// State 1 reads system_function, so it must hold an entry for every index the cursor
			// can reach.
			UIdata.drawSLAni(g, 7, system_function[system_function_index]);
			switch (curSystemSecondState) {
			case 0:
				UIUtil.drawMoveMouse(g, 7, system_function[system_function_index]);
				break;
			case 1:
				drawFrame(g, 6);
				UIdata.drawTxt(g, system_function_index == 6 ? "确认打开音乐?" : "确认关闭音乐?", 6, 2, 17, 62203, -1, 0);
				break;
			case 2:
				drawFrame(g, 6);
				UIdata.drawTxt(g, "返回主菜单?", 6, 2, 17, 62203, -1, 0);
				break;
			case 3:
				drawForm_Achievement(g);
				break;
			case 4:
				drawForm_PersonalRecord(g);
				break;
			case 5:
				drawFrame(g, 6);
				UIdata.drawTxt(g, system_function_index == 4 ? "确认打开自动喝药?" : "确认关闭自动喝药?", 6, 2, 17, 62203, -1, 0);
				break;
			}
			break;
		}

		if (isShowTip) UIUtil.promptString(g, tip);
	}
}
