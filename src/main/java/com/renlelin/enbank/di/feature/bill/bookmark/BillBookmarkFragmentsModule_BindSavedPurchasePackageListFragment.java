package com.renlelin.enbank.di.feature.bill.bookmark;

import com.renlelin.enbank.ui.settings.report.internetPackage.SavedPurchasePackageListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger Android how to build injectors associated with {@link
 * SavedPurchasePackageListFragment}. Creates subcomponent {@link
 * BillBookmarkFragmentsModule_BindSavedPurchasePackageListFragment.SavedPurchasePackageListFragmentSubcomponent} and binds its factory.
 */
@Module(subcomponents = BillBookmarkFragmentsModule_BindSavedPurchasePackageListFragment.SavedPurchasePackageListFragmentSubcomponent.class)
public abstract class BillBookmarkFragmentsModule_BindSavedPurchasePackageListFragment {

    /**
     * Private so the module is never instantiated; Dagger only reads its abstract binding.
     */
    private BillBookmarkFragmentsModule_BindSavedPurchasePackageListFragment() {
    }

    /**
     * Exposes the factory as AndroidInjector.Factory<?> in the injector map, keyed by the fragment
     * class, beside the other fragment modules. The subcomponent takes BillBookmarkModule, whose
     * only ViewModel is SavedBillViewModel.
     */
    @Binds
    @IntoMap
    @ClassKey(SavedPurchasePackageListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedPurchasePackageListFragmentSubcomponent.Factory factory);

    /**
     * Subcomponent to inject {@link SavedPurchasePackageListFragment}.
     */
    @Subcomponent(modules = {BillBookmarkModule.class})
    public interface SavedPurchasePackageListFragmentSubcomponent extends AndroidInjector<SavedPurchasePackageListFragment> {

        /**
         * Factory to create instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SavedPurchasePackageListFragment> {
        }
    }
}
