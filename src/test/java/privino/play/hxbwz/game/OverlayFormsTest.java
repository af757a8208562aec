package privino.play.hxbwz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.framework.J2meTestRunner;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import yc.game.CGame;
import yc.game.CMIDlet;
import yc.game.UI_System;
import yc.game.XHero;
import yc.soundmanager.SoundManage;

/** The UI_System forms over the game (state 17), opened and closed through the start. */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class OverlayFormsTest {
	@After
	public void tearDown() {
		Launch.stop();
	}

	/** Waits up to 20 s for c (the game runs on its own thread). */
	static void await(BooleanSupplier c) {
		for (int t = 0; t < 20000 && !c.getAsBoolean(); t += 10) {
			Launch.idle(10);
		}
		assertTrue(c.getAsBoolean());
	}

	/** Waits for form id over the game. */
	static void form(int id) {
		await(() -> CGame.gameState == 17 && UI_System.curUIState == id);
	}

	static void state(int s) {
		await(() -> CGame.gameState == s);
	}

	/** A new game in play, past the tutorial's tap on FIRE. */
	static void play() {
		Launch.start();
		Launch.toMenu();
		Launch.tap(320, 127); // Start
		state(4);
		Launch.tap(592, 336); // the tutorial's FIRE
		await(() -> CGame.study == null);
	}

	@Test
	public void pauseSoundHelpAndShopReturnToThePause() {
		play();
		Launch.tap(24, 20); // pause
		form(UI_System.Form_zanting);
		boolean sound = SoundManage.isSoundON;
		Launch.tap(320, 334); // the sound icon
		assertEquals(!sound, SoundManage.isSoundON);
		Launch.tap(320, 228); // help: two pictures, then back to the pause
		form(UI_System.Form_study);
		Launch.tap(320, 200);
		Launch.tap(320, 200);
		form(UI_System.Form_zanting);
		Launch.tap(320, 178); // shop, closed back to the pause
		form(UI_System.Form_zbsd);
		Launch.tap(608, 28);
		form(UI_System.Form_zanting);
		Launch.tap(320, 78); // resume
		state(4);
	}

	@Test
	public void shopBuysUpgradesEquipsAndRefusesWithTooLittleGold() {
		play();
		Launch.tap(78, 20); // the HUD's shop
		form(UI_System.Form_zbsd);
		CGame.totalMoney = 0;
		Launch.tap(142, 90); // weapon 1
		Launch.tap(402, 349); // buy
		assertFalse(UI_System.isBuy[1]);
		CGame.totalMoney = 100000;
		Launch.tap(402, 349);
		assertTrue(UI_System.isBuy[1]);
		int left = CGame.totalMoney;
		assertTrue(left < 100000);
		Launch.tap(492, 349); // upgrade, for half the price
		assertEquals(1, UI_System.lev[1]);
		assertEquals(left - (100000 - left) / 2, CGame.totalMoney);
		Launch.tap(582, 349); // equip
		assertEquals(1, UI_System.cur_hero_weapon_index);
		Launch.tap(311, 328); // next page: the consumables
		int mines = XHero.dilei_num;
		Launch.tap(224, 90); // item 14, a mine
		Launch.tap(402, 349);
		assertEquals(mines + 1, XHero.dilei_num);
		Launch.tap(608, 28); // close
		state(4);
	}

	/** The hero's dying state, whose end opens the revive form (XHero.action). */
	private static void die() {
		synchronized (CMIDlet.display) {
			CGame.curHero.setState((short) 8);
		}
	}

	@Test
	public void reviveForGoldElseLevelSelect() {
		play();
		die(); // in the trial (isopenCustoms[0][2] unset) the hero's HP is refilled each frame
		form(UI_System.Form_fuhuo);
		CGame.totalMoney = 100;
		Launch.tap(235, 267); // revive for 200 gold: too little
		assertEquals(UI_System.Form_fuhuo, UI_System.curUIState);
		CGame.totalMoney = 1000;
		Launch.tap(235, 267);
		state(4);
		assertEquals(800, CGame.totalMoney);
		die();
		form(UI_System.Form_fuhuo);
		Launch.tap(405, 267); // no: the level select
		state(31);
	}

	@Test
	public void quickPurchaseWhenAnItemRunsOut() {
		play();
		CGame.totalMoney = 0;
		Launch.tap(219, 63); // speed boots, none left
		form(UI_System.Form_pingmugoumai);
		assertEquals(3, CGame.GMCount);
		Launch.tap(235, 267); // buy: too little gold
		assertEquals(17, CGame.gameState);
		CGame.totalMoney = 600;
		Launch.tap(235, 267);
		state(4);
		assertEquals(1, CGame.speedUpCount);
		assertEquals(100, CGame.totalMoney);
	}
}
