/*
 * Base Completable observer that ignores completion and sends any error to the logger given at
 * construction.
 */
package com.renlelin.domain.interactor.base;

import com.renlelin.domain.logger.Logger;

import io.reactivex.observers.DisposableCompletableObserver;

import javax.annotation.OverridingMethodsMustInvokeSuper;

public class BaseCompletableObserver extends DisposableCompletableObserver implements IObserver {

    private final Logger logger;

    public BaseCompletableObserver(Logger logger) {
        this.logger = logger;
    }

    public Logger getLogger() {
        return logger;
    }

    @Override
    public void onComplete() {

    }

    /**
     * Overriders should call super so the error still reaches the logger.
     */
    @OverridingMethodsMustInvokeSuper
    @Override
    public void onError(Throwable e) {
        logger.logError(e);
    }
}
