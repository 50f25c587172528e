/*
 * Registers CheckServiceActivity with dagger.android, binding its subcomponent factory into the
 * multibound injector map under the activity's class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.mvvm.feature.check.common.view.CheckServiceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindCheckServiceActivity.CheckServiceActivitySubcomponent.class)
public abstract class BuildersModule_BindCheckServiceActivity {
    private BuildersModule_BindCheckServiceActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(CheckServiceActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckServiceActivitySubcomponent.Factory builder);

    /**
     * The subcomponent injects the activity using ActivityModule together with the parent
     * component's bindings.
     */
    @Subcomponent(modules = ActivityModule.class)
    public interface CheckServiceActivitySubcomponent extends AndroidInjector<CheckServiceActivity> {
        /**
         * Dagger generates this factory's implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CheckServiceActivity> {
        }
    }
}
