/*
 * Loads the automatic bill payment list for a given payment type, as an Observable use case built
 * on UseCase.
 */
package com.renlelin.domain.interactor.bankPardakht;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AutomaticBillPaymentList;
import com.renlelin.domain.repository.BankPardakhtRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetAdjustedDepositUseCase extends UseCase<AutomaticBillPaymentList, String> {
    private BankPardakhtRepository bankPardakhtRepository;

    @Inject
    public GetAdjustedDepositUseCase(BankPardakhtRepository bankPardakhtRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.bankPardakhtRepository = bankPardakhtRepository;
    }

    @Override
    public Observable<AutomaticBillPaymentList> buildUseCaseObservable(String automaticPaymentType) {
        // The type string goes to the repository unchanged and is not checked here. Every list the
        // repository emits, possibly more than one, reaches the subscriber.
        return bankPardakhtRepository.getAutomaticBillPayments(automaticPaymentType);
    }
}
