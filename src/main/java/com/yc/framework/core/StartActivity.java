/*
 * Hosts a MIDlet runtime (JavaApplicationManager) on Android. onCreate reads the resource path,
 * wires the runtime, sets window flags, loads the device managers and adds a default Exit/About
 * menu, then asks the runtime to launch when no MIDlet is current. The runtime calls back through
 * AndroidActivityProxy and PlatformRequestListener to swap views, open URLs, read manifest
 * meta-data and exit, while lifecycle callbacks forward pause and resume to it. Static
 * hostActivity is shared state: system services and window calls go through it, so an outside
 * Activity injected with setActivity can act as host in place of this one.
 */
package com.yc.framework.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.sun.maingame.YCCharge;
import com.yc.framework.util.AndroidActivityProxy;
import com.yc.framework.util.OptionMenuItem;
import com.yc.framework.util.PlatformRequestListener;

import dalvik.system.VMRuntime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.microedition.io.ConnectionNotFoundException;

import yc.message.Billing;

public class StartActivity extends Activity implements PlatformRequestListener,
		AndroidActivityProxy, Handler.Callback
{
	/**
	 * Set while the exit dialog is up so repeated Back presses or menu taps don't stack dialogs;
	 * only the No button clears it.
	 */
	private boolean isShownExit = false;
	private static final int MIN_HEAP_SIZE = 12 * 1024 * 1024;
	private static final float TARGET_HEAP_UTILIZATION = 0.75f;
	private static final int ROOT_VIEW_ID = 792998026;
	public static final int RUNNING_NOTIFICATION_ID = 255;
	private static Resources libResource;
	public JavaApplicationManager jam = JavaApplicationManager.getInstance();
	/**
	 * Static, so it is shared by every instance and set either by onCreate or by setActivity;
	 * onDestroy clears it only when it still points at the destroyed instance.
	 */
	public static Activity hostActivity;
	public FrameLayout frameLayout;
	public static final String LOG_TAG = "DroidLib";
	public static DisplayMetrics dm;
	public static String RES_PATH;// 由传入的资源包路径得到
	private View currentView;
	/**
	 * Fields added by registerEditText; changeContentView hides the soft keyboard for each of them
	 * before swapping views.
	 */
	private ArrayList<EditText> editTexts = new ArrayList<EditText>();
	/**
	 * Built on the thread that constructs the activity, the main thread, so runnables posted to it
	 * may touch views; handleMessage returns false, leaving messages to default dispatch.
	 */
	private final Handler handler = new Handler(this);
	private static Billing billing;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate runs only when this activity is the host; when setActivity has injected
		// another activity, that one owns the window.
		if (hostActivity == null || hostActivity instanceof StartActivity)
		{
			super.onCreate(savedInstanceState);
			hostActivity = this;
		}
		try {
			// savedInstanceState is null on a fresh launch, so this throws and the catch leaves
			// RES_PATH unchanged.
			RES_PATH=savedInstanceState.getString("RES_BASE"); 

		} catch (Exception e) {
			System.out.print(e.getMessage());
		}


		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Window features are requested in initActivity, before any setContentView as Android
		// requires; content is set only later, by changeContentView.
		initJAM();// 初始化游戏虚拟机
		initActivity();// 初始化Activity
		DeviceManager.loadDevice(hostActivity);// 加载DeviceManager
		VirtualDeviceManager.loadVirtualDevice(hostActivity);
		// Only when no MIDlet is current, as on a first start rather than a re-creation, are
		// features initialised and the launcher requested.
		if (jam.getCurrentMIDlet() == null)
		{
			FeatureManager.addFeature("StandInAd");
			FeatureManager.initFeatures(hostActivity);
			jam.requestMIDletLauncher();// 首次启动时请求MIDletLauncher是否初始化
		}
	}

	@Override
	public void onLowMemory()
	{
		this.killBackgroundProcess();
		super.onLowMemory();
	}

	private void killBackgroundProcess()
	{

		ActivityManager activityManager = (ActivityManager) hostActivity
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> apps = activityManager
				.getRunningAppProcesses();
		int mypid = android.os.Process.myPid();
		// Importance numbers grow as a process becomes less important, so the test spares this
		// process and anything at service level or above.
		for (RunningAppProcessInfo runningAppProcessInfo : apps)
		{
			int pid = runningAppProcessInfo.pid;

			// 只结束重要性低于服务级别的其他进程
			if (pid != mypid
					&& runningAppProcessInfo.importance > RunningAppProcessInfo.IMPORTANCE_SERVICE)
			{
				android.os.Process.killProcess(pid);
			}

		}
	}

	private void buildNotification()
	{
	}

	public void initActivity()
	{

		VMRuntime.getRuntime().setMinimumHeapSize(MIN_HEAP_SIZE);
		VMRuntime.getRuntime().setTargetHeapUtilization(TARGET_HEAP_UTILIZATION);
		buildNotification();
		hostActivity.getWindow().setBackgroundDrawable(null);// 去除窗口默认背景
		hostActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		hostActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		hostActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The two default items are added only while the menu list is empty, so a re-created
		// activity doesn't add them twice.
		if (OptionMenuManager.isEmpty())
		{
			OptionMenuManager.addOptionMenuItem(new OptionMenuItem()
			{
				public void onSelect()
				{
					showExit();// 点击退出
				}

				public String getString()
				{
					return "Exit";
				}

				public int getId()
				{
					// onOptionsItemSelected matches this id against the selected MenuItem to
					// decide which onSelect to call.
					return 64161;
				}
			});
			OptionMenuManager.addOptionMenuItem(new OptionMenuItem()
			{
				public void onSelect()
				{
					showAbout(); // 点击关于
				}

				public String getString()
				{
					return "关于";
				}

				public int getId()
				{
					return 64160;
				}
			});
		}

	}

	/**
	 * 初始化虚拟机
	 */
	public void initJAM()
	{
		jam.setJoyLibActivity(this);
		jam.setPlatformRequestListener(this);
		jam.initRMS(hostActivity);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Each registered item becomes a menu entry under its own id and title, in list order.
		for (OptionMenuItem item : OptionMenuManager.getOptionMenuItems())
			menu.add(Menu.NONE, item.getId(), Menu.NONE, item.getString());
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{

		return true;
	}

	/**
	 * 展示关于
	 */
	public void showAbout()
	{
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle("关于");
		ad.setMessage("");
		ad.create().show();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean bool = true;
		// 4 is KeyEvent.KEYCODE_BACK; the first press (repeat count 0) opens the exit dialog and
		// consumes the key, while held repeats and other keys get default handling.
		if ((keyCode == 4) && (event.getRepeatCount() == 0))
		{
			showExit();
		}
		else
		{
			bool = super.onKeyDown(keyCode, event);
		}
		return bool;
	}

	@Override
	public void changeContentView(final View view)
	{
		// The root layout is built once and reused, keeping its id and black background across
		// view swaps.
		if (frameLayout == null)
		{
			frameLayout = new FrameLayout(hostActivity);
			frameLayout.setBackgroundColor(Color.BLACK);
			frameLayout.setId(ROOT_VIEW_ID);
			frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// Posting to handler runs the swap on the main thread, so the runtime may call this from
		// any thread.
		handler.post(new Runnable()
		{

			@Override
			public void run()
			{

				InputMethodManager imm = (InputMethodManager) hostActivity
						.getSystemService(INPUT_METHOD_SERVICE);
				for (Iterator<EditText> iterator = editTexts.iterator(); iterator
						.hasNext();)
				{
					EditText editText = iterator.next();
					// The keyboard is hidden while the old views are still attached and still have
					// window tokens.
					imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				}
				frameLayout.removeAllViews();
				frameLayout.addView(view);
				currentView = view;
				// FeatureManager is notified with event 3 before setContentView and event 2 after
				// it.
				FeatureManager.onEvent(3, frameLayout);
				hostActivity.setContentView(frameLayout);
				FeatureManager.onEvent(2, frameLayout);
				view.requestFocus();
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	public boolean onOptionsItemSelected(final MenuItem item)
	{
		// Every item whose id matches is triggered, and the default handling still runs
		// afterwards.
		for (OptionMenuItem o : OptionMenuManager.getOptionMenuItems())
			if (o.getId() == item.getItemId())
				o.onSelect();
		return super.onOptionsItemSelected(item);
	}

	public void showExit()
	{
		if (!isShownExit)
		{
			AlertDialog.Builder ad = new AlertDialog.Builder(this);

			ad.setTitle("Exit");
			ad.setMessage("Are you sure Exit?");
			ad.setPositiveButton("Yes", new DialogInterface.OnClickListener()
			{

				public void onClick(DialogInterface dialog, int which)
				{
					// -1 is DialogInterface.BUTTON_POSITIVE.
					if (which == -1)
					{
						jam.notifyDestroyed();
						safeExit();
					}
				}

			});
			ad.setNegativeButton("No", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
					jam.notifyResumed();
					isShownExit = false;
				}
			});
			// Back can't dismiss the dialog, so isShownExit is reset only by No or ended by
			// exiting.
			ad.setCancelable(false);
			// The runtime is paused before the dialog appears and stays paused until No resumes it
			// or Yes destroys it.
			jam.notifyPaused();
			ad.create().show();
			isShownExit = true;
		}

	}

	// 安全停止退出
	@Override
	public void safeExit()
	{
		// Tear-down runs notifications, features, device managers and menu first, then finishes
		// the activity and ends the process.
		getNotificationManager().cancel(254);
		getNotificationManager().cancel(RUNNING_NOTIFICATION_ID);
		FeatureManager.destoryFeatures();
		DeviceManager.device.onDestroy();// 注销DeviceManager
		VirtualDeviceManager.virtualDevice.onDestroy();// 注销VirtualDeviceManager
		OptionMenuManager.onDestory();
		System.gc();
		finish();
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	public void onResume()
	{
		super.onResume();
		// Forwarding resume and pause keeps the runtime in step with visibility; the invalidate
		// redraws the current view after returning.
		jam.notifyResumed();
		if (frameLayout != null)
		{
			frameLayout.invalidate();
		}
	}

	protected void onPause()
	{
		super.onPause();
		jam.notifyPaused();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	protected void onDestroy()
	{
		super.onDestroy();
		if (hostActivity == this)
		{
			hostActivity = null;
		}
	}

	@Override
	public boolean platformRequest(String URL) throws ConnectionNotFoundException
	{

		if (URL.startsWith("http://"))
		{
			Uri uri = Uri.parse(URL);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);

		}
		else if (URL.startsWith("tel:"))
		{
			Uri uri = Uri.parse(URL);
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(it);
		}
		else
		{
			throw new ConnectionNotFoundException(URL);

		}
		return true;
	}

	@Override
	public Activity getActivity()
	{
		// Falls back to this instance when no host is set.
		return hostActivity != null ? hostActivity : this;
	}

	@Override
	public AudioManager getAudioManager()
	{
		return (AudioManager) hostActivity
				.getSystemService(Context.AUDIO_SERVICE);
	}

	@Override
	public TelephonyManager getTelephonyManager()
	{
		return (TelephonyManager) hostActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	@Override
	public NotificationManager getNotificationManager()
	{
		return (NotificationManager) hostActivity
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public void registerEditText(EditText editText)
	{
		// Duplicates are ignored, so each field is hidden once per view swap.
		if (!editTexts.contains(editText))
		{
			editTexts.add(editText);
		}
	}

	@Override
	public String getManifestMetaValue(String metakey)
	{
		// Stays null when the package lookup fails, there is no meta-data, or the key is absent or
		// not a string.
		String value = null;

		try
		{
			ApplicationInfo appInfo = hostActivity.getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			if (appInfo.metaData != null)
			{
				value = appInfo.metaData.getString(metakey);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{

		}
		return value;

	}

	@Override
	public LocationManager getLocationManager()
	{
		return (LocationManager) hostActivity
				.getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	public void makeToast(String string, int length)
	{
		Toast.makeText(this, string, length).show();

	}

	@Override
	public ConnectivityManager getConnectivityManager()
	{
		return (ConnectivityManager) hostActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Override
	public View getCurrentView()
	{
		return currentView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Every result, whatever its request code, reaches FeatureManager first.
		FeatureManager.onEvent(4, data);
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
		// Request code 1 carries a ChargeResult extra whose string form is parsed and passed to
		// YCCharge; 5000 is passed instead when the extra is missing or not an integer.
		case 1:
			if (data != null)
			{
				Object chargeObj = data.getExtras().get("ChargeResult");
				int chargeResult;
				try
				{
					chargeResult = Integer.parseInt(chargeObj.toString());
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					chargeResult = 5000;
				}
				YCCharge ltChg = YCCharge.getInstance();
				ltChg.setRequestCode(chargeResult);
			}
			break;
		}
	}

	public static Resources getLibResource()
	{
		return libResource;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		return false;
	}

	@Override
	public Handler getHandler()
	{
		return handler;
	}

	@Override
	public int getManifestMetaIntValue(String metakey)
	{
		// Bundle.getInt defaults to 0, so a missing key or missing meta-data returns 0,
		// indistinguishable from a stored zero.
		int value = 0;
		try
		{
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo.metaData != null)
			{
				value = appInfo.metaData.getInt(metakey);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		return value;
	}

	@Override
	public void forceRefreshWindow()
	{
		// postInvalidate may be called from any thread; frameLayout exists only after the first
		// changeContentView.
		frameLayout.postInvalidate();
	}

	/**
	 * 接受合成包启动引导Activity传入宿主Activity
	 * 
	 * @param orginActivity
	 * @param res
	 */
	public void setActivity(android.app.Activity orginActivity, Resources res)
	{
		// Called before onCreate, this makes onCreate skip super.onCreate for this instance; res
		// is what getLibResource later returns.
		hostActivity = orginActivity;
		libResource = res;
	}

}
