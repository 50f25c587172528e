/*
 * Registers DestinationPickerActivity for Dagger Android injection by mapping its class to a
 * subcomponent factory. That subcomponent is built once per injected activity from ActivityModule
 * and supplies the activity's @Inject members.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.services.transfer.DestinationPickerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindDestinationPickerActivity.DestinationPickerActivitySubcomponent.class)
public abstract class BuildersModule_BindDestinationPickerActivity {
    private BuildersModule_BindDestinationPickerActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DestinationPickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DestinationPickerActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface DestinationPickerActivitySubcomponent extends AndroidInjector<DestinationPickerActivity> {
        /**
         * create() takes the activity as a bound instance, so bindings inside ActivityModule may
         * depend on it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DestinationPickerActivity> {
        }
    }
}
