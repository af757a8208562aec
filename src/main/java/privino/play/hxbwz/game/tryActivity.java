/*
 * Activity that extends StartActivity and turns returned results into game state. For request 1,
 * onActivityResult reads the charge outcome, passes any positive credit amount to Gift.giveGift
 * and stores the code in the charge singleton. For request 505 it passes a GOLD amount to
 * Gift.addGift. It also pauses music on pause and calls the charge class's currency hooks on
 * resume and destroy.
 */
package privino.play.hxbwz.game;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.sun.maingame.Gift;
import com.yc.framework.core.StartActivity;
import com.yc.framework.plugin.cz.YCCharge;

import yc.soundmanager.SoundManage;

public class tryActivity extends StartActivity {
	private ProgressDialog mProgressDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	 
	public void onResume() {
		super.onResume();
		// Exceptions from the resume hook are swallowed so a failure there cannot interrupt the
		// activity's resume.
		try {
			YCCharge.earnCurrency();
		} catch (Exception e) {
		}
	}
	
	protected void onPause() {
		super.onPause();
		SoundManage.pauseMusic();
	}

	protected void onStop() {
		super.onStop();
	}

	protected void onDestroy() {
		super.onDestroy();
		YCCharge.destoryCurrency();
	}

	protected void onActivityResult(int Requestcode, int Resultcode,
			Intent Results) {
		super.onActivityResult(Requestcode, Resultcode, Results);
		switch (Requestcode) {
		case 1: {
			int ChargeResult = 5000;
			if (Results != null) {
				Object o = Results.getExtras().get("ChargeResult");
				try {
					// If ChargeResult parses but credit_amount is missing or not a number,
					// parseInt throws. The catch then resets the result to 5000, so a failed
					// credit parse also discards the charge code.
					ChargeResult = Integer.parseInt(o + "");
					int giftSping = Integer.parseInt(Results.getExtras().getString("credit_amount"));
					// Only positive credit amounts become a gift; zero or negative values are
					// ignored.
					if(giftSping>0){
						Gift.giveGift(giftSping);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ChargeResult = 5000;
				}
			}
			// The code is stored even when Results is null, and in that case it stays at the
			// default 5000.
			YCCharge ltChg = YCCharge.getInstance();
			ltChg.setResultCode(ChargeResult);
			break;
		}
		case 505: {
			switch (Resultcode) {
			// Only RESULT_OK with data passes gold on; a missing GOLD extra gives 0.
			case RESULT_OK:
				if (Results != null) {
					int gold = Results.getIntExtra("GOLD", 0);
					Gift gift=new Gift();
					gift.addGift(gold);
				}

				break;
			default:

			}
			break;
		}

		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
