/*
 * Keeps a request sequence number in a private SharedPreferences file under the key
 * request_sequence, reading and writing it through SharedPrefsUtils.
 */
package com.renlelin.data.network.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.renlelin.data.cache.util.SharedPrefsUtils;

public class RequestSequenceHandler {

    private static SharedPreferences createPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("com.renlelin.enbank.request_sequence",
                Context.MODE_PRIVATE);
    }

    public static void setRequestSeq(Context context, long seq) {
        SharedPrefsUtils.writeLongTo(createPreferences(context), "request_sequence", seq);
    }


    private static long getRequestSeq(Context context) {
        return SharedPrefsUtils.getLongFrom(createPreferences(context), "request_sequence", 1);
    }

    /**
     * Returns the stored value and stores that value plus 20; with nothing stored, the default 1
     * is returned and 21 is written, and the next call returns 21 and writes 41.
     */
    public static long getRequestSeqAndIncrement(Context context){
        long oldReqSeq = getRequestSeq(context);
        setRequestSeq(context, oldReqSeq + 20);
        return oldReqSeq;
    }
}
