/*
 * Lets Dagger Android inject EtfActivity by mapping its class to a subcomponent factory; each
 * injection creates a fresh subcomponent over ActivityModule.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.mvvm.feature.etf.view.EtfActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindEtfActivity.EtfActivitySubcomponent.class)
public abstract class BuildersModule_BindEtfActivity {
    private BuildersModule_BindEtfActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(EtfActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EtfActivitySubcomponent.Factory builder);

    /**
     * The subcomponent resolves its dependencies from ActivityModule and from whatever its parent
     * component exposes.
     */
    @Subcomponent(modules = ActivityModule.class)
    public interface EtfActivitySubcomponent extends AndroidInjector<EtfActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EtfActivity> {
        }
    }
}
