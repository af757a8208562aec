/*
 * Holds mission definitions read from a binary stream and turns each one into display text.
 * loadMissions fills the shared static missions table, placing each record at the slot named by
 * its own index byte, so it must run before any lookup in that table. Award fields that the stream
 * leaves out keep INVALIDATE_VALUE, and getAwardInfo tests for that marker to decide which reward
 * entries to print. The other getters return fixed-format strings built from the loaded text
 * fields.
 */
package yc.game;

import java.io.DataInputStream;

public class Mission
{
	/** 
	 * 主线任务 棋盘式任务+ 单次任务
	 */
	public static final byte TYPE_SM_MAIN_LINE = 0;

	/**
	 * 支线任务
	 */
	public static final byte TYPE_SM_BRANCH_LINE = 1;

	/**
	 * 隐藏任务
	 */
	public static final byte TYPE_SM_HIDE_LINE = 2;
	/**
	 * 辅助任务
	 */
	public static final byte TYPE_SM_ASSISTANT_LINE = 3;

	public static final byte COUNT_SYSTEM_TASK = 127;

	/**
	 * Indexed by the mission index byte read in loadMissions, not by load order; slots with no
	 * record stay null.
	 */
	public static Mission[] missions = new Mission[COUNT_SYSTEM_TASK];

	/** 
	 * 未被屏蔽的任务位置
	 */
	public static int maskMissionID = -1;
	
//==========================================================================================

	/**
	 * 未被接到
	 */
	public static final byte TASK_VALUE_NOT_RECEIVED = 0;

	/**
	 * 已被接到,且没被完成
	 */
	public static final byte TASK_VALUE_RECEIVED_NOT_ACCOMPLISHED = 1;

	/**
	 * 任务完成，但没提交
	 */
	public static final byte TASK_VALUE_ACCOMPLISHED_NOT_SUBMITED = 99;

	/**
	 * 提交了任务
	 */
	public static final byte TASK_VALUE_SUBMITED = 100;

	//==========================================================================================
	/**
	 * 无效值
	 */
	public static final short INVALIDATE_VALUE = (short) 0xFFFF8000;

	public byte type = -1;

	public String name;

	public String desc;

	public String acceptDlg;

	public String putInDlg;

	public short awardPropertyIndex0 = INVALIDATE_VALUE ;

	public byte awardPropertyCondition0;

	public short awardPropertyValue0;

	public short awardPropertyIndex1 = INVALIDATE_VALUE ;

	public byte awardPropertyCondition1;

	public short awardPropertyValue1;

	public short goodsID = INVALIDATE_VALUE ; 

	public short goodsValue;

	public short equipID = INVALIDATE_VALUE ;

	public short equipValue; //prop的values

	public short value; //条件值	
	
	
	
	
	/**
	 * Appends one entry per present reward, each ended by ';'. A property reward gets a label
	 * chosen by its index followed by the value, e.g. index 10 with value 50 gives "金钱+50;"; an
	 * index with no case gets only the number. Goods and equipment names come from
	 * CGoods.createGoods, called with 0 for the goods entry and 1 for the equipment entry. If
	 * nothing was appended, the no-reward text is returned instead.
	 */
	public String getAwardInfo()
	{
		StringBuffer awardInfo = new StringBuffer();

		if (awardPropertyIndex0 != INVALIDATE_VALUE)
		{
			switch (awardPropertyIndex0)
			{
			case 0:
				awardInfo.append("等级+");
				break;
			case 2:
				awardInfo.append("生命值+");
				break;
			case 3:
				awardInfo.append("最大生命值+");
				break;
			case 4:
				awardInfo.append("体力值+");
				break;
			case 5:
				awardInfo.append("最大体力值+");
				break;
			case 9:
				awardInfo.append("经验值+");
				break;
			case 10:
				awardInfo.append("金钱+");
				break;
			default:
			}

			awardInfo.append(awardPropertyValue0);
			awardInfo.append(";");
		}

		if (awardPropertyIndex1 != INVALIDATE_VALUE)
		{
			switch (awardPropertyIndex1)
			{
			case 0:
				awardInfo.append("等级+");
				break;
			case 2:
				awardInfo.append("生命值+");
				break;
			case 3:
				awardInfo.append("最大生命值+");
				break;
			case 4:
				awardInfo.append("体力值+");
				break;
			case 5:
				awardInfo.append("最大体力值+");
				break;
			case 9:
				awardInfo.append("经验值+");
				break;
			case 10:
				awardInfo.append("金钱+");
				break;
			default:
			}

			awardInfo.append(awardPropertyValue1);
			awardInfo.append(";");
		}

		if (goodsID != INVALIDATE_VALUE)
		{
			CGoods goods = CGoods.createGoods((short) 0, goodsID, null);
			awardInfo.append(goods.getName());
			awardInfo.append(" * ");
			awardInfo.append(goodsValue);
			awardInfo.append(";  ");
		}

		if (equipID != INVALIDATE_VALUE)
		{
			CGoods goods = CGoods.createGoods((short) 1, equipID, null);
			awardInfo.append(goods.getName());
			awardInfo.append(" * ");
			awardInfo.append(equipValue);
			awardInfo.append(" ; ");
		}

		if (awardInfo.length() == 0)
		{
			awardInfo.append("没有奖励!");
		}

		// trim drops the trailing spaces left by the goods and equipment separators.
		return awardInfo.toString().trim();
	}

	public static String PRE_TASK_INTRO = "任务简介:";

	public static String PRE_TASK_AWARD = "任务奖励:";

	/**
	 * 任务内容
	 */
	public String getTaskInfo()
	{
		StringBuffer sb = new StringBuffer();

		// '&' separates the heading from the description and '&&' ends the block; a null desc
		// prints as "null" under string concatenation.
		sb.append(PRE_TASK_INTRO + "&");
		sb.append(desc + "&&");

		return sb.toString();
	}

	/**
	 * 任务发放的位置
	 */
	public String getTaskPlace()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(acceptDlg + "");

		return sb.toString();
	}

	/**
	 * 任务完成提交的位置
	 */
	public String getTaskNPC()
	{
		StringBuffer sb = new StringBuffer();

		sb.append(putInDlg + "");

		return sb.toString();
	}	
	
	/**
	 * 载入任务数据
	 */
	public static void loadMissions(DataInputStream dis) throws Exception {
		// Record layout: a short count, then per record an index byte, a type byte, four UTF
		// strings (name, desc, accept text, submit text) and four optional blocks. Each block is
		// read only when its flag byte is exactly 1; any other flag skips it and leaves the fields
		// at their defaults, so the flags must match what was written or every later read goes out
		// of step.
		int count = dis.readShort();
		byte missionIndex;
		byte missionType;
		Mission mission;
		for(int i=0; i<count; i++) {
			missionIndex = dis.readByte();
			missionType = dis.readByte();
			// A fresh object is made per record, so a repeated index replaces the earlier mission;
			// a negative index byte throws an array index exception.
			missions[missionIndex] = new Mission();
			mission = missions[missionIndex];
			mission.type = missionType;
			mission.name = dis.readUTF();
			mission.desc = dis.readUTF();
			mission.acceptDlg = dis.readUTF();
			mission.putInDlg = dis.readUTF();
			if(dis.readByte() == 1) {
				mission.awardPropertyIndex0 = dis.readShort();
				mission.awardPropertyCondition0 = dis.readByte();
				mission.awardPropertyValue0 = dis.readShort();
			}
			if(dis.readByte() == 1) {
				mission.awardPropertyIndex1 = dis.readShort();
				mission.awardPropertyCondition1 = dis.readByte();
				mission.awardPropertyValue1 = dis.readShort();
			}
			//加载物品
			if(dis.readByte() == 1) {
				mission.goodsID = dis.readShort();
				mission.goodsValue = dis.readShort();
			}
			//加载装备
			if(dis.readByte() == 1) {
				mission.equipID = dis.readShort();
				mission.equipValue = dis.readShort();
			}
		}
	}
}
