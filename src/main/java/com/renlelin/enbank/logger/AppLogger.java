/*
 * Reports errors to Crashlytics as non-fatal exceptions, both through the static helper and
 * through the injected Logger, which delegates to that helper.
 */
package com.renlelin.enbank.logger;

import com.crashlytics.android.Crashlytics;
import com.renlelin.domain.logger.Logger;

import javax.inject.Inject;

/**
 * Reports caught exceptions to the crash-report service.
 */
public class AppLogger implements Logger {

    @Inject
    public AppLogger() {
    }

    public static void logCaughtException(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    @Override
    public void logError(Throwable e) {
        logCaughtException(e);
    }
}
