/*
 * Checks, through the repository's hasItemPurchasePackage, whether an item exists for a package
 * id, and emits the answer as a Boolean. The constructor passes the executors to the UseCase base
 * class and keeps the repository for buildUseCaseObservable.
 */
package com.renlelin.domain.interactor.pack;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.repository.pack.AvailableInternetPackageRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class HasItemPurchasePackageUseCase extends UseCase<Boolean,String> {
    AvailableInternetPackageRepository availableInternetPackageRepository;

    @Inject
    public HasItemPurchasePackageUseCase(ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread,
                                         AvailableInternetPackageRepository availableInternetPackageRepository) {
        super(threadExecutor,postExecutionThread);
        this.availableInternetPackageRepository = availableInternetPackageRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String packageId) {
        // The id is not checked here, so a null or empty id reaches the repository as it is.
        return availableInternetPackageRepository.hasItemPurchasePackage(packageId);
    }

}
