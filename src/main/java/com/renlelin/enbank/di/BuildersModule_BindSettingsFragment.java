/*
 * Makes SettingsFragment injectable: its subcomponent builder is stored in the Fragment
 * injector-factory map under SettingsFragment.class, so a lookup by the fragment's class reaches a
 * subcomponent built from ActivityModule.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.settings.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class BuildersModule_BindSettingsFragment {
    private BuildersModule_BindSettingsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        /**
         * The builder takes the fragment through seedInstance before build, so the fragment itself
         * can be injected inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {
        }
    }
}
