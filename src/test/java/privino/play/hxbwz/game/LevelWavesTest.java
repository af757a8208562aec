package privino.play.hxbwz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yc.framework.J2meTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import yc.game.CGame;
import yc.game.PathEmitter;
import yc.game.XEnemy;
import yc.game.XHint;
import yc.game.XObject;
import yc.game.XWall;

/** The first level's enemies come in two waves, each with its banner, and attack the walls. */
@RunWith(J2meTestRunner.class)
@Config(application = Launch.App.class, shadows = {Launch.SurfaceViewShadow.class, Launch.SystemClockShadow.class}, qualifiers = Launch.SCREEN)
public class LevelWavesTest {
	@After
	public void tearDown() {
		Launch.stop();
	}

	/** The action of the wave banner in play, -1 when none shows. */
	private static int banner() {
		for (XObject o : CGame.objList) {
			if (o instanceof XHint && o.checkFlag(8) && !o.checkFlag(8192)) {
				return o.baseInfo[7];
			}
		}
		return -1;
	}

	/** An enemy in play that fights a wall. */
	private static boolean enemyAtTheWalls() {
		for (XObject o : CGame.objList) {
			if (o instanceof XEnemy && o.checkFlag(8) && CGame.getObject(((XEnemy) o).attackActor) instanceof XWall) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void enemiesComeInWavesAndAttackTheWalls() {
		LevelWinTest.startFirstLevel();
		assertEquals(2, PathEmitter.allWaves);
		assertTrue(LevelWinTest.waitFor(() -> PathEmitter.waveCount == 0, 5000));
		assertEquals(0, banner()); // WAVE 1
		assertTrue(LevelWinTest.waitFor(LevelWavesTest::enemyAtTheWalls, 20000));
		assertEquals(3, CGame.walls.length);
		assertTrue(LevelWinTest.waitFor(() -> PathEmitter.waveCount == 1, 15000));
		assertEquals(XHint.waveTips[XHint.waveTips.length - 1], banner()); // FINAL WAVE
		for (short id : CGame.walls) { // the demo's walls take no damage
			XObject w = CGame.getObject(id);
			assertEquals(w.property[3], w.property[2]);
		}
	}
}
