/*
 * Makes CardPickerActivity injectable through dagger.android: a subcomponent using ActivityModule
 * is declared for it, and its Factory is bound into the AndroidInjector.Factory<?> map under
 * CardPickerActivity.class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.services.transfer.CardPickerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindCardPickerActivity.CardPickerActivitySubcomponent.class)
public abstract class BuildersModule_BindCardPickerActivity {
    private BuildersModule_BindCardPickerActivity() {
    }

    /**
     * Map keys must be unique, so a second binding for CardPickerActivity.class in the same graph
     * would make the graph fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(CardPickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardPickerActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            ActivityModule.class
    })

    public interface CardPickerActivitySubcomponent extends AndroidInjector<CardPickerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CardPickerActivity> {
        }
    }
}
