/*
 * Fetches the settings menu for a given MenuRequest. The constructor passes the executor and the
 * post-execution thread to UseCase and keeps the repository. buildUseCaseObservable forwards the
 * request to the repository's settings-items call and returns its MenuList stream unchanged.
 */
package com.renlelin.domain.interactor.settings;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.menu.MenuList;
import com.renlelin.domain.model.menu.MenuRequest;
import com.renlelin.domain.repository.MenuRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetSettingsItemUseCase extends UseCase<MenuList, MenuRequest> {
    private final MenuRepository repository;

    @Inject
    public GetSettingsItemUseCase(MenuRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The request is passed on without checks, so a null MenuRequest reaches the repository as it
     * is.
     */
    @Override
    public Observable<MenuList> buildUseCaseObservable(MenuRequest menuRequest) {
        return repository.getSettingsItems(menuRequest);
    }
}
