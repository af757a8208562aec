/*
 * Binds YiCaiService with BIND_AUTO_CREATE when the application process starts, so the service is
 * created and kept while bound. The connection stores the local binder's service in joylibService
 * and clears it on disconnect.
 */
package com.yc.framework.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class StartGameApplication extends Application
{
	public static final String LOG_TAG = "DroidLibApplication";
	private YiCaiService joylibService;
	private ServiceConnection jamServiceConnection = new ServiceConnection()
	{

		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			joylibService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			joylibService = ((YiCaiService.LocalBinder) service).getService();
		}
	};

	public void onCreate()
	{
		super.onCreate();
		bindService(new Intent(StartGameApplication.this, YiCaiService.class),
				jamServiceConnection, BIND_AUTO_CREATE);
	}

	/*
	 * no guarantee this will be called
	 * 
	 * @see android.app.Application#onTerminate()
	 */
	public void onTerminate()
	{
		super.onTerminate();
		// Unbinds the same connection object that onCreate bound.
		unbindService(jamServiceConnection);
	}
}
