/*
 * Binds SavedBillViewModel as the plain ViewModel type for the saved bills, charges and package
 * list subcomponents.
 */
package com.renlelin.enbank.di.feature.bill.bookmark;

import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.ui.settings.report.bill.viewModel.SavedBillViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BillBookmarkModule {

    /**
     * Not in a map, so a graph holds only one ViewModel binding.
     */
    @Binds
    abstract ViewModel provideSavedBillViewModel(SavedBillViewModel savedBillViewModel);

}
