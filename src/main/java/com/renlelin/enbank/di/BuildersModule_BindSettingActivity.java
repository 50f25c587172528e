/*
 * Makes SettingActivity injectable: the binding below puts this module's subcomponent builder into
 * the injector-factory map under SettingActivity.class, and that subcomponent uses
 * ActivityModule's bindings to fill the activity's fields.
 */
package com.renlelin.enbank.di;

import android.app.Activity;

import com.renlelin.enbank.ui.settings.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindSettingActivity.SettingActivitySubcomponent.class)
public abstract class BuildersModule_BindSettingActivity {
    /**
     * Private constructor, because the module is only read for its annotations and is never
     * instantiated.
     */
    private BuildersModule_BindSettingActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SettingActivitySubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingActivity> {
        }
    }
}
