/*
 * Registers ChangeUsernameNPasswordFragment with dagger.android by binding its subcomponent
 * factory into the injector map under the fragment's class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.settings.changepass.ChangeUsernameNPasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindChangeUsernameNPasswordFragment.ChangeUsernameNPasswordFragmentSubcomponent.class)
public abstract class BuildersModule_BindChangeUsernameNPasswordFragment {
    private BuildersModule_BindChangeUsernameNPasswordFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChangeUsernameNPasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeUsernameNPasswordFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent installs ActivityModule, so the fragment is injected from that module's
     * bindings plus those of the parent.
     */
    @Subcomponent(modules = ActivityModule.class)
    public interface ChangeUsernameNPasswordFragmentSubcomponent extends AndroidInjector<ChangeUsernameNPasswordFragment> {
        /**
         * create receives the fragment instance, and Dagger generates the implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeUsernameNPasswordFragment> {
        }
    }
}
