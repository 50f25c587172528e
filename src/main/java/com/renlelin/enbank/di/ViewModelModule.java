package com.renlelin.enbank.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.mvvm.base.ViewModelFactory;
import com.renlelin.enbank.mvvm.feature.check.management.viewmodel.CheckManagementViewModel;
import com.renlelin.enbank.model.usercard.viewmodel.UserCardViewModel;
import com.renlelin.enbank.mvvm.feature.login.viewmodel.LoginViewModel;
import com.renlelin.enbank.mvvm.feature.common.form.viewmodel.FormViewModel;
import com.renlelin.enbank.mvvm.feature.message.list.viewmodel.MessageViewModel;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.ProfileViewModel;
import com.renlelin.enbank.mvvm.screens.festival.viewModel.FestivalViewModel;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.InvestmentViewModel;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs.AccountCycleViewModel;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs.FundInfoFragmentViewModel;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs.InvestmentOrderListViewModel;
import com.renlelin.enbank.mvvm.screens.theme.ThemeViewModel;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardNDepositSettingViewModel;
import com.renlelin.enbank.ui.settings.transactionhistory.viewmodel.DeleteTransActionViewModel;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
abstract class ViewModelModule {

    /**
     * Scoped binding: within the singleton component every request for ViewModelProvider.Factory
     * returns one shared ViewModelFactory.
     */
    @Binds
    @Singleton
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    /**
     * Each method exposes a concrete view model under the ViewModel type; Dagger must be able to
     * supply the parameter.
     */
    @Binds
    abstract ViewModel provideFundInfoFragmentViewModel(FundInfoFragmentViewModel viewModel);

    @Binds
    abstract ViewModel provideRequestListFragmentViewModel(InvestmentOrderListViewModel viewModel);

    @Binds
    abstract ViewModel provideAccountCycleViewModel(AccountCycleViewModel viewModel);

    @Binds
    abstract ViewModel provideInvestmentViewModel(InvestmentViewModel viewModel);

    @Binds
    abstract ViewModel provideThemeViewModel(ThemeViewModel themeViewModel);

    @Binds
    abstract ViewModel provideFestivalViewModel(FestivalViewModel festivalViewModel);

    @Binds
    abstract ViewModel provideCardSettingViewModel(CardNDepositSettingViewModel cardSettingViewModel);

    @Binds
    abstract ViewModel provideDeleteTransActionViewModel(DeleteTransActionViewModel deleteTransActionViewModel);

    @Binds
    abstract ViewModel provideProfileViewModel(ProfileViewModel profileViewModel);

    @Binds
    abstract ViewModel provideFormViewModel(FormViewModel formViewModel);

    @Binds
    abstract ViewModel provideMessageViewModel(MessageViewModel messageViewModel);

    @Binds
    abstract ViewModel provideCheckManagementViewModel(CheckManagementViewModel checkManagementViewModel);

    @Binds
    abstract ViewModel provideUserCardViewModel(UserCardViewModel userCardViewModel);

    @Binds
    abstract ViewModel provideLoginViewModel(LoginViewModel loginViewModel);

}
