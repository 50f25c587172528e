package com.renlelin.enbank.data;

import android.os.Handler;

/**
 * Runs calls later on the thread of the given Handler, so calls made before it runs can be merged.
 */
public class CallHandler {
    private final Handler mHandler;

    public CallHandler(Handler handler) {
        mHandler = handler;
    }

    public void call(Runnable task) {
        mHandler.removeCallbacks(task);
        mHandler.post(task);
    }
}
