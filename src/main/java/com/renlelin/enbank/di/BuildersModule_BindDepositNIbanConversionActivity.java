/*
 * Wires DepositNIbanConversionActivity into Dagger Android injection. The activity class keys a
 * map entry holding the subcomponent factory, and each injected activity gets its own subcomponent
 * built from two conversion modules.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.di.feature.conversion.DepositNIbanConversionModule;
import com.renlelin.enbank.di.feature.conversion.DepositNIbanConversionFragmentsModule;
import com.renlelin.enbank.ui.services.iban.deposit.DepositNIbanConversionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindDepositNIbanConversionActivity.DepositNIbanConversionActivitySubcomponent.class)
public abstract class BuildersModule_BindDepositNIbanConversionActivity {
    private BuildersModule_BindDepositNIbanConversionActivity() {
    }

    /**
     * Lookup goes by the exact runtime class, so a subclass of the activity finds no entry here.
     */
    @Binds
    @IntoMap
    @ClassKey(DepositNIbanConversionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DepositNIbanConversionActivitySubcomponent.Factory builder);

    /**
     * Both modules share one graph, so binding the same type in each is rejected at compile time
     * as a duplicate.
     */
    @Subcomponent(modules = {DepositNIbanConversionModule.class, DepositNIbanConversionFragmentsModule.class})
    public interface DepositNIbanConversionActivitySubcomponent extends AndroidInjector<DepositNIbanConversionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DepositNIbanConversionActivity> {
        }
    }
}
