/*
 * Runs submitted work on one shared thread pool with three core threads and an unbounded queue.
 * Once three threads are busy, further tasks wait in the queue rather than growing the pool toward
 * its maximum of five.
 */
package com.renlelin.data.executor;

import com.renlelin.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobExecutor implements ThreadExecutor {

    private final ThreadPoolExecutor threadPoolExecutor =
            new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    @Inject
    public JobExecutor() {
    }

    @Override
    public void execute(Runnable runnable) {
        threadPoolExecutor.execute(runnable);
    }
}
