/*
 * Repeats DepositNIbanConversionModule's data source and repository bindings but resolves
 * ViewModel to PanToIbanViewModel. The PanToIbanFragment subcomponent installs it.
 */
package com.renlelin.enbank.di.feature.conversion;

import androidx.lifecycle.ViewModel;

import com.renlelin.data.datasource.conversion.ConversionOnlineDataSource;
import com.renlelin.data.network.api.conversion.ConversionApiService;
import com.renlelin.data.repository.conversion.ConversionDataRepository;
import com.renlelin.domain.repository.conversion.ConversionRepository;
import com.renlelin.enbank.ui.services.iban.pan.PanToIbanViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PanToIbanModule {

    @Binds
    abstract ConversionOnlineDataSource bindConversionApiService(ConversionApiService apiService);

    @Binds
    abstract ConversionRepository bindConversionDataRepository(ConversionDataRepository repository);

    /**
     * Because the bindings sit in their own module, this subcomponent gets a different ViewModel
     * over the same data chain.
     */
    @Binds
    abstract ViewModel providePanToIbanViewModel(PanToIbanViewModel panToIbanViewModel);
}
