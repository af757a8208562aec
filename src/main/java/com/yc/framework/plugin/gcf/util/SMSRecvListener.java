/*
 * Callback receiving each incoming SMS as an SmsMessage.
 */
package com.yc.framework.plugin.gcf.util;

import android.telephony.gsm.SmsMessage;

public interface SMSRecvListener {
    public abstract void recv(SmsMessage msg);
}
