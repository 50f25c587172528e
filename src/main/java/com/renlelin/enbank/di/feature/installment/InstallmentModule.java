/*
 * Binds the unqualified ViewModel type to InstallmentViewModel inside the installment fragment
 * subcomponents that list this module.
 */
package com.renlelin.enbank.di.feature.installment;

import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.ui.services.installment.viewModel.InstallmentViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InstallmentModule {

    @Binds
    abstract ViewModel provideInstallmentViewModel(InstallmentViewModel viewModel);

}
