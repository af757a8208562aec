package com.yc.framework.plugin;

import android.app.Activity;

import java.util.Properties;

/**
 * An optional add-on driven by FeatureManager. Event ids: 2 and 3 content view set (after and
 * before, source the root layout), 4 activity result (the Intent), 10 MIDlet created, 11 started,
 * 12 paused, 13 resumed, 14 destroyed, 15 displayable changed.
 */
public interface Feature {
	void onCreate(Activity activity);

	void onCreate(Properties properties);

	void onDestroy();

	void onStop();

	void onResume();

	void onEvent(int eventId, Object source);

	int getType();
}
