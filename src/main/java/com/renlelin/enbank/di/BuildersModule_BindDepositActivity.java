/*
 * Registers DepositActivity with dagger.android. The subcomponent factory bound here under the
 * activity's class is used to inject the activity with ActivityModule's bindings.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.model.deposit.DepositActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindDepositActivity.DepositActivitySubcomponent.class)
public abstract class BuildersModule_BindDepositActivity {
    private BuildersModule_BindDepositActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DepositActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DepositActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface DepositActivitySubcomponent extends AndroidInjector<DepositActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DepositActivity> {
        }
    }
}
