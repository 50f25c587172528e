/*
 * Registers CheckManagementTabFragment with dagger.android by binding the subcomponent builder
 * into the map of fragment injector factories, keyed by the fragment's class.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.mvvm.feature.check.management.CheckManagementTabFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindCheckManagementTabFragment.CheckManagementTabFragmentSubcomponent.class)
public abstract class BuildersModule_BindCheckManagementTabFragment {
    /**
     * Never instantiated; only the annotations matter to Dagger.
     */
    private BuildersModule_BindCheckManagementTabFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CheckManagementTabFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CheckManagementTabFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface CheckManagementTabFragmentSubcomponent extends AndroidInjector<CheckManagementTabFragment> {
        /**
         * Builder style: the fragment instance is seeded into the builder before build, and the
         * resulting subcomponent injects its members from ActivityModule.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CheckManagementTabFragment> {
        }
    }
}
