/*
 * Binds AddAutoTransferViewModel as the unqualified ViewModel type, so a component can hold no
 * other such binding.
 */
package com.renlelin.enbank.di.feature.transfer;

import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.ui.autotransfer.viewmodel.AddAutoTransferViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddAutoTransferModule {

    @Binds
    abstract ViewModel provideAddAutoTransferViewModel(AddAutoTransferViewModel viewModel);


}
