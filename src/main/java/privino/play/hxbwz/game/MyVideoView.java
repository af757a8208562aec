package privino.play.hxbwz.game;

import android.content.Context;
import android.widget.VideoView;

/**
 * Video view that VideoSurfaceDemo shows as its whole content.
 */
public class MyVideoView extends VideoView {
	public MyVideoView(Context context) {
		super(context);
	}
}
