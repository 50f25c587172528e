/*
 * Base Observable observer whose item and completion callbacks do nothing, with errors handed to a
 * logger.
 */
package com.renlelin.domain.interactor.base;

import com.renlelin.domain.logger.Logger;

import io.reactivex.observers.DisposableObserver;

import javax.annotation.OverridingMethodsMustInvokeSuper;

public class BaseObserver<T> extends DisposableObserver<T> implements IObserver {

    private final Logger logger;

    /**
     * Errors are not logged, as with {@link BaseCompeletableObserver}.
     */
    public BaseObserver() {
        // The lambda acts as a Logger that discards every error.
        this(e -> {
        });
    }

    public BaseObserver(Logger logger) {
        this.logger = logger;
    }

    public Logger getLogger() {
        return logger;
    }

    @Override
    public void onNext(T o) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Overriders should call super to keep errors logged.
     */
    @OverridingMethodsMustInvokeSuper
    @Override
    public void onError(Throwable e) {
        logger.logError(e);
    }
}
