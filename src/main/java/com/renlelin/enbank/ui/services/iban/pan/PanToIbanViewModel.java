/*
 * Requests the IBANs for a card number and exposes the bank lookup for a PAN. convertPanToIban
 * posts one MutableViewModelModel to data in loading state and runs the use case. It then updates
 * that same object with the mapped presentation or the error and posts it again. getBankByPan only
 * passes the call on to GetBankByPanObservable, which supplies the returned LiveData.
 */
package com.renlelin.enbank.ui.services.iban.pan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.conversion.ConvertPanToIbanUseCase;
import com.renlelin.domain.model.conversion.PanResponse;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByPanObservable;
import com.renlelin.enbank.ui.presentaionMapper.convention.PanToIanPresentationMapper;
import com.renlelin.enbank.ui.presentaionModel.convention.PanResponsePresentation;

import javax.inject.Inject;

public class PanToIbanViewModel extends ViewModel {

    /**
     * Untyped LiveData holding MutableViewModelModel<PanResponsePresentation>, observed by
     * PanToIbanFragment.setUpObserver.
     */
    public MutableLiveData data = new MutableLiveData();
    private final ConvertPanToIbanUseCase useCase;
    private final AppLogger logger;
    private final PanToIanPresentationMapper mapper;
    private final GetBankByPanObservable getBankByPanObservable;

    @Inject
    public PanToIbanViewModel(GetBankByPanObservable getBankByPanObservable, ConvertPanToIbanUseCase useCase, PanToIanPresentationMapper mapper, AppLogger logger) {
        this.getBankByPanObservable = getBankByPanObservable;
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public MutableLiveData<MutableViewModelModel<BankModel>> getBankByPan(String pan) {
        // The fragment adds an observer only when this LiveData has none active, so whether
        // repeated calls return the same instance decides how many observers exist.
        return getBankByPanObservable.getBankByPan(pan);
    }

    public void convertPanToIban(String cardNumber) {
        final MutableViewModelModel<PanResponsePresentation> value = new MutableViewModelModel<>();

        value.setLoading(true);
        data.postValue(value);
        // The card number is passed as the use-case parameter, and the anonymous observer
        // completes the value posted above.
        useCase.execute(new BaseSingleObserver<PanResponse>(logger) {
            @Override
            public void onSuccess(PanResponse panResponse) {
                super.onSuccess(panResponse);
                value.setLoading(false);
                value.setThrowable(null);
                // PanResponse is mapped inside the callback, so observers only ever get a
                // PanResponsePresentation.
                value.setData(mapper.toPresentation(panResponse));
                data.postValue(value);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

                value.setLoading(false);
                // Like the deposit conversions, an error carries the throwable with null data, and
                // the fragment shows the throwable's message.
                value.setThrowable(t);
                value.setData(null);
                data.postValue(value);
            }
        }, cardNumber);
    }
}
