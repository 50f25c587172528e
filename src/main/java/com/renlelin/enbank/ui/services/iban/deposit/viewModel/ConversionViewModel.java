/*
 * Converts a deposit number to an IBAN, or an IBAN to a deposit number, through injected use cases
 * and publishes each step on the shared data LiveData. Each call creates one MutableViewModelModel
 * and posts it in loading state. The observer passed to the use case then changes that same object
 * and posts it again on success or on error. Both conversions post to the one data field, so a
 * listener can tell them apart only by whether the data is an IbanNumber or a DepositNumber.
 */
package com.renlelin.enbank.ui.services.iban.deposit.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.conversion.ConvertDepositToIbanUseCase;
import com.renlelin.domain.interactor.conversion.ConvertIbanToDepositUseCase;
import com.renlelin.domain.model.conversion.DepositNumber;
import com.renlelin.domain.model.conversion.IbanNumber;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

public class ConversionViewModel extends ViewModel {

    private final ConvertDepositToIbanUseCase convertDepositToIbanUseCase;
    private final ConvertIbanToDepositUseCase convertIbanToDepositUseCase;
    private final AppLogger logger;
    /**
     * Untyped LiveData shared by both conversion methods. postValue lets results be posted from
     * any thread, and LiveData delivers them to observers on the main thread.
     */
    public MutableLiveData data = new MutableLiveData();


    @Inject
    ConversionViewModel(ConvertDepositToIbanUseCase convertDepositToIbanUseCase,
                        ConvertIbanToDepositUseCase convertIbanToDepositUseCase,
                        AppLogger logger) {

        this.convertDepositToIbanUseCase = convertDepositToIbanUseCase;
        this.convertIbanToDepositUseCase = convertIbanToDepositUseCase;
        this.logger = logger;

    }

    /**
     * Posts the loading state before anything else, then wraps the raw string in DepositNumber and
     * passes it as the use-case parameter.
     */
    public void convertDepositToIbanUseCase(String depositNumber) {


        // The same instance carries the loading, success and error states, so an observer that
        // keeps a reference sees it change after it was delivered.
        final MutableViewModelModel<IbanNumber> value = new MutableViewModelModel<>();
        value.setLoading(true);
        data.postValue(value);

        convertDepositToIbanUseCase.execute(new BaseObserver<IbanNumber>(logger) {
            @Override
            public void onNext(IbanNumber ibanNumber) {
                // The super call comes first so BaseObserver can do its own handling with the
                // logger before the value changes.
                super.onNext(ibanNumber);
                value.setLoading(false);
                value.setThrowable(null);
                value.setData(ibanNumber);
                data.postValue(value);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

                value.setLoading(false);
                // The error state keeps the throwable and has null data, so observers should check
                // getThrowable before reading data.
                value.setThrowable(throwable);
                value.setData(null);
                data.postValue(value);
            }
        }, new DepositNumber(depositNumber));
    }

    /**
     * Does the same as convertDepositToIbanUseCase in the other direction: the string is wrapped
     * in IbanNumber, and a DepositNumber is posted on success.
     */
    public void convertIbanToDepositUseCase(String ibanNumber) {

        final MutableViewModelModel<DepositNumber> value = new MutableViewModelModel<>();

        value.setLoading(true);
        data.postValue(value);

        convertIbanToDepositUseCase.execute(new BaseObserver<DepositNumber>(logger) {
            @Override
            public void onNext(DepositNumber depositNumber) {
                super.onNext(depositNumber);
                value.setLoading(false);
                value.setThrowable(null);
                value.setData(depositNumber);
                data.postValue(value);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

                value.setLoading(false);
                value.setThrowable(throwable);
                value.setData(null);
                data.postValue(value);
            }
        }, new IbanNumber(ibanNumber));

    }

}
