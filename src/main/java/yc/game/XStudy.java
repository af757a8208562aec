/*
 * Places a marker object on a UI block and keeps CGame.touchBlock pointing at that block.
 * initProperty copies the form and block ids from baseInfo[16..17], turns the block's top-left
 * into its centre in field coordinates, moves there, and raises the static isStudy. paint()
 * re-centres form 2, block 16 on the current hero before publishing and drawing. doDie lowers
 * isStudy, sets flag 8192 and clears CGame.study.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XStudy extends XObject {
	public static int ranItemID;
	public static CGoods tempItem = null;
	public static boolean isStudy=false;
	public static final short PICK_UP_MAX_TIME = 400;

	public static final byte PI_DIR = 14, PI_FORMID = 15, PI_BLOCKID = 16,PRO_LENGTH = 17;

	public int speedZ = 0; // 垂直方向速度
	public int speedAZ; // 垂直加速度
	public int hurtHappendY;

	short dropTime = 0;
	short[] block;

	@Override
	public byte[][] getSaveInfo() {
		return null;
	}

	@Override
	public void initProperty()
	{
		property = new short[PRO_LENGTH];
		property[PI_DIR] = baseInfo[15];
		property[PI_FORMID] = baseInfo[16];
		property[PI_BLOCKID] = baseInfo[17];
		block = UIdata.getBlock(property[PI_FORMID], property[PI_BLOCKID]);
		// Shifts the block by the UI offset, then moves from its corner to its centre, e.g. X 40
		// and width 20 gives 50.
		block[0] -= UIdata.UI_offset_X;
		block[1] -= UIdata.UI_offset_Y;
		block[0] += block[2] / 2;
		block[1] += block[3] / 2;

		setXY(block[0], block[1]);
		isStudy=true;
	}
	@Override
	public void setXY(short x, short y) 
	{
		super.setXY(x, y);
	}

	@Override
	public void setAction()
	{	
		
	}
 
	@Override
	public void setState(short state) 
	{
		super.setState(state);
	}

	public void hurt() 
	{
		
	}
	
	public int getActionIDBase() 
	{
		return 4;
	}
	@Override
	public boolean action() 
	{
		return false;
	}
	@Override
	public void paint(Graphics g, int x, int y) 
	{
		// The hero's box is read as left, top, right and bottom: for {100, 50, 140, 130} the
		// marker becomes 40 by 80 and is centred at (120, 90).
		if(CGame.curHero != null && property[PI_FORMID] == 2 && property[PI_BLOCKID] == 16) {
			short[] block = CGame.curHero.getCollisionBox();
			this.block[2] = (short) (block[2] - block[0]); 
			this.block[3] = (short) (block[3] - block[1]); 
			block[0] += (short) (block[2] - block[0]) / 2; 
			block[1] += (short) (block[3] - block[1]) / 2; 
			
			this.block[0] = block[0];
			this.block[1] = block[1];
			setXY(block[0], block[1]);
		}
		CGame.touchBlock = this.block;
		// The camera offset is added because the block coordinates are screen-relative.
		super.paint(g, x + CGame.cameraTX, y + CGame.cameraTY);
	}

	@Override
	public boolean canBeChucked()
	{
		return false;
	}
	
	@Override
	public void doDie() 
	{
		isStudy=false;
		clearFlag(16);
		clearFlag(8);
		setFlag(8192);
		CGame.study = null;
	}
	@Override
	public boolean canBeHurt()
	{
		return false;
	}
	
}
