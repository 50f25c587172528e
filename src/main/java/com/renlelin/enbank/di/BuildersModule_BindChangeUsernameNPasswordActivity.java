/*
 * Registers ChangeUsernameNPasswordActivity with dagger.android. The subcomponent factory bound
 * here under the activity's class is what the framework uses to inject that activity.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.settings.changepass.ChangeUsernameNPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindChangeUsernameNPasswordActivity.ChangeUsernameNPasswordActivitySubcomponent.class)
public abstract class BuildersModule_BindChangeUsernameNPasswordActivity {
    private BuildersModule_BindChangeUsernameNPasswordActivity() {
    }

    /**
     * A duplicate class key in the same map would fail the Dagger build, so each injected class
     * can have at most one such binding.
     */
    @Binds
    @IntoMap
    @ClassKey(ChangeUsernameNPasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeUsernameNPasswordActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface ChangeUsernameNPasswordActivitySubcomponent extends AndroidInjector<ChangeUsernameNPasswordActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeUsernameNPasswordActivity> {
        }
    }
}
