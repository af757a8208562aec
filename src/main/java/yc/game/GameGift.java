/*
 * Runs a countdown and hands out a reward bundle. reSetTime loads the counter, and updateTime
 * lowers it by one per call, stopping at zero. giveGift rolls money, an item and an item count,
 * and queues one GameTips.GIFT message per text in GifiInfo. It then credits stamina, money and
 * the item to CGame.curHero.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class GameGift {

	public static final int MAXTIME = 5;
	public static long lastTime = 0;
	
	public static final String[] GifiInfo={"获得5点体力",
										   "获得 ",
										   "获得"};
	
	public static void drawGigtTime(Graphics g)
	{
		// Converts the remaining ticks to seconds and formats them as zero-padded mm:ss; 125
		// seconds gives 02:05.
		long battleTime = lastTime * CGame.FPS_RATE / 1000;
		long TimeMin = battleTime / 60;
		long TimeMil = battleTime % 60;
		String min = TimeMin + "";
		String scend = TimeMil + "";
		min = TimeMin < 10 ? "0" + TimeMin + ":" : TimeMin + ":";
		scend = TimeMil < 10 ? "0" + TimeMil : TimeMil + "";

		min = min + scend;
	}
	
	public static void reSetTime()
	{
		// 5*60*20 = 6000 ticks for updateTime to count down.
		lastTime = 5/*分*/*60*20;
	}
	
	public static void updateTime()
	{
		if (lastTime > 0)
		{
			lastTime--;
		}
	}
	
	/** 给奖励方法*/
	public static void giveGift()
	{
		// property[0]/10 is integer division. With rolls of 50 and 45 and property[0] = 25, money
		// = 50 + 45*2 = 140.
		int money=Tools.random(40,60)+Tools.random(40,60)*(CGame.curHero.property[0]/10);
		int count=Tools.random(1,3);
		int id=Tools.random(0,5);
		CGoods good=CGoods.createGoods((short) 0, (short)id, null);
		for (int i=0;i<GifiInfo.length;i++)
		{
			StringBuffer sb=new StringBuffer();
			sb.append(GifiInfo[i]);
			if (i==1)
			{
				sb.append(money+"金币");
			}
			if (i==2)
			{
				sb.append(count+"个"+good.getName());
			}
				// Every reward tip is built at (320,200); the constructor shifts it to (295,145),
				// and the GIFT paint path centres it horizontally itself.
				GameTips tips=new GameTips(GameTips.GIFT,sb.toString(),320,200);
				CGame.tips.addElement(tips);
		}
		CGame.curHero.addTili(5);
		CGame.totalMoney+=money;
		CGame.curHero.addItem(good,count,false);
	}
}
