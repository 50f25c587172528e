package com.renlelin.enbank.di.feature.investment.card;

import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.ui.services.investment.viewModel.tabs.AccountCycleCardViewModel;
import com.renlelin.enbank.ui.services.investment.viewModel.tabs.FundInfoFragmentCardViewModel;
import com.renlelin.enbank.ui.services.investment.viewModel.tabs.InvestmentOrderListCardViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Installed separately in each investment card subcomponent that lists it.
 */
@Module
public abstract class InvestmentCardDetailsModule {

    /**
     * Binds adds no instance of its own; each method returns its argument as a ViewModel.
     */
    @Binds
    abstract ViewModel provideFundInfoFragmentCardViewModel(FundInfoFragmentCardViewModel viewModel);

    @Binds
    abstract ViewModel provideAccountCycleCardViewModel(AccountCycleCardViewModel viewModel);

    @Binds
    abstract ViewModel provideInvestmentOrderListCardViewModel(InvestmentOrderListCardViewModel viewModel);

}
