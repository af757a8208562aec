/*
 * Builds VideoSurfaceDemo through its full lifecycle with a plain Application. Through
 * Robolectric's ShadowVideoView, it checks that the first child of its content view is a
 * MyVideoView whose video URI is the app's raw opening sound and whose state is started.
 */
package privino.play.hxbwz.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;

import com.yc.framework.J2meTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

// the app's YiCaiService binding gets no binder under Robolectric; these jobs do not need it
@Config(application = Application.class)
@RunWith(J2meTestRunner.class)
public class VideoSurfaceDemoTest {
	@After
	public void tearDown() {
		// instance is static, so it is cleared after each test to keep the activity from one run
		// out of the next.
		VideoSurfaceDemo.instance = null;
	}

	@Test
	public void playsTheShippedRawResource() {
		VideoSurfaceDemo demo = Robolectric.buildActivity(VideoSurfaceDemo.class).setup().get();
		ViewGroup content = demo.findViewById(android.R.id.content);
		ShadowVideoView video = shadowOf((MyVideoView) content.getChildAt(0));
		// A raw resource's URI is the package name followed by the numeric resource id.
		assertEquals("android.resource://privino.play.hxbwz.game/" + R.raw.opening_sound, video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}
}
