package com.yc.framework.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Local service that StartGameApplication binds for the life of the app.
 */
public class YiCaiService extends Service {
	private final IBinder binder = new LocalBinder();

	public class LocalBinder extends Binder {
		public YiCaiService getService() {
			return YiCaiService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
