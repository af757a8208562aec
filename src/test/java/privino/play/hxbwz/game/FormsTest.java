package privino.play.hxbwz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static privino.play.hxbwz.game.OverlayFormsTest.await;
import static privino.play.hxbwz.game.OverlayFormsTest.form;
import static privino.play.hxbwz.game.OverlayFormsTest.state;

import android.view.KeyEvent;

import com.yc.framework.J2meTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import yc.game.CGame;
import yc.game.CMIDlet;
import yc.game.GameDoUI;
import yc.game.Record;
import yc.game.Skill;
import yc.game.UIUtil;
import yc.game.UI_System;

/**
 * The GameDoUI forms that nothing in this game opens (no shop keeper, no material trader), opened
 * in play as CGame.openForm does for them; and a form's purchase saved across a restart.
 */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class FormsTest {
	@After
	public void tearDown() {
		Launch.stop();
	}

	private static void ok() {
		Launch.key(KeyEvent.KEYCODE_DPAD_CENTER);
	}

	/** The right soft key (back), which Android's Back key does not reach. */
	static void back() {
		CMIDlet.display.keyPressed(-7);
		Launch.idle(CGame.FPS_RATE * 3);
		CMIDlet.display.keyReleased(-7);
	}

	/** Waits for tip s and closes it with a key. */
	static void tip(String s) {
		await(() -> GameDoUI.isShowTip && UIUtil.showOver);
		assertEquals(s, GameDoUI.tip);
		Launch.key(KeyEvent.KEYCODE_DPAD_UP);
		assertFalse(GameDoUI.isShowTip);
	}

	/** Opens GameDoUI form frame over the game, on the game's lock. */
	static void open(int frame) {
		synchronized (CMIDlet.display) {
			CGame.openForm(frame);
		}
		await(() -> GameDoUI.curFrame == frame);
	}

	@Test
	public void shopBuysOnlyWithEnoughMoneyAndSells() {
		OverlayFormsTest.play();
		open(23); // buy or sell: buy
		ok();
		await(() -> GameDoUI.curFrame == 15);
		ok(); // the first item, one of it
		ok();
		CGame.totalMoney = 0;
		ok();
		tip("金钱不足!");
		int items = CGame.curHero.hsItemList.size();
		CGame.totalMoney = 100000;
		ok();
		tip("买入成功!");
		assertEquals(items + 1, CGame.curHero.hsItemList.size());
		int money = CGame.totalMoney;
		assertTrue(money < 100000);
		back();
		back(); // the grid, the tabs, then play
		state(4);
		open(23);
		Launch.key(KeyEvent.KEYCODE_DPAD_DOWN); // sell
		ok();
		await(() -> GameDoUI.curFrame == 15);
		ok();
		ok();
		ok();
		tip("卖出成功!");
		assertEquals(items, CGame.curHero.hsItemList.size());
		assertTrue(CGame.totalMoney > money);
	}

	@Test
	public void materialsForGoldNeedTenOfThem() {
		OverlayFormsTest.play();
		open(17);
		ok();
		tip("素材不够兑换失败!");
		back();
		state(4);
	}

	@Test
	public void skillsAreLearnedWithSkillPoints() {
		OverlayFormsTest.play();
		open(4);
		ok();
		ok(); // the first skill: learn it
		assertEquals(2, GameDoUI.curSkillFirstState);
		ok();
		tip("技能点不够!");
		CGame.curHero.property[11] = 100;
		ok();
		ok();
		tip(" 学习成功,该技能已开启!");
		assertTrue(CGame.curHero.skills[0].hasLearn());
		int level = CGame.curHero.skills[0].getLevel();
		ok(); // its menu: level up, which needs a higher hero level
		Launch.key(KeyEvent.KEYCODE_DPAD_DOWN);
		ok();
		tip(Skill.AddResult[2]);
		assertEquals(level, CGame.curHero.skills[0].getLevel());
		CGame.curHero.property[0] = 50;
		ok(); // level up, for gold
		Launch.key(KeyEvent.KEYCODE_DPAD_DOWN);
		ok();
		tip(Skill.AddResult[0]);
		assertEquals(level + 1, CGame.curHero.skills[0].getLevel());
		ok(); // its menu: the hotkey, slot 1
		Launch.key(KeyEvent.KEYCODE_DPAD_DOWN);
		Launch.key(KeyEvent.KEYCODE_DPAD_DOWN);
		ok();
		Launch.key(KeyEvent.KEYCODE_DPAD_DOWN);
		ok();
		tip("设置快捷键成功!");
		assertEquals(1, CGame.curHero.skills[0].getHotKeyIndex());
		back();
		back();
		back();
		state(4);
	}

	@Test
	public void aPurchaseIsSavedAcrossARestart() {
		OverlayFormsTest.play();
		Launch.tap(78, 20); // the shop
		form(UI_System.Form_zbsd);
		CGame.totalMoney = 100000;
		Launch.tap(142, 90);
		Launch.tap(402, 349); // buy weapon 1, which saves
		assertTrue(UI_System.isBuy[1]);
		Launch.stop();
		UI_System.isBuy[1] = false; // a new process holds nothing

		Launch.start();
		assertTrue(Record.readFromRMS(Record.DB_PUB, 1));
		assertTrue(UI_System.isBuy[1]);
	}
}
