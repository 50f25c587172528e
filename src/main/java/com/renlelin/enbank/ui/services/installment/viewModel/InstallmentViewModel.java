/*
 * Loads the installment list for one insurance id and reports progress through the installment
 * LiveData. getInstallmentList posts a loading state and runs GetInstallmentListUseCase. On
 * success or error it posts the same MutableViewModelModel again, holding either the mapped list
 * or the throwable. Because postValue hands values to the main thread, a quick result can replace
 * the loading post before observers see it.
 */
package com.renlelin.enbank.ui.services.installment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.installment.GetInstallmentListUseCase;
import com.renlelin.domain.model.installment.InsuranceList;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.presentaionMapper.installment.InstallmentMapperPresentation;

import javax.inject.Inject;

public class InstallmentViewModel extends ViewModel {

    /**
     * Public so the view can observe it; each request posts one MutableViewModelModel, which is
     * changed in place between the loading and result posts.
     */
    public MutableLiveData<MutableViewModelModel> installment = new MutableLiveData<>();
    private final GetInstallmentListUseCase useCase;
    private final InstallmentMapperPresentation mapper;
    private final AppLogger logger;

    @Inject
    public InstallmentViewModel(InstallmentMapperPresentation mapper, GetInstallmentListUseCase useCase, AppLogger logger) {
        this.mapper = mapper;
        this.useCase = useCase;
        this.logger = logger;
    }

    public void getInstallmentList(String insuranceId) {

        // One object serves both posts of a request, so an observer that keeps a reference sees
        // its fields change when a callback runs.
        final MutableViewModelModel value = new MutableViewModelModel<>();
        value.setLoading(true);
        installment.postValue(value);
        // A null insuranceId is sent to the use case as an empty string. Each callback calls super
        // first, so the logger-backed base observer handles the outcome before the state is
        // posted.
        useCase.execute(new BaseSingleObserver<InsuranceList>(logger) {

            @Override
            public void onSuccess(InsuranceList insuranceList) {
                super.onSuccess(insuranceList);
                value.setLoading(false);
                // Clearing the throwable on success keeps the state from reporting an error next
                // to valid data.
                value.setThrowable(null);
                value.setData(mapper.toPresentation(insuranceList));
                installment.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                value.setLoading(false);
                value.setThrowable(e);
                value.setData(null);
                installment.postValue(value);
            }

        }, insuranceId == null ? "" : insuranceId);

    }

}
