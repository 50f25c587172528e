/*
 * Saves a top-up, given as a SavedCharge, through a ChargeRepository and emits what the repository
 * returns for it as an Observable of SavedCharge.
 */
package com.renlelin.domain.interactor.charge;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.charge.SavedCharge;
import com.renlelin.domain.repository.charge.ChargeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SavedTopUpUseCase extends UseCase<SavedCharge, SavedCharge> {
    private final ChargeRepository repository;

    @Inject
    public SavedTopUpUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                             ChargeRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable<SavedCharge> buildUseCaseObservable(SavedCharge savedCharge) {
        // Input and output share the SavedCharge type. Whether the emitted charge is the input
        // itself or a new stored copy is decided by the repository.
        return repository.saveTopUp(savedCharge);
    }
}
