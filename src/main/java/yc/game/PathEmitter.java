/*
 * Schedules the spawning of wave emitters from a parameter list and tracks whether the spawned
 * waves have finished. initProperty copies 38 parameters out of baseInfo and updates shared static
 * counters; action then runs each frame, counting calls and, once the current wave's delay has
 * passed, cloning that wave's WaveEmitter template and recording the clone's ID in actorInField.
 * isKeyObjectOver reads those IDs back to decide whether every spawned wave is done. Spawning
 * pauses while CGame.frozenvTimeCount is positive.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class PathEmitter extends XObject{
	public final static short Index_Param_EMITTER_WN = 0;// 各种浪的数量
    public final static short Index_Param_EMITTER_PATH = 1;// 波的路线
    /**
     * Up to index 31 the entries come in pairs: the even slot holds a wave template's object ID
     * (-1 for none) and the odd slot after it that wave's delay, so wave n uses slots n*2+2 and
     * n*2+3.
     */
    public final static short Index_Param_EMITTER_ONE = 2;
    public final static short Index_Param_EMITTER_TIME1 = 3;
    public final static short Index_Param_EMITTER_TWO = 4;
    public final static short Index_Param_EMITTER_TIME2 = 5;
    public final static short Index_Param_EMITTER_THREE = 6;
    public final static short Index_Param_EMITTER_TIME3 = 7;
    public final static short Index_Param_EMITTER_FOUR = 8;
    public final static short Index_Param_EMITTER_TIME4 = 9;
    public final static short Index_Param_EMITTER_FIVE = 10;
    public final static short Index_Param_EMITTER_TIME5 = 11;
    public final static short Index_Param_EMITTER_SIX = 12;
    public final static short Index_Param_EMITTER_TIME6 = 13;
    public final static short Index_Param_EMITTER_SEVEN = 14;
    public final static short Index_Param_EMITTER_TIME7 = 15;
    public final static short Index_Param_EMITTER_EIGHT = 16;
    public final static short Index_Param_EMITTER_TIME8 = 17;
    public final static short Index_Param_EMITTER_NINE = 18;
    public final static short Index_Param_EMITTER_TIME9 = 19;
    public final static short Index_Param_EMITTER_TEN = 20;
    public final static short Index_Param_EMITTER_TIME10 = 21;
    public final static short Index_Param_EMITTER_ELVEN = 22;
    public final static short Index_Param_EMITTER_TIME11 = 23;
    public final static short Index_Param_EMITTER_TWELVE = 24;
    public final static short Index_Param_EMITTER_TIME12 = 25;
    public final static short Index_Param_EMITTER_THIRTEEN = 26;
    public final static short Index_Param_EMITTER_TIME13 = 27;
    public final static short Index_Param_EMITTER_FOURTEEN = 28;
    public final static short Index_Param_EMITTER_TIME14 = 29;
    public final static short Index_Param_EMITTER_FIFTEEN = 30;
    public final static short Index_Param_EMITTER_TIME15 = 31;
    public final static short Index_Param_EMITTER_SPARE1 = 32;// 敌人的总数量
    public final static short Index_Param_EMITTER_SPARE2 = 33;
    public final static short Index_Param_EMITTER_SPARE3 = 34;
    public final static short Index_Param_EMITTER_SPARE4 = 35;
    public final static short Index_Param_EMITTER_SPARE5= 36;
    public final static short Index_Param_EMITTER_SPARE6= 37;
    
    public final static int PRO_LENGTH = 38;
    /**
     * Multiplier applied to each delay value to get the number of action calls to wait.
     */
    public final static int TIMES=5;
    
    /**
	 * 总共的WAVE数
	 */
	public static int allWaves = 0;
	/**
	 * WAVE的役号
	 */
	public static int waveCount = -1;
	
	/**
	 * Both are set from slot 32 by whichever emitter ran initProperty last, overwriting earlier
	 * values.
	 */
	public static int ALL_NUM = 0;
	public static int residue_num = 0;
    private static final byte CONTAINER_CAPACITY = (byte) (0x7F);
    /**
     * 指向此容器中下一个元素的指针
     */
    public short pActor;
     
    /**
     * 当前到了第几轮
     */
    public int curWave = 0;
    
    /**
     * Counts action calls since the previous wave started; reset to 0 each time a wave is started.
     */
    public long curTime=0;


	/**
	 * IDs (baseInfo[1]) of the wave emitters this object has spawned, filled from index 0 up to
	 * pActor.
	 */
	public short[] actorInField = new short[CONTAINER_CAPACITY];


    public PathEmitter(){
    }
    @Override
    public byte[][] getSaveInfo() {
		return null;
	}

	@Override
	public void initProperty() {
		property = new short[PRO_LENGTH];
		for (int i = 0; i < property.length; i++) {
			// Parameters start at offset 15 of baseInfo, so baseInfo must hold at least 53
			// entries.
			property[i] = baseInfo[i + 15];
		}
		// Static, so the total accumulates across every emitter initialized.
		allWaves += property[Index_Param_EMITTER_WN];
		residue_num = ALL_NUM = property[Index_Param_EMITTER_SPARE1];
	}

	@Override
	public boolean canBeHurt() {
		return false;
	}

	@Override
	public boolean canBeChucked() {
		return false;
	}

	@Override
	public void setAction() {
	}

	@Override
	public boolean action() {
		//冻结时间内不产生波
		if (CGame.frozenvTimeCount > 0) {
			return false;
		}
		if(property[0]>0){
			curTime++;
			// Example: for wave 0 with property[3] = 4, the wave starts on the 20th call (4 *
			// TIMES). After the last wave curWave equals property[0]; the time slot is still read,
			// but the next test stops any further spawning.
			if (curTime >= property[curWave*2+Index_Param_EMITTER_TIME1]*TIMES) {// 判断是否要产生波
				if (curWave < property[0]) {// 判断是否已经结束
					// A -1 ID spawns nothing, yet the wave still counts as started below, so later
					// waves keep their timing.
					if (property[curWave*2+Index_Param_EMITTER_ONE]!= -1) {
						XObject target = CGame
								.getObject(property[curWave*2+Index_Param_EMITTER_ONE]);
						if (target != null) {
							if (target instanceof WaveEmitter) {
								WaveEmitter waveEmitter = (WaveEmitter) CGame
										.createObject(target, false);
								if (waveEmitter != null) {
									// Only a successful clone of a WaveEmitter template is flagged
									// and registered.
									waveEmitter.setFlag(8);
									registerObject(waveEmitter);
									// The wave counter and tip only advance when XHint.tipsactor
									// is above -1.
									if ((XHint.tipsactor>-1)) {
										waveCount++;
										XHint.creatTips();
									}
								}
							}
						}
					}
					// Reset and advance happen even when nothing was spawned, so each delay is
					// measured from the previous wave's start.
					curTime = 0;
					curWave++;
				}
			}
		}
		return false;
	}

	@Override
	public void paint(Graphics g, int sx, int sy) {

	}

	/**
	 * 注册此 小怪发射器 产生的 怪物
	 */
	public void registerObject(XObject obj) {
		// The stored value is the object's baseInfo[1], the ID that CGame.getObject is later given
		// to find it again.
		short actorID = obj.baseInfo[1];
		if (pActor > CONTAINER_CAPACITY) // 容器中所有位置都已满
			return;
		actorInField[pActor++] = actorID;
	}
	/**
	 * 小怪发射器是否已结束
	 */
	@Override
	public boolean isKeyObjectOver(){
		// Compares registrations against property[0]: with nothing registered, or fewer registered
		// waves than configured, the emitter is not over.
		if(pActor == 0){
			return false;
		}else if (pActor < property[0]){
			return false;
		}
		XObject o;
		// IDs that no longer resolve, or that resolve to another kind of object, fail the
		// instanceof test and count as finished.
		for(int j = 0; j < pActor; j++){
			o = CGame.getObject(actorInField[j]);
			if(o instanceof WaveEmitter)
				if(!((WaveEmitter) o).isKeyObjectOver())
					return false;
		}
		return true;
	}
}
