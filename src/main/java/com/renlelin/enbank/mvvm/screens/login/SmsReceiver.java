/*
 * Accepts only a successful SMS Retriever broadcast. It then searches the message text with a
 * regex and forwards the first match to the listener registered through setOnCodeSmsListener.
 */
package com.renlelin.enbank.mvvm.screens.login;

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
 * Receives the SMS Retriever broadcast and hands the five-digit verification code in the message
 * to the listener.
 */
public class SmsReceiver extends BroadcastReceiver {

    /**
     * Matches exactly five digits that do not touch another digit. For example, in "code 12345."
     * it finds 12345, but "123456" gives no match because neither lookaround allows a sixth digit.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{5}(?!\\d)");

    private OnCodeSmsListener onCodeSmsListener;

    public void setOnCodeSmsListener(OnCodeSmsListener onCodeSmsListener) {
        this.onCodeSmsListener = onCodeSmsListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) return;
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        // A null message is treated as empty, so the matcher finds nothing instead of throwing.
        Matcher matcher = CODE.matcher(message == null ? "" : message);
        // Only the first qualifying run is passed on. If no listener has been set, the code is
        // dropped.
        if (matcher.find() && onCodeSmsListener != null) {
            onCodeSmsListener.onCodeReceived(matcher.group());
        }
    }

    public interface OnCodeSmsListener {
        void onCodeReceived(String code);
    }
}
