/*
 * Records a purchased package. buildUseCaseObservable splits a SavePurchaseBody into package id,
 * mobile operator type and mobile number, asks the repository to save them and emits the resulting
 * PackageResponse. The constructor hands the executors to the UseCase base class and keeps the
 * repository.
 */
package com.renlelin.domain.interactor.pack;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.pack.PackageResponse;
import com.renlelin.domain.model.pack.SavePurchaseBody;
import com.renlelin.domain.repository.pack.AvailableInternetPackageRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SavePurchasedPackageUseCase extends UseCase<PackageResponse, SavePurchaseBody> {
    AvailableInternetPackageRepository availableInternetPackageRepository;

    @Inject
    public SavePurchasedPackageUseCase(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       AvailableInternetPackageRepository availableInternetPackageRepository) {
        super(threadExecutor, postExecutionThread);
        this.availableInternetPackageRepository = availableInternetPackageRepository;
    }

    @Override
    public Observable<PackageResponse> buildUseCaseObservable(SavePurchaseBody savePurchaseBody) {
        // Arguments are passed by position, so the repository's order of id, operator type and
        // number must match. A null body throws NullPointerException here, while the Observable is
        // being built.
        return availableInternetPackageRepository.savePurchasePackage(savePurchaseBody.getPackageId(),
                savePurchaseBody.getMobileOperatorType(),
                savePurchaseBody.getMobileNo());
    }

}
