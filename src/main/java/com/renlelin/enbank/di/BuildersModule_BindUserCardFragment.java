/*
 * Makes UserCardFragment injectable: the subcomponent factory bound below is keyed by
 * UserCardFragment.class, and it creates an ActivityModule-based subcomponent for each injection.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.model.usercard.UserCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindUserCardFragment.UserCardFragmentSubcomponent.class)
public abstract class BuildersModule_BindUserCardFragment {
    /**
     * Private, because the module is used only through its annotations.
     */
    private BuildersModule_BindUserCardFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(UserCardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserCardFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface UserCardFragmentSubcomponent extends AndroidInjector<UserCardFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserCardFragment> {
        }
    }
}
