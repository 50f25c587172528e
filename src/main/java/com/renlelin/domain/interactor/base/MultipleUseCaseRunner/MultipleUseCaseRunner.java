/*
 * Runs a list of use cases together and reports one combined result. For each entry,
 * runUseCaseList wraps the caller's observer in an inner adapter matching its observer type and
 * calls execute with it. Each adapter forwards every event to the wrapped observer. On a terminal
 * event it bumps the shared success or failure counter and calls checkFinishedUseCaseList, which
 * notifies the combined observer once every entry has reported. runUseCaseList stores that
 * observer before starting any use case, since a use case may finish inside execute.
 */
package com.renlelin.domain.interactor.base.MultipleUseCaseRunner;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.base.BaseMaybeObserver;
import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.base.IObserver;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MultipleUseCaseRunner {

    /**
     * Its size is the number of terminal events needed before the combined observer is notified.
     */
    private List<UseCaseWithObserverModel> useCaseWithObserverModelList;
    /**
     * Atomic so increments from adapters called on different threads are not lost.
     */
    private AtomicInteger successCounter, failCounter;
    private BaseObserver onCompleteAllUseCaseObserver;
    /**
     * Holds only the most recent non-passing error; volatile so the thread that finishes the run
     * sees a value written by another adapter.
     */
    private volatile Throwable failCause;

    public MultipleUseCaseRunner(List<UseCaseWithObserverModel> useCaseWithObserverModelList) {
        this.useCaseWithObserverModelList = useCaseWithObserverModelList;
        successCounter = new AtomicInteger();
        failCounter = new AtomicInteger();
        successCounter.set(0);
        failCounter.set(0);
    }

    /**
     * Success takes priority: when all entries counted as success it completes, otherwise once
     * successes plus failures reach the list size it errors with failCause. Example: three entries
     * where two complete and one fails without passByError give 2, then 2+1=3, so
     * onError(failCause) fires. Until every entry reports, neither branch fires.
     */
    private void checkFinishedUseCaseList() {
        int number = useCaseWithObserverModelList.size();
        if (successCounter.get() >= number) {
            onCompleteAllUseCaseObserver.onComplete();
        } else if (successCounter.get() + failCounter.get() >= number) {
            onCompleteAllUseCaseObserver.onError(failCause);
        }
    }

    /**
     * Keeps the error of a failed use case and counts the failure.
     */
    private void countFailure(Throwable e) {
        // Written before the count so that when this failure completes the total,
        // checkFinishedUseCaseList already sees it.
        failCause = e;
        failCounter.incrementAndGet();
    }

    /**
     * Picks the adapter by the observer's runtime class; the base classes don't extend one
     * another, so at most one branch matches. Any other IObserver type yields null, which is
     * handed to execute unchanged.
     */
    private IObserver getSuitableObserver(UseCaseWithObserverModel useCaseWithObserverModel) {
        IObserver iObserver = useCaseWithObserverModel.getObserver();
        boolean passWithError = useCaseWithObserverModel.isPassByError();
        if (iObserver instanceof BaseObserver) {
            return new BaseObservable((BaseObserver) iObserver, passWithError);
        } else if (iObserver instanceof BaseSingleObserver) {
            return new BaseSingleObservable((BaseSingleObserver) iObserver, passWithError);
        } else if (iObserver instanceof BaseMaybeObserver) {
            return new BaseMaybeObservable((BaseMaybeObserver) iObserver, passWithError);
        } else if (iObserver instanceof BaseCompletableObserver) {
            return new BaseCompletableObservable((BaseCompletableObserver) iObserver, passWithError);
        }
        return null;
    }

    /**
     * With an empty list nothing runs and checkFinishedUseCaseList is never called, so the
     * combined observer receives no event.
     */
    public void runUseCaseList(BaseObserver onCompleteAllUseCaseObserver) {
        this.onCompleteAllUseCaseObserver = onCompleteAllUseCaseObserver;
        for (UseCaseWithObserverModel _model : useCaseWithObserverModelList) {
            IObserver suitableObserver = getSuitableObserver(_model);
            UseCaseWithObserverModel model = _model;
            model.getUseCase().execute(suitableObserver, model.getParams());
        }
    }

    /**
     * Inner, not static, so adapters update this runner's counters. onNext only forwards; counting
     * waits for the terminal event.
     */
    public class BaseObservable extends BaseObserver<Object> {

        private BaseObserver callbackObserver;
        private boolean canPassWithError;

        public BaseObservable(BaseObserver callbackObserver, boolean canPassWithError) {
            super(callbackObserver.getLogger());
            this.callbackObserver = callbackObserver;
            this.canPassWithError = canPassWithError;
        }

        @Override
        public void onNext(Object o) {
            callbackObserver.onNext(o);
        }

        @Override
        public void onError(Throwable e) {
            // Logs through the wrapped observer's logger, then lets the caller handle the error
            // before the run is counted; with canPassWithError the error counts as a success, so
            // the combined result can still complete.
            super.onError(e);
            callbackObserver.onError(e);
            if (canPassWithError) {
                successCounter.incrementAndGet();
            } else
                countFailure(e);
            MultipleUseCaseRunner.this.checkFinishedUseCaseList();
        }

        @Override
        public void onComplete() {
            callbackObserver.onComplete();
            successCounter.incrementAndGet();
            MultipleUseCaseRunner.this.checkFinishedUseCaseList();
        }
    }

    /**
     * Single adapter: onSuccess is its only success path.
     */
    public class BaseSingleObservable extends BaseSingleObserver<Object> {

        private BaseSingleObserver callbackObserver;
        private boolean canPassWithError;

        public BaseSingleObservable(BaseSingleObserver callbackObserver, boolean canPassWithError) {
            super(callbackObserver.getLogger());
            this.callbackObserver = callbackObserver;
            this.canPassWithError = canPassWithError;
        }

        @Override
        public void onSuccess(Object o) {
            callbackObserver.onSuccess(o);
            successCounter.incrementAndGet();
            MultipleUseCaseRunner.this.checkFinishedUseCaseList();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            callbackObserver.onError(e);
            if (canPassWithError) {
                successCounter.incrementAndGet();
            } else
                countFailure(e);
            MultipleUseCaseRunner.this.checkFinishedUseCaseList();
        }
    }

    /**
     * Maybe may end with onSuccess or an empty onComplete; either counts as one success.
     */
    public class BaseMaybeObservable extends BaseMaybeObserver<Object> {

        private BaseMaybeObserver callbackObserver;
        private boolean canPassWithError;

        public BaseMaybeObservable(BaseMaybeObserver callbackObserver, boolean canPassWithError) {
            super(callbackObserver.getLogger());
            this.callbackObserver = callbackObserver;
            this.canPassWithError = canPassWithError;
        }

        @Override
        public void onSuccess(Object o) {
            callbackObserver.onSuccess(o);
            successCounter.incrementAndGet();
            MultipleUseCaseRunner.this.checkFinishedUseCaseList();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            callbackObserver.onError(e);
            if (canPassWithError) {
                successCounter.incrementAndGet();
            } else
                countFailure(e);
            MultipleUseCaseRunner.this.checkFinishedUseCaseList();
        }

        @Override
        public void onComplete() {
            callbackObserver.onComplete();
            successCounter.incrementAndGet();
            MultipleUseCaseRunner.this.checkFinishedUseCaseList();
        }
    }

    /**
     * Completable adapter that counts onComplete as a success.
     */
    public class BaseCompletableObservable extends BaseCompletableObserver {

        private BaseCompletableObserver callbackObserver;
        private boolean canPassWithError;

        public BaseCompletableObservable(BaseCompletableObserver callbackObserver, boolean canPassWithError) {
            super(callbackObserver.getLogger());
            this.callbackObserver = callbackObserver;
            this.canPassWithError = canPassWithError;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            callbackObserver.onError(e);
            if (canPassWithError) {
                successCounter.incrementAndGet();
            } else
                countFailure(e);
            MultipleUseCaseRunner.this.checkFinishedUseCaseList();
        }

        @Override
        public void onComplete() {
            callbackObserver.onComplete();
            successCounter.incrementAndGet();
            MultipleUseCaseRunner.this.checkFinishedUseCaseList();
        }
    }
}
