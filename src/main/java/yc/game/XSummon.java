/*
 * Runs a summon gate that clones enemy templates into the current battlefield until its summon
 * count, its lifetime or its HP runs out. initProperty copies the settings from baseInfo into
 * property and starts in the summoning state. action runs each frame: it checks the end
 * conditions, then passes control to the wait, summon or hurt handler. doSummon goes back to
 * waiting, and the wait handler starts summoning again when the remaining time that paint
 * recomputes reaches a multiple of the interval.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

/**
 * 召唤门
 */
public class XSummon extends XObject {
	public static final int BASELENGTH		= 8;
	// 信息的长度
	private static final byte CONTAINER_CAPACITY = 127; //容器
	public static final byte INFO_LENGTH 		= 21;
	
	public static final byte FL_LEGTH 			= 16;
	//========
	public static final byte B_FALSE			= 0;
	public static final byte B_TRUE				= 1;
	//属性
	public static final byte PRO_COUNT			= 0;
	public static final byte PRO_SPACETIME		= 1;
	public static final byte PRO_MAXHP			= 2;
	public static final byte PRO_CURHP			= 3;
	public static final byte PRO_BEATT			= 4;
	public static final byte PRO_DIETIME		= 5;
	public static final byte PRO_ISINVINCIBLE	= 6;
	public static final byte PRO_LINK_COUNT		= 7;
	public static final byte PRO_ACTIVITY_ENEMY0_ID = 8;
	public static final byte PRO_ACTIVITY_ENEMY0_LV = 9;
	public static final byte PRO_LENGTH			= 42;
	
	public static final byte T_NORMAL			= 0;
	public static final byte T_KEY				= 1;
	public static final byte T_OTHER			= 2;
	
	public static final byte ST_LENGHT			= 12;
	
	//结束类型
	public static final byte FOT_PASS			= 0;///<达成条件
	public static final byte FOT_HERO_DIE		= 1;///<主角死亡
	public static final byte FOT_FIELD_DIE		= 2;///<场景中的当前探测对象死亡
	
	public static int otherXBattleField 		= 0;
	//状态
	public static final short SUMMON_STATE_WAIT		= 0;	//等待
	public static final short SUMMON_STATE_ZHAOHUAN	= 1;	//召唤中
	public static final short SUMMON_STATE_HURT		= 2; //被伤害
	
	public static final short[][] ACTION_ID_MAP =	//动作ID
	{
		{0},
		{1},
		{2},
	};

	boolean 				hasSummon;
	public short 			pActor;
	/**
	 * Holds baseInfo[1] of each registered object; registerObject silently drops any object past
	 * the 127th.
	 */
	public short[] 			actorInField = new short[CONTAINER_CAPACITY];///<场景中的对象
	public long 			spaceTime;				///<当前帧间隔
	long 					battleTime;				///<当前帧间隔
	public short 			hurtHappendY;
	public byte 			fieldOverType;          ///<战斗场结束方式
	byte 					needActiveNum = 3;		///<激活数目
	boolean 				initActiveInfo = true;
	long					curSummonTimer;			//当前召唤的时间
	private boolean isshowHpTime;
	private int showHpTime;
	
	static int batterNum = 0;
	
	public void registerObject(XObject obj) {
		short actorID = obj.baseInfo[1];
		if (pActor < CONTAINER_CAPACITY) 
		{
			actorInField[pActor++] = actorID;
		}
	}
	
	/**
	 * Returns true only when at least one object is registered and each one is missing, has flag
	 * 8192, or lacks flag 512; an empty list gives false.
	 */
	public boolean isKeyObjectOver() 
	{
		boolean result = false;
		if (pActor != 0) 
		{
			for (int i = 0; i < pActor; i++) 
			{
				XObject obj = CGame.getObject(actorInField[i]);
				if (obj == null || obj.checkFlag(8192)) 
				{
					continue;
				}
				if (!obj.checkFlag(512)) 
				{
					continue;
				}
				return result;
			}
			return true;
		}
		return result;
	}
	
	public void active() 
	{
		
	}
	
	/*
	 * 初始化
	 * 属性 : 间隔时间	召唤多个怪物
	 */
	public void initProperty() {
		initActiveInfo = true;
		nextFace = baseInfo[16];
		int count = baseInfo[18];
		// Eight fixed slots, then one id/chance pair per linked enemy: with count 2 there are 12
		// entries, ids at 8 and 10 and chances at 9 and 11, copied from baseInfo 29 to 32.
		property = new short[BASELENGTH + 2 * count];
		property[PRO_COUNT] = baseInfo[23];
		property[PRO_SPACETIME] = baseInfo[24];
		//
		property[PRO_CURHP] = property[PRO_MAXHP] = 
			baseInfo[25];
		//
		property[PRO_BEATT] = baseInfo[26];
		property[PRO_DIETIME] = baseInfo[27];
		property[PRO_ISINVINCIBLE] = baseInfo[28];
		if (property[PRO_ISINVINCIBLE] == 1) {
			isinvincible = true;
		}
		property[PRO_LINK_COUNT] = (short)count;
		for (int i = 0; i < count; i++) 
		{
			property[PRO_LINK_COUNT+ 2 * i + 1] = baseInfo[29 + 2 * i];
			property[PRO_LINK_COUNT+ 2 * i + 2] = baseInfo[30 + 2 * i];
		}
		// Integer division there and back leaves battleTime as the die time rounded down; paint
		// shows it as minutes:seconds.
		curSummonTimer =property[PRO_DIETIME]*1000/CGame.FPS_RATE;
		battleTime =  curSummonTimer * CGame.FPS_RATE / 1000;
		if(property[PRO_DIETIME]>0)
		{
			hasSummon = true;
		}
		else
		{
			battleTime =  (9999*1000/CGame.FPS_RATE) * CGame.FPS_RATE / 1000;
		}
		// spaceTime starts equal to battleTime, so the wait handler ignores the starting value;
		// the first summon comes from the summoning state set next.
		spaceTime = battleTime;
		setState(SUMMON_STATE_ZHAOHUAN);
	}
	
	
	public boolean canBeHurt() 
	{
		return (!isinvincible) && (this.checkFlag(16) && this.checkFlag(8));
	}
	
	public byte[][] getSaveInfo() {
		return null;
	}
	
	public void setAction() {
		if (baseInfo[3] < ACTION_ID_MAP.length) 		
		{
			super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
		}
	}
	
	/**
	 * Keeps the old state in preState so doSummonHurt can return to it.
	 */
	public void setState(short state) {
		this.preState = baseInfo[3];
		baseInfo[3] = state;
		logicRunTime = 0;
		short preState = this.preState;
		switch (baseInfo[3]) 
		{
		default:
			break;
		}
		this.setAction();
	}
	
	public boolean action ()
	{
			// Each end case below sets flag 8192 and clears flags 16 and 8, which stops this
			// branch and makes canBeHurt false.
			if(checkFlag(8))
			{
				curSummonTimer--;
				// A die time of -1 turns the countdown off; any other value ends the gate once the
				// countdown reaches zero.
				if(this.property[PRO_DIETIME] != -1 && curSummonTimer <= 0)
				{
					this.setFlag(8192);
					this.clearFlag(16);
					this.clearFlag(8);
				}
				else if(this.isinvincible && this.property[PRO_DIETIME] == -1 && property[PRO_COUNT] <= 0)
				{
					this.setFlag(8192);
					this.clearFlag(16);
					this.clearFlag(8);
					
				}
				else if(!this.isinvincible && property[PRO_COUNT] <= 0)
				{
					// A gate that can be hurt ends as soon as its count is used up, while an
					// invincible gate with a countdown runs until that countdown ends.
					this.setFlag(8192);
					this.clearFlag(16);
					this.clearFlag(8);
				}
				else
				{
					hurtHappendY = baseInfo[9];
					logicRunTime++;
					if (!this.scanScript()) 
					{
						switch (baseInfo[3]) 
						{
						case SUMMON_STATE_WAIT:
							doState_Wait();
							break;
						case SUMMON_STATE_ZHAOHUAN:
							doSummon();
							break;
						case SUMMON_STATE_HURT:///<被打击的状态
							doSummonHurt();
							break;
						default:
							break;
						}
					}
				}
			}
		return false;
	}
	
	private void doSummonHurt() 
	{
		if(this.isActionOver())
		{
			setState(preState);
		}
	}

	/*
	 * 怪物召唤的间隔时间
	 */
	private void doState_Wait() 
	{
			// Only paint changes battleTime, and it holds the same value over several frames.
			// Requiring a value below spaceTime makes each multiple fire once: with interval 5,
			// going from 60 to 55 summons once and stores 55.
			if(battleTime % property[PRO_SPACETIME] == 0  && battleTime !=0 && spaceTime-battleTime>=1)
			{
				spaceTime = battleTime;
				setState(SUMMON_STATE_ZHAOHUAN);
			}
			return;
	}
	
	/*
	 * 召唤动作完成
	 */
	private void doSummon() 
	{
		if (isActionOver()) 
		{
			XObject obj = null;
			// Counts the id/chance pairs stored from baseInfo[29] on.
			int count = (baseInfo.length - INFO_LENGTH -8) / 2;
			// A single roll serves every pair, and the first pair whose chance passes picks the
			// template, so earlier pairs win.
			int random = Tools.random(0, 100);
			for (int i = 0; i < count; i++) 
			{
				//生成怪物的机率
				if (Tools.isHappened(property[PRO_ACTIVITY_ENEMY0_LV+ (i * 2)], random)) 
				{
					obj =  CGame.getObject(property[PRO_ACTIVITY_ENEMY0_ID + (i * 2)]);
					break;
				}
			}
			if (obj != null) 
			{
				
				// The count drops only when a clone is really created. A failed roll or a failed
				// creation still returns to waiting.
				if(property[PRO_COUNT] > 0)
				{
					XObject xobj = (XObject)CGame.createObject(obj, true);
					if (xobj != null) 
					{
						xobj.initProperty();
						int y = Tools.random(200, 340);
						xobj.setXY(for_dir == 0 ? baseInfo[8] :  baseInfo[8] , (short)y);
						xobj.clearFlag(8192);
						xobj.clearFlag(16384);
						xobj.setFlag(16);
						xobj.setFlag(8);
						// The clone faces 1 when nextFace is 0, and 0 otherwise.
						xobj.baseInfo[16] = (short)(nextFace != 0 ? 0 : 1);
						//加入场景
						CGame.curBF.registerObject(xobj);
						property[PRO_COUNT]-- ;
					}
				}
			}
			setState(SUMMON_STATE_WAIT);
		}
	}
	

	/*
	 * 召唤门受到打击的时候
	 */
	public boolean hurtBy(XObject obj, int addAtt) 
	{
		boolean hit = false;
		if (!isinvincible) 
		{
			showHpTime=24;
			XEnemy.isshowHpTime=true;
			// Each hit removes the fixed PRO_BEATT amount; obj and addAtt are not used.
			property[PRO_CURHP] -= property[PRO_BEATT];
			if (property[PRO_CURHP] <= 0) 
			{
				// A killing blow clears the shared HP display and returns false, as does a hit on
				// an invincible gate.
				showHpTime = -1;
				CGame.curshowHP=0;
				CGame.maxshowHP=0;
				CGame.showName="";
				XEnemy.isshowHpTime=false;
				this.setFlag(8192);
				this.clearFlag(16);
				this.clearFlag(8);
			} 
			else 
			{
				if (baseInfo[3] != SUMMON_STATE_HURT) 
				{
					this.setState(SUMMON_STATE_HURT);
				}
				hit = true;
			}
		}
		return hit;
	}
	
	public boolean canBeChucked() {
		return false;
	}
	
	/*
	 * 渲染
	 */
	public void paint(Graphics g, int x, int y) 
	{
		Animation anim = this.getAnimation();
		if (anim != null) 
		{
			anim.drawFrameWithNoSuit(g, baseInfo[7], this.asc[0], x , y, baseInfo[16] == 0, false);
			
			// Recomputes battleTime, which the wait handler depends on; for example, 75 is drawn
			// as 01:15.
			battleTime =  curSummonTimer * CGame.FPS_RATE / 1000;
			if(hasSummon)
			{
				long TimeMin = battleTime/60;
				long TimeMil = battleTime%60;
				
				String min = TimeMin+":";
				String scend = TimeMil+"";
				if(TimeMin<10)
				{
					min = "0"+TimeMin+":";
				}
				if(TimeMil<10)
				{
					scend = "0"+ TimeMil;
				}
				String time = min+scend;
				if(nextFace==0)
					UIUtil.drawStringNumInPos(g, time,x-30,y-130, 6);
				else UIUtil.drawStringNumInPos(g, time,x-34,y-130, 6);
			}
			// showHpTime counts paint calls: from 24 down to 1 it publishes this gate's HP, at 0
			// it clears the display, and below 0 it does nothing.
			if(!checkFlag(8192) && showHpTime >= 0)
			{
				if(showHpTime == 0)
				{
					CGame.curshowHP=0;
					CGame.maxshowHP=0;
					CGame.showName="";
					XEnemy.isshowHpTime=false;
				}
				else
				{
					CGame.showName="召唤门";
					CGame.curshowHP=property[PRO_CURHP];
					CGame.maxshowHP=property[PRO_MAXHP];
				}
				showHpTime--;
			}
			if(CGame.isShowTip)
			{
				UIUtil.promptString(g,CGame.tipToShow);
			}
		}
	}
	
	
}
