/*
 * Completable observer whose completion and error callbacks do nothing; errors reaching it
 * unoverridden are dropped.
 */
package com.renlelin.domain.interactor.base;

import io.reactivex.observers.DisposableCompletableObserver;

public class BaseCompeletableObserver extends DisposableCompletableObserver implements  IObserver   {

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

}
