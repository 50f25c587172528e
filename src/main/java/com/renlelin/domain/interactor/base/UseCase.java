/*
 * Base for Observable use cases that take a parameter, which subclasses receive in
 * buildUseCaseObservable; the Maybe, Single, Completable and parameterless forms repeat the same
 * pattern. buildUseCaseObservable runs synchronously inside execute on the caller's thread, so
 * anything it throws escapes execute, while only subscription and upstream work move to the
 * executor.
 */
package com.renlelin.domain.interactor.base;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs buildUseCaseObservable on the thread executor and delivers to the observer on the post-execution
 * thread. dispose() stops delivery to every observer handed to execute.
 */
public abstract class UseCase<T, Params> implements IUseCase<DisposableObserver<T>, Params> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    /**
     * Tracks the returned observers; after dispose it disposes anything added, so an execute call
     * afterwards delivers nothing.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    public abstract Observable<T> buildUseCaseObservable(Params params);

    @Override
    public void execute(DisposableObserver<T> observer, Params params) {
        disposables.add(buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(observer));
    }

    public void dispose() {
        disposables.dispose();
    }
}
