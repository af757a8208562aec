/*
 * Checks Manager.createPlayer on asset paths: an existing PNG asset yields a NullPlayer, while a
 * missing WAV asset throws MediaException. Each test runs with an activity and a MIDPDevice set in
 * the shared statics.
 */
package javax.microedition.media;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.yc.framework.J2meTestRunner;
import com.yc.framework.core.DeviceManager;
import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.core.StartActivity;
import com.yc.framework.plugin.device.MIDPDevice;
import com.yc.framework.plugin.device.util.NullPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(J2meTestRunner.class)
public class ManagerTest {
	@Before
	public void setUp() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).get();
		StartActivity.hostActivity = activity;
		JavaApplicationManager.getInstance().setJoyLibActivity(activity);
		// tearDown clears these statics so that later tests do not inherit this activity and
		// device.
		DeviceManager.device = new MIDPDevice();
	}

	@After
	public void tearDown() {
		StartActivity.hostActivity = null;
		JavaApplicationManager.getInstance().setJoyLibActivity(null);
		DeviceManager.device = null;
	}

	@Test
	public void assetPlayerNeedsKnownTypeAndExistingAsset() throws Exception {
		assertTrue(Manager.createPlayer("/bin/yc.png") instanceof NullPlayer);
		try {
			Manager.createPlayer("/bin/missing.wav");
			fail("missing asset");
		} catch (MediaException expected) {
		}
	}
}
