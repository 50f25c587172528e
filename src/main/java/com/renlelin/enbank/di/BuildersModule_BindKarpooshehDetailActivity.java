/*
 * Makes KarpooshehDetailActivity injectable. Its class keys a map entry holding a generated
 * subcomponent factory, and each injected activity gets a subcomponent built over ActivityModule.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.karpoosheh.KarpooshehDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindKarpooshehDetailActivity.KarpooshehDetailActivitySubcomponent.class)
public abstract class BuildersModule_BindKarpooshehDetailActivity {
    private BuildersModule_BindKarpooshehDetailActivity() {
    }

    /**
     * If this entry is missing, dispatch fails for the activity, since no factory is found for its
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(KarpooshehDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KarpooshehDetailActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface KarpooshehDetailActivitySubcomponent extends AndroidInjector<KarpooshehDetailActivity> {
        /**
         * The factory's create() binds the activity instance, and then the subcomponent injects
         * that same instance's members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KarpooshehDetailActivity> {
        }
    }
}
