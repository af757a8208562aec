/*
 * Stands a non-player object in the scene whose per-frame logic lives in action(). On an animation
 * key frame, action() may take its horizontal speed property[1] from the attack frame's move
 * distance. When the frame's reserve value is 7, it also spawns particles from emitter table entry
 * hurtID+32. If scanScript() reports no script step, every state calls doStop(), which does
 * nothing here. setAction() picks the animation through ACTION_ID_MAP, paint() draws with a flip
 * derived from flag 1, and doAutoMove() walks the object toward autoMoveEndX/Y, one axis at a
 * time.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

 public  class XNpc extends XObject 
{
	/**
	 * Direction picked by doAutoMove: 1 while the target X is larger, 0 while it is smaller, and
	 * once X matches, 3 or 2 for a larger or smaller target Y.
	 */
	byte dir=0;	

	public static final byte
	ST_OBJ_1 = 0,
	ST_OBJ_2 = 1,
	ST_OBJ_3 = 2,
	ST_OBJ_4 = 3,	
	ST_OBJ_5 = 4,	
	ST_OBJ_6 = 5,
	ST_OBJ_7 = 6,
	ST_OBJ_8 = 7,
	ST_OBJ_9 = 8,
	ST_OBJ_10 = 9,
	ST_OBJ_11 = 10,
	ST_OBJ_12 = 11,
	ST_OBJ_13 = 12,
	ST_OBJ_14 = 13,
	ST_OBJ_15=14;

	/**
	 * Indexed by the state in baseInfo[3]; setAction plays the row's first entry as the animation
	 * action, and the new short[1] rows hold 0.
	 */
	public static final short[][] ACTION_ID_MAP =
	{
		/*ST_OBJ_1, */				new short[1],
		/*ST_OBJ_2,*/ 				new short[]{ 1},
		/*ST_OBJ_3,*/ 				new short[1],
		/*ST_OBJ_4,*/ 				new short[]{ 3},
		/*ST_OBJ_5,*/ 				new short[]{ 4},
		/*ST_OBJ_6,*/ 				new short[]{ 5},
		/*ST_OBJ_7,*/ 				new short[]{ 6},
		/*ST_OBJ_8,*/ 				new short[]{ 7},
		/*ST_OBJ_9, */			new short[]{ 8},
		/*ST_OBJ_10,*/ 				new short[]{ 10},
		/*ST_OBJ_11,*/ 			new short[]{ 11},
		/*ST_OBJ_12,*/ 			new short[]{ 12},
		/*ST_OBJ_13,*/ 			new short[]{ 13},
		/*ST_OBJ_14,*/	 		new short[]{ 14},
		/*ST_OBJ_15,*/	 		new short[]{ 15},
	};
				

	@Override public void initProperty()
	{
		property = new short[14];
		
		property[1] = (short) getActionVX();
		// baseInfo[16] stores the inverse of flag 1, and paint flips when it is 0, so both paint
		// paths flip exactly when flag 1 was set at init.
		if ((baseInfo.length > 16))
		{
			if (checkFlag(1))
				baseInfo[16] = 0;
			else
				baseInfo[16] = 1;
		}
	}

	@Override public boolean action()
	{
		updataFaceAndForDir();
		// Attack-frame data is read only on key frames, so each frame's move distance and particle
		// spawn happen once rather than every tick the frame is shown.
		if (isKeyFrame())
		{
			if (getAttackFrameMoveDistance() != 0)
				property[1] = (short)getAttackFrameMoveDistance();
			int res = CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0]);
			if (res==7) {
				int transmitterId = CGame.animations[baseInfo[6]].getAttackFrameHurtID(baseInfo[7], asc[0]);
				XParticle.creatParticle((short) (transmitterId+32), this);
			}
		}
		if (!scanScript())
		{
			switch (baseInfo[3])
			{
			case ST_OBJ_1:
				doStop();
				break;
			case ST_OBJ_2:
				doStop();
				break;
			case ST_OBJ_3:
				doStop();
				break;
			case ST_OBJ_4:
				doStop();
				break;
			case ST_OBJ_5:
				doStop();
				break;
			case ST_OBJ_6:
				doStop();
				break;
			case ST_OBJ_7:
				doStop();
				break;
			case ST_OBJ_8:
				doStop();
				break;
			case ST_OBJ_9:
				doStop();
				break;
			case ST_OBJ_10:
				doStop();
				break;
			case ST_OBJ_11:
				doStop();
				break;
			case ST_OBJ_12:
				doStop();
				break;
			case ST_OBJ_13:
				doStop();
				break;
			case ST_OBJ_14:
				doStop();
				break;
			case ST_OBJ_15:
				doStop();
				break;
			}
		}
		return false;
	}
	

	@Override public boolean canBeChucked()
	{
		return false;
	}

	@Override public void doStop()
	{
	
	}

	public void updataFaceAndForDir()
	{

	}

	@Override public boolean canBeHurt()
	{
		return false;
	}

	private boolean hurtObject()
	{

		return false;
	}

	@Override public boolean hurtBy(XObject hero, int addAtt)
	{

		return false;
	}

	@Override public byte[][] getSaveInfo()
	{
		return null;
	}
	
	@Override public void setAction()
	{
		super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
	}

	@Override public void paint(Graphics g, int x, int y)
	{
		boolean flip = true;
		Animation anim = getAnimation();
		if (anim != null)
		{
			// Objects whose baseInfo carries slot 16 take the flip from it; shorter arrays read
			// flag 1 directly.
			if (baseInfo.length > 16) {
				if (baseInfo[16] == 0) {
					flip = true;
				} else flip = false;
			}
			else {
				flip = checkFlag(1);
			}
			short index = baseInfo[7];
			anim.drawFrameWithNoSuit(g, index, asc[0], x, y, flip, false);
			if (!checkFlag(8192))
			{
				showFaceInfo(g, x, y-50);
			}
		}
	}
	
	@Override public void doAutoMove(){
		
	 	// Starts at 1, so an object already standing on its target keeps direction 1 for this
	 	// step.
	 	dir = 1;
	 	if (baseInfo[8] < autoMoveEndX){
	 		dir = 1;
	 	}
	 	else if (baseInfo[8] > autoMoveEndX){
	 		dir = 0;
	 	}
	 	else if (baseInfo[9] < autoMoveEndY){
	 		dir = 3;
		}
	 	else if (baseInfo[9] > autoMoveEndY){
	 		dir = 2;
		}
	 	// setDirection runs only on a change, while the face is refreshed on every call.
	 	if (dir != baseInfo[15]){
	 		
	 		setDirection(dir);
	 	}
	 	nextFace = getFaceWithDir(dir);
	 	setFace();

	 	// Uses a fixed step speed of 8 in property[1] for the move below; a failed step counts
	 	// toward the four-failure limit.
	 	property[1] = 8;
	 	if (!moveAStepTowards(baseInfo[15], 0, 0)){
	 		autoMoveDirChangeCounter++;
		}
	 	// Clamps overshoot on the axis being walked: heading in direction 1 with autoMoveEndX 120,
	 	// once dstX exceeds 120 the X coordinate is set to exactly 120, so the equality test below
	 	// can end the move.
	 	switch (baseInfo[15]){
	 	case 0:
	 		if (dstX < autoMoveEndX){
	 			baseInfo[8] = autoMoveEndX;
			}
	 		break;
	 	case 1:
	 		if (dstX > autoMoveEndX){
	 			baseInfo[8] = autoMoveEndX;
			}
	 		break;
	 	case 2:
	 		if (dstY < autoMoveEndY){
	 			baseInfo[9] = autoMoveEndY;
			}
	 		break;
	 	case 3:
	 		if (dstY > autoMoveEndY){
	 			baseInfo[9] = autoMoveEndY;
			}
	 		break;
	 	}
		// The move ends after four failed steps or on reaching the target: the object turns to
		// autoEndMoveDir, and if flag 2048 is set it is cleared and autoMoveNumInScript is lowered
		// by one.
		if (autoMoveDirChangeCounter >= 4 || baseInfo[8] == autoMoveEndX  && baseInfo[9] == autoMoveEndY){
			setDirection(autoEndMoveDir);
		 	nextFace = getFaceWithDir(autoEndMoveDir);
		 	setFace();
			if (checkFlag(2048)){
				clearFlag(2048);
				autoMoveNumInScript--;
			}
		}
	}
}
