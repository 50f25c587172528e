/*
 * Asks ConversionRepository to convert a PAN, given as a plain String, into a PanResponse, exposed
 * as a SingleUseCase that yields one result. The threading objects go to the base class, and
 * buildUseCaseSingle hands the string to the repository with no check of its own.
 */
package com.renlelin.domain.interactor.conversion;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.conversion.PanResponse;
import com.renlelin.domain.repository.conversion.ConversionRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class ConvertPanToIbanUseCase extends SingleUseCase<PanResponse, String> {
    private ConversionRepository conversionRepository;

    @Inject
    public ConvertPanToIbanUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ConversionRepository conversionRepository) {
        super(threadExecutor, postExecutionThread);
        this.conversionRepository = conversionRepository;
    }

    @Override
    public Single<PanResponse> buildUseCaseSingle(String pan) {
        return conversionRepository.convertPanToIban(pan);
    }
}
