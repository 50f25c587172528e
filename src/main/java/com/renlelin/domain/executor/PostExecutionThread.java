package com.renlelin.domain.executor;

import io.reactivex.Scheduler;

/**
 * The thread use-case results are delivered on.
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
