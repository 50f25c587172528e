/*
 * Provides dagger.android injection for ChangeThemeFragment: its subcomponent uses ActivityModule,
 * and the subcomponent's Factory is entered in the AndroidInjector.Factory<?> map under
 * ChangeThemeFragment.class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.mvvm.screens.theme.ChangeThemeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent.class)
public abstract class BuildersModule_BindChangeThemFragment {
    private BuildersModule_BindChangeThemFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChangeThemeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeThemeFragmentSubcomponent.Factory builder);

    /**
     * The fragment receives ActivityModule's bindings here together with whatever the parent
     * component provides.
     */
    @Subcomponent(modules = {
            ActivityModule.class
    })
    public interface ChangeThemeFragmentSubcomponent extends AndroidInjector<ChangeThemeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeThemeFragment> {
        }
    }
}
