/*
 * Wires up view-model creation. One binding exposes ViewModelFactory as the
 * ViewModelProvider.Factory, and every other binding method adds a concrete ViewModel to a Dagger
 * multibound map keyed by class through the custom ViewModelKey. Dagger assembles these entries
 * into a Map<Class<? extends ViewModel>, Provider<ViewModel>>, which any binding in the graph can
 * request in order to create a view model from its class on demand.
 */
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
import dagger.MapKey;
import dagger.Module;
import dagger.multibindings.IntoMap;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Singleton;

@Module
public abstract class ViewModelModule {

    @Binds
    @Singleton
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    /**
     * Each method puts a concrete view model into the ViewModel map, keyed by its class; Dagger must be able to
     * supply the parameter.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FundInfoFragmentViewModel.class)
    abstract ViewModel provideFundInfoFragmentViewModel(FundInfoFragmentViewModel viewModel);

    /**
     * Dagger ignores method names and uses only the key annotation and the parameter type, so this
     * entry binds InvestmentOrderListViewModel despite its name.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InvestmentOrderListViewModel.class)
    abstract ViewModel provideRequestListFragmentViewModel(InvestmentOrderListViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AccountCycleViewModel.class)
    abstract ViewModel provideAccountCycleViewModel(AccountCycleViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InvestmentViewModel.class)
    abstract ViewModel provideInvestmentViewModel(InvestmentViewModel viewModel);

    /**
     * Keys must be unique in the map, so a second method keyed on ThemeViewModel.class would be a
     * compile-time duplicate-key error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ThemeViewModel.class)
    abstract ViewModel provideThemeViewModel(ThemeViewModel themeViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FestivalViewModel.class)
    abstract ViewModel provideFestivalViewModel(FestivalViewModel festivalViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CardNDepositSettingViewModel.class)
    abstract ViewModel provideCardSettingViewModel(CardNDepositSettingViewModel cardSettingViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DeleteTransActionViewModel.class)
    abstract ViewModel provideDeleteTransActionViewModel(DeleteTransActionViewModel deleteTransActionViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel.class)
    abstract ViewModel provideProfileViewModel(ProfileViewModel profileViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FormViewModel.class)
    abstract ViewModel provideFormViewModel(FormViewModel formViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MessageViewModel.class)
    abstract ViewModel provideMessageViewModel(MessageViewModel messageViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CheckManagementViewModel.class)
    abstract ViewModel provideCheckManagementViewModel(CheckManagementViewModel checkManagementViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(UserCardViewModel.class)
    abstract ViewModel provideUserCardViewModel(UserCardViewModel userCardViewModel);

    /**
     * A view model with no method like these has no provider in the map, so any lookup by its
     * class finds nothing. Adding a view model therefore means adding one more keyed binding here.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    abstract ViewModel provideLoginViewModel(LoginViewModel loginViewModel);

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @MapKey
    public @interface ViewModelKey {
        /**
         * The bound limits keys to ViewModel subclasses, matching the map's key type.
         */
        Class<? extends ViewModel> value();
    }

}
