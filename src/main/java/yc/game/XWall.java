/*
 * Models wall segments that lose HP while enemy attack boxes touch them. The HP band picks one of
 * four damage animations, and at zero HP the wall hides itself and records its template so repair
 * can recreate it. The band action ids, the destroyed-wall list and the warning flag are static,
 * so all walls share them. action works only in game state 4, calling setAction, pengZhuang and
 * isHP in that order.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XWall extends XObject {
	
	
	public static final short		Action_ID_weiqiang_100    = 0;
	public static final short		Action_ID_weiqiang_75     = 1;
	public static final short		Action_ID_weiqiang_50     = 2;
	public static final short		Action_ID_weiqiang_25     = 3;
	public static final short		Action_ID_weiqiang_0     = 4;
	
	public static short 	wallactornum;
	public short            copyWho;
	public static final short[][] ACTION_ID_MAP =	//动作ID
	{
		{0},
		{1},{2},{3},{4},{5},{6},{7},{8},{9},
		{10},{11},{12},{13},{14},{15},{16},{17},{18},
		{19},
	};
	public static boolean    isWallDownWarning = false;
	/**
	 * These action ids are shared by all walls, and each initProperty call overwrites them.
	 */
	public static short[]    xwallstate  = new short[4];
	private static boolean	 isrepair    = false;
	/**
	 * Holds the template ids of destroyed walls, wallactornum of them, which repair recreates; it
	 * has room for four.
	 */
	public static short[]    wallactor  = new short[4];
	
	public void paint(Graphics g, int x, int y) {
		super.paint(g, x, y);
	}

	public boolean action()
	{   
		if (CGame.gameState == 4) {
		setAction();
		pengZhuang();
		this.isHP();
		// Sets systemVariates[12] once, the first time HP reaches half or less.
		if(CGame.systemVariates[12] ==0){
			if(this.property[2] <= this.property[3]*50/100){
				CGame.systemVariates[12] =1;
			}
		}
		}
		return false;
	}
	
	/**
	 * copyWho keeps the template id so that repair can recreate a destroyed copy.
	 */
	public static void creatWalls(int actorID) {
		XObject obj = CGame.getObject((int)actorID);
		if (obj instanceof XWall) {
			XWall newWall = (XWall)CGame.createObject(obj, true);
			if(newWall != null)
			{
					newWall.copyWho = (short)actorID;
					newWall.setFlag(16);
					newWall.setFlag(8);
					newWall.initProperty();
			}
		}
	}
	
	public void pengZhuang()
	{
		if (CGame.gameState == 4) {
			
			for(int i = 0;i < CGame.pActorInScreen;++i)
			{
				XObject obj = CGame.objList[CGame.actorInScreen[i]];
				// Because of the state-3 filter, an enemy that was just pushed back is not hit
				// again until it leaves that state.
				if(obj != null && obj.canBeHurt() && obj.isEnemyTeam()&&  obj.baseInfo[3] != 3)
				{
					if(Tools.isRectIntersect2(getCollisionBox(), obj.getAttackBox()))
					{
						if(obj instanceof XEnemy)
						{
							((XEnemy)obj).attackActor = baseInfo[1];
						}
						// Other types go to state 3 (unless they are in state 2) and move 15 along
						// baseInfo[8]; types 17, 20 and 22 only change state.
						if(obj.baseInfo[6] != 17 
								&& obj.baseInfo[6] != 20
								&& obj.baseInfo[6] != 22)
						{
								if( obj.baseInfo[3] != 2)
								     obj.setState((short)3);
								obj.baseInfo[8] += 15;
						}else
						{
								obj.setState((short)3);
						}
					if(obj instanceof XEnemy)
					{
						
						// The wall loses the enemy's hurt value only when isopenCustoms[0][2] is
						// set.
						if(!CGame.isopenCustoms[0][2])
						{
							this.property[2] += 0;
						}else
							this.property[2] -= obj.hurt;
					}	
					}
				}
			}
		}
	}
	
	public void isOffWarn(){
		if(warnCount >= 20){
			isWallDownWarning = false;
			warnCount = 0;
		}else{
			warnCount ++;
		}
	}
	
	public int warnCount = 0;
	public boolean iswarn = false;
	
	public void isHP(){
		// With 800 max HP the bands are: above 600, 401 to 600, 201 to 400, 1 to 200, and 0 or
		// less, which means destroyed.
		if(this.property[2] <= this.property[3] && this.property[2] >this.property[3]*75/100){
			this.setState(Action_ID_weiqiang_100);
		}else if(this.property[2] >this.property[3]*50/100 && this.property[2] <= this.property[3]*75/100){
			this.setState(Action_ID_weiqiang_75);
		}else if(this.property[2] <=this.property[3]*50/100 && this.property[2] > this.property[3] *25/100){
			this.setState(Action_ID_weiqiang_50);
		}else if(this.property[2] > 0 && this.property[2] <=this.property[3]*25/100){
		    this.setState(Action_ID_weiqiang_25);
		}else if(this.property[2] <= 0){
		    this.setState(Action_ID_weiqiang_0);
		}
		// The warning starts when HP drops below half, and isOffWarn clears it on its 21st call.
		// iswarn blocks any new warning until repair resets it.
		if(isWallDownWarning && iswarn){
			isOffWarn();
		}else if( this.property[2] <this.property[3]/2 && !iswarn){
			isWallDownWarning = true;
			iswarn = true;
		}
	}
	
	public byte[][] getSaveInfo() {
		return null;
	}

	public void initProperty() 
	{
		// Every wall starts with 800 HP and 800 max HP.
		property = new short[14];
		property[2] = property[3] = 800;
		xwallstate[0] = baseInfo[7];
		xwallstate[1] = (short)(baseInfo[7] + 1);
		xwallstate[2] = (short)(baseInfo[7] + 2);
		xwallstate[3] = (short)(baseInfo[7] + 3);
		
	}

	public boolean canBeHurt() {
		return this.checkFlag(16) && this.checkFlag(8) && !this.checkFlag(8192);
	}
	

	public boolean canBeChucked() {
		return false;
	}
	
	public static void repair()
	{
		  
		// Finds walls by baseInfo[6] equal to 75; if any one is below 800, all of them are
		// repaired.
		for (int i = 0; i < CGame.objList.length; i++) 
		{
			if( CGame.objList[i] != null && CGame.objList[i].baseInfo[6] == 75)
			{
				XWall w = ((XWall)CGame.objList[i]);
				if(w.property[2] < 800)
				{
					isrepair = true;
				}
			}
		}
		if(isrepair)
		{
			for (int i = 0; i < CGame.objList.length; i++) 
			{
				if( CGame.objList[i] != null && CGame.objList[i].baseInfo[6] == 75)
				{
					XWall w = ((XWall)CGame.objList[i]);
					w.property[3] = w.property[2] = 800;
					w.iswarn = false;
				}
			}
			for(int j = 0; j<wallactornum;j++)
			{
				creatWalls(wallactor[j]);
			}
			if(CGame.gameState == 4)
			CGame.wallsRepairCount--;
			isrepair = false;
			CGame.addTips("recovered！");
		}else
		{
			CGame.addTips("Don't need to repair！");
		}
		
		
		// Both branches clear the warning and empty the destroyed-wall list.
		isWallDownWarning = false;
		wallactornum = 0;
		
		
	}
	
	
	public void setAction() 
	{
		
		if (baseInfo[3] == XWall.Action_ID_weiqiang_100) 
		{
			// ACTION_ID_MAP maps each index to itself, so band k plays action baseInfo[7]+k; with
			// baseInfo[7] set to 5 the bands play actions 5 to 8.
			super.setAnimationAction(ACTION_ID_MAP[xwallstate[0]][0]);
		}
	    if (baseInfo[3] == XWall.Action_ID_weiqiang_75) 
	    {
			super.setAnimationAction(ACTION_ID_MAP[xwallstate[1]][0]);
	    }
		if (baseInfo[3] ==  XWall.Action_ID_weiqiang_50)
		{
			super.setAnimationAction(ACTION_ID_MAP[xwallstate[2]][0]);
		}
		if (baseInfo[3] ==  XWall.Action_ID_weiqiang_25) 
		{
			super.setAnimationAction(ACTION_ID_MAP[xwallstate[3]][0]);
		}
		if (baseInfo[3] ==  XWall.Action_ID_weiqiang_0)
		{
			VISIBLE();
			
		}
		
	}
	
	public void VISIBLE()
	{
		// Records the template to recreate, then sets flag 8192 and clears flags 16 and 8, which
		// makes canBeHurt false.
		wallactor[wallactornum++]=copyWho;
		setFlag(8192);
		this.clearFlag(16);
		this.clearFlag(8);
	}

}
