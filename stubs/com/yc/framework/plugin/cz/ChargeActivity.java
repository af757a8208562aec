// Stand-in for an outside service (the charge activity); see README.md, Stand-ins.
package com.yc.framework.plugin.cz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import yc.message.CarrierBilling;

/**
 * Stand-in for an outside service: the charge activity that YCCharge starts for request code 1.
 * It charges nobody and at once returns "ChargeResult" 5000 (unpaid), or 5001 when a test has set
 * CarrierBilling paid, with "credit_amount" 0.
 */
public class ChargeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent result = new Intent();
		result.putExtra("ChargeResult", CarrierBilling.isPaid() ? "5001" : "5000");
		result.putExtra("credit_amount", "0");
		setResult(RESULT_OK, result);
		finish();
	}
}
