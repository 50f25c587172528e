package com.renlelin.enbank.di.feature.conversion;

import com.renlelin.enbank.ui.services.iban.deposit.DepositNumberConversionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger Android how to build injectors associated with {@link
 * DepositNumberConversionFragment}. Creates subcomponent {@link
 * DepositNIbanConversionFragmentsModule_BindDepositNumberFragment.DepositNumberConversionFragmentSubcomponent} and binds its factory.
 */
@Module(subcomponents = DepositNIbanConversionFragmentsModule_BindDepositNumberFragment.DepositNumberConversionFragmentSubcomponent.class)
public abstract class DepositNIbanConversionFragmentsModule_BindDepositNumberFragment {

    /**
     * Kept private because the class only holds abstract bindings and is never constructed.
     */
    private DepositNIbanConversionFragmentsModule_BindDepositNumberFragment() {
    }

    /**
     * This is the same factory binding the sibling conversion fragments use. It is keyed by
     * fragment class, so these modules can share one component. ViewModel here resolves to
     * ConversionViewModel.
     */
    @Binds
    @IntoMap
    @ClassKey(DepositNumberConversionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DepositNumberConversionFragmentSubcomponent.Factory factory);

    /**
     * Subcomponent to inject {@link DepositNumberConversionFragment}.
     */
    @Subcomponent(modules = {DepositNIbanConversionModule.class})
    public interface DepositNumberConversionFragmentSubcomponent extends AndroidInjector<DepositNumberConversionFragment> {

        /**
         * Factory to create instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DepositNumberConversionFragment> {
        }
    }
}
