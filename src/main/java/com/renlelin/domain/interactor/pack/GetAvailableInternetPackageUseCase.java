/*
 * Loads the internet packages that match a filter. buildUseCaseObservable unpacks an
 * InternetPackageBody into operator type, package type, duration, title and cache strategy, and
 * hands them to the repository. The constructor passes the executors to the UseCase base class and
 * keeps the repository.
 */
package com.renlelin.domain.interactor.pack;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.pack.InternetPackageBody;
import com.renlelin.domain.model.pack.PackageResponse;
import com.renlelin.domain.repository.pack.AvailableInternetPackageRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetAvailableInternetPackageUseCase extends UseCase<List<PackageResponse>, InternetPackageBody> {
    AvailableInternetPackageRepository availableInternetPackageRepository;

    @Inject
    public GetAvailableInternetPackageUseCase(ThreadExecutor threadExecutor,
                                                             PostExecutionThread postExecutionThread,
                                                             AvailableInternetPackageRepository availableInternetPackageRepository) {
        super(threadExecutor, postExecutionThread);
        this.availableInternetPackageRepository = availableInternetPackageRepository;
    }

    @Override
    public Observable<List<PackageResponse>> buildUseCaseObservable(InternetPackageBody internetPackageBody) {
        // The body's fields go out by position in this order, so the repository's parameter order
        // must match. The body must not be null: its getters run while the Observable is being
        // built, so a null body throws NullPointerException right here.
        return availableInternetPackageRepository.getAvailablePackage(
                internetPackageBody.getOperatorType(),
                internetPackageBody.getPackageType(),
                internetPackageBody.getPackageDuration(),
                internetPackageBody.getTitle(),
                internetPackageBody.getCacheStrategy());
    }

}
