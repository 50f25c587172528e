/*
 * Holds one entry for MultipleUseCaseRunner: the use case, the observer to wrap, its params and
 * whether an error counts as success. The runner reads these fields while wrapping and starting
 * the entry, so setters called afterwards do not affect that run.
 */
package com.renlelin.domain.interactor.base.MultipleUseCaseRunner;

import com.renlelin.domain.interactor.base.IObserver;
import com.renlelin.domain.interactor.base.IUseCase;

public class UseCaseWithObserverModel<Param> {
    private IUseCase useCase;
    private IObserver observer;
    private Param params;
    // it consider the error as a normal (success) passing
    private boolean passByError;

    public UseCaseWithObserverModel(IUseCase useCase, IObserver observer, Param params, boolean passByError) {
        this.useCase = useCase;
        this.observer = observer;
        this.params = params;
        this.passByError = passByError;
    }

    /**
     * For use cases needing no input; params stays null and is passed as null to execute.
     */
    public UseCaseWithObserverModel(IUseCase useCase, IObserver observer, boolean passByError) {
        this.useCase = useCase;
        this.observer = observer;
        this.params = null;
        this.passByError = passByError;
    }

    public IObserver getObserver() {
        return observer;
    }

    /**
     * Must be one of the four base observer types, or the runner passes null to execute.
     */
    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    public Param getParams() {
        return params;
    }

    public void setParams(Param params) {
        this.params = params;
    }

    public IUseCase getUseCase() {
        return useCase;
    }

    public void setUseCase(IUseCase useCase) {
        this.useCase = useCase;
    }

    public boolean isPassByError() {
        return passByError;
    }

    public void setPassByError(boolean passByError) {
        this.passByError = passByError;
    }
}
