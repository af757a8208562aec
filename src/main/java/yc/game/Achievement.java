/*
 * Defines the thirty achievement IDs and their text, and grants each achievement's reward once per
 * save slot. Completion state lives in CGame.ACHIEVEMENT_FINISHED, one row per slot chosen by
 * Record.RECORD_CUR_ID - 1, so that ID must be set before any call here (a value of 1 selects row
 * 0). finishAchievement is the entry point: it checks the flag, calls the hero overload of
 * getAchievementResult to add money, score or stats, and passes the ID to GameDoUI. The string
 * getters cut ACHIEVEMENT_DESC entries into name, condition and reward for display.
 */
package yc.game;

public class Achievement {

	/**
	 * IDs are zero-based indexes: ACHIEVEMENT_n equals n - 1 and selects both ACHIEVEMENT_DESC[n -
	 * 1] and the matching flag column.
	 */
	public final static byte ACHIEVEMENT_1 = 0;
	public final static byte ACHIEVEMENT_2 = 1;
	public final static byte ACHIEVEMENT_3 = 2;
	public final static byte ACHIEVEMENT_4 = 3;
	public final static byte ACHIEVEMENT_5 = 4;
	public final static byte ACHIEVEMENT_6 = 5;
	public final static byte ACHIEVEMENT_7 = 6;
	public final static byte ACHIEVEMENT_8 = 7;
	public final static byte ACHIEVEMENT_9 = 8;
	public final static byte ACHIEVEMENT_10 = 9;
	public final static byte ACHIEVEMENT_11 = 10;
	public final static byte ACHIEVEMENT_12 = 11;
	public final static byte ACHIEVEMENT_13 = 12;
	public final static byte ACHIEVEMENT_14 = 13;
	public final static byte ACHIEVEMENT_15 = 14;
	public final static byte ACHIEVEMENT_16 = 15;
	public final static byte ACHIEVEMENT_17 = 16;
	public final static byte ACHIEVEMENT_18 = 17;
	public final static byte ACHIEVEMENT_19 = 18;
	public final static byte ACHIEVEMENT_20 = 19;
	public final static byte ACHIEVEMENT_21 = 20;
	public final static byte ACHIEVEMENT_22 = 21;
	public final static byte ACHIEVEMENT_23 = 22;
	public final static byte ACHIEVEMENT_24 = 23;
	public final static byte ACHIEVEMENT_25 = 24;
	public final static byte ACHIEVEMENT_26 = 25;
	public final static byte ACHIEVEMENT_27 = 26;
	public final static byte ACHIEVEMENT_28 = 27;
	public final static byte ACHIEVEMENT_29 = 28;
	public final static byte ACHIEVEMENT_30 = 29;

	/**
	 * Count of IDs, matching the thirty ACHIEVEMENT_DESC entries, so valid IDs run from 0 to 29.
	 */
	public final static byte MAX_ACHIEVEMENT = 30;
	public static byte added_PPOINTS = 0;

	public final static byte PLAYER_TIMER_1 = 0;
	public final static byte PLAYER_TIMER_2 = 1;
	public final static byte PLAYER_TIMER_3 = 2;
	public final static byte FAST_PASS_LEVEL = 3;
	public final static byte PERSONAL_RECORD_LEVEL_PASS = 4;
	public final static byte PERSONAL_RECORD_LEVEL_PAY = 5;
	public final static byte PERSONAL_RECORD_LEVEL_SECTION = 6;
	public final static byte PERSONAL_RECORD_MAX_NUM = 5;

	public final static byte PERSONAL_RECORD_PLAYER_TIMER = 0,
			PERSONAL_RECORD_MOST_COMBO = 1;
	public final static byte PERSONAL_RECORD_MONEY = 2;
	public final static byte PERSONAL_RECORD_SUIT = 3;

	/**
	 * Each entry has the form name|condition and reward||reward; the getters split on the first
	 * single bar and on the double bar, so a name containing a bar would shift every split.
	 */
	public final static String ACHIEVEMENT_DESC[] = {
			"初识海盗|存档游戏时间累积达到30分钟,金钱奖励1500,积分+5||金钱奖励1500,积分+5",
			"小有研究|存档游戏时间累积达到3个小时,金钱奖励5000,积分+15||金钱奖励5000,积分+15",
			"痴迷沉醉|存档游戏时间累计达到10个小时,金钱奖励8000,积分+30||金钱奖励8000,积分+30",
			"玩转海盗|存档游戏时间累计达到20个小时,金钱奖励15000,积分+30||金钱奖励15000,积分+30",
			"小有富余|金钱达到10万以上,防御增加25点,积分+15||防御增加25点,积分+15",
			"百万富翁|金钱达到100万以上,防御增加50点,积分+35||防御增加50点,积分+35",
			"富可敌国|金钱达到500万以上,防御增加100点,积分+150||防御增加100点,积分+150",
			"学艺小成|连击数达到80以上,增加10点攻击力,积分+5||增加10点攻击力,积分+5",
			"武艺精湛|连击数达到200以上,增加20点攻击力,积分+10||增加20点攻击力,积分+10",
			"连击之王|连击数达到500以上,增加40点攻击力,积分+35||增加40点攻击力,积分+35",
			"神之境界|连击数达到1000以上,增加80点攻击力,积分+50||增加80点攻击力,积分+50",
			"幸运女神|集齐幸运套装一套,奖励金钱2000,积分+50||奖励金钱2000,积分+50",
			"皮糙肉厚|集齐不死套装一套,奖励金钱4000,积分+50||奖励金钱4000,积分+50",
			"战争之神|集齐战神套装一套,奖励金钱6000,积分+50||奖励金钱6000,积分+50",
			"海王加护|集齐海王套装一套,奖励金钱10000,积分+50||奖励金钱10000,积分+50",
			"暗黑之力|集齐暗黑套装一套,奖励金钱15000,积分+50||奖励金钱15000,积分+50",
			"幽龙之魂|集齐幽龙套装一套,奖励金钱20000,积分+50||奖励金钱20000,积分+50",
			"形象大使|集齐所有套装,奖励金钱50000,积分+100||奖励金钱50000,积分+100",
			"小小海盗|通关通关所有场景的普通难度,奖励金钱10000,积分+50||奖励金钱10000,积分+50",
			"无畏艰巨|通关通关所有场景的困难难度,奖励金钱20000,积分+100||奖励金钱20000,积分+100",
			"海盗之王|通关通关所有场景的专家难度,奖励金钱40000,积分+150||励金钱40000,积分+150",
			"成为海盗|激活正版游戏,金钱奖励2500,积分+50||金钱奖励2500,积分+50",
			"支持星舟|短信消费十元,金钱奖励10000,积分+50||金钱奖励10000,积分+50",
			"谢谢惠顾|短信消费二十元,金钱奖励20000,积分+50||金钱奖励20000,积分+50",
			"骨灰玩家|短信消费三十元,金钱奖励40000,积分+50||金钱奖励40000,积分+50",
			"着陆空岛|完成序章,防御增加5点,积分+40||防御增加5点,积分+40",
			"搜救时间|完成第一章,防御增加5点,积分+40||防御增加5点,积分+40",
			"拯救爱娜|完成第二章,防御增加5点,积分+40||防御增加5点,积分+40",
			"踏平罗兰|完成第三章,防御增加5点,积分+40||防御增加5点,积分+40",
			"艾尔兰德|完成最终章,防御增加5点,积分+40||防御增加5点,积分+40",
	};

	public static boolean updatePersonalRecord(byte curAchievementID,
			int personalRecord) {
		boolean isUpdate = false;

		return isUpdate;
	}

	/**
	 * Returns true only the first time an ID is finished for the current slot; later calls return
	 * false and grant nothing, so rewards cannot stack.
	 */
	public static boolean finishAchievement(XHero hero, byte achievement_id) {
		// 只有当记录不存在的情况下才能更新记录
		// 更新完记录之后立刻退出激活
		if (CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][achievement_id] == true) {
			return false;
		} else {
			// The flag is set before the reward is applied, and getAchievementResult sets it
			// again, which changes nothing on this path.
			CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][achievement_id] = true;
			getAchievementResult(hero, achievement_id);
			// hasGet is updated on CGame.curHero, while the reward above goes to the hero
			// argument.
			CGame.curHero.hasGet[achievement_id] = true;
			GameDoUI.addIntoAchieveShowList(achievement_id);
			return true;
		}
	}

	/**
	 * 领取成就
	 * 
	 * @param hero
	 * @param achievement_id
	 */
	public static void getAchievementResult(XHero hero, byte achievement_id) {
		// A null hero returns before any reward or flag change, so the achievement stays
		// unfinished for the slot.
		if (hero == null)
			return;

		switch (achievement_id) {
		case ACHIEVEMENT_1:
			CGame.totalMoney += 1500;
			CGame.QQ_score += 5;
			break;
		case ACHIEVEMENT_2:
			CGame.totalMoney += 5000;
			CGame.QQ_score += 15;
			break;
		case ACHIEVEMENT_3:
			CGame.totalMoney += 8000;
			CGame.QQ_score += 30;
			break;
		case ACHIEVEMENT_4:
			CGame.totalMoney += 15000;
			CGame.QQ_score += 30;
			break;
		case ACHIEVEMENT_5:
			// Stat rewards use a fixed factor: 5 * 5 = 25 added to property[7] matches the 25 in
			// this entry's description, and cases 8 to 11 add 2 * n to property[6], for example 2
			// * 40 = 80.
			hero.property[7] += 5 * 5;// 防御增加25点
			CGame.QQ_score += 15;
			break;
		case ACHIEVEMENT_6:
			hero.property[7] += 5 * 10;// 防御增加50点
			CGame.QQ_score += 35;
			break;
		case ACHIEVEMENT_7:
			hero.property[7] += 5 * 20;// 防御增加100点
			CGame.QQ_score += 150;
			break;
		case ACHIEVEMENT_8:
			hero.property[6] += 2 * 5;// 增加10点攻击力
			CGame.QQ_score += 5;
			break;
		case ACHIEVEMENT_9:
			hero.property[6] += 2 * 10;// 增加20点攻击力
			CGame.QQ_score += 10;
			break;
		case ACHIEVEMENT_10:
			hero.property[6] += 2 * 20;// 增加40点攻击力
			CGame.QQ_score += 35;
			break;
		case ACHIEVEMENT_11:
			hero.property[6] += 2 * 40;// 增加80点攻击力
			CGame.QQ_score += 50;
			break;
		case ACHIEVEMENT_12:
			CGame.totalMoney += 2000;
			CGame.QQ_score += 50;
			break;
		case ACHIEVEMENT_13:
			CGame.totalMoney += 4000;
			CGame.QQ_score += 50;
			break;
		case ACHIEVEMENT_14:
			CGame.totalMoney += 6000;
			CGame.QQ_score += 50;
			break;
		case ACHIEVEMENT_15:
			CGame.totalMoney += 10000;
			CGame.QQ_score += 50;
			break;
		case ACHIEVEMENT_16:
			CGame.totalMoney += 15000;
			CGame.QQ_score += 50;
			break;
		case ACHIEVEMENT_17:
			CGame.totalMoney += 20000;
			CGame.QQ_score += 50;
			break;
		case ACHIEVEMENT_18:
			CGame.totalMoney += 50000;
			CGame.QQ_score += 100;
			break;
		case ACHIEVEMENT_19:
			CGame.totalMoney += 10000;
			CGame.QQ_score += 50;
			break;
		case ACHIEVEMENT_20:
			CGame.totalMoney += 20000;
			CGame.QQ_score += 100;
			break;
		case ACHIEVEMENT_21:
			CGame.totalMoney += 40000;
			CGame.QQ_score += 150;
			break;
		case ACHIEVEMENT_22:
			CGame.totalMoney += 2500;
			CGame.QQ_score += 50;
			break;
		case ACHIEVEMENT_23:
			CGame.totalMoney += 10000;
			CGame.QQ_score += 50;
			break;
		case ACHIEVEMENT_24:
			CGame.totalMoney += 20000;
			CGame.QQ_score += 50;
			break;
		case ACHIEVEMENT_25:
			CGame.totalMoney += 40000;
			CGame.QQ_score += 50;
			break;
		// The five chapter achievements share one reward: +5 on property[7] and 40 score.
		case ACHIEVEMENT_26:
		case ACHIEVEMENT_27:
		case ACHIEVEMENT_28:
		case ACHIEVEMENT_29:
		case ACHIEVEMENT_30:
			hero.property[7] += 5;// 防御增加5点
			CGame.QQ_score += 40;
			break;
		}
		// Because the flag is set here, a direct call also marks the achievement done, not only a
		// call through finishAchievement; an ID that matches no case is still flagged.
		CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][achievement_id] = true;
	}

	public static void addAchievementResultToHero(XHero newHero) {
	}

	/**
	 * 得到成就的名称，并显示是否激活
	 * 
	 * @param achievement_id
	 * @return
	 */
	public static String getAchievementName(byte achievement_id) {
		// 未激活就显示未激活，激活就显示激活了
		if (achievement_id < 0)
			return "";

		// Worked example: for ID 0 the first bar comes right after the four-character name, so
		// substring(0, 4) gives the name, and the achieved or not-achieved suffix is then taken
		// from the current slot's flag.
		int index_name = ACHIEVEMENT_DESC[achievement_id].indexOf("|");
		StringBuffer sb = new StringBuffer();
		sb.append(ACHIEVEMENT_DESC[achievement_id].substring(0, index_name));
		sb
				.append(CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][achievement_id] ? "(已达成)"
						: "(未达成)");
		return sb.toString();
	}

	/**
	 * 返回成就的描述
	 * 
	 * @param achievement_id
	 * @return
	 */
	public static String getAchievementDesc(byte achievement_id) {
		// The start is one past the first bar and the end is where the double bar begins, so the
		// result is the condition-and-reward text between them.
		int index_start = ACHIEVEMENT_DESC[achievement_id].indexOf("|") + 1;
		int index_end = ACHIEVEMENT_DESC[achievement_id].indexOf("||");

		return ACHIEVEMENT_DESC[achievement_id].substring(index_start,
				index_end);
	}

	/**
	 * 返回成就的奖励，编号为负时返回空
	 * 
	 * @param achievement_id
	 * @return
	 */
	public static String getAchievementResult(byte achievement_id) {
		if (achievement_id < 0)
			return "";

		// Adding 2 skips both bars, so the substring to the end of the entry is the reward text
		// alone.
		int index_start = ACHIEVEMENT_DESC[achievement_id].indexOf("||") + 2;
		int index_end = ACHIEVEMENT_DESC[achievement_id].length();

		return ACHIEVEMENT_DESC[achievement_id].substring(index_start, index_end);
	}
}
