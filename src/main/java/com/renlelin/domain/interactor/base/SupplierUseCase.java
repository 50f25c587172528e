/*
 * Base for Observable use cases that need no parameter. Unlike the other forms it implements no
 * shared interface and is started through its own one-argument execute. Work runs on the thread
 * executor, and each emission, completion or error reaches the observer on the post-execution
 * thread.
 */
package com.renlelin.domain.interactor.base;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * {@link UseCase} that takes no input.
 */
public abstract class SupplierUseCase<T> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SupplierUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    public abstract Observable<T> buildUseCaseObservable();

    public void execute(DisposableObserver<T> observer) {
        disposables.add(buildUseCaseObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(observer));
    }

    /**
     * Ends all subscriptions started by execute, and the instance is not reusable afterwards.
     */
    public void dispose() {
        disposables.dispose();
    }
}
