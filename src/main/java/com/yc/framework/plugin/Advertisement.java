/*
 * Shows and hides an ad view on a repeating schedule once the host's content view exists. A
 * content-created event attaches the view from getSimpleAdView to the root view and schedules this
 * task on one timer shared by all instances. Each tick runs on the timer thread and posts a show
 * step and a delayed hide step to the activity proxy's handler, so the view changes happen on that
 * handler's thread. Subclasses supply the view and the hasSimpleAd check. Duration and interval
 * can be read from manifest meta-data before the ad starts.
 */
package com.yc.framework.plugin;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yc.framework.core.JavaApplicationManager;

import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

public abstract class Advertisement extends TimerTask implements Feature {
	private static final Timer timer = new Timer();
	private static final String LOG_TAG = "Advertisement";
	/**
	 * How long the ad stays visible after each show, in milliseconds; run uses it as the delay of
	 * the hide step.
	 */
	private int duration = 20000;
	/**
	 * Seconds between shows; startSimpleAd multiplies by 1000, so the defaults give one show every
	 * 60000 ms, visible for the first 20000 ms of it.
	 */
	private int interval = 60;
	private boolean isRunning = false;
	private boolean isShown = false;
	private ViewGroup rootView;
	
	public int getDuration() {
		return duration;
	}


	public void setDuration(int duration) {
		this.duration = duration;
	}


	public int getInterval() {
		return interval;
	}


	public void setInterval(int interval) {
		this.interval = interval;
	}
	
	public void setSimpleAdDuration(Activity activity, String key) {
		String durationtext = JavaApplicationManager.getInstance().getAndroidActivityProxy().getManifestMetaValue(key);
		try {
			// A missing key gives null, and Integer.parseInt throws NumberFormatException for null
			// as for non-numeric text, so both cases keep the previous value.
			duration = Integer.parseInt(durationtext);
		} catch (NumberFormatException ex) {
			//use default config.
		}
	}

	public void setSimpleAdInterval(Activity activity, String key) {
		String intervaltext = JavaApplicationManager.getInstance().getAndroidActivityProxy().getManifestMetaValue(key);
		try {
			interval = Integer.parseInt(intervaltext);
		} catch (NumberFormatException ex) {
			//use default config.
		}
	}

	public String getSimpleAdKeywords(Activity activity, String key) {
		String keywords = JavaApplicationManager.getInstance().getAndroidActivityProxy().getManifestMetaValue(key);		
		if (keywords == null || keywords.length() <= 0) {
			keywords = "android game application entertainment lifestyle";
		}				
		return keywords;
	}

	public RelativeLayout packageIntoRelativeLayout(View view, int rule) {
		RelativeLayout relativeLayout = new RelativeLayout(JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity());
		// The wrapper fills its parent while the ad view spans the full width at its own height,
		// placed by the rule passed in, such as RelativeLayout.ALIGN_PARENT_BOTTOM.
		relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(rule);
		view.setLayoutParams(params);
		relativeLayout.addView(view);
		return relativeLayout;
	}
	
	public void startSimpleAd(long delay) {
		// A TimerTask can be scheduled only once and Timer.schedule throws IllegalStateException
		// on a second call, so isRunning keeps repeated starts from reaching it. The period is
		// fixed here, so later interval changes do not affect a running schedule.
		if (!isRunning) {
			timer.schedule(this, delay, interval * 1000);
			isRunning = true;
		}	
	}
	
	@Override
	public void onCreate(Properties props) {
		
	}

	@Override
	public void onDestroy() {
		stopSimpleAd();
	}
	
	public void showSimpleAd() {
		if (!isShown) {
			getSimpleAdView().setVisibility(View.VISIBLE);
			isShown = true;
		}
	}

	public void hideSimpleAd() {
		// Unlike showSimpleAd, hiding also requires hasSimpleAd to be true.
		if (hasSimpleAd() && isShown) {
			getSimpleAdView().setVisibility(View.GONE);
			isShown = false;
		}
	}

	@Override
	public void onEvent(int type, Object e) {
		// 3: the content view has been created and is passed as the event object
		if (type == 3) {
			onAttachToRootView((ViewGroup)e);
			// A delay of 0 makes the first show run right away instead of one interval later.
			startSimpleAd(0);
		}
	}
	
	public void onAttachToRootView(ViewGroup rootView) {
		if (rootView != null) {
			this.rootView = rootView;
			this.rootView.addView(getSimpleAdView());
		}
	}
	
	public ViewGroup getRootView() {
		return rootView;
	}
	
	public abstract View getSimpleAdView();
	public abstract boolean hasSimpleAd();
	public abstract boolean isTestMode();
	
	public void stopSimpleAd() {
		cancel();
		// cancel stops further runs of this task; purge then drops cancelled tasks from the shared
		// timer's queue.
		timer.purge();
	}
	
	@Override
	public void run() {
		// This runs on the timer thread, so both steps go through the handler; the hide is posted
		// duration ms after the show, e.g. 20000 ms with the default.
		Handler handler = JavaApplicationManager.getInstance().getAndroidActivityProxy().getHandler();
		
		handler.post(new Runnable() {
			@Override
			public void run() {
				showSimpleAd();
			}
		});
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				hideSimpleAd();
			}
		}, duration);	
	}

	@Override
	public int getType() {
		return 1;
	}
}
