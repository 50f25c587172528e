/*
 * Binds the plain ViewModel type to CardNDepositSettingViewModel, so a ViewModel request in any
 * component that includes this module receives that class.
 */
package com.renlelin.enbank.di.feature.depositncardsetting;

import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardNDepositSettingViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DepositNCardSettingModule {

    /**
     * The deposit and card setting tabs share the CardNDepositSettingViewModel.
     */
    @Binds
    abstract ViewModel provideCardNDepositSettingViewModel(CardNDepositSettingViewModel viewModel);
}
