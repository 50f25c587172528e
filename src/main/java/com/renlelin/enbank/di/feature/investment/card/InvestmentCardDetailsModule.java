/*
 * Contributes three view models to a map multibinding keyed through ViewModelKey, for the
 * investment card subcomponents that install this module. Dagger can hand out the map with
 * Provider values, so a consumer can create a view model only when its key is requested.
 */
package com.renlelin.enbank.di.feature.investment.card;

import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.di.ViewModelModule.ViewModelKey;
import com.renlelin.enbank.ui.services.investment.viewModel.tabs.AccountCycleCardViewModel;
import com.renlelin.enbank.ui.services.investment.viewModel.tabs.FundInfoFragmentCardViewModel;
import com.renlelin.enbank.ui.services.investment.viewModel.tabs.InvestmentOrderListCardViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class InvestmentCardDetailsModule {

    /**
     * Binds adds no instance of its own; each method puts its argument into the view model map
     * under its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FundInfoFragmentCardViewModel.class)
    abstract ViewModel provideFundInfoFragmentCardViewModel(FundInfoFragmentCardViewModel viewModel);

    /**
     * If another module visible to the same component puts this key into the map, Dagger reports a
     * duplicate key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountCycleCardViewModel.class)
    abstract ViewModel provideAccountCycleCardViewModel(AccountCycleCardViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InvestmentOrderListCardViewModel.class)
    abstract ViewModel provideInvestmentOrderListCardViewModel(InvestmentOrderListCardViewModel viewModel);

}
