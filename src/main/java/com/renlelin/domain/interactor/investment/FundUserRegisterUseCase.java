/*
 * Registers a fund user as a Completable. It pulls the id and the deposit id out of a FundRegister
 * and passes them to InvestmentRepository.fundUserRegister.
 */
package com.renlelin.domain.interactor.investment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.investment.FundRegister;
import com.renlelin.domain.repository.investment.InvestmentRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class FundUserRegisterUseCase extends CompletableUseCase<FundRegister> {
    private final InvestmentRepository repository;

    @Inject
    public FundUserRegisterUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InvestmentRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Completable.fromObservable drops any items the repository emits and signals only completion
     * or error, so callers learn nothing beyond success or failure. A null fundRegister throws
     * when this method runs.
     */
    @Override
    public Completable buildUseCaseCompletable(FundRegister fundRegister) {
        return Completable.fromObservable(repository.fundUserRegister(fundRegister.getId(), fundRegister.getDepositId()));
    }
}
