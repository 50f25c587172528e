package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.services.transfer.DestinationPickerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = BuildersModule_BindDestinationPickerActivity.DestinationPickerActivitySubcomponent.class)
public abstract class BuildersModule_BindDestinationPickerActivity {
    private BuildersModule_BindDestinationPickerActivity() {
    }

    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DestinationPickerActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface DestinationPickerActivitySubcomponent extends AndroidInjector<DestinationPickerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DestinationPickerActivity> {
        }
    }
}
