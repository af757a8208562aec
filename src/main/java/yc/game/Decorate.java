/*
 * An object that is never chucked or hurt and returns null as its save data. Its action only runs
 * the script. initProperty sets the animation index in baseInfo[7] through ai_map_tar, and paint
 * draws that animation index and steps the animation.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class Decorate extends XObject
{
	boolean isTransform = false;
	public Decorate()
	{
		
	}
	
	public Decorate(boolean transFlag)
	{
		isTransform = transFlag;
	}
	
	public boolean canBeChucked()
	{
		return false;
	}
	
	public boolean canBeHurt()
	{
		return false;
	}
	
	public boolean action()
	{
		scanScript();
		return false;
	}
	
	public byte[][] getSaveInfo()
	{
		return null;
	}
	
	public void initProperty()
	{	
		ai_map_tar();
	}	
	
	public void setDirection(short state)
	{}
	
	public void setFace()
	{
		
	}
	
	public void paint(Graphics g, int x, int y)
	{
		// AI class 12 objects stay hidden in game states 8 and 9
		if(12 == CGame.classAIIDs[this.baseInfo[0]] && 
		  (CGame.gameState == 8 ||
		   CGame.gameState == 9))
		{
			return;
		}
		
		Animation ani = getAnimation();
		if(ani != null)
		{
			ani.drawFrameWithNoSuit(g, baseInfo[7], asc[0],
									x, y, checkFlag(1), false);	
			// Face info is drawn 50 pixels above the given point unless flag 8192 is set. The
			// animation only advances when neither flag 8 nor flag 4 is set.
			if(!this.checkFlag(8192))
			{
				showFaceInfo(g, x, y - 50);
			}				
			if(!checkFlag(8) && !checkFlag(4))
			{
				updateAnimation();
			}
		}
	}
	
	public void setAction()
	{
		
	}
	
	public void ai_map_tar()
	{
		// pick the animation by comparing system variable 8 with this object's value
		if(16 == CGame.classAIIDs[this.baseInfo[0]])
		{
			// Example: with systemVariates[8] = 5 and baseInfo[15] = 3, the index is 2. Equal
			// values give 1, and a smaller variable gives 0.
			if(CGame.systemVariates[8] == this.baseInfo[15]) 
			{
				this.baseInfo[7] = 1;
			}else
			if(CGame.systemVariates[8] > this.baseInfo[15])                 
			{
				this.baseInfo[7] = 2;
			}else
			{
				this.baseInfo[7] = 0;
			}
		}
	}
}
