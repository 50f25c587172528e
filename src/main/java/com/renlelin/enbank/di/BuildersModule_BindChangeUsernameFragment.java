/*
 * Registers ChangeUsernameFragment with dagger.android by binding its subcomponent factory into
 * the multibound injector map under the fragment's class key.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.settings.changepass.ChangeUsernameFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindChangeUsernameFragment.ChangeUsernameFragmentSubcomponent.class)
public abstract class BuildersModule_BindChangeUsernameFragment {
    /**
     * Never instantiated.
     */
    private BuildersModule_BindChangeUsernameFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChangeUsernameFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeUsernameFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent takes its bindings from ActivityModule and from the parent component that
     * installs this module.
     */
    @Subcomponent(modules = ActivityModule.class)
    public interface ChangeUsernameFragmentSubcomponent extends AndroidInjector<ChangeUsernameFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeUsernameFragment> {
        }
    }
}
