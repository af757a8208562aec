/*
 * Keeps one charge session object that launches ChargeActivity and records the result reported
 * back, plus a setter for the static gift fields; most other entry points have empty bodies.
 */
package com.yc.framework.plugin.cz;

import android.app.Activity;
import android.content.Intent;

import com.sun.maingame.Gift;
import com.yc.framework.core.StartActivity;

public class YCCharge {
	private static YCCharge ltChargeInst = null;
	public static Activity hostActivity = null;
	
	public static final int REVIEW_REQUEST_CODE = 505;
	
	
	private int resultCode = 5000;
	
	private boolean isRunning = false;
	private boolean started = false;
	
	public static YCCharge getInstance() {
		// Created lazily on the first call and shared afterwards.
		if (ltChargeInst == null) {
			ltChargeInst = new YCCharge();
		}
		return ltChargeInst;
	}	
	
	public void setPrice(float price,String callback){		
		
	}
	
	public boolean startCharge(){
		isRunning = true;
		// Uses StartActivity.hostActivity, not this class's hostActivity field, with request code
		// 1; isRunning stays true until setResultCode is called.
		StartActivity.hostActivity.startActivityForResult(new Intent(StartActivity.hostActivity, ChargeActivity.class), 1);
		return true;
	}
	
	public boolean isRunning() {
		return isRunning;
	}
	
	public boolean chargeSuccess() {
		// resultCode starts at 5000, so this is false until a result of 5001 is stored.
		if (resultCode == 5001) {
			return true;
		}
		return false;
	}
	
	public static void destoryCurrency() {

	}
	
	public void setStarted(boolean value) {
		started = value;
	}
	public boolean isStarted() {
		return started;
	}
	
	public void setResultCode(int code) {
		resultCode = code;
		isRunning = false;
	}
	
	public void initLTChargeLibrary() {
		
	}
	
	public void setGift(int gift_type, int gift_count){
		Gift.gift_type = gift_type;
		Gift.gift_count = gift_count;		
	}
	public void startGift() {
	
	}
	
	public void showNextTip() {
	
	}
	
	public static void showOffersWall() {
		
	}

	public static void earnCurrency() {
		
	}

	public static void submitScore(int score) {
		  
	}

	public static void showRankWall() {
	   
	}

}
