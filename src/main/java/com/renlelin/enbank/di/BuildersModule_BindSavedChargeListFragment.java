/*
 * Registers SavedChargeListFragment for dagger.android injection by declaring a subcomponent that
 * uses ActivityModule and binding its Factory into the AndroidInjector.Factory<?> map, keyed by
 * the fragment class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.services.directcharge.savedChargeList.SavedChargeListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindSavedChargeListFragment.SavedChargeListFragmentSubcomponent.class)
public abstract class BuildersModule_BindSavedChargeListFragment {
    /**
     * Private constructor: the class only carries binding declarations and cannot be instantiated
     * from outside.
     */
    private BuildersModule_BindSavedChargeListFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SavedChargeListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedChargeListFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {
            ActivityModule.class
    })
    public interface SavedChargeListFragmentSubcomponent extends AndroidInjector<SavedChargeListFragment> {
        // Uses the create method inherited from AndroidInjector.Factory unchanged.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SavedChargeListFragment> {
        }
    }
}
