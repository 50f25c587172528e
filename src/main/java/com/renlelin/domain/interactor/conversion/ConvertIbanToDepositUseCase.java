/*
 * Turns an IbanNumber into a DepositNumber through ConversionRepository as an Observable-based
 * UseCase, the reverse of the deposit-to-IBAN use case. The two threading objects go to the
 * UseCase base class, and buildUseCaseObservable forwards the input to the repository unchanged.
 */
package com.renlelin.domain.interactor.conversion;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.conversion.DepositNumber;
import com.renlelin.domain.model.conversion.IbanNumber;
import com.renlelin.domain.repository.conversion.ConversionRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ConvertIbanToDepositUseCase extends UseCase<DepositNumber, IbanNumber> {

    private ConversionRepository conversionRepository;

    @Inject
    public ConvertIbanToDepositUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ConversionRepository conversionRepository) {
        super(threadExecutor, postExecutionThread);
        this.conversionRepository = conversionRepository;
    }

    @Override
    public Observable<DepositNumber> buildUseCaseObservable(IbanNumber number) {
        // No mapping is applied here; the repository's Observable is returned as built.
        return conversionRepository.convertIbanToDeposit(number);
    }
}
