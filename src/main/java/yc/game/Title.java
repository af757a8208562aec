/*
 * Keeps process-wide static state for five titles: whether each is achieved (Title_result) and its
 * level (Title_level), both sized from TITLE_DESC. doResult activates a title at level 1. levelUP
 * raises it one level at a time up to MAXTITLELEVEL-1 = 9, after checking money or mojin against
 * Data_Update.TitleNeed for the next level. Both refresh curHero through updatePro(1). The string
 * methods split each TITLE_DESC entry to get a name, a description and an upgrade text.
 */
package yc.game;

public class Title {//称号类
	
	public static final int MAXTITLELEVEL = 10;
	
	public static final byte TYPE_CHENGHAO = 0;
	// 获得以下称号的需求
	public static final byte TITLE_YONGQI = 0;
	public static final byte TITLE_ZHUANZHU = 1;
	public static final byte TITLE_ZHISHI = 2;
	public static final byte TITLE_ZHUFU = 3;
	public static final byte TITLE_YONGSHENG = 4;
	
	/**
	 * Each entry has the form name|description||template. The name is the text before the first
	 * '|', the description runs from there to '||', and the template follows '||' with 'X'
	 * standing for the percentage.
	 */
	public static final String TITLE_DESC[] = new String[] {
		
		"勇气|施加一个永久的勇气光环，提升主角的攻击力||\t施加一个永久的勇气光环，提升主角的X%攻击力",
		"专注|施加一个永久的专注光环，提升主角的命中率和闪避||施加一个永久的专注光环，提升主角的X%命中率和闪避",
		"知识|施加一个永久的知识光环，提升主角的暴击率||施加一个永久的知识光环，提升主角的X%暴击率",
		"祝福|施加一个永久的祝福光环，提升主角的防御和幸运值||施加一个永久的祝福光环，提升主角的X%防御和幸运值",
		"永生|施加一个永久的永生光环，提升主角的魔法和生命恢复速度||施加一个永久的永生光环，提升主角X%的魔法和生命恢复速度",
		
	};
	
	
	/**
	 * 达成
	 */
	public static boolean[] Title_result = new boolean[TITLE_DESC.length];
	
	/**
	 * 等级
	 */
	public static int[] Title_level = new int[TITLE_DESC.length];
		
	/**
	 * 各项称号对主角属性的影响
	 */
	public static void checkTitle_Pro(){
		checkCondition(TITLE_YONGQI);
		
	}
	/**
	 * 判断成就达成条件
	 */
	public static void checkCondition(byte type){
		
	}
	/**
	 * 达成后进行奖励
	 */
	public static void doResult(byte type){
		
		// Activating an achieved title again resets it to level 1. An unknown type changes neither
		// array but still runs the refresh and record update below.
		switch(type){
		// 激活称号
		case TITLE_YONGQI:
			Title_result[TITLE_YONGQI] = true;
			Title_level[TITLE_YONGQI] = 1;
			break;
		case TITLE_ZHUANZHU:
			Title_result[TITLE_ZHUANZHU] = true;
			Title_level[TITLE_ZHUANZHU] = 1;
			break;
		case TITLE_ZHISHI:
			Title_result[TITLE_ZHISHI] = true;
			Title_level[TITLE_ZHISHI] = 1;
			break;
		case TITLE_ZHUFU:
			Title_result[TITLE_ZHUFU] = true;
			Title_level[TITLE_ZHUFU] = 1;
			break;
		case TITLE_YONGSHENG:
			Title_result[TITLE_YONGSHENG] = true;
			Title_level[TITLE_YONGSHENG] = 1;
			break;
		}
		CGame.curHero.updatePro((byte) 1);
		// Passes the current CGame.totalMoney to the personal record of kind 2.
		Achievement.updatePersonalRecord((byte) 2, CGame.totalMoney);
	}
	// 返回成就效果说明字符串
	public static String getTitleDesc(byte type){
		if(type < 0){
			return "";
		}
		// The slice begins after the first '|' and ends at '||'; for "a|b||c" it is "b".
		int index_start = TITLE_DESC[type].indexOf("|")+1;
		int index_end = TITLE_DESC[type].indexOf("||");
		String temp = TITLE_DESC[type].substring(index_start, index_end);
		return temp;
	}
	// 返回成就结果说明字符串
	public static String getTitleResult(byte type){
		StringBuffer sb = new StringBuffer();
		// At level 9 or above the max-level text is shown. Otherwise the first 'X' in the template
		// becomes level+1, so level 3 shows 4.
		if(Title_level[type] >= MAXTITLELEVEL-1){
			sb.append("满级了");
		}else{
			int index_start = TITLE_DESC[type].indexOf("||") + 2;
			int index_end = TITLE_DESC[type].length();
			String temp = TITLE_DESC[type].substring(index_start, index_end);
			String after;
			String before;
			int index = temp.indexOf("X");
			if(index != -1){
				before = temp.substring(0,index);
				after = temp.substring(index+1, temp.length());			
				temp = before + (Title_level[type] + 1 )+ after;
			}
			sb.append(temp);
		}
		return sb.toString();
	}
	
	// 返回称号名字
	public static String getTitleName(byte type, boolean beHave){
		if(type < 0){
			return "";
		}
		int index_name = TITLE_DESC[type].indexOf("|");
		StringBuffer sb = new StringBuffer();
		// With beHave true only the name is returned; otherwise an achieved or not-achieved suffix
		// from Title_result is added.
		if(beHave){
			sb.append(TITLE_DESC[type].substring(0, index_name));
		}else{
			sb.append(TITLE_DESC[type].substring(0, index_name));
			sb.append(Title_result[type]?"(已达成)":"(未达成)");
		}
		return sb.toString();
	}

	/**
	 * 称号升级条件满足与否
	 * @param title_index 0 - 勇气    		1 - 专注		2 - 知识		3 - 祝福		4 - 永生
	 * @param type	0 - 游戏币为基准	1 - 金子为基准		
	 * @return 0 - 已达满级		2 - 游戏币不足	3 - 金子不足	4 - 成功
	 */
	public static int levelUP(int title_index, int type) {
		// Type 0 compares totalMoney with column 1 of the next level's TitleNeed row, and type 1
		// compares totalMojin with column 2. Any other type skips the cost check. This method only
		// compares funds against the cost and does not subtract them.
		if(Title_level[title_index] < MAXTITLELEVEL-1){
			if(type == 0){
				if (CGame.totalMoney < Data_Update.TitleNeed[title_index][Title_level[title_index] + 1][1]) {
				return 2;
				}
			}else if(type == 1){
				if (CGame.totalMojin < Data_Update.TitleNeed[title_index][Title_level[title_index] + 1][2]) {
					return 3;
				}
			}
			if(Title_level[title_index] < MAXTITLELEVEL-1){
			Title_level[title_index] ++;
			CGame.curHero.updatePro((byte) 1);
			return 4;
			}
		}
		// Returns 0 at the cap, 2 or 3 when funds are short, and 4 after raising the level; 1 is
		// never returned.
		return 0;
	
	}
	public static int getTitlMoney(int title_index, int type) {
		if(Title_level[title_index] >= MAXTITLELEVEL-1){
			return 0;
		}
		// type picks the TitleNeed column for the next level, so at level 2 it reads row 3. It
		// returns 0 once the title reaches level 9.
		return Data_Update.TitleNeed[title_index][Title_level[title_index] + 1][type];
	}
	
	
}
