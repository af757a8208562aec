/*
 * Spawns and runs projectile and effect objects. creatParticle walks an emitter entry in
 * CFlyerData.flyBulletGroup, where each entry names particle groups in bulletGroupData, and turns
 * every group row into an object through CGame.createObject. Each object gets a position relative
 * to the actor, a velocity from angle and speed, and its table values copied into property slots
 * 21–31. Each frame, action() calls updatePos, which kills the particle when it is out of range or
 * off camera, and otherwise moves it and, on attack frames, damages the side opposed to its actor.
 * State 8 is the hit state: setAction plays the die effect, and doDie waits for it to finish
 * before die() sets flag 8192. The statics ATTACK, boji and b are shared by every particle.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;

public class XParticle extends XObject
{

	public static short speed = 10;
	public static short boji = 4;// 设置暴击率
	public static short ATTACK = 50; // 攻击力
	public static boolean isAttackOpen = false;
	public static boolean b = false;// 是否触发暴击

	private static final short PARTICLE_CLASS_INDEX = 13;

	private static final byte FLAG_PARTICLE_BAK = 0x1;
	private static final byte FLAG_PARTICLE_NODIE = 0x2;
	private static final byte FLAG_PARTICLE_FOLLOW = 0x4;
	private static final byte FLAG_PARTICLE_PAYMENT = 0x8;
	private static final byte FLAG_PARTICLE_CYCLE = 0x10;
	private static final byte FLAG_PARTICLE_COLLIDE = 0x20;
	private static final byte PRO_PARTICLE_ID = 26;// 粒子组ID
	private static final byte PRO_DIE_EFFID = 27;// 碰撞后的爆炸动画ID
	private static final byte PRO_PARTICLE_FLAG = 28;// 粒子标志
	public static final byte PRO_DELAY_TIME = 29;
	private static final byte PRO_OWNER = 25;// 子弹所属角色
	private static final byte PRO_V_X = 21; // 横向速度
	private static final byte PRO_V_Y = 22;// 纵向速度
	private static final byte PRO_A_X = 23;// 横向累加速度
	private static final byte PRO_A_Y = 24;// 纵向累加速度
	private static final byte PRO_ATTACK = 30; // 攻击力
	private static final byte PRO_QUANPING=31;//全屏攻击

	private static final byte PRO_LEN = 32;

	private XObject actor;
	private int born_X = 0;
	private int born_Y = 0;

	/**
	 * Tests the particle flags copied from the table row into property[PRO_PARTICLE_FLAG], not the
	 * object flags set with setFlag.
	 */
	public boolean checkParticleFlag(int flag)
	{
		return (property[PRO_PARTICLE_FLAG] & flag) != 0;
	}

	public static void creatParticle(short transmitterID,XObject actor)
	{
		short[][] tempTransmitterInfo = CFlyerData.flyBulletGroup[transmitterID];

		for (int j = 0; j < tempTransmitterInfo.length; j++)
		{
			short tempParticleGroupID = tempTransmitterInfo[j][0];
			short[][] tempParticleInfo = CFlyerData.bulletGroupData[tempParticleGroupID];

			for (byte i = 0; i < tempParticleInfo.length; i++)
			{
				short[] tempInfo = tempParticleInfo[i];
				short[] baseInfo = new short[17];
				baseInfo[0] = PARTICLE_CLASS_INDEX;
				baseInfo[5] = -1;
				baseInfo[6] = tempInfo[1];
				baseInfo[7] = tempInfo[2];
				short offsetX=tempInfo[9];
				short offsetY=tempInfo[10];
				// With no actor the particle starts at the bare offset; an actor whose baseInfo[1]
				// is 0 has CGame.cameraTX added to its X before the offset.
				baseInfo[8] = (short) ((actor==null?0:actor.baseInfo[1] == 0 ? actor.baseInfo[8] + CGame.cameraTX : actor.baseInfo[8]) + offsetX);
				baseInfo[9] = (short) ((actor==null?0:actor.baseInfo[9]) + offsetY);
				baseInfo[2] = actor==null?0:actor.baseInfo[2];
				if (tempInfo[13]==-1) {
					baseInfo[4] = tempInfo[13];
				} else {
					baseInfo[4] = 100;
				}
				XObject tempObj = CGame.createObject(baseInfo, true);
				if(tempInfo != null && tempInfo[13] == 44 && tempObj != null) {
					tempObj.collisionDie = true;
					tempObj.baseInfo[8] = (short) (tempInfo[9] + CGame.daodanPoint[0] + CGame.cameraTX);
					tempObj.baseInfo[9] = (short) (tempInfo[10] + CGame.daodanPoint[1]);
				}
				
				if(tempObj != null && tempInfo[13] == 88 && CGame.curHero != null) {
					tempObj.baseInfo[8] = CGame.curHero.baseInfo[8];
					tempObj.baseInfo[9] = CGame.curHero.baseInfo[9];
				}
				// A failed creation returns at once, so the remaining rows and groups of this
				// emitter are not spawned either.
				if (tempObj == null) {
					return;
				}
				// Runs after the type-44 and type-88 relocation above, so the birth point used by
				// updatePos's range check is the final spawn position.
				tempObj.initProperty();
				tempObj.setFlag(FLAG_PARTICLE_CYCLE);
				tempObj.setFlag(FLAG_PARTICLE_PAYMENT);
				// tempInfo[4] is rescaled from a 0–360 range to 0–256 before the trigonometry,
				// e.g. 90 becomes 64, and tempInfo[5] gives the length.
				tempObj.property[PRO_V_X] = (short) Tools.lenCos(tempInfo[5], tempInfo[4] * 256 / 360);
				tempObj.property[PRO_V_Y] = (short) Tools.lenSin(tempInfo[5], tempInfo[4] * 256 / 360);
				tempObj.property[PRO_V_Y]=tempObj.property[PRO_V_Y];
				tempObj.property[PRO_A_X] = tempInfo[7];
				tempObj.property[PRO_A_Y] = tempInfo[8];
				if(actor != null){
					// A Decorate actor is replaced by the current hero, so direction, owner and
					// the stored actor come from the hero and doAttack treats the shot as the
					// hero's.
					if(actor instanceof Decorate){
						actor=CGame.curHero;
					}
					final int dir = actor.baseInfo[15];
					if (dir == 0) {
						tempObj.baseInfo[16] = 0;
					} else if (dir == 1) {
						tempObj.baseInfo[16] = 0;
					}
					tempObj.property[PRO_OWNER] = actor.baseInfo[1];
				}
				tempObj.property[PRO_PARTICLE_ID] = tempParticleGroupID;
				tempObj.property[PRO_DIE_EFFID] = tempInfo[6];
				tempObj.property[PRO_PARTICLE_FLAG] = tempInfo[11];
				tempObj.property[PRO_DELAY_TIME] = tempInfo[12];
				tempObj.property[PRO_ATTACK] = tempInfo[3];
				tempObj.property[PRO_QUANPING] = tempInfo[13];
				if (actor instanceof XBOSS2){
					tempObj.isBoss = true;
				}
				((XParticle) tempObj).actor = actor;
			}
		}
	}

	@Override
	public void initProperty()
	{
		property = new short[PRO_LEN];
		// Birth point for updatePos's 640 by 384 range limit.
		born_X = baseInfo[8];
		born_Y = baseInfo[9];
	}

	@Override
	public boolean action()
	{
		// Type-44 particles try doDie every frame, so they end once their animation is over, while
		// still moving and attacking in the meantime.
		if(property[PRO_QUANPING] == 44) {
			doDie();
		}
		updatePos();
		return true;
	}

	public void updatePos()
	{
		int x = baseInfo[8];
		int y = baseInfo[9];
		// E.g. born at X 100 and now at -560 gives a distance of 660, which exceeds 640, so the
		// particle dies.
		if (Math.abs(born_X - x) > 640 || Math.abs(born_Y - y) > 384)
		{
			die();
		}
		else if (!Tools.isPointInRect(baseInfo[8], baseInfo[9], CGame.cameraBox))
		{
			// Leaving the camera box also zeroes CGame.continuation and CGame.addscore before the
			// particle dies.
			CGame.continuation = 0;
			CGame.addscore = 0;
			die();
		}
		else
		{
			// Particles marked cycle keep looping their animation until a hit puts them in state
			// 8; the others switch to state 8 as soon as one play of the animation ends.
			if (checkParticleFlag(FLAG_PARTICLE_CYCLE) || baseInfo[3] == 8) 
			{
				switch (baseInfo[3]) 
				{
				case 8:
					doDie();
					break;
				default:
					doMove();
					doAttack();
					break;
				}
			}
			else 
			{
				doMove();
				doAttack();
				if (isActionOver()) 
				{
					short particleType=property[PRO_QUANPING];
					setState((short) 8);
				}
			}
		} 
	}

	@Override
	public void doDie()
	{
		if (isActionOver()) 
		{
			die();
		}
	}

	public void die()
	{
 		clearFlag(FLAG_PARTICLE_CYCLE);
		clearFlag(FLAG_PARTICLE_PAYMENT);
		setFlag(8192);
	}

	@Override
	public void doMove()
	{
		// Velocity is subtracted, so positive PRO_V_X moves toward smaller X; e.g. vx 10 with ax 1
		// moves 10, 9, 8… per frame.
		baseInfo[8] -= property[PRO_V_X];
		baseInfo[9] -= property[PRO_V_Y];
		property[PRO_V_X] -= property[PRO_A_X];
		property[PRO_V_Y] -= property[PRO_A_Y];
	}

	@Override
	public void doAttack()
	{
		if (isKeyFrame() && isAttackFrame())
		{
			// The actor's class picks the target side; an actor that is neither enemy, boss nor
			// hero, or a null actor, damages nothing.
			if (actor instanceof XEnemy || actor instanceof XBOSS2) // 创建粒子的角色为敌人
			{
				doAttackHero();
			}
			else if (actor instanceof XHero) // 创建粒子的角色为角色
			{
				doAttackEnemy();
			}
		}
	}

	private void doAttackHero()
	{
		// Hero 0 is tested with its attack box; team members are tested against their collision
		// boxes. Damage is subtracted from property[2].
		if (CGame.heros[0] != null //
				&& CGame.heros[0].isMyTeam() //
				&& CGame.heros[0].canBeHurt() //
				&& Tools.isRectIntersect4(CGame.heros[0].getAttackBox(), getAttackBox())//
				&& cutInState != 8) 
		{
			setState((short) 8);
			CGame.heros[0].property[2] -= property[PRO_ATTACK];
		}

		for (int i = 0; i < CGame.pActorMyTeam; i++) 
		{
			XObject obj = CGame.objList[CGame.actorMyTeam[i]];
			if (obj != null && obj.isMyTeam() && obj.canBeHurt() //
					&& Tools.isRectIntersect2(getAttackBox(), obj.getCollisionBox()) //
					&& cutInState != 8) 
			{
				setState((short) 8);
				// A wall still stops the particle by putting it into state 8, but takes no damage.
				if (obj instanceof XWall) continue;
				obj.property[2] -= property[PRO_ATTACK];
			}
		}
	}

	public void criticalStrike(){
		// A roll no higher than boji sets the shared b, which stays set until doAttackEnemy clears
		// it on the next normal hit.
		int baoji = Tools.random(0, 100);
		if(baoji <= boji){
			b =true;
		}
	}


	private void doAttackEnemy()
	{
		XHero hero=CGame.curHero;
		// ishurt is cleared on every call and set again only after a normal, non-weapon hit.
		hero.ishurt=false;
		int res = CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0]);
		boolean quanping=false;
		// Type 44 is the full-screen attack: it ignores the same-line test, and it plays its sound
		// only when the frame's reserve value is 1.
		if(property[PRO_QUANPING] == 44) {
			quanping=true;
			if (res == 1) {
				SoundManage.sfxpool.playSfx(SfxID.tianhuo_boom, 1);
			}
		}
		for (int i = 0; i < CGame.pActorInScreen; i++)
		{
			XObject obj = CGame.objList[CGame.actorInScreen[i]];
			if (obj != null && (isSameLine(obj) || quanping) //
					&& obj.isEnemyTeam() && obj.canBeHurt() //
					&& Tools.isRectIntersect2(getAttackBox(), obj.getCollisionBox()) //
					&& cutInState != 8) 
			{
				if(obj instanceof XEnemy) {
				XEnemy e = (XEnemy)obj;
				// A full-screen hit never puts the particle into state 8, so it keeps hitting
				// every overlapping enemy. Animations 21 and 22 take a tenth of property[3] as
				// damage; other enemies switch to state 7 when in state 5 or 2, and to 6
				// otherwise.
				if (quanping) {
					CGame.addscore++;
					if (e.baseInfo[6] == 21 || e.baseInfo[6] == 22){
						final int resultAtt = e.property[3] / 10;
						obj.hurtBy(this, resultAtt);
					}
					else if (e.baseInfo[3] == 5 || e.baseInfo[3]==2) {
						e.setState((short) 7);
					}else {
						e.setState((short) 6);
					}
				} else {
					// Weapon indexes 16 to 18 stop the particle only on animation-21 or
					// animation-22 enemies, which take ATTACK as damage; other enemies only change
					// state.
					if (UI_System.cur_hero_weapon_index>15 && UI_System.cur_hero_weapon_index<19){
						if (cutInState != 8) {
							CGame.addscore++;
							if (e.baseInfo[6] == 21 || e.baseInfo[6] == 22){
								setState((short) 8);
								final int resultAtt = ATTACK;
								obj.hurtBy(this, resultAtt);
							}
							else if (e.baseInfo[3] == 5 || e.baseInfo[3]==2) {
								e.setState((short) 7);
							}else {
								e.setState((short) 6);
							}
						}
					}else{
						criticalStrike();// 暴击判断
						setState((short) 8);
						CGame.addscore++;
						// Animation-21 and animation-22 enemies are pushed by their catMoveSpeed,
						// others by jiangchi; a critical roll then swaps damage for a state
						// change, except on those two animations.
						if (e.baseInfo[6] == 21 || e.baseInfo[6] == 22) obj.baseInfo[8] += ((XEnemy)obj).catMoveSpeed;
						else jiangchi(obj);
						if (b && e.baseInfo[6] != 21 && e.baseInfo[6] != 22) {
							if (e.baseInfo[3] == 5 || e.baseInfo[3]==2) {
								e.setState((short) 7);
								b = false;
							} else {
								e.setState((short) 6);
								b = false;
							}
						}else {
							b = false;
							final int resultAtt = ATTACK;
							obj.hurtBy(this, resultAtt);
						}
						CGame.setSysShakeScreen(5,400);
						hero.ishurt=true;
					}
				}
			}
		}
		}
	}

	public static void jiangchi(XObject obj){
		// Pushes the target along X by 2, 5, 10, 20 or 30 for qiangzhong 0 to 4; other values push
		// nothing.
		switch(XHero.qiangzhong){
			case 0:
				obj.baseInfo[8]+=2;
				break;
			case 1:
				obj.baseInfo[8]+=5;
				break;
			case 2:
				obj.baseInfo[8]+=10;
				break;
			case 3:
				obj.baseInfo[8]+=20;
				break;
			case 4:
				obj.baseInfo[8]+=30;
				break;
		}
	}

	@Override
	public void setAction()
	{
		switch (baseInfo[3]) 
		{
		case 8:
			// A die-effect id of -1 means there is no hit animation, so the particle is removed at
			// once.
			if (property[PRO_DIE_EFFID] != -1) 
			{
				super.setAnimationAction(property[PRO_DIE_EFFID]);// 播放碰撞动画
			}
			else 
			{
				die();
			}
			break;
		default:
			super.setAnimationAction(baseInfo[7]);
			break;
		}
	}

	@Override
	public void paint(Graphics g, int x, int y)
	{
		super.paint(g, x, y);
	}

	@Override
	public boolean canBeChucked()
	{
		return false;
	}

	@Override
	public boolean canBeHurt()
	{
		return false;
	}

	@Override
	public byte[][] getSaveInfo()
	{
		return null;
	}

}
