/*
 * A collectable item lying on the map, stepped each frame by action and drawn through the
 * superclass paint. setXY clamps the point into the map and the view and moves it off colliding
 * cells. It then starts a drop, whose fall setAction seeds and action steps until the item lands.
 * On the ground the item can be auto-collected by the hero, and it dies after PICK_UP_MAX_TIME
 * ticks. Pickup, doDie, auto-collection and the end of ST_DIE each clear flags 16 and 8 and set
 * 8192.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class Goods extends XObject {

	public static final byte ItemLevel_1 = 6;
	public static final byte ItemLevel_2 = 7;
	public static final byte ItemLevel_3 = 8;
	public static final byte ItemLevel_4 = 9;
	public static final byte EquipLevel_5 = 10;
	public static final byte EquipLevel_6 = 11;
	public static final byte B_FALSE = 0;
	public static final byte B_TRUE = 1;
	public static final byte PI_GOODS_DROP_TYPE = 16;
	public static int OBJECT_ICON_ID = 26;
	public static int OBJECT_MONEY_ID = 27;
	public static int OBJECT_YAOCAO_ID = 28;
	public static final byte TYPE_EXPENDABLE = 0; 
	public static final byte TYPE_SHOOTABLE_WEAPON = 1;
	public static final byte TYPE_DIRECTLY_WEAPON = 2; 
	public static final byte PI_GOODS_TYPE = 14;
	public static final byte PI_GOODS_ID = 15;
	
	public static final byte[] PRO_KEY_LIST = new byte[] {
			-1,
			PI_GOODS_ID, 
			2,
			3,
			100, 
			PI_GOODS_TYPE, 
			ItemLevel_1,
			ItemLevel_2,
			ItemLevel_3,
			ItemLevel_4,
			EquipLevel_5,
			EquipLevel_6
			};
	public String desc;
	public int[] rateGBY = null;
	XHero hero;
	short dropTime = 0;
	public int hurtHappendY;
	public int speedZ;
	public int speedAZ;
	public String name ;
	
	@Override
    public boolean canBeChucked() {
        return false;
    }
	/**
	 * 17 slots, one past the highest index, PI_GOODS_DROP_TYPE = 16.
	 */
	public static final byte PRO_LENGTH = PI_GOODS_DROP_TYPE + 1;
	public static final byte ACTION_ID_ON_GROUND = 0;
	public static final byte ACTION_ID_DROP = 1;
	public static final byte ACTION_ID_DIE = 2;
	public static final byte ACTION_ID_THROW = 3;
	public static final byte ST_ON_GROUND = 0;
	public static final byte ST_DROP = 1;
	public static final byte ST_DIE = 2;
	public static final byte ST_PICKUP = 3;
	
	public static int ranItemID;
	
	@Override
	public boolean canBeHurt(){
		return false;
	}

	public int getActionIDBase() {
		return ACTION_ID_THROW + 1;
	}
	
	@Override
	public byte[][] getSaveInfo() {
		return null;
	}

	@Override
	public void initProperty() {
		// Type and id are copied from baseInfo[15] and [16]. The drop type starts at -1, and the
		// goods starts in ST_ON_GROUND.
		property = new short[PRO_LENGTH]; 
		property[PI_GOODS_TYPE] = baseInfo[15];
		property[PI_GOODS_ID] = baseInfo[16];
		property[PI_GOODS_DROP_TYPE] = -1;
		setLayer((short) 0);
		baseInfo[3] = ST_ON_GROUND;
	}
	
	@Override
	public void setXY(short x, short y) {
		//X轴
		if(x < 0)
    	    x = (short)(CGame.curMap.getCellWidth() >> 1);
    	if(x > CGame.curMap.getMapWidth())
    	    x = (short)(CGame.curMap.getMapWidth() - (CGame.curMap.getCellWidth() >> 1));
    	//Y轴
    	if(y < 0)
    	    y = (short)(CGame.curMap.getCellHeight() >> 1);
    	if(y > CGame.curMap.getMapHeight())
    	    y = (short)(CGame.curMap.getMapHeight() - (CGame.curMap.getCellHeight() >> 1));

		int cw = CGame.curMap.getCellWidth(), ch = CGame.curMap.getCellHeight();
		// A point within two cells beyond the left or right edge of the 640-pixel view is moved
		// half a cell inside it, so goods near the screen border land where they can be seen.
		if(x <= CGame.cameraTX && x > CGame.cameraTX - (cw << 1))
            x = (short)(CGame.cameraTX + (cw >> 1));
        else
            if(x >= CGame.cameraTX + 640 && x < CGame.cameraTX + 640 + (cw << 1))
                x = (short)(CGame.cameraTX + 640 - (cw >> 1));
		boolean bFound;
		// 落点有碰撞时在周围 3x3 格子里寻找空位
		if(CGame.curMap.isCollision(x, y)) {
			// The scan starts at the lower-right neighbour and walks each row right to left (x+cw,
			// x, x-cw), then moves up a row. The centre cell is skipped.
			x += cw;
			y += ch;
			bFound = false;
			for(int i = 0; i < 3; i++) {
				for(int j = 0; j < 3; j++) {
					if((i == 1 && j == 1) || CGame.curMap.isCollision(x, y)) {
						x -= cw;
						continue;
					}
					bFound = true;
					break;
				}
				if(bFound)
					break;
				y -= ch;
				x += cw * 3;
			}
			if(!bFound) {
				// After three full rows without a free cell, x is back at x+cw and y sits at
				// y-2ch. These two steps restore the original point.
				x -= cw;
				y += ch * 2;
			}
		}
		super.setXY(x, y);
		setFlag(8);
		setFlag(16);
		drop(2, 2, 10);
	}

	@Override
	public void setState(short state) {
		super.setState(state);
	}
	
	@Override
	public void setAction() {
		switch(baseInfo[3]) {
		case ST_ON_GROUND:
			baseInfo[4] = ACTION_ID_ON_GROUND;
			break;
		case ST_DROP:
			dropTime = 0;
			// speedZ starts negative (a random value minus 18), so the goods first rises; speedAZ
			// = 2 then pulls it back down. The landing height is the y it had when the drop began.
			// Resetting dropTime restarts the 400-tick lifetime.
			int random = Tools.getRandomInt(9);
			this.speedZ = (int)random - 18;
			this.speedAZ = 2;
			hurtHappendY = baseInfo[9];
			baseInfo[4] = 100;
			break;
		}
	}
	
	@Override
	public boolean action() {
		dropTime++;
		// dropTime counts action calls since the last drop started. At 400, any state other than
		// ST_DIE switches to ST_DIE.
		if(dropTime >= PICK_UP_MAX_TIME && baseInfo[3] != ST_DIE){
			//超过时间,消失
			setState(ST_DIE);
		}else{
			switch(baseInfo[3]) {
			case ST_ON_GROUND:
				// 自动拾取：靠近英雄时拾取，否则向英雄移动
				if(XHero.autoPick && CGame.curHero != null && 
				(Math.abs(CGame.curHero.baseInfo[9] - baseInfo[9]) <= 75 &&
				Math.abs(CGame.curHero.baseInfo[8] - baseInfo[8]) <= 75)
				)	{
					// Within 16 pixels the goods is collected, with the hero's y taken 20 above
					// its anchor. Type 0 goods becomes a CGoods added to heros[0], and this object
					// is removed from CPet.GoodsPostion by matching hashCode.
					if (Math.abs(CGame.curHero.baseInfo[9] - 20
							- baseInfo[9]) <= 16
							&& Math.abs(CGame.curHero.baseInfo[8]
									- baseInfo[8]) <= 16) {
						setState(ST_DIE);
						if (property[PI_GOODS_TYPE] == 0) {
							tempItem = CGoods.createGoods((short)0, property[PI_GOODS_ID], null);
							CGame.heros[0].addAItem(tempItem, true, this);
						}
						clearFlag(16);
						clearFlag(8);
						setFlag(8192);
						for (int i = 0; i < CPet.GoodsPostion
								.size(); i++) {
							Goods goods = (Goods) CPet.GoodsPostion
									.elementAt(i);
							if (goods != null
									&& goods.hashCode() == hashCode()) {
								CPet.GoodsPostion
										.removeElementAt(i);
								break;
							}
						}
					}
					// Otherwise the goods steps 16 pixels toward the hero per frame on each axis.
					// A gap of 70 on one axis shrinks to 54, 38, 22 and 6, and the item is
					// collected on the fifth call.
					if (Math.abs(CGame.curHero.baseInfo[9] - 20
							- baseInfo[9]) > 16) {
						if (CGame.curHero.baseInfo[9] - 20 > baseInfo[9]) {
							baseInfo[9] += 16;
						} else if (CGame.curHero.baseInfo[9] - 20 < baseInfo[9]) {
							baseInfo[9] -= 16;
						}
					}
					if (Math.abs(CGame.curHero.baseInfo[8]
							- baseInfo[8]) > 16) {
						if (CGame.curHero.baseInfo[8] > baseInfo[8]) {
							baseInfo[8] += 16; 
						} else if (CGame.curHero.baseInfo[8] < baseInfo[8]) {
							baseInfo[8] -= 16;
						}
					}
				}
				break;
			case ST_DROP:
				// Trace with y = 100 and speedZ = -14: y goes 86, 74, 64, 56, 50, 46, 44, 44, 46,
				// ... and once y + speedZ reaches 100 the state switches to ST_ON_GROUND. A step
				// that would make y negative is not applied.
				if(baseInfo[9] + speedZ >= 0){
					if(baseInfo[9] + speedZ >= hurtHappendY){
						setState(ST_ON_GROUND);
					}else{
						baseInfo[9] += speedZ;
					}
					speedZ += speedAZ;
				}
				// Snaps to the landing height if the fall went past it.
				if(baseInfo[9] >= hurtHappendY){
					baseInfo[9] = (short)hurtHappendY;
					setState(ST_ON_GROUND);
				}
				break;
			case ST_DIE:
				// Waits more than 10 ticks and for the current animation to finish before clearing
				// the flags and leaving CPet.GoodsPostion.
				if(logicRunTime++ > 10){
					if(isActionOver()){
						clearFlag(16);
						clearFlag(8);
						setFlag(8192);
						for (int i = 0; i < CPet.GoodsPostion
								.size(); i++) {
							Goods goods = (Goods) CPet.GoodsPostion
									.elementAt(i);
							if (goods != null
									&& goods.hashCode() == hashCode()) {
								CPet.GoodsPostion
										.removeElementAt(i);
								break;
							}
						}
					}
				}
				break;
			}
		}
		return false;
	}

	public final static short PICK_UP_MAX_TIME = 400;
	
	public void attack(boolean mirror, int type, int buffType, int buffTime) {
	}

	public boolean canBePickup(XObject obj){
		// True only while the goods is on the ground and obj's position lies inside its collision
		// box.
		return baseInfo[3] == ST_ON_GROUND &&
		Tools.isPointInRect(obj.baseInfo[8], obj.baseInfo[9], getCollisionBox());
	}
	
	
	public void drop(int vx, int vy, int vz) {
			// Detaches any hero link, then enters ST_DROP with flag 16 set.
			if(hero != null)
				hero = null;
			
			setFlag(16);
			setState(ST_DROP);
	}
	
	public void pickup(XHero obj) {
		boolean canPickUp = true;
		// Only type 0 goods turns into a CGoods for heros[0]; the flag changes below apply to
		// every type.
		if(property[PI_GOODS_TYPE] == 0){
			tempItem = CGoods.createGoods((short)0, property[PI_GOODS_ID], null);
			CGame.heros[0].addAItem(tempItem, true, this);
		}
		if(canPickUp){
			clearFlag(16);
			clearFlag(8);
			setFlag(8192);
		}
	}
	
	public static CGoods tempItem;
	
	@Override
	public void paint(Graphics g, int offsetX, int offsetY) {
		// ST_PICKUP, and any state not listed here, draws nothing.
		switch(baseInfo[3]) {
		case ST_ON_GROUND:
			super.paint(g, offsetX, offsetY);
			break;
		case ST_DROP:
			super.paint(g, offsetX, offsetY);
			break;
		case ST_DIE: 
			super.paint(g, offsetX, offsetY);
			break;
		}
	}
	
	public void hurt(){
		
	}

	@Override
	public void doDie() {
		clearFlag(16);
		clearFlag(8);
		setFlag(8192);
	}
}
