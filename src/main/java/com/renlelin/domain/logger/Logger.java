/*
 * Declares one hook that receives a Throwable to record as an error.
 */
package com.renlelin.domain.logger;

public interface Logger {
    void logError(Throwable e);
}
