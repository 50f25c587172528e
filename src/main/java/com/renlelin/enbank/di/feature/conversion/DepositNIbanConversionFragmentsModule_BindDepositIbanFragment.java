package com.renlelin.enbank.di.feature.conversion;

import com.renlelin.enbank.ui.services.iban.deposit.DepositNIbanConversionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger Android how to build injectors associated with {@link
 * DepositNIbanConversionFragment}. Creates subcomponent {@link
 * DepositNIbanConversionFragmentsModule_BindDepositIbanFragment.DepositNIbanConversionFragmentSubcomponent} and binds its factory.
 */
@Module(subcomponents = DepositNIbanConversionFragmentsModule_BindDepositIbanFragment.DepositNIbanConversionFragmentSubcomponent.class)
public abstract class DepositNIbanConversionFragmentsModule_BindDepositIbanFragment {

    /**
     * Kept private because the class only holds abstract bindings and is never constructed.
     */
    private DepositNIbanConversionFragmentsModule_BindDepositIbanFragment() {
    }

    /**
     * Binds the factory as AndroidInjector.Factory<?>. The subcomponent installs
     * DepositNIbanConversionModule, so a ViewModel requested while injecting this fragment
     * resolves to ConversionViewModel.
     */
    @Binds
    @IntoMap
    @ClassKey(DepositNIbanConversionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DepositNIbanConversionFragmentSubcomponent.Factory factory);

    /**
     * Subcomponent to inject {@link DepositNIbanConversionFragment}.
     */
    @Subcomponent(modules = {DepositNIbanConversionModule.class})
    public interface DepositNIbanConversionFragmentSubcomponent extends AndroidInjector<DepositNIbanConversionFragment> {

        /**
         * Factory to create instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DepositNIbanConversionFragment> {
        }
    }
}
