/*
 * Singleton that tracks one charge request at a time. startCharge opens the charge activity with
 * request code 1 and marks the request as running. setRequestCode later records the returned code
 * and clears the running flag. Callers poll isRunning and then chargeSuccess, which is true only
 * when the recorded code is 5001.
 */
package com.sun.maingame;

import android.content.Intent;

import com.yc.framework.core.StartActivity;
import com.yc.framework.plugin.cz.ChargeActivity;

public class YCCharge {
	private static YCCharge ltChargeInst = null;
	private float price = 0.00f;
	private String desc = null;
	private int resultCode = 5000;
	private boolean isRunning = false;

	private boolean started = false;

	public static YCCharge getInstance() {
		if (ltChargeInst == null)
			ltChargeInst = new YCCharge();
		return ltChargeInst;
	}

	public void setPrice(float price, String desc) {
		this.price = price;
		this.desc = desc;
	}

	public boolean startCharge() {
		isRunning = true;
		startCZActivity();
		// The code is reset after the launch call because startActivityForResult returns at once.
		// The result therefore arrives later through setRequestCode and overwrites this value.
		resultCode = 5000;
		started = true;
		return true;
	}

	public boolean isRunning() {
		return isRunning;
	}

	public boolean chargeSuccess() {
		return resultCode == 5001 ;
	}
	
	public void setStarted(boolean start){
		started = start;
	}
	public boolean isStarted(){
		return started;
	}

	private void startCZActivity() {
		StartActivity.hostActivity.startActivityForResult(new Intent(StartActivity.hostActivity, ChargeActivity.class), 1);
	}

	public void setRequestCode(int code) {
		resultCode = code;
		isRunning = false;
	}
}
