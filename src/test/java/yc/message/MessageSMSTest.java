/*
 * Sets up a bare host for billing without starting the game: an activity that is built but not
 * launched, a MIDP device and the record store. The one test sends the activation purchase through
 * Billing.sendMMMessage and reads it back with MessageSMS.checkReslut. CarrierBilling answers
 * unpaid until setPaid(true), so the same call first leaves the game locked and then unlocks it.
 * tearDown resets each static that setUp or the test set.
 */
package yc.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.framework.J2meTestRunner;
import com.yc.framework.core.DeviceManager;
import com.yc.framework.core.JavaApplicationManager;
import com.yc.framework.core.StartActivity;
import com.yc.framework.plugin.device.MIDPDevice;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(J2meTestRunner.class)
public class MessageSMSTest {
	private StartActivity activity;

	@Before
	public void setUp() {
		// The activity is only built, not created, because it is needed only as the host and
		// context.
		activity = Robolectric.buildActivity(StartActivity.class).get();
		StartActivity.hostActivity = activity;
		JavaApplicationManager.getInstance().setJoyLibActivity(activity);
		DeviceManager.device = new MIDPDevice();
		RecordStore.initRecordStore(activity);
		MessageSMS.hasBuyGame = false;
	}

	@After
	public void tearDown() {
		CarrierBilling.setPaid(false);
		MessageSMS.hasBuyGame = false;
		StartActivity.hostActivity = null;
		JavaApplicationManager.getInstance().setJoyLibActivity(null);
		DeviceManager.device = null;
	}

	@Test
	public void unpaidBillingLeavesGameLockedAndPaidOneUnlocksIt() {
		MessageSMS.SMS_TYPE = MessageSMS.Type_jihuo;
		Billing.sendMMMessage(activity, MessageSMS.mmcode[0]);
		// checkReslut turns the last billing answer into hasBuyGame. An unpaid answer leaves it
		// false.
		MessageSMS.checkReslut();
		assertFalse(MessageSMS.hasBuyGame);

		CarrierBilling.setPaid(true);
		Billing.sendMMMessage(activity, MessageSMS.mmcode[0]);
		MessageSMS.checkReslut();
		assertTrue(MessageSMS.hasBuyGame);
	}
}
