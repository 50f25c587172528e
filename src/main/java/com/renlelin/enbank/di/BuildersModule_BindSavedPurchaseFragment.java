/*
 * Lets SavedPurchaseFragment be injected via dagger.android: the module declares a subcomponent
 * built with ActivityModule and binds the subcomponent's Factory into the
 * AndroidInjector.Factory<?> map under SavedPurchaseFragment.class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.mvvm.feature.internetpackage.saved.SavedPurchaseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindSavedPurchaseFragment.SavedPurchaseFragmentSubcomponent.class)
public abstract class BuildersModule_BindSavedPurchaseFragment {
    private BuildersModule_BindSavedPurchaseFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SavedPurchaseFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedPurchaseFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {
            ActivityModule.class
    })
    public interface SavedPurchaseFragmentSubcomponent extends AndroidInjector<SavedPurchaseFragment> {
        // No methods are added; the inherited create(instance) binds the fragment into the
        // subcomponent and returns its injector.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SavedPurchaseFragment> {
        }
    }
}
