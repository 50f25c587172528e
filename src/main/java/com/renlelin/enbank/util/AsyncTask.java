package com.renlelin.enbank.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Computes a result off the main thread and hands it to onPostExecute on the main thread.
 */
public abstract class AsyncTask<R> {

    public static final Executor THREAD_POOL_EXECUTOR = android.os.AsyncTask.THREAD_POOL_EXECUTOR;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected abstract R doInBackground();

    protected void onPostExecute(R result) {
    }

    /** Runs on the thread that gets onPostExecute, ahead of it. */
    protected void runOnStarterThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public void execute(Executor executor) {
        executor.execute(() -> {
            R result = doInBackground();
            MAIN.post(() -> onPostExecute(result));
        });
    }
}
