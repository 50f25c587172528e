package com.renlelin.domain.executor;

import java.util.concurrent.Executor;

/**
 * The executor use cases run their work on.
 */
public interface ThreadExecutor extends Executor {
}
