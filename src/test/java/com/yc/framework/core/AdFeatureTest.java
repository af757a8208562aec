/*
 * Checks that the advertisement feature registered as "StandInAd" puts its view into the
 * activity's frame layout, and that its timer shows the view and hides it again after
 * getDuration() ms. The activity is wired into StartActivity.hostActivity and
 * JavaApplicationManager before the feature is added and initialised. The finally block undoes
 * each of these steps so that later tests start without them.
 */
package com.yc.framework.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.yc.framework.J2meTestRunner;
import com.yc.framework.plugin.Advertisement;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedLooper;

// the app's YiCaiService binding gets no binder under Robolectric; these jobs do not need it
@Config(application = Application.class)
@RunWith(J2meTestRunner.class)
public class AdFeatureTest {
	@Test
	public void adViewShowsOnTheTimerAndHidesAfterItsDuration() throws Exception {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).get();
		StartActivity.hostActivity = activity;
		JavaApplicationManager.getInstance().setJoyLibActivity(activity);
		Advertisement ad = (Advertisement) FeatureManager.addFeature("StandInAd");
		try {
			FeatureManager.initFeatures(activity);
			activity.changeContentView(new View(activity));
			// The paused main looper runs posted tasks only when it is idled, so the test drives
			// it by hand.
			ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
			looper.idle();
			View adView = ad.getSimpleAdView();
			assertSame(activity.frameLayout, adView.getParent());
			// the timer thread posts the show and, duration ms later, the hide
			for (int i = 0; i < 500 && (adView.getVisibility() != View.VISIBLE || looper.getNextScheduledTaskTime().isZero()); i++) {
				Thread.sleep(10);
				looper.idle();
			}
			assertEquals(View.VISIBLE, adView.getVisibility());
			// Advancing the looper clock by exactly the ad's duration runs the pending hide.
			looper.idleFor(Duration.ofMillis(ad.getDuration()));
			assertEquals(View.GONE, adView.getVisibility());
		} finally {
			ad.cancel();
			FeatureManager.removeFeature(ad);
			StartActivity.hostActivity = null;
			JavaApplicationManager.getInstance().setJoyLibActivity(null);
		}
	}
}
