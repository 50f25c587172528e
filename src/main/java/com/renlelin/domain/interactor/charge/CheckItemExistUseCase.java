/*
 * Asks a ChargeRepository whether a saved charge matching a given SavedCharge already exists, and
 * emits the answer through the UseCase base class as an Observable of Boolean.
 */
package com.renlelin.domain.interactor.charge;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.charge.SavedCharge;
import com.renlelin.domain.repository.charge.ChargeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CheckItemExistUseCase extends UseCase<Boolean, SavedCharge> {
    private final ChargeRepository repository;

    @Inject
    public CheckItemExistUseCase(ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread,
                                 ChargeRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(SavedCharge parameter) {
        // Only four fields of the parameter take part in the match: mobile number, operator type,
        // price and top-up type. A null parameter throws before the repository is reached.
        return repository.hasChargeItem(parameter.getMobileNo(),
                parameter.getMobileOperatorType(), parameter.getPrice(), parameter.getTopupType());
    }
}
