/*
 * Returns the repository's bank list for the request type the caller chooses; MaybeUseCase runs it
 * on the thread executor, and an empty Maybe reaches the observer as completion without a value.
 */
package com.renlelin.domain.interactor.bank.read;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.MaybeUseCase;
import com.renlelin.domain.model.bank.BankDomainModel;
import com.renlelin.domain.repository.bank.BankRepository;
import com.renlelin.domain.request.bank.read.GetBankListRequest;

import io.reactivex.Maybe;

import java.util.List;

import javax.inject.Inject;

public class GetBankListUseCase extends MaybeUseCase<List<BankDomainModel>, GetBankListRequest> {
    private final BankRepository repository;

    @Inject
    public GetBankListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BankRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Maybe<List<BankDomainModel>> buildUseCaseMaybe(GetBankListRequest getBankListRequest) {
        // The request is read here, while the Maybe is built, so a null request throws from
        // execute instead of reaching the observer.
        return repository.getBankList(getBankListRequest.getRequestType());
    }
}
