/*
 * Hooks EditProfileActivity into Dagger Android. The activity class maps to a subcomponent
 * builder, and each injected activity gets a new ActivityModule subcomponent that fills its
 * @Inject members.
 */
package com.renlelin.enbank.di;

import android.app.Activity;

import com.renlelin.enbank.mvvm.screens.profile.EditProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindEditProfileActivity.EditProfileActivitySubcomponent.class)
public abstract class BuildersModule_BindEditProfileActivity {
    private BuildersModule_BindEditProfileActivity() {
    }

    /**
     * Typed as a factory of Activity subtypes, so the entry joins the map whose values are
     * factories for Activity subtypes.
     */
    @Binds
    @IntoMap
    @ClassKey(EditProfileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EditProfileActivitySubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditProfileActivity> {
        }
    }
}
