package com.renlelin.enbank.di.feature.conversion;

import com.renlelin.enbank.ui.services.iban.pan.PanToIbanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger Android how to build injectors associated with {@link
 * PanToIbanFragment}. Creates subcomponent {@link
 * PanToIbanFragmentsModule_PanToIbanFragment.PanToIbanFragmentSubcomponent} and binds its factory.
 */
@Module(subcomponents = PanToIbanFragmentsModule_PanToIbanFragment.PanToIbanFragmentSubcomponent.class)
public abstract class PanToIbanFragmentsModule_PanToIbanFragment {

    /**
     * Private so the module is never instantiated; Dagger only reads its abstract binding.
     */
    private PanToIbanFragmentsModule_PanToIbanFragment() {
    }

    /**
     * Binds the factory as AndroidInjector.Factory<?>. Its subcomponent uses PanToIbanModule, so
     * ViewModel resolves to PanToIbanViewModel.
     */
    @Binds
    @IntoMap
    @ClassKey(PanToIbanFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PanToIbanFragmentSubcomponent.Factory factory);

    /**
     * Subcomponent to inject {@link PanToIbanFragment}.
     */
    @Subcomponent(modules = {PanToIbanModule.class})
    public interface PanToIbanFragmentSubcomponent extends AndroidInjector<PanToIbanFragment> {

        /**
         * Factory to create instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PanToIbanFragment> {
        }
    }
}
