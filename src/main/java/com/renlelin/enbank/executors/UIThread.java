/*
 * Supplies the Android main-thread scheduler as the PostExecutionThread, and holds no state, so a
 * single Singleton-scoped instance is enough.
 */
package com.renlelin.enbank.executors;

import com.renlelin.domain.executor.PostExecutionThread;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Use-case results are delivered on the Android main thread.
 */
@Singleton
public class UIThread implements PostExecutionThread {

    @Inject
    public UIThread() {
    }

    @Override
    public Scheduler getScheduler() {
        // Returns the shared main-Looper scheduler.
        return AndroidSchedulers.mainThread();
    }
}
