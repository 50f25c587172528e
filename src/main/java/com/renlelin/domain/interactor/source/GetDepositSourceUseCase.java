/*
 * Fetches the deposits the user owns from the source repository and returns them as an Observable
 * list of DepositDomainModel. The executors are passed on to the base use case.
 */
package com.renlelin.domain.interactor.source;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.source.DepositDomainModel;
import com.renlelin.domain.repository.source.SourceRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetDepositSourceUseCase extends UseCase<List<DepositDomainModel>, String> {

    private final SourceRepository sourceRepository;

    @Inject
    public GetDepositSourceUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SourceRepository sourceRepository) {
        super(threadExecutor, postExecutionThread);
        this.sourceRepository = sourceRepository;
    }

    @Override
    public Observable<List<DepositDomainModel>> buildUseCaseObservable(String parameter) {
        // The repository's Observable is returned unchanged, so the order, emptiness and errors of
        // the list all come from getUserOwnedDeposits.
        return sourceRepository.getUserOwnedDeposits();
    }
}
