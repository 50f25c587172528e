/*
 * Loads the debits of one bill and reports progress through the insuranceDebit LiveData.
 * getInsuranceDebits posts a loading state and runs GetInsuranceDebitsUseCase with the bill id.
 * When the call finishes, it posts the same MutableViewModelModel again, holding either the mapped
 * debit list or the throwable. Because postValue hands values to the main thread, a fast result
 * can replace the loading post before observers see it.
 */
package com.renlelin.enbank.ui.services.installment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.installment.GetInsuranceDebitsUseCase;
import com.renlelin.domain.model.installment.InsuranceDebitResponse;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.presentaionMapper.installment.InsuranceDetailMapperPresentation;

import java.util.List;

import javax.inject.Inject;

public class InsuranceDebitsViewModel extends ViewModel {

    /**
     * Declared without a type argument, so observers receive Object and must cast it to
     * MutableViewModelModel.
     */
    public MutableLiveData insuranceDebit = new MutableLiveData<>();
    private final GetInsuranceDebitsUseCase useCase;
    private final InsuranceDetailMapperPresentation mapper;
    private final AppLogger logger;

    @Inject
    public InsuranceDebitsViewModel(GetInsuranceDebitsUseCase useCase, InsuranceDetailMapperPresentation mapper, AppLogger logger) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public void getInsuranceDebits(String billId) {

        // One object serves both the loading post and the result post, and its fields are changed
        // in place.
        final MutableViewModelModel value = new MutableViewModelModel<>();
        value.setLoading(true);
        insuranceDebit.postValue(value);
        // billId is passed on as given; unlike the installment list request, a null is not
        // replaced with an empty string. super is called first in each callback so the base
        // observer handles the outcome with the logger.
        useCase.execute(new BaseSingleObserver<List<InsuranceDebitResponse>>(logger) {

            @Override
            public void onSuccess(List<InsuranceDebitResponse> response) {
                super.onSuccess(response);
                value.setLoading(false);
                value.setThrowable(null);
                // The whole response list, even when empty, goes to the mapper, and the mapper's
                // result becomes the posted data.
                value.setData(mapper.toPresentationModel(response));
                insuranceDebit.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                value.setLoading(false);
                value.setThrowable(e);
                value.setData(null);
                insuranceDebit.postValue(value);
            }

        }, billId);

    }

}
