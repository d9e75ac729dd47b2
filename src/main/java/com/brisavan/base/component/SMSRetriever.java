/*
 * Receives the broadcast that Play Services sends once an SMS for the app has been retrieved, and
 * reads the Status out of the intent's extras. On success it passes the first standalone
 * four-digit number in the message text to the listener. On timeout it tells the listener that no
 * code arrived. Any other status code gets no callback.
 */
package com.brisavan.base.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS that the SMS Retriever API hands to the app and passes the 4-digit code in it
 * to the listener.
 */
public class SMSRetriever extends BroadcastReceiver {

    /**
     * The lookarounds require exactly four digits with no digit on either side. For example, "Code
     * 4821." gives "4821", while "Code 123456" gives no match because every four-digit run there
     * touches another digit.
     */
    private static final Pattern OTP_PATTERN = Pattern.compile("(?<!\\d)\\d{4}(?!\\d)");

    /**
     * Set once in the constructor; both callbacks run on this object.
     */
    private OTPReceiveListener otpReceiveListener;

    public SMSRetriever(OTPReceiveListener otpReceiveListener) {
        this.otpReceiveListener = otpReceiveListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    Matcher matcher = OTP_PATTERN.matcher(message);
                    // When the message holds no such number, the listener is not called at all.
                    if (matcher.find()) {
                        otpReceiveListener.onOTPReceived(matcher.group());
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    otpReceiveListener.onOTPTimeOut();
                    break;
            }
        }
    }

    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();
    }
}
