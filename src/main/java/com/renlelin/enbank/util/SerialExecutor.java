/*
 * Queues tasks and hands only one at a time to AsyncTask.THREAD_POOL_EXECUTOR; each finished task
 * starts the next.
 */
package com.renlelin.enbank.util;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one after another, in order, on AsyncTask's thread pool.
 */
public class SerialExecutor implements Executor {

    private final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();
    private Runnable mActive;

    @Override
    public synchronized void execute(Runnable runnable) {
        // The finally block starts the next task even when this one throws, so one failure does
        // not stall the queue.
        mTasks.offer(() -> {
            try {
                runnable.run();
            } finally {
                scheduleNext();
            }
        });
        // mActive is null only when no task is running, so only then does execute start the queue
        // itself.
        if (mActive == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        if ((mActive = mTasks.poll()) != null) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(mActive);
        }
    }
}
