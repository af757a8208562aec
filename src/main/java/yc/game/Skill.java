/*
 * Tracks one skill's level, learned flag, spent points, hotkey slot and cooldown, and reads its
 * fixed numbers from the Data and Data_Update tables by skillID and, for costs and required hero
 * level, by current level. learn() spends skill points from CGame.heros[0].property[11], and
 * upLevel() spends CGame.totalMoney once the hero level in property[0] meets the table value.
 * changePro derives per-level numbers from table base values. getChangeInfo and getInfo put those
 * numbers into the description template to build display text. clear() hands pointCount back to
 * the hero's point pool and drops the skill to level 1.
 */
package yc.game;

public class Skill {//技能类

	public static final int UP_LEVEL_SUCC = 0;	// 加点成功
	public static final int POINTS_NOT_ENOUGH = 1;	// 点数不足
	public static final int MAX_LEVEL = 2;	// 等级已满
	public static final int NO_SKILL = 3;	// 无此技能
	/**
	 * Indexed by the four result codes above, so AddResult[POINTS_NOT_ENOUGH] is the second
	 * message.
	 */
	public static final String AddResult[] = {"加点成功!", "技能点不够!",
											  "等级已满!", "无此技能"};
	/** 技能最高等级 */
	public static final int MAXLEVEL = 15;

	/** 技能ID */
	private int skillID;
	/** 等级 */
	public int level;
	
	/** 是否学习了 */
	private boolean hasLearn;
	/** 学习技能后花费的学习点数 */
	private int pointCount;
	/** 快捷键索引 */
	private int hotKeyIndex;
	
	/** 技能可用后隔一段时间进入冷却间隔 */
	byte CDflag = -1;
	
	/**
	 * CDMaxTime starts at 250 and CDTime at 0; setCDTime keeps CDTime from going negative and
	 * moves CDflag between usable (-1) and waiting (0).
	 */
	private int CDMaxTime;
	private int CDTime;
	
	private final byte MP = 0;
	private final byte ATT = 1;
	private final byte ATT_DATE = 2;
	private final byte MAX_MP = 3;
	private final byte DEF_UP = 4;
	private final byte MAX_HP = 5;	

	/** 构造函数。 */
	public Skill(int skillID, int hotKeyIndex) {
        this.skillID = skillID;
		// 设置等级和其它属性值
		this.level = 0;
		this.hasLearn = false;
		this.pointCount = 0;
		this.hotKeyIndex = hotKeyIndex;
		CDMaxTime = 250;
		CDTime = 0;
	}

	/**
	 * Same as the two-argument constructor with hotkey slot 5.
	 */
	public Skill(int skillID) {
		this(skillID, 5);
	}

	public int getSkillID() {
		return skillID;
	}

	public int getLevel() {
		return level;
	}

	public int getHotKeyIndex() {
		return hotKeyIndex;
	}

	public int getPointCount() {
		return pointCount;
	}

	public boolean isHasLearn() {
		return hasLearn;
	}

	public int getCDMaxTime() {
		return CDMaxTime;
	}

	public int getCDTime() {
		return CDTime;
	}

	public void setHotKeyIndex(int hotKeyIndex) {
		this.hotKeyIndex = hotKeyIndex;
	}

	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}

	public void setSkillID(int skillID) {
		this.skillID = skillID;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setHasLearn(boolean hasLearn) {
		this.hasLearn = hasLearn;
	}

	public void setCDMaxTime(int cDMaxTime) {
		CDMaxTime = cDMaxTime;
	}

	/**
	 * A negative value is stored as 0 and sets CDflag to -1, and a positive value sets CDflag to
	 * 0. Zero is stored but leaves CDflag unchanged, so setCDTime(-3) gives CDTime 0 and CDflag
	 * -1, while setCDTime(0) keeps whatever flag was set before.
	 */
	public void setCDTime(int cDTime) {
		CDTime = cDTime;
		if(CDTime < 0){//为负数时，即为恢复可使用状态
			CDTime = 0;
			CDflag = -1;
		}
		if(cDTime > 0){//为正数时，即为进入等待使用状态
			CDflag = 0;
		}
	}

	/** 是否学习了这个技能。 */
	public boolean hasLearn() {
		// Any level above 0 counts as learned even when hasLearn is false, for example after
		// setLevel(3).
		if (level > 0)
			return true;
		return hasLearn;
	}

	/** 是否是被动技能 */
	public boolean isPassive() {
		// Column 1 of the skill's info row holds the type code, and 2 marks a passive skill.
		return Data.SKILL_INFO[skillID][1] == 2;
	}

	/** 返回此技能所影响的属性列表，用于外部更改人物属性。<br>
	 * @return 返回值 <B>不得</B> 被修改它的元素值，否则会破坏系统数据。
	 */
	public short[] getAffectProperty() {
		return Data.SKILL_AFFECTED_PROPERTY[skillID];
	}

	/** 快捷栏使用下的需要消耗点数 */
	public int getPrice() {
		// An unlearned skill (level 0) costs column 6 of its info row. Every later point costs 1,
		// so learn() from level 0 spends the column-6 amount and each following learn() spends 1.
		return level < 1 ? Data.SKILL_INFO[skillID][6] : 1;
	}
	
	/** 获得升级价格 */
	public int getUpPrice() {
		// Indexed by the current level, so the price row needs an entry for every level the skill
		// can be at; level 14 reads index 14.
		return Data_Update.SKILL_UP_PRICE[skillID][level];
	}

	/** 取得技能名称 */
	public String getName() {
		return Data.STR_SKILL_NAMES[skillID][0];
	}
    /**
     * The icon is column 0 of the info row plus level/5, so levels 0–4 give base, 5–9 give base+1
     * and 10–13 give base+2. Level 14 adds one more (14/5 = 2, +1 = base+3), and any level above
     * 14 or a negative skillID returns 0.
     */
    public int getIconID() {
        int ID = 0;
        if (skillID >= 0) {
        	
        	if(getLevel() < 14){
        		ID = Data.SKILL_INFO[skillID][0] + (level )/5;
        		
        	}else if(getLevel() == 14){
        		ID = Data.SKILL_INFO[skillID][0] + (level )/5 + 1;
        	}
        }
        return ID;
    }
    
    
    public int getIconID_Lerning() {
        int ID = 0;
        if (skillID >= 0) {
        	
        	// If the hero level meets the need for the current level, the icon follows level/5 as
        	// in getIconID. Otherwise both branches give base-1, whatever the level.
        	if(CGame.heros[0].property[0] >= Data_Update.SKILL_NEED_LEV[skillID][level]){ 
        		ID = Data.SKILL_INFO[skillID][0] + (level )/5;
        	}else{
        		if(level%5 == 0){
            		ID = Data.SKILL_INFO[skillID][0] -1;
            		
            	}else{
            		ID = Data.SKILL_INFO[skillID][0] -1;
            	}
        	}
        }
        return ID;
    }
    
    public int getIconID_SKILL() {
        int ID = 0;
        if (skillID >= 0) {
        	// Like getIconID, except that level 0 shows base-1 instead of base.
        	if(getLevel()==0){
        		ID = Data.SKILL_INFO[skillID][0] -1;
        	}else if(getLevel() < 14){
        		ID = Data.SKILL_INFO[skillID][0] + (level )/5;
        		
        	}else if(getLevel() == 14){
        		ID = Data.SKILL_INFO[skillID][0] + (level )/5 + 1;
        	}
        }
        return ID;
    }
	/** 获取本系列学习时的消耗 */
	public int getRequiredPointsStart() {
		return Data.SKILL_INFO[skillID][6];
	}

	/** 获取技能信息
	 * @param isNext <code>true</code>表示取下一等级的技能信息，否则表示取当前等级的技能信息。
	 */
	public String getInfo(boolean isNext) {
		String s;
		
		// Asking for the next level at level 14 or above returns the fixed max-level text without
		// touching any table.
		if (isNext && level >= 14) {
			s = "已到最高等级!";
		} else {
			StringBuffer sb = new StringBuffer();			
			// An '&' goes first only when the upgrade price for the current level is positive.
			if(getUpPrice()>0){
				sb.append("&");
			}
			String temp = "";
			if (isNext) {
				// With isNext at level 0 nothing else is appended, so the result is just "&" or ""
				// depending on the price.
				if (level > 0) {
					sb.append(Data.STR_SKILL_NAMES[skillID][2] + "&");
					temp = getChangeInfo(level +1);
				} 
			}
			else {
				// At level 0 the current view shows level-1 values, so an unlearned skill previews
				// its first level.
				if (level == 0) {
					sb.append(Data.STR_SKILL_NAMES[skillID][2] + "&");
					temp = getChangeInfo(1);
				}
				else {
					sb.append(Data.STR_SKILL_NAMES[skillID][2] + "&");
					temp = getChangeInfo(level);
				}

			}
			sb.append(temp);
			s = sb.toString();
		}
		
	

		return s;
	}
	/** 获取当前技能详细信息，用于显示。 */
	public String getCurInfo() {
		StringBuffer sb = new StringBuffer();
		// Same text as getInfo(false).
		sb.append(getInfo(false));
		return sb.toString();
	}
	
	/** 点击学习技能。
	 * @return <code>true</code>表示点击学习成功，否则说明学习点数不足
	 */
	public boolean learn() {
		// Compares points with getPrice() and deducts that same amount. It then raises level and
		// marks the skill learned. changePro's array is computed and discarded, and
		// heros[0].updatePro(2) refreshes the hero's stats. When points are short nothing changes
		// and false is returned.
		if (CGame.heros[0].property[11] >= getPrice()) {
			CGame.heros[0].property[11] -= getPrice();
			level++;
			hasLearn = true;
			changePro(level, true, true);
			CGame.heros[0].updatePro((byte) 2);

			return true;
		}
		return false;
	}

	/** 关闭技能 */
	public void close() {
		// Drops a learned skill straight to level 0 without touching pointCount or the hero's
		// points.
		if(hasLearn){
			level = 0;
			hasLearn = false;
		}
	}

	/** 打开技能 */
	public void open(){
		// Only an unlearned skill is raised by one level; a learned one is left as it is.
		if(!hasLearn){
			level++;
			hasLearn = true;
		}
	}
	/** 升级技能等级
	 * @return 0表示成功，1表示金钱不足，2表示人物等级不够，3表示技能已达最高等级
	 */
	public int upLevel() {
		// Checks run in order: money, then hero level, then the cap. A level-14 skill short of
		// money therefore reports 1, not 3, and both table lookups index by level 14 before the
		// cap is checked. For example, 100 money against a price of 200 returns 1.
		if (CGame.totalMoney < getUpPrice()) {
			return 1;
		}
		if( CGame.heros[0].property[0] < getNeedLev()){
			return 2;
		}
		if (level >= 14) {
			return 3;
		}

		// The price is read again after the checks and level rises by one; pointCount is not
		// changed here.
		CGame.totalMoney -= getUpPrice();
		level++;
		return 0;
	}

	/** 技能消耗的MP */
	public short getMpNeed() {
		return (short)Data.SKILL_INFO[skillID][9];
	}
	// 技能改变属性信息
	public short[] changePro(int LV, boolean showInfo, boolean levelUP_clear){
		int ID = 0;
		short[] temp_add = new short[7];

		if(!showInfo && LV < 1){
			return temp_add;
		}
		
		for (int i = 0; i < CGame.curHero.skillsID.length; i ++ ) {
			if (CGame.curHero.skillsID[i] == skillID) {
				ID = i;
				break;
			}
		}
		temp_add[0] = (short)(Data.SKILL_INFO[skillID][9] + (LV-1) * 2);
		temp_add[1] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][4] + (LV-1) * 2);
		temp_add[2] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][9] + (LV-1) * 2);
		switch(ID){
			case 0:
				temp_add[0] = (short)(Data.SKILL_INFO[skillID][9] + (LV-1) * 5);
				temp_add[1] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][4] + (LV-1) * 2);
				temp_add[2] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][9] + (LV-1) * 5);
				break;
			case 1:
				temp_add[0] = (short)(Data.SKILL_INFO[skillID][9] + (LV-1) * 5);
				temp_add[1] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][4] + (LV-1) * 2);
				temp_add[2] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][9] + (LV-1) * 5);
				break;
			case 2:
				temp_add[0] = (short)(Data.SKILL_INFO[skillID][9] + (LV-1) * 5);
				temp_add[1] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][4] + (LV-1) * 2);
				temp_add[2] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][9] + (LV-1) * 5);
				break;
			case 3:
				temp_add[0] = (short)(Data.SKILL_INFO[skillID][9] + (LV-1) * 5);
				temp_add[1] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][4] + (LV-1) * 2);
				temp_add[2] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][9] + (LV-1) * 5);
				break;
			case 4:
				temp_add[0] = (short)(Data.SKILL_INFO[skillID][9] + (LV-1) * 5);
				temp_add[1] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][4] + (LV-1) * 2);
				temp_add[2] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][9] + (LV-1) * 5);
				break;
			case 5:
				temp_add[0] = (short)(Data.SKILL_INFO[skillID][9] + (LV-1) * 5);
				temp_add[1] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][4] + (LV-1) * 2);
				temp_add[2] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][9] + (LV-1) * 5);
				break;
			case 6:
				temp_add[0] = (short)(Data.SKILL_INFO[skillID][9] + (LV-1) * 5);
				temp_add[1] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][4] + (LV-1) * 2);
				temp_add[2] = (short)(Data.SKILL_AFFECTED_PROPERTY[skillID][9] + (LV-1) * 5);
				break;
		}
		
		return temp_add;
	}
	
	/**
	 * Uses the template in name column 1 and replaces the first 'M' with slot 0, then the first
	 * 'X' with slot 0 and the first 'Y' with slot 2. Only the first match of each letter is
	 * replaced, so "aXbYc" with slot values 20 and 35 becomes "a20b35c".
	 */
	public  String getChangeInfo(int LV){
		short[] changPro = changePro(LV, true, false);
		String temp = Data.STR_SKILL_NAMES[skillID][1];
		
		String after;
		String before;
		int index = Data.STR_SKILL_NAMES[skillID][1].indexOf("M");
		if(index != -1){
			before = Data.STR_SKILL_NAMES[skillID][1].substring(0,index);
			after = Data.STR_SKILL_NAMES[skillID][1].substring(index+1, Data.STR_SKILL_NAMES[skillID][1].length());
			temp = before + changPro[0] + after;
		}
		index = temp.indexOf("X");
		if(index != -1){
			before = temp.substring(0,index);
			after = temp.substring(index+1, temp.length());
			temp = before + changPro[0] + after;
		}
		
		index = temp.indexOf("Y");
		if(index != -1){
			before = temp.substring(0,index);
			after = temp.substring(index+1, temp.length());
			temp = before + changPro[2] + after;
		}
		return temp;
		
	}
	/**
	 * Same replacement for level LV+1, except that 'Y' takes slot 1 instead of slot 2.
	 */
	public  String getChangeInfo_next(int LV){
		short[] changPro = changePro(LV+1, true, false);
		String temp = Data.STR_SKILL_NAMES[skillID][1];
		
		String after;
		String before;
		int index = Data.STR_SKILL_NAMES[skillID][1].indexOf("M");
		if(index != -1){
			before = Data.STR_SKILL_NAMES[skillID][1].substring(0,index);
			after = Data.STR_SKILL_NAMES[skillID][1].substring(index+1, Data.STR_SKILL_NAMES[skillID][1].length());
			temp = before + changPro[0] + after;
		}
		index = temp.indexOf("X");
		if(index != -1){
			before = temp.substring(0,index);
			after = temp.substring(index+1, temp.length());
			temp = before + changPro[0] + after;
		}
		
		index = temp.indexOf("Y");
		if(index != -1){
			before = temp.substring(0,index);
			after = temp.substring(index+1, temp.length());
			temp = before + changPro[1] + after;
		}
		return temp;
	}
	/** 取消加点，同时等级返回1级，其中多余加点还给总加点数  */
	public boolean clear(){
		// At level 1 or below, nothing is refunded. Otherwise all of pointCount goes back to
		// property[11] and the level becomes 1.
		if(level > 1){
			// The refund goes to heros[0], but the stat refresh below is called on curHero.
			CGame.heros[0].property[11] += pointCount;
			pointCount = 0;
			level = 1;
			changePro(level, true, true);
			CGame.curHero.updatePro((byte) 2);
			
			return true;
		}
		return false;
	}
	
    /**
     * Same effect as setHotKeyIndex.
     */
    public void changeHotKey(int hotKeyIndex) {
        this.hotKeyIndex = hotKeyIndex;
    }
    /**
     * 需要等级
     */
    public int getNeedLev(){
    	// The hero level needed for the next upgrade, indexed by the current level.
    	return Data_Update.SKILL_NEED_LEV[skillID][level];
    }
    /** 显示学习技能时的技能信息含需求等级
     */
    public String getNeedinfo(){
		StringBuffer sb = new StringBuffer();		
	
		// When the hero level meets the need, both lines get prefix "#0"; otherwise they get "#1"
		// and "#2". The level shown is the table value plus one, so a stored 9 displays as 10.
		if(CGame.heros[0].property[0]>= Data_Update.SKILL_NEED_LEV[skillID][level])
		{
			sb.append("#"+"0"+"技能："+getName()+"&");
			sb.append("#"+"0"+"需求等级："+(Data_Update.SKILL_NEED_LEV[skillID][level]+1));
		}
		else
		{
			sb.append("#"+"1"+"技能："+getName()+"&");
			sb.append("#"+"2"+"需求等级："+(Data_Update.SKILL_NEED_LEV[skillID][level]+1));
		}
		return sb.toString();
	
    	
    }

	
    
    
    
}
