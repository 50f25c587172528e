/*
 * Makes SupportActivity injectable: its subcomponent factory sits in the injector-factory map
 * under SupportActivity.class, and each lookup creates a subcomponent with ActivityModule
 * installed.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.settings.SupportActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindSupportActivity.SupportActivitySubcomponent.class)
public abstract class BuildersModule_BindSupportActivity {
    /**
     * Never instantiated, because only the annotations below are used.
     */
    private BuildersModule_BindSupportActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SupportActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface SupportActivitySubcomponent extends AndroidInjector<SupportActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SupportActivity> {
        }
    }
}
