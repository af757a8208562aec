package com.sun.maingame;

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
	}

	public void setRequestCode(int code) {
		resultCode = code;
		isRunning = false;
	}
}
