/*
 * Full-screen activity that plays the opening_sound raw resource through a MyVideoView built from
 * an android.resource URI. It also publishes itself in a static instance field so other code can
 * reach the running activity.
 */
package privino.play.hxbwz.game;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

public class VideoSurfaceDemo extends Activity {
	private SurfaceView surfaceView;
	private SurfaceHolder holder;
	private MediaPlayer player;
	private int vWidth;
	private int vHeight;
	private Display currDisplay;
	public static VideoSurfaceDemo instance;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Both window changes must come before setContentView, because requestWindowFeature throws
		// once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
		String uri = "android.resource://" + getPackageName() + "/" + R.raw.opening_sound;
		MyVideoView vv = new MyVideoView(this);
		vv.setVideoURI(Uri.parse(uri));
		vv.start();
		setContentView(vv);
	}
	
}
