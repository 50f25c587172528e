/*
 * Deletes a saved charge by its id through a ChargeRepository and reports only success or failure,
 * as a Completable.
 */
package com.renlelin.domain.interactor.charge;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.repository.charge.ChargeRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class DeleteSavedChargeUseCase extends CompletableUseCase<String> {
    private final ChargeRepository repository;

    @Inject
    public DeleteSavedChargeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    ChargeRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Completable buildUseCaseCompletable(String chargeId) {
        // Completable.fromObservable drops every item the repository's Observable emits and keeps
        // only its completion or error, so callers learn nothing except whether the delete
        // finished.
        return Completable.fromObservable(repository.deleteSavedCharge(chargeId));
    }
}
