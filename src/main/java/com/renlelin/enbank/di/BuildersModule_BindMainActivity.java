/*
 * Lets Dagger Android inject MainActivity. Its class keys a map entry pointing to a subcomponent
 * builder, and each injection builds a subcomponent over ActivityModule for that activity.
 */
package com.renlelin.enbank.di;

import android.app.Activity;

import com.renlelin.enbank.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindMainActivity.MainActivitySubcomponent.class)
public abstract class BuildersModule_BindMainActivity {
    private BuildersModule_BindMainActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

    /**
     * The subcomponent resolves its dependencies from ActivityModule and from bindings the parent
     * component exposes.
     */
    @Subcomponent(modules = ActivityModule.class)
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
