/*
 * Base for use cases with no result. A subclass supplies buildUseCaseCompletable, execute
 * subscribes the given observer with work on the thread executor and completion or error on the
 * post-execution thread, and dispose cancels every subscription made so far.
 */
package com.renlelin.domain.interactor.base;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Completable form of {@link UseCase}.
 */
public abstract class CompletableUseCase<Params> implements IUseCase<DisposableCompletableObserver, Params> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CompletableUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    public abstract Completable buildUseCaseCompletable(Params params);

    @Override
    public void execute(DisposableCompletableObserver observer, Params params) {
        // subscribeWith returns the observer itself, which is what the composite tracks. After
        // dispose, RxJava's composite disposes anything added at once, so this instance cannot be
        // executed again.
        disposables.add(buildUseCaseCompletable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(observer));
    }

    public void dispose() {
        disposables.dispose();
    }
}
