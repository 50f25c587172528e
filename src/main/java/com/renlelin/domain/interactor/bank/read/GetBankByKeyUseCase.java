/*
 * Looks up one bank by key in the list the repository returns for RequestType.GET; that type is
 * fixed here and does not come from the request.
 */
package com.renlelin.domain.interactor.bank.read;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.MaybeUseCase;
import com.renlelin.domain.model.bank.BankDomainModel;
import com.renlelin.domain.repository.bank.BankRepository;
import com.renlelin.domain.request.bank.read.GetBankByKeyRequest;
import com.renlelin.domain.request.base.read.RequestType;

import io.reactivex.Maybe;

import javax.inject.Inject;

/**
 * Emits the stored bank with the given key, or completes empty when there is none.
 */
public class GetBankByKeyUseCase extends MaybeUseCase<BankDomainModel, GetBankByKeyRequest> {
    private final BankRepository repository;

    @Inject
    public GetBankByKeyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BankRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Maybe<BankDomainModel> buildUseCaseMaybe(GetBankByKeyRequest request) {
        // The list is flattened and checked in list order, and firstElement stops at the first
        // match, so with duplicate keys the earlier bank wins. An empty list gives empty
        // completion, and since equals is called on each bank's key, that key must be non-null.
        return repository.getBankList(RequestType.GET)
                .flattenAsObservable(banks -> banks)
                .filter(bank -> bank.getKey().equals(request.getKey()))
                .firstElement();
    }
}
