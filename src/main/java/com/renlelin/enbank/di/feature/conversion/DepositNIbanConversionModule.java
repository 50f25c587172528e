/*
 * Wires the conversion data chain for the deposit, IBAN and number conversion subcomponents.
 * ConversionApiService serves as the online data source, ConversionDataRepository as the
 * repository and ConversionViewModel as the ViewModel. Each @Binds only aliases a type that Dagger
 * must already be able to build.
 */
package com.renlelin.enbank.di.feature.conversion;

import androidx.lifecycle.ViewModel;

import com.renlelin.data.datasource.conversion.ConversionOnlineDataSource;
import com.renlelin.data.network.api.conversion.ConversionApiService;
import com.renlelin.data.repository.conversion.ConversionDataRepository;
import com.renlelin.domain.repository.conversion.ConversionRepository;
import com.renlelin.enbank.ui.services.iban.deposit.viewModel.ConversionViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DepositNIbanConversionModule {

    @Binds
    abstract ConversionOnlineDataSource bindConversionApiService(ConversionApiService apiService);

    @Binds
    abstract ConversionRepository bindConversionDataRepository(ConversionDataRepository repository);

    /**
     * Requests for ViewModel in these subcomponents get ConversionViewModel.
     */
    @Binds
    abstract ViewModel provideConversionViewModel(ConversionViewModel conversionViewModel);
}
