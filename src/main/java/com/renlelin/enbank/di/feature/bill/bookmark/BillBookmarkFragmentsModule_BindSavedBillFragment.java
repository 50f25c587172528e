package com.renlelin.enbank.di.feature.bill.bookmark;

import com.renlelin.enbank.ui.settings.report.bill.ui.SavedBillsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module tells Dagger Android how to build injectors associated with {@link
 * SavedBillsFragment}. Creates subcomponent {@link
 * BillBookmarkFragmentsModule_BindSavedBillFragment.SavedBillsFragmentSubcomponent} and binds its factory.
 */
@Module(subcomponents = BillBookmarkFragmentsModule_BindSavedBillFragment.SavedBillsFragmentSubcomponent.class)
public abstract class BillBookmarkFragmentsModule_BindSavedBillFragment {

    /**
     * Private so the module is never instantiated; Dagger only reads its abstract binding.
     */
    private BillBookmarkFragmentsModule_BindSavedBillFragment() {
    }

    /**
     * Publishes the subcomponent factory as AndroidInjector.Factory<?>. With no map key, a
     * component can take only one module that binds this type.
     */
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedBillsFragmentSubcomponent.Factory factory);

    /**
     * Subcomponent to inject {@link SavedBillsFragment}.
     */
    @Subcomponent(modules = {BillBookmarkModule.class})
    public interface SavedBillsFragmentSubcomponent extends AndroidInjector<SavedBillsFragment> {

        /**
         * Factory to create instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SavedBillsFragment> {
        }
    }
}
