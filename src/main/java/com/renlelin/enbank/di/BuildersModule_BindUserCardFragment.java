package com.renlelin.enbank.di;

import com.renlelin.enbank.model.usercard.UserCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = BuildersModule_BindUserCardFragment.UserCardFragmentSubcomponent.class)
public abstract class BuildersModule_BindUserCardFragment {
    private BuildersModule_BindUserCardFragment() {
    }

    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserCardFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface UserCardFragmentSubcomponent extends AndroidInjector<UserCardFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserCardFragment> {
        }
    }
}
