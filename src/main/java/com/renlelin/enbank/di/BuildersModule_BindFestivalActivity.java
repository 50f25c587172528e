/*
 * Registers FestivalActivity with Dagger Android. The activity class keys an injector factory, and
 * each injection builds a subcomponent from ActivityModule to fill the activity's @Inject members.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.mvvm.feature.festival.view.FestivalActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.class)
public abstract class BuildersModule_BindFestivalActivity {
    private BuildersModule_BindFestivalActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(FestivalActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FestivalActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface FestivalActivitySubcomponent extends AndroidInjector<FestivalActivity> {
        /**
         * Dagger generates this factory; its create() receives the activity being injected and
         * binds it into the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FestivalActivity> {
        }
    }
}
