/*
 * Reads the list of saved purchased packages, with the caller choosing the CacheStrategy. The
 * constructor gives the executors to the UseCase base class and keeps the final repository
 * reference that buildUseCaseObservable uses.
 */
package com.renlelin.domain.interactor.pack;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.pack.PackageResponse;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.pack.AvailableInternetPackageRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetSavedPurchasePackageUseCase extends UseCase<List<PackageResponse>, CacheStrategy> {
    private final AvailableInternetPackageRepository availableInternetPackageRepository;

    @Inject
    public GetSavedPurchasePackageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AvailableInternetPackageRepository availableInternetPackageRepository) {
        super(threadExecutor, postExecutionThread);
        this.availableInternetPackageRepository = availableInternetPackageRepository;
    }

    @Override
    public Observable<List<PackageResponse>> buildUseCaseObservable(CacheStrategy cacheStrategy) {
        // The strategy is forwarded untouched, so the repository alone decides whether the list
        // comes from cache or from a fresh load.
        return availableInternetPackageRepository.getSavedPurchasePackage(cacheStrategy);
    }

}
