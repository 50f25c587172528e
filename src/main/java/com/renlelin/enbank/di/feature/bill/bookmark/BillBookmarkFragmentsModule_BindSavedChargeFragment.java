package com.renlelin.enbank.di.feature.bill.bookmark;

import com.renlelin.enbank.ui.settings.report.charges.ui.SavedChargesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger Android how to build injectors associated with {@link
 * SavedChargesFragment}. Creates subcomponent {@link
 * BillBookmarkFragmentsModule_BindSavedChargeFragment.SavedChargesFragmentSubcomponent} and binds its factory.
 */
@Module(subcomponents = BillBookmarkFragmentsModule_BindSavedChargeFragment.SavedChargesFragmentSubcomponent.class)
public abstract class BillBookmarkFragmentsModule_BindSavedChargeFragment {

    /**
     * Private so the module is never instantiated; Dagger only reads its abstract binding.
     */
    private BillBookmarkFragmentsModule_BindSavedChargeFragment() {
    }

    /**
     * Binds this fragment's injector factory as AndroidInjector.Factory<?>. Its subcomponent
     * reuses BillBookmarkModule, so a ViewModel requested there resolves to SavedBillViewModel.
     */
    @Binds
    @IntoMap
    @ClassKey(SavedChargesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedChargesFragmentSubcomponent.Factory factory);

    /**
     * Subcomponent to inject {@link SavedChargesFragment}.
     */
    @Subcomponent(modules = {BillBookmarkModule.class})
    public interface SavedChargesFragmentSubcomponent extends AndroidInjector<SavedChargesFragment> {

        /**
         * Factory to create instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SavedChargesFragment> {
        }
    }
}
