/*
 * Sends an edited adjusted deposit to BankPardakhtRepository and reports only whether the edit
 * succeeded.
 */
package com.renlelin.domain.interactor.bankPardakht;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.bankPardakht.editAdjustedDeposit.EditAdjustedDepositRequest;
import com.renlelin.domain.repository.BankPardakhtRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class EditAdjustedDepositUseCase extends CompletableUseCase<EditAdjustedDepositRequest> {

    private BankPardakhtRepository bankPardakhtRepository;

    @Inject
    public EditAdjustedDepositUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BankPardakhtRepository bankPardakhtRepository) {
        super(threadExecutor, postExecutionThread);
        this.bankPardakhtRepository = bankPardakhtRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(EditAdjustedDepositRequest editAdjustedDepositRequest) {
        // fromObservable turns the edit response into completion or error, so none of the response
        // data is exposed.
        return Completable.fromObservable(bankPardakhtRepository.editAdjustedDeposit(editAdjustedDepositRequest));
    }
}
