/*
 * Handles an incoming SMS broadcast. It rebuilds each PDU in the extras into an SmsMessage, joins
 * the bodies of all parts into one text, keeps the first sender number reduced to digits and the
 * timestamp of the last part, and passes all three to PendingBillProcessorService. Nothing is
 * parsed or stored here.
 */
package com.renlelin.enbank.model.pendingbill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

public class PendingBillBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "PendingBillReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            final String format = bundle.getString("format");
            // A long text arrives as several PDUs, and appending their bodies in order rebuilds
            // the full message.
            Object[] messages = (Object[]) bundle.get("pdus");
            StringBuilder messageBody = new StringBuilder();
            String senderNumber = null;
            Long receivedDate = null;
            for (Object messageObject : messages) {
                byte[] aMessage = (byte[]) messageObject;
                SmsMessage smsMessage = getSmsMessage(aMessage, format);

                if (senderNumber == null) {
                    senderNumber = smsMessage.getOriginatingAddress();
                    if (senderNumber != null) {
                        // Every non-digit is removed, so "+1 555-0100" becomes "15550100" before
                        // the sender check.
                        senderNumber = senderNumber.replaceAll("\\D", "");
                    }
                }
                // Each part overwrites this value, so the date of the last part is the one kept.
                receivedDate = smsMessage.getTimestampMillis();
                messageBody.append(smsMessage.getDisplayMessageBody());
            }
            context.startService(PendingBillProcessorService.getIntent(context, receivedDate, senderNumber, messageBody.toString()));
        } else {
            Log.e(TAG, "Received SMS does not have a bundle data. Intent = " + intent);
        }
    }

    @SuppressWarnings("deprecation")
    private SmsMessage getSmsMessage(byte[] aMessage, String format) {
        SmsMessage smsMessage;
        // From Android M, the format extra (3GPP or 3GPP2) is passed so the PDU is decoded by the
        // right scheme. Older versions only have the deprecated one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            smsMessage = android.telephony.SmsMessage.createFromPdu(aMessage, format);
        } else {
            smsMessage = android.telephony.SmsMessage.createFromPdu(aMessage);
        }
        return smsMessage;
    }
}
