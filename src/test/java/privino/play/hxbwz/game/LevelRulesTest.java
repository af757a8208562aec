/*
 * Starts a new game from the menu and checks emitter timing and saving on the first level. While
 * the display lock is held, the test calls action on the emitters itself and counts frames until
 * each one has registered actors. The expected counts come from the emitter's property values
 * times PathEmitter.TIMES or times 5. The save test writes every store, then loads each one, saves
 * it again and compares the bytes. Launch.stop in tearDown ends each test.
 */
package privino.play.hxbwz.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.yc.framework.J2meTestRunner;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import yc.game.CGame;
import yc.game.CMIDlet;
import yc.game.PathEmitter;
import yc.game.Record;
import yc.game.WaveEmitter;
import yc.game.XHero;
import yc.game.XObject;

/** The rules under the level flow, on the first level with the game loop held: wave timing, saves. */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class LevelRulesTest {
	@After
	public void tearDown() {
		Launch.stop();
	}

	private static void startFirstLevel() {
		Launch.start();
		Launch.toMenu();
		Launch.tap(320, 127); // Start, with no save
	}

	/** Frames (action calls) until o has registered n objects. */
	private static int framesUntil(XObject o, int n) {
		int frames = 0;
		// The 1000-frame cap keeps the loop finite. An emitter that never reaches n returns
		// exactly 1000, which the frozen-wave check relies on. Any object other than a PathEmitter
		// is cast to WaveEmitter.
		while ((o instanceof PathEmitter ? ((PathEmitter) o).pActor : ((WaveEmitter) o).pActor) < n && frames < 1000) {
			o.action();
			frames++;
		}
		return frames;
	}

	@Test
	public void wavesAndTheirEnemiesComeOnTheFramesTheLevelNames() {
		startFirstLevel();
		// Holding CMIDlet.display keeps the game loop from running frames, so only the action
		// calls below move the emitters forward.
		synchronized (CMIDlet.display) {
			XObject blueprint = null;
			for (XObject o : CGame.objList) {
				// The last PathEmitter in objList whose flag 8 is clear is kept as the template.
				if (o instanceof PathEmitter && !o.checkFlag(8)) {
					blueprint = o;
				}
			}
			PathEmitter em = (PathEmitter) CGame.createObject(blueprint, false);
			short[] p = em.property;
			assertEquals(p[3] * PathEmitter.TIMES, framesUntil(em, 1));
			// framesUntil counts on from where the previous call stopped, so this is the gap to
			// the second actor, not the total.
			assertEquals(p[5] * PathEmitter.TIMES, framesUntil(em, 2));

			WaveEmitter wave = (WaveEmitter) CGame.getObject(em.actorInField[0]);
			short[] w = wave.property;
			assertEquals(w[3] * 5, framesUntil(wave, 1));
			// A nonzero frozenvTimeCount stops the wave, so framesUntil runs into its cap.
			CGame.frozenvTimeCount = 10; // the ice bomb holds the waves
			assertEquals(1000, framesUntil(wave, 2));
			CGame.frozenvTimeCount = 0;
			// The frozen frames did not advance the wave's timer, so only the remaining gap (w[5]
			// - w[3]) * 5 is left.
			assertEquals((w[5] - w[3]) * 5, framesUntil(wave, 2));
		}
	}

	// Opens an existing store without creating it and reads the current slot's record.
	static byte[] saved(String store) throws Exception {
		RecordStore rs = RecordStore.openRecordStore(store, false);
		byte[] b = rs.getRecord(Record.RECORD_CUR_ID);
		rs.closeRecordStore();
		return b;
	}

	@Test
	public void eachStoreLoadsBackWhatWasSaved() throws Exception {
		startFirstLevel();
		synchronized (CMIDlet.display) {
			// Writes every store first, so each one has a record for saved to read.
			CGame.saveToRms();
			for (String store : new String[] {Record.DB_SCE, Record.DB_PUB, Record.DB_SMS, Record.DB_BATTLE,
					Record.DB_SUN, Record.DB_HERO, Record.DB_ROL}) {
				byte[] first = saved(store);
				Record.readFromRMS(store, Record.RECORD_CUR_ID);
				// Identity comparison works here because the array holds the same constant
				// references.
				if (store == Record.DB_ROL) { // loaded as the slot's hero, as a continued game has it
					// Slots are numbered from 1 and savedHeroTemp from 0.
					CGame.curHero = XHero.getSavedInfo(Record.savedHeroTemp[Record.RECORD_CUR_ID - 1]);
				}
				Record.saveToRMS(store, Record.RECORD_CUR_ID);
				assertArrayEquals(store, first, saved(store));
			}
		}
	}
}
