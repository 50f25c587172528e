/*
 * A use case that loads the full constant list through ConstantRepository. SupplierUseCase handles
 * the threads it runs on and reports to.
 */
package com.renlelin.domain.interactor.Constant;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SupplierUseCase;
import com.renlelin.domain.model.constant.ConstantList;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.ConstantRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetAllConstantsUseCase extends SupplierUseCase<ConstantList> {

    /**
     * The repository is set once, by injection in the constructor.
     */
    private ConstantRepository constantRepository;

    @Inject
    public GetAllConstantsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ConstantRepository constantRepository) {
        super(threadExecutor, postExecutionThread);
        this.constantRepository = constantRepository;
    }

    @Override
    public Observable<ConstantList> buildUseCaseObservable() {
        // Requests ONLINE_FIRST, while the single-key lookup requests CACHE_FIRST. How each
        // strategy behaves is up to the repository.
        return constantRepository.getConstants(CacheStrategy.ONLINE_FIRST);
    }
}
