// Stand-in for an outside service (the ad network); see README.md, Stand-ins.
package com.yc.framework.plugin.feature;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yc.framework.plugin.Advertisement;

/**
 * Stand-in for an outside service: the ad network's banner. A plain grey View at the bottom of the
 * game's screen that Advertisement's timer shows and hides; it loads nothing from a network.
 * The meta-data keys below are not in the manifest, so Advertisement keeps its plain defaults
 * (shown for 20000 ms every 60 s).
 */
public class StandInAd extends Advertisement {
	private View adView;

	@Override
	public void onCreate(Activity activity) {
		setSimpleAdDuration(activity, "ad.duration");
		setSimpleAdInterval(activity, "ad.interval");
		adView = new View(activity);
		adView.setBackgroundColor(Color.GRAY);
		adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 48, Gravity.BOTTOM));
		adView.setVisibility(View.GONE);
	}

	/** A later activity's root takes the one ad view over from the root it was on. */
	@Override
	public void onAttachToRootView(ViewGroup rootView) {
		if (rootView != null && adView.getParent() != null) {
			((ViewGroup) adView.getParent()).removeView(adView);
		}
		super.onAttachToRootView(rootView);
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public View getSimpleAdView() {
		return adView;
	}

	@Override
	public boolean hasSimpleAd() {
		return adView != null;
	}

	@Override
	public boolean isTestMode() {
		return true;
	}
}
