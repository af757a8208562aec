/*
 * Runs a tutorial made of steps. Each step has a text index, a key-string index and an optional
 * effect animation, and the player advances by entering that step's key sequence. initProperty
 * unpacks the steps and builds one animation per step that has an effect, plus a completion
 * animation. do_keyArray matches incoming keys against curKeyArray and sets Teachend after the
 * last step. drawTeaching draws either a text banner or the step animation, and then calls clear
 * once the ending has been shown.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XTeach extends XObject {
	
	public static final byte	PRO_OBJ_START_INFO		= 0; 
	public static final byte	PRO_OBJ_KEYARRAY_INFO 	= 1;
	public static final byte	PRO_OBJ_EFFECTID		= 2;
	
	public static XTeach		 curTeach				= new XTeach();
	public static boolean		 IsTeaching				= false;
	public static int			 drawTeachingColor		= 0x2FF6EF;
	public static int            counter                = 0;
	
	public short				 teachLen;//教学信息长度
	public short 				 endInfo;
	public short[]				 teachInfo;
	public CartoonControl[]		 cartoonControls;
	public byte					 CartoonControlLen;
	
	public static boolean		 needRoll 				= false;
	static int 					 offsetX 				= 0;
	public boolean 				 Teachend;
	public boolean				 ISLOCK_KEY;
	public boolean				 ISUI_TEACH;
	/**
	 * Holds the key codes of the current step; curKeyIndex counts how many have matched so far.
	 */
	int 						 curKeyArray[];
	int 						 curKeyIndex;
	int  						 keyTimer;
	
	int  						 curTeachIndex 			= 0;
	
	public void initProperty() {
		ISLOCK_KEY = baseInfo[16] == 1;
		ISUI_TEACH = baseInfo[15] == 1;
		teachLen   = baseInfo[17];
		// One slot per step plus one for the completion animation, so this setup never runs out of
		// slots.
		cartoonControls = new CartoonControl[teachLen+1];//最后一个动画是证书完成提示
		endInfo    = baseInfo[18];
		// Each step takes three shorts starting at baseInfo[19]: text index, key-string index and
		// effect id.
		teachInfo  = new short[teachLen * 3];
		for (int i = 0; i < teachLen; i++) 
		{
			teachInfo[i * 3 + PRO_OBJ_START_INFO]       = baseInfo[19 + (i * 3) + PRO_OBJ_START_INFO];
			teachInfo[i * 3 + PRO_OBJ_KEYARRAY_INFO]    = baseInfo[19 + (i * 3) + PRO_OBJ_KEYARRAY_INFO];
			teachInfo[i * 3 + PRO_OBJ_EFFECTID]         = baseInfo[19 + (i * 3) + PRO_OBJ_EFFECTID];
			if(teachInfo[i * 3 + PRO_OBJ_EFFECTID] > 0)
			{		
				addCartoonControl(CGame.effectAniID, teachInfo[i * 3 + PRO_OBJ_EFFECTID], 0, 0, 0, 0, false, (byte)-1, 100);
				// Ends as the number of step animations, which is also the slot where the
				// completion animation lands.
				CartoonControlLen++;
			}
		}
		addCartoonControl(CGame.effectAniID, (short)42, 320, 192,  0, 0, false, (byte)1, 100);
	}
	
	public int addCartoonControl(short animation,short action,int x,int y,int offsetx,int offsety,boolean isGetXY,byte times,int layer)
	{
		for(int i=0;i<cartoonControls.length;i++)
		{
			if(cartoonControls[i] == null)
			{
				cartoonControls[i] = new CartoonControl(animation,action,x,y,offsetx,offsety,isGetXY,times,layer);
				return i;
			}
		}
		return -1;
	}
	
	public void delCartoonControl(int i)
	{
		if(cartoonControls[i] != null)
		{
			cartoonControls[i] = null;
		}
	}
	
	public void delAllCartoonControl()
	{
		if(cartoonControls != null)
		{
			for(int i = cartoonControls.length ; --i > 0; )
			{
				delCartoonControl(i);
			}
		}
		cartoonControls = null;
	}
	
	public boolean canBeChucked() {
		return false;
	}

	public boolean canBeHurt() {
		return false;
	}

	public byte[][] getSaveInfo() {
		return null;
	}

	public void setAction() {
	}
	
	/**
	 * Loads a key sequence only when no tutorial is already running.
	 */
	public void setTeachingObj(XObject obj)
	{
		curTeach = (XTeach)obj;
		if(!IsTeaching)
		{
			IsTeaching = true;
			upCurKeyArray();
		}
	}
	
	void do_Teaching()
	{
		
		if(curTeachIndex >= teachLen)
		{
			IsTeaching = false;
			setFlag(8192);
			this.clearFlag(8);
		}
	}
	public void drawTeaching(Graphics g)
	{
		if(ISUI_TEACH)
		{
			int pos_y;
			if(CGame.gameState == 17)
			{
				pos_y = 15;
			}
			else
			{
				pos_y = 230;
			}
			
			// counter runs from 0 to 6, so the colour flips on every seventh call.
			if(counter++ > 5)
			{
				counter = 0;
				drawTeachingColor = (drawTeachingColor == 0x2FF6EF ? 0xFFFFFFFF : 0x2FF6EF);
			}
			Tools.fillPolygon(g, 0, pos_y, 640, FontDrawer.FONT_HEIGHT + 10, 0xAC000000);
			StringBuffer sb = new StringBuffer();
			if(Teachend)
			{
				 // In text mode do_keyArray never touches keyTimer, so the end text shows for 10
				 // frames before clear.
				 if(++keyTimer > 10){
					 clear();
				 }
				 else
				 {
					sb.append(CGame.levelStrings[endInfo]);
					FontDrawer.drawString(g, sb.toString(), 320, pos_y + 5, Graphics.TOP | Graphics.HCENTER, drawTeachingColor);
				 }
			}
			else
			{
				sb.append(CGame.levelStrings[ teachInfo[curTeachIndex * 3 + PRO_OBJ_START_INFO]]);
			
			
				String temp = sb.toString();
				
				needRoll = false;
				// Text wider than the screen scrolls one pixel per frame and wraps from past 640
				// back to -640. offsetX is static and is not reset between steps.
				if(temp.length() * dConfig.SF_WIDTH > 635)///5个像素
				{
					needRoll = true;
				}
				
				if(needRoll)
				{
					offsetX += 1;
				}
				if(offsetX > 640)
				{
					offsetX = -640;
				}
				
				FontDrawer.drawString(g, sb.toString(), needRoll ? 320 - offsetX : 320, pos_y + 5, Graphics.TOP | Graphics.HCENTER, drawTeachingColor);
			}
		}
		else
		{
			if(Teachend)
			{
				if(cartoonControls[CartoonControlLen]!= null)
				{
					cartoonControls[CartoonControlLen].paint(g, 320, 192, 100);
					if(cartoonControls[CartoonControlLen].isActionOver())
					{
						clear();
					}
				}
				else
				{
					clear();
				}
				
			}
			else
			{
				
				if(teachInfo[curTeachIndex * 3 + PRO_OBJ_EFFECTID] > 0)
				{
					// Animations were added only for steps with an effect, in order, so the slot
					// is the count of earlier such steps: effects 0,5,7 at step 2 give slot 1.
					int slot = 0;
					for(int i = 0; i < curTeachIndex; i++)
					{
						if(teachInfo[i * 3 + PRO_OBJ_EFFECTID] > 0)
						{
							slot++;
						}
					}
					if(cartoonControls[slot]!=null)
					{
						cartoonControls[slot].paint(g,  320,  106, 100);
					}
				}
			}
		}
	}
	
	void upCurKeyArray()
	{
		curKeyArray = getKeyArray();
	}
	
	int[] getKeyArray()
	{
		
		int len = CGame.levelStrings[teachInfo[curTeachIndex * 3 + PRO_OBJ_KEYARRAY_INFO]].length();
		int[] arr = new int[len];
		for(int i = 0;i < len;++i)
		{
			arr[i] = CGame.levelStrings[teachInfo[curTeachIndex * 3 + PRO_OBJ_KEYARRAY_INFO]].charAt(i);
			// The letters a and b become raw codes 6 and 7, which the switch in do_keyArray leaves
			// unchanged.
			if(arr[i] == 'a'){
				arr[i] = 6;
			}
			if(arr[i] == 'b'){
				arr[i] = 7;
			}
		}
		return arr;
	}
	
	boolean do_keyArray(int keyCode)
	{
		if(Teachend)
		{
			return true;
		}
		switch (keyCode) 
		{
			// Codes 1 to 5 become the char codes of '2', '8', '4', '6' and '5', which match the
			// digits in the key string.
			case 1:
				keyCode = 50;
			break;
			case 2:
				keyCode = 56;
			break;
			case 3:
				keyCode = 52;
			break;
			case 4:
				keyCode = 54;
			break;
			case 5:
				keyCode = 53;
			break;
			default:
			break;
		}
		if(!ISUI_TEACH)
		{
			// In animation mode every sixth call resets progress, so a sequence has to be
			// completed within that many keys.
			keyTimer++;
			if(keyTimer >= 6)
			{
				keyTimer = 0;
				curKeyIndex = 0;
			}
		}
		// A wrong key does not reset progress; it returns false only when ISLOCK_KEY is set.
		if(keyCode == curKeyArray[curKeyIndex])
		{
			curKeyIndex ++;
			if(curKeyIndex == curKeyArray.length)
			{
				curKeyIndex = 0;
				++curTeachIndex;
				if(curTeachIndex >= teachLen)
				{
					Teachend = true;
				}
				else
				{
					upCurKeyArray();
				}
			}
		}
		else
		{
			if(ISLOCK_KEY)
			{
				return false;
			}
		}
		return true;
	}
	/////////////////////
	void clear()
	{
		IsTeaching = false;
		setFlag(8192);
		clearFlag(8);
		delAllCartoonControl();
	}
	
	static void clearTeaching()
	{
		IsTeaching = false;
	}

}
