/*
 * Submits a request to adjust a new deposit and hands back the repository's Observable of the
 * resulting AdjustedDeposit unchanged. The executors are passed to the UseCase base class. The
 * repository injected here is the only collaborator used when the stream is built.
 */
package com.renlelin.domain.interactor.bankPardakht.SubmitNewAccount;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AdjustedDeposit;
import com.renlelin.domain.model.bankPardakht.submitNewAccount.adjustNewDepositRequest;
import com.renlelin.domain.repository.BankPardakhtRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SubmitNewAccountUseCase extends UseCase<AdjustedDeposit, adjustNewDepositRequest> {
	private BankPardakhtRepository bankPardakhtRepository;

	@Inject
    public SubmitNewAccountUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
									  BankPardakhtRepository bankPardakhtRepository) {
        super(threadExecutor, postExecutionThread);
		this.bankPardakhtRepository = bankPardakhtRepository;
	}

	@Override
	public Observable<AdjustedDeposit> buildUseCaseObservable(adjustNewDepositRequest adjustNewAccountRequest) {
		// The request is forwarded as is, with no checks or mapping. Any validation of its fields
		// has to happen before this call or inside the repository.
		return bankPardakhtRepository.adjustNewDeposit(adjustNewAccountRequest);
	}
}
