/*
 * Turns a DepositNumber into an IbanNumber through ConversionRepository, exposed as a UseCase that
 * emits through an Observable. The executor and post-execution thread are handed to the UseCase
 * base class, and buildUseCaseObservable returns the repository's stream unchanged.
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

public class ConvertDepositToIbanUseCase extends UseCase<IbanNumber, DepositNumber> {

    /**
     * Assigned only in the constructor; buildUseCaseObservable reads it on each call.
     */
    private ConversionRepository conversionRepository;

    @Inject
    public ConvertDepositToIbanUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ConversionRepository conversionRepository) {
        super(threadExecutor, postExecutionThread);
        this.conversionRepository = conversionRepository;
    }

    @Override
    public Observable<IbanNumber> buildUseCaseObservable(DepositNumber number) {
        return conversionRepository.convertDepositToIban(number);
    }
}
