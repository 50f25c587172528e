/*
 * Registers MultipleDestinationTypeSelectorActivity for Dagger Android injection. The activity
 * class keys a map entry holding a subcomponent factory, and each injected activity gets a
 * subcomponent from ActivityModule.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.services.transfer.MultipleDestinationTypeSelectorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindMultipleDestinationTypeSelectorActivity.MultipleDestinationTypeSelectorActivitySubcomponent.class)
public abstract class BuildersModule_BindMultipleDestinationTypeSelectorActivity {
    private BuildersModule_BindMultipleDestinationTypeSelectorActivity() {
    }

    /**
     * Wildcard-typed, so the entry joins the map of factories for any injectable type rather than
     * an Activity-restricted map.
     */
    @Binds
    @IntoMap
    @ClassKey(MultipleDestinationTypeSelectorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MultipleDestinationTypeSelectorActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface MultipleDestinationTypeSelectorActivitySubcomponent extends AndroidInjector<MultipleDestinationTypeSelectorActivity> {
        /**
         * Generated by Dagger; create() takes the activity as a bound instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MultipleDestinationTypeSelectorActivity> {
        }
    }
}
