package com.renlelin.enbank.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Computes a result off the starting thread and hands it to onPostExecute on the thread that called execute (its
 * looper; the main thread when it has none), as a DataHolder's own thread expects.
 */
public abstract class AsyncTask<R> {

    public static final Executor THREAD_POOL_EXECUTOR = android.os.AsyncTask.THREAD_POOL_EXECUTOR;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private Handler mStarter = MAIN;

    protected abstract R doInBackground();

    protected void onPostExecute(R result) {
    }

    /** Runs on the thread that gets onPostExecute, ahead of it. */
    protected void runOnStarterThread(Runnable runnable) {
        mStarter.post(runnable);
    }

    public void execute(Executor executor) {
        if (Looper.myLooper() != null) mStarter = new Handler(Looper.myLooper());
        executor.execute(() -> {
            R result = doInBackground();
            mStarter.post(() -> onPostExecute(result));
        });
    }
}
