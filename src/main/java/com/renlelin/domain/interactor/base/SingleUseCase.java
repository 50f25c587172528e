/*
 * Base for use cases with exactly one result. execute builds the Single on the caller's thread, so
 * build errors throw there, then subscribes on the thread executor and delivers the value or error
 * on the post-execution thread.
 */
package com.renlelin.domain.interactor.base;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Single form of {@link UseCase}.
 */
public abstract class SingleUseCase<T, Params> implements IUseCase<DisposableSingleObserver<T>, Params> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SingleUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    public abstract Single<T> buildUseCaseSingle(Params params);

    @Override
    public void execute(DisposableSingleObserver<T> observer, Params params) {
        // Each observer must be a new instance, since RxJava's disposable observers accept one
        // subscription; Schedulers.from wraps the executor afresh on every call.
        disposables.add(buildUseCaseSingle(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(observer));
    }

    public void dispose() {
        disposables.dispose();
    }
}
