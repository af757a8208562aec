package privino.play.hxbwz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static privino.play.hxbwz.game.OverlayFormsTest.await;

import android.view.KeyEvent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.yc.framework.J2meTestRunner;
import com.yc.framework.core.JavaApplicationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import yc.game.Achievement;
import yc.game.CGame;
import yc.game.CartoonControlFactory;
import yc.game.GameDoUI;
import yc.game.GameGift;
import yc.game.Record;
import yc.game.UI_System;
import yc.game.XDiLei;
import yc.game.XEnemy;
import yc.game.XHero;
import yc.game.XObject;
import yc.game.XParticle;
import yc.game.XTeach;

/** The hero on the first level (the trial): moving, shooting, loot, the HUD's items, the tutorial, the gift. */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class HeroTest {
	@After
	public void tearDown() {
		Launch.stop();
	}

	/** An object of class c in play. */
	static boolean inPlay(Class<?> c) {
		for (XObject o : CGame.objList)
			if (c.isInstance(o) && o.checkFlag(8) && !o.checkFlag(8192))
				return true;
		return false;
	}

	static boolean enemyWithin(int x) {
		for (XObject o : CGame.objList)
			if (o instanceof XEnemy && o.checkFlag(8) && o.canBeHurt() && o.baseInfo[8] < x)
				return true;
		return false;
	}

	/** A drag of the hero (pressed 20 px above its feet) by dx, dy. */
	static void drag(int dx, int dy) {
		XHero h = CGame.curHero;
		int x = h.baseInfo[8], y = h.baseInfo[9] - 20;
		Launch.touch(MotionEvent.ACTION_DOWN, x, y);
		Launch.idle(60);
		Launch.touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
		Launch.idle(60);
		Launch.touch(MotionEvent.ACTION_UP, x + dx, y + dy);
		Launch.idle(60);
	}

	/** A device key held for ms, as a person presses it (a quick tap may fall between two frames). */
	static void press(int keyCode, int ms) {
		View v = JavaApplicationManager.getInstance().getAndroidActivityProxy().getCurrentView();
		long t = SystemClock.uptimeMillis();
		v.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, keyCode, 0));
		Launch.idle(ms);
		v.dispatchKeyEvent(new KeyEvent(t, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0));
		Launch.idle(250);
	}

	@Test
	public void tutorialThenTheHeroRunsWithTheArrowKeysAndFollowsADrag() {
		Launch.start();
		Launch.toMenu();
		Launch.tap(320, 127); // Start
		assertTrue(XTeach.IsTeaching);
		assertNotNull(CGame.study);
		XHero h = CGame.curHero;
		Launch.tap(h.baseInfo[8], h.baseInfo[9] - 20); // not the button the tutorial asks for
		assertEquals(-1, CGame.heroTouchPoint);
		assertNotNull(CGame.study);
		Launch.tap(592, 336); // FIRE
		assertNull(CGame.study);
		press(KeyEvent.KEYCODE_6, 100); // the step's key: 6, which runs right
		assertTrue(XTeach.IsTeaching);
		press(KeyEvent.KEYCODE_5, 100);
		assertTrue(LevelWinTest.waitFor(() -> !XTeach.IsTeaching, 3000));
		LevelWinTest.closeAchievement(Achievement.ACHIEVEMENT_5); // the trial's gold

		int x = h.baseInfo[8], y = h.baseInfo[9];
		press(KeyEvent.KEYCODE_DPAD_RIGHT, 100);
		assertTrue(h.baseInfo[8] > x);
		press(KeyEvent.KEYCODE_DPAD_UP, 100);
		assertTrue(h.baseInfo[9] < y);
		x = h.baseInfo[8];
		y = h.baseInfo[9];
		press(KeyEvent.KEYCODE_DPAD_LEFT, 100);
		press(KeyEvent.KEYCODE_DPAD_DOWN, 100);
		assertTrue(h.baseInfo[8] < x && h.baseInfo[9] > y);
		assertTrue(LevelWinTest.waitFor(() -> h.baseInfo[3] == XHero.ST_OBJ_STAND, 1000)); // let go, it stands

		x = h.baseInfo[8];
		y = h.baseInfo[9];
		Launch.touch(MotionEvent.ACTION_DOWN, x, y - 20);
		Launch.idle(60);
		assertEquals(0, CGame.heroTouchPoint);
		assertEquals(XHero.ST_OBJ_RUN, h.baseInfo[3]);
		Launch.touch(MotionEvent.ACTION_MOVE, x + 100, y - 60);
		Launch.idle(60);
		assertEquals(x + 100, h.baseInfo[8]);
		assertEquals(y - 40, h.baseInfo[9]);
		Launch.touch(MotionEvent.ACTION_UP, x + 100, y - 60);
		Launch.idle(60);
		assertEquals(-1, CGame.heroTouchPoint);
		// the runtime also sends a swipe as a digit key, here a step to the right
		assertTrue(LevelWinTest.waitFor(() -> h.baseInfo[3] == XHero.ST_OBJ_STAND, 1000));
	}

	@Test
	public void fireKeyShootsOnceAndHeldFireEmptiesTheClipAndReloads() {
		LevelWinTest.startFirstLevel();
		XHero h = CGame.curHero;
		assertTrue(LevelWinTest.waitFor(() -> h.baseInfo[3] == XHero.ST_OBJ_STAND, 2000));
		int ammo = CGame.misslenum;
		press(KeyEvent.KEYCODE_DPAD_CENTER, 100); // FIRE (not 5 again: the runtime would let go of it at once)
		assertTrue(LevelWinTest.waitFor(() -> CGame.misslenum == ammo - 1, 2000));
		Launch.idle(300);
		assertEquals(ammo - 1, CGame.misslenum); // one shot
		assertTrue(inPlay(XParticle.class));
		assertEquals(XHero.ST_OBJ_STAND, h.baseInfo[3]);

		Launch.touch(MotionEvent.ACTION_DOWN, 592, 336); // FIRE held
		assertTrue(LevelWinTest.waitFor(() -> h.baseInfo[3] == XHero.ST_OBJ_R, 8000));
		assertEquals(CGame.missleMaxNum, CGame.misslenum);
		assertTrue(LevelWinTest.waitFor(() -> CGame.misslenum < CGame.missleMaxNum, 3000)); // firing again
		Launch.touch(MotionEvent.ACTION_UP, 592, 336);
		assertTrue(LevelWinTest.waitFor(() -> h.baseInfo[3] == XHero.ST_OBJ_STAND, 2000));
		assertEquals(-1, CGame.gunTouchPoint);
	}

	@Test
	public void lootItemsAndTheGift() {
		LevelWinTest.startFirstLevel();
		XHero h = CGame.curHero;
		drag(140 - h.baseInfo[8], 230 - h.baseInfo[9]); // onto the herb at 140,210
		assertTrue(LevelWinTest.waitFor(() -> CGame.AddHpCount == 6, 2000));

		Launch.tap(32, 62); // mine, at the hero's feet
		assertEquals(9, XHero.dilei_num);
		assertTrue(inPlay(XDiLei.class));
		Launch.tap(96, 62); // wall repair: the walls are whole, none is used
		assertEquals(5, CGame.wallsRepairCount);
		Launch.tap(157, 62); // HP potion
		assertEquals(5, CGame.AddHpCount);
		Launch.tap(466, 62); // ice bomb
		assertEquals(2, CGame.bingbaoNum);
		assertTrue(CGame.frozenvTimeCount > 0);

		int money = CGame.totalMoney;
		Launch.tap(218, 62); // speed boots: none
		assertEquals(17, CGame.gameState);
		assertEquals(UI_System.Form_pingmugoumai, UI_System.curUIState);
		assertEquals(3, CGame.GMCount);
		Launch.tap(235, 266); // OK: bought for gold
		assertEquals(4, CGame.gameState);
		assertEquals(1, CGame.speedUpCount);
		assertEquals(money - UI_System.prices[3], CGame.totalMoney);
		Launch.tap(280, 62); // blower: none
		Launch.tap(405, 266); // Cancel
		assertEquals(4, CGame.gameState);
		assertEquals(0, CGame.blowerCount);

		assertTrue(LevelWinTest.waitFor(() -> enemyWithin(560), 10000));
		int gold = CGame.totalMoney;
		Launch.tap(405, 62); // meteor: every enemy on the screen dies
		assertEquals(2, CGame.liuxingNum);
		assertTrue(LevelWinTest.waitFor(() -> CGame.enemyNum > 0, 3000));
		assertTrue(h.property[0] > 1 || h.curExp > 0); // experience
		assertTrue(LevelWinTest.waitFor(() -> CGame.totalMoney > gold, 5000)); // the coins fly to the hero

		int paid = CGame.totalMoney;
		int items = h.hsItemList.size();
		GameGift.lastTime = 5; // as if five minutes had passed but for five frames
		assertTrue(LevelWinTest.waitFor(() -> CGame.totalMoney >= paid + 40, 2000));
		assertTrue(GameGift.lastTime > 5); // the next one
		assertTrue(h.hsItemList.size() > items);
	}

	@Test
	public void goldEarnsItsAchievementOnceAndItsWindowHoldsPlayUntilClosed() {
		LevelWinTest.startFirstLevel(); // where the trial's 500000 gold has earned achievement 5
		int defence = CGame.curHero.property[7];
		CGame.totalMoney = 1000000;
		await(() -> GameDoUI.showAchievementType == Achievement.ACHIEVEMENT_6
				&& CartoonControlFactory.cartoonsUnderCtrl[4] == null && !GameDoUI.bAchieveShowWinMove);
		assertTrue(CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][Achievement.ACHIEVEMENT_6]);
		assertEquals(defence + 50, CGame.curHero.property[7]);
		long gift = GameGift.lastTime;
		Launch.idle(300);
		assertEquals(gift, GameGift.lastTime); // play waits
		LevelWinTest.closeAchievement(Achievement.ACHIEVEMENT_6);
		assertTrue(LevelWinTest.waitFor(() -> GameGift.lastTime < gift, 1000));
		assertEquals(-1, GameDoUI.showAchievementType); // neither is earned again
		assertEquals(defence + 50, CGame.curHero.property[7]);
	}
}
