/*
 * Registers DepositNCardSettingActivity with dagger.android by binding its subcomponent factory
 * into the injector map under the activity's class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.di.feature.depositncardsetting.DepositNCardSettingModule;
import com.renlelin.enbank.ui.settings.depositSettings.DepositNCardSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindDepositNCardSettingActivity.DepositNCardSettingActivitySubcomponent.class)
public abstract class BuildersModule_BindDepositNCardSettingActivity {
    /**
     * Never instantiated; Dagger reads only the annotations.
     */
    private BuildersModule_BindDepositNCardSettingActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DepositNCardSettingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DepositNCardSettingActivitySubcomponent.Factory builder);

    /**
     * Installs DepositNCardSettingModule instead of ActivityModule, so the activity's bindings
     * come from that module and the parent component, and bindings declared there stay inside this
     * subcomponent.
     */
    @Subcomponent(modules = {DepositNCardSettingModule.class})
    public interface DepositNCardSettingActivitySubcomponent extends AndroidInjector<DepositNCardSettingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DepositNCardSettingActivity> {
        }
    }
}
