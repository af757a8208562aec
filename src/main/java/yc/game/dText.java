/*
 * Groups the UI text shown by the game into constant tables of messages and single prompt strings,
 * mostly in Chinese.
 */
package yc.game;

public class dText {
	/**
	 * Rows hold one, three and four lines, so callers must bound an index by the chosen row's
	 * length.
	 */
	public static final String[][] saveInfo = {
			{
					" 保存游戏数据  ",

			},
			{
					"保存游戏数据",
					"恢复人物血量",
					"恢复人物魔法"
			},
			{
					"保存游戏数据",
					"恢复人物血量",
					"恢复人物魔法",
					"恢复人物10点体力"

			}

	};

	public static final String[] updateSkillInfo=new String[]{
		"学习成功","金钱不足","等级不足","已满级"
	};
	/**
	 * Shares four texts with title_reslut but at different indexes, e.g. success is 0 here and 4
	 * there, so one result code cannot index both.
	 */
	public static final String[] updateReslut=new String[]{
		"升级成功","已满级","金钱不足","魔晶不足","尚未学习装备最高等级，是否购买“突破-史诗”"
		  
	};
	
	/**
	 * Not final, so the array reference can be replaced at run time.
	 */
	public static String[] title_reslut={"已满级", "等级不足", "金钱不足","魔晶不足","升级成功"};
	
	/**
	 * Two tip lists of six and four lines.
	 */
	public static final String[][] tip_game ={
		{  "技能训练师可以学习和升级技能！",
			"点击系统按钮，在技能界面配置技能！",
			"保持连续在线，及时领取礼包！",
			"点击装备升级按钮，及时升级装备！",
			"商城有很多你感兴趣的商品！",
			"多点击任务按钮，查看当前任务！"},
		{
			 "中途退出副本，没有奖励！",
			 "进入副本一次消耗5点体力！",
			 "点击系统按钮，在技能界面配置技能！",
			"注意某些任务的完成对副本难度有要求！"
		 }
	};
	
	/**
	 * All nine entries are identical, so any index from 0 to 8 yields the same text.
	 */
	public static final String[]str_tishi={
		"See flight, be careful。",
		"See flight, be careful。",
		"See flight, be careful。",
		"See flight, be careful。",
		"See flight, be careful。",
		"See flight, be careful。",
		"See flight, be careful。",
		"See flight, be careful。",
		"See flight, be careful。"
	};
	

	public static final String STR_SELECTLEV="请选择一个副本";
	public static final String STR_SELECTDIF="请选择难度";
	public static final String STR_SAVESUCCESS="成功存档";
	
	public static final String STR_NOTILI="体力不足";
	public static final String STR_NOMONEY="金钱不足,请到商城购买金钱！";
	public static final String STR_NOMOJIN="魔晶不足，请到商城购买魔晶！";
	
	public static final String STR_SURERETURN="确定返回主菜单？";
	public static final String STR_SURERETURNFUBEN="Determine the exit copy？";
	public static final String STR_MONEY="金钱不足 ，是否购买金钱？";
	public static final String STR_MOJIN="魔晶不足 ，是否购买魔晶？";
	public static final String STR_NOCHUANSONG="副本中无法传送";
	
	public static final String STR_NOSHOP="商店尚未开启";
	public static final String STR_NOBIGMAP="世界地图尚未开启";
	public static final String STR_HASBUY="已经购买";
	public static final String STR_LEVELUP="点击系统按钮，在状态界面培养人物属性！";
	public static final String STR_GUWUAMN="鼓舞已满";
	public static final String STR_MAXLEV="等级已满";
	
}
