package com.renlelin.enbank.di.feature.bill.bookmark;

import com.renlelin.enbank.ui.settings.report.bill.ui.SavedBillsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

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
     * Publishes the subcomponent factory as AndroidInjector.Factory<?> into the injector map,
     * keyed by {@link SavedBillsFragment}.
     */
    @Binds
    @IntoMap
    @ClassKey(SavedBillsFragment.class)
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
