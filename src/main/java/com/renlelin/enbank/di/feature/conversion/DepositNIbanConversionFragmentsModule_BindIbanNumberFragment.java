package com.renlelin.enbank.di.feature.conversion;

import com.renlelin.enbank.ui.services.iban.deposit.IbanNumberConversionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger Android how to build injectors associated with {@link
 * IbanNumberConversionFragment}. Creates subcomponent {@link
 * DepositNIbanConversionFragmentsModule_BindIbanNumberFragment.IbanNumberConversionFragmentSubcomponent} and binds its factory.
 */
@Module(subcomponents = DepositNIbanConversionFragmentsModule_BindIbanNumberFragment.IbanNumberConversionFragmentSubcomponent.class)
public abstract class DepositNIbanConversionFragmentsModule_BindIbanNumberFragment {

    /**
     * Kept private because the class only holds abstract bindings and is never constructed.
     */
    private DepositNIbanConversionFragmentsModule_BindIbanNumberFragment() {
    }

    /**
     * Binds the factory as AndroidInjector.Factory<?>. DepositNIbanConversionModule supplies the
     * subcomponent's bindings, with ConversionViewModel standing in for every plain ViewModel
     * request.
     */
    @Binds
    @IntoMap
    @ClassKey(IbanNumberConversionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IbanNumberConversionFragmentSubcomponent.Factory factory);

    /**
     * Subcomponent to inject {@link IbanNumberConversionFragment}.
     */
    @Subcomponent(modules = {DepositNIbanConversionModule.class})
    public interface IbanNumberConversionFragmentSubcomponent extends AndroidInjector<IbanNumberConversionFragment> {

        /**
         * Factory to create instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IbanNumberConversionFragment> {
        }
    }
}
