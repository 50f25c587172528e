/*
 * Contract taking an observer of type T and params; MultipleUseCaseRunner passes wrapped
 * observers.
 */
package com.renlelin.domain.interactor.base;

public interface IUseCase<T, Params> {
    void execute(T iObserver, Params params);
}
