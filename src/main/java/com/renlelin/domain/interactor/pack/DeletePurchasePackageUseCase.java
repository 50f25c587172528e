/*
 * Deletes a saved purchased package by id as a Completable: the constructor hands the executors to
 * CompletableUseCase and keeps the repository, and buildUseCaseCompletable builds the delete for
 * each call.
 */
package com.renlelin.domain.interactor.pack;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.repository.pack.AvailableInternetPackageRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class DeletePurchasePackageUseCase extends CompletableUseCase<String> {
    private final AvailableInternetPackageRepository availableInternetPackageRepository;

    @Inject
    public DeletePurchasePackageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AvailableInternetPackageRepository availableInternetPackageRepository) {
        super(threadExecutor, postExecutionThread);
        this.availableInternetPackageRepository = availableInternetPackageRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(String packageId) {
        // fromObservable ignores any items the delete emits and reports only its completion or
        // error; the id is passed on without any check.
        return Completable.fromObservable(availableInternetPackageRepository.deleteByPackageId(packageId));
    }

}
