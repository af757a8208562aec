/*
 * Keeps the outcome of the last carrier payment in a static byte: sendMMMessage stores whatever
 * CarrierBilling.pay returns for the code, and getResult reads it back.
 */
package yc.message;

import android.app.Activity;

public class Billing {

    private static final String PAYCODE = "Paycode";
    private static final String PRODUCTNUM = "ProductNUM";

    private String readPaycode() {
        return PAYCODE;
    }

    private int readProductNUM() {
        return 0;
    }


    /**
     * Holds INITIAL until sendMMMessage overwrites it; compare it against the four constants
     * below.
     */
    public static byte sms_value = 0;

    public final static byte FAIL = -1;
    public final static byte INITIAL = 0;
    public final static byte DEALWITH = 50;
    public final static byte SUCCEED = 100;

    public static byte getResult() {
        return sms_value;
    }

    public static void sendMMMessage(Activity act,String mmcode){
        sms_value = CarrierBilling.pay(mmcode);
    }

}
