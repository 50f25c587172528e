/*
 * Base for use cases that yield zero or one value. execute builds the Maybe on the caller's
 * thread, subscribes on the thread executor and delivers success, empty completion or error on the
 * post-execution thread.
 */
package com.renlelin.domain.interactor.base;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;

import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Maybe form of {@link UseCase}.
 */
public abstract class MaybeUseCase<T, Params> implements IUseCase<DisposableMaybeObserver<T>, Params> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    /**
     * Collects each observer passed to execute so that dispose ends them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MaybeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    public abstract Maybe<T> buildUseCaseMaybe(Params params);

    @Override
    public void execute(DisposableMaybeObserver<T> observer, Params params) {
        disposables.add(buildUseCaseMaybe(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(observer));
    }

    /**
     * Once this is called, later execute calls have their observer disposed right away by the
     * composite.
     */
    public void dispose() {
        disposables.dispose();
    }
}
