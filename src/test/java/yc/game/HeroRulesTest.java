package yc.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.framework.J2meTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import privino.play.hxbwz.game.Launch;

/**
 * The rules under the hero's jobs, on level 1 run frame by frame through CGame's own frame (its
 * loop stopped): damage, ammo and reload, the HUD's item counts, walls, experience.
 */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class HeroRulesTest {
	private XHero h;

	@Before
	public void setUp() {
		ActorTest.start();
		CGame.initLoad_newGame(1);
		h = CGame.curHero;
	}

	@After
	public void tearDown() {
		CGame.systemVariates[44] = 0;
		Launch.stop();
	}

	/** A tap on block b of the in-game HUD (form 2). */
	private static void tap(int b) {
		short[] r = UIdata.getOffsetBlock(2, b);
		CMIDlet.display.pointerPressed(r[0] + r[2] / 2, r[1] + r[3] / 2);
		CMIDlet.display.pointerReleased(r[0] + r[2] / 2, r[1] + r[3] / 2);
	}

	@Test
	public void aHitCostsAttackLessDefenceThenTheHeroIsUntouchableForAWhile() {
		int hp = h.property[2], def = h.property[7];
		assertTrue(h.hurtBy(h, 50 + def));
		assertEquals(hp - 50, h.property[2]);
		assertFalse(h.hurtBy(h, 50 + def)); // invulnerable (wudiTime)
		assertEquals(hp - 50, h.property[2]);
		h.wudiTime = 0;
		h.hurtBy(h, def); // no more than the defence: a graze of 0 to 5
		assertTrue(h.property[2] <= hp - 50 && h.property[2] > hp - 56);
		h.wudiTime = 0;
		CGame.systemVariates[44] = 1; // a script's "hits cannot kill"
		h.hurtBy(h, 10000);
		assertEquals(1, h.property[2]);
		assertFalse(h.checkFlag(16384));
		h.wudiTime = 0;
		CGame.systemVariates[44] = 0;
		h.hurtBy(h, 10000);
		assertTrue(h.checkFlag(16384)); // dead
	}

	@Test
	public void aClipFiresItsRoundsOneAShotThenReloadsAndFiringGoesOn() {
		CGame.misslenum = CGame.missleMaxNum;
		h.isattack = true;
		h.setState(XHero.ST_OBJ_STAND_ATTACK1);
		int shots = 0, last = CGame.misslenum;
		for (int i = 0; i < 200 && h.baseInfo[3] != XHero.ST_OBJ_R; i++) {
			ActorTest.frames(1);
			if (CGame.misslenum < last) {
				shots++;
			}
			last = CGame.misslenum;
		}
		assertEquals(XHero.ST_OBJ_R, h.baseInfo[3]);
		assertEquals(CGame.missleMaxNum, shots);
		assertEquals(CGame.missleMaxNum, CGame.misslenum); // refilled
		for (int i = 0; i < 100 && h.baseInfo[3] == XHero.ST_OBJ_R; i++) {
			ActorTest.frames(1);
		}
		assertEquals(XHero.ST_OBJ_STAND_ATTACK1, h.baseInfo[3]); // fire still held
	}

	@Test
	public void itemsAreCountedAndAnEmptyOneIsBoughtForGold() {
		int mines = XHero.dilei_num, gold = CGame.totalMoney;
		tap(3); // a mine
		assertEquals(mines - 1, XHero.dilei_num);
		XHero.dilei_num = 0;
		tap(3);
		assertEquals(17, CGame.gameState);
		assertEquals(0, CGame.GMCount);
		assertEquals(0, XHero.dilei_num);
		short[] ok = UIdata.getOffsetBlock(UI_System.Form_shangcheng, 4);
		CMIDlet.display.pointerPressed(ok[0] + ok[2] / 2, ok[1] + ok[3] / 2);
		CMIDlet.display.pointerReleased(ok[0] + ok[2] / 2, ok[1] + ok[3] / 2);
		assertEquals(4, CGame.gameState);
		assertEquals(2, XHero.dilei_num); // two for one price
		assertEquals(gold - UI_System.prices[0], CGame.totalMoney);

		CGame.liuxingNum = 0;
		tap(28); // no meteor: form 20 has nothing for it, so play goes on
		assertEquals(4, CGame.gameState);

		h.property[2] = 100;
		int potions = CGame.AddHpCount;
		tap(17); // HP potion: full again, no more
		assertEquals(h.property[3], h.property[2]);
		assertEquals(potions - 1, CGame.AddHpCount);

		CGame.speedUpCount = 1;
		tap(18); // speed boots do nothing but in the rain
		assertEquals(1, CGame.speedUpCount);
		XRainy.isYu = true;
		tap(18);
		assertFalse(XRainy.isYu);
		assertEquals(0, CGame.speedUpCount);
	}

	@Test
	public void aWallBelowHalfWarnsAndTheRepairMendsEveryWallForOneRepair() {
		XWall w = null;
		for (XObject o : CGame.objList)
			if (o instanceof XWall && o.checkFlag(8))
				w = (XWall) o;
		int repairs = CGame.wallsRepairCount;
		tap(4); // whole walls: nothing to repair
		assertEquals(repairs, CGame.wallsRepairCount);
		w.property[2] = 500;
		ActorTest.frames(1);
		assertFalse(XWall.isWallDownWarning);
		w.property[2] = 399;
		ActorTest.frames(1);
		assertTrue(XWall.isWallDownWarning);
		tap(4);
		assertEquals(800, w.property[2]);
		assertEquals(repairs - 1, CGame.wallsRepairCount);
		assertFalse(XWall.isWallDownWarning);
	}

	@Test
	public void experienceRaisesTheLevelAtItsThreshold() {
		int need = h.curNeedExp, maxHp = h.property[3];
		assertTrue(need > 0);
		h.addEXP(need - 1);
		assertEquals(1, h.property[0]);
		h.addEXP(1);
		assertEquals(2, h.property[0]);
		assertEquals(0, h.curExp);
		assertTrue(h.curNeedExp > need);
		assertTrue(h.property[3] > maxHp);
		assertEquals(h.property[3], h.property[2]);
		h.addEXP(-5); // the revive's loss never levels
		assertEquals(2, h.property[0]);
	}
}
