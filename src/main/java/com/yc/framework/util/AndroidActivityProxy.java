package com.yc.framework.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

/**
 * What the runtime needs from the hosting activity: its system services, its content view, its
 * handler and the way out of the app.
 */
public interface AndroidActivityProxy {
	void changeContentView(View view);

	void safeExit();

	Activity getActivity();

	AudioManager getAudioManager();

	TelephonyManager getTelephonyManager();

	NotificationManager getNotificationManager();

	void registerEditText(EditText editText);

	String getManifestMetaValue(String metakey);

	int getManifestMetaIntValue(String metakey);

	LocationManager getLocationManager();

	void makeToast(String string, int length);

	ConnectivityManager getConnectivityManager();

	View getCurrentView();

	Handler getHandler();

	void forceRefreshWindow();
}
