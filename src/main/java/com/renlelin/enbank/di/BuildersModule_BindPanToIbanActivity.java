/*
 * Wires PanToIbanActivity into Dagger Android. Its class keys a map entry holding a subcomponent
 * factory, and each injected activity gets a subcomponent built from PanToIbanModule and
 * PanToIbanFragmentsModule.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.di.feature.conversion.PanToIbanModule;
import com.renlelin.enbank.di.feature.conversion.PanToIbanFragmentsModule;
import com.renlelin.enbank.ui.services.iban.pan.PanToIbanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindPanToIbanActivity.PanToIbanActivitySubcomponent.class)
public abstract class BuildersModule_BindPanToIbanActivity {
    private BuildersModule_BindPanToIbanActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(PanToIbanActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PanToIbanActivitySubcomponent.Factory builder);

    /**
     * The two modules form one graph; a type bound in both is rejected at compile time as a
     * duplicate binding.
     */
    @Subcomponent(modules = {PanToIbanModule.class, PanToIbanFragmentsModule.class})
    public interface PanToIbanActivitySubcomponent extends AndroidInjector<PanToIbanActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PanToIbanActivity> {
        }
    }
}
