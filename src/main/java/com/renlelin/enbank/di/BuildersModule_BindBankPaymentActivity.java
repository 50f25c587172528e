/*
 * Provides member injection for BankPaymentActivity through a dedicated subcomponent. Its graph
 * combines BankPaymentModule, BankPaymentFragmentsModule and the bindings inherited from the
 * parent component, and the parent learns of it through the module's subcomponents attribute.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.di.feature.payment.BankPaymentFragmentsModule;
import com.renlelin.enbank.di.feature.payment.BankPaymentModule;
import com.renlelin.enbank.ui.bankPardakht.BankPaymentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindBankPaymentActivity.BankPaymentActivitySubcomponent.class)
public abstract class BuildersModule_BindBankPaymentActivity {
    private BuildersModule_BindBankPaymentActivity() {
    }

    /**
     * Exposes the subcomponent's factory in the AndroidInjector.Factory<?> map, keyed by the activity class.
     */
    @Binds
    @IntoMap
    @ClassKey(BankPaymentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BankPaymentActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            BankPaymentModule.class,
            BankPaymentFragmentsModule.class
            })
    public interface BankPaymentActivitySubcomponent extends AndroidInjector<BankPaymentActivity> {
        // Declares no methods of its own; the inherited create(instance) binds the activity into
        // the new subcomponent and returns its injector.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BankPaymentActivity> {
        }
    }
}
