/*
 * Lets Dagger Android inject PartnersActivity by mapping its class to a subcomponent builder. Each
 * injection builds a new subcomponent over ActivityModule that fills the activity's @Inject
 * members.
 */
package com.renlelin.enbank.di;

import android.app.Activity;

import com.renlelin.enbank.mvvm.screens.partners.PartnersActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindPartnersActivity.PartnersActivitySubcomponent.class)
public abstract class BuildersModule_BindPartnersActivity {
    private BuildersModule_BindPartnersActivity() {
    }

    /**
     * Declared for Activity subtypes, so PartnersActivity must extend Activity for this to
     * compile.
     */
    @Binds
    @IntoMap
    @ClassKey(PartnersActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PartnersActivitySubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface PartnersActivitySubcomponent extends AndroidInjector<PartnersActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PartnersActivity> {
        }
    }
}
