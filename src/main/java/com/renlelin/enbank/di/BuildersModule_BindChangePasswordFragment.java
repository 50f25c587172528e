/*
 * Registers ChangePasswordFragment with dagger.android, binding its subcomponent factory into the
 * injector map under the fragment's class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.settings.changepass.ChangePasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.class)
public abstract class BuildersModule_BindChangePasswordFragment {
    private BuildersModule_BindChangePasswordFragment() {
    }

    /**
     * Together with the class key, this entry is what dagger.android finds when the fragment asks
     * to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(ChangePasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordFragmentSubcomponent.Factory builder);

    /**
     * Injects the fragment from ActivityModule.
     */
    @Subcomponent(modules = ActivityModule.class)
    public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {
        }
    }
}
