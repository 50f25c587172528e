/*
 * Fetches the available mobile operators for internet packages and passes the caller's
 * CacheStrategy straight to the repository. The constructor hands the executors to the UseCase
 * base class. It stores the repository, which buildUseCaseObservable reads each time the use case
 * builds its Observable.
 */
package com.renlelin.domain.interactor.pack;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.pack.AvailableOperatorResponse;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.pack.AvailableInternetPackageRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetAvailableInternetPackageOperatorUseCase extends UseCase<AvailableOperatorResponse, CacheStrategy> {
    /**
     * This field is package-private and not final, so code in the same package can replace the
     * repository after injection.
     */
    AvailableInternetPackageRepository availableInternetPackageRepository;

    @Inject
    public GetAvailableInternetPackageOperatorUseCase(ThreadExecutor threadExecutor,
                                                             PostExecutionThread postExecutionThread,
                                                             AvailableInternetPackageRepository availableInternetPackageRepository) {
        super(threadExecutor, postExecutionThread);
        this.availableInternetPackageRepository = availableInternetPackageRepository;
    }

    @Override
    public Observable<AvailableOperatorResponse> buildUseCaseObservable(CacheStrategy cacheStrategy) {
        // This class adds no mapping or error handling to the Observable the repository returns.
        return availableInternetPackageRepository.getAvailableOperator(cacheStrategy);
    }

}
