package com.renlelin.enbank.di.feature.depositncardsetting;

import com.renlelin.enbank.ui.settings.depositSettings.DepositNCardSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger Android how to build injectors associated with {@link
 * DepositNCardSettingFragment}. Creates subcomponent {@link
 * DepositNCardSettingsFragmentsModule_BindDepositNCardSettingFragment.DepositNCardSettingFragmentSubcomponent} and binds its factory.
 */
@Module(subcomponents = DepositNCardSettingsFragmentsModule_BindDepositNCardSettingFragment.DepositNCardSettingFragmentSubcomponent.class)
public abstract class DepositNCardSettingsFragmentsModule_BindDepositNCardSettingFragment {

    /**
     * Kept private because the class only holds abstract bindings and is never constructed.
     */
    private DepositNCardSettingsFragmentsModule_BindDepositNCardSettingFragment() {
    }

    /**
     * Binds the factory as AndroidInjector.Factory<?>, the type shared by every fragment module of
     * this shape. The subcomponent takes its other bindings from DepositNCardSettingModule.
     */
    @Binds
    @IntoMap
    @ClassKey(DepositNCardSettingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DepositNCardSettingFragmentSubcomponent.Factory factory);

    /**
     * Subcomponent to inject {@link DepositNCardSettingFragment}.
     */
    @Subcomponent(modules = {DepositNCardSettingModule.class})
    public interface DepositNCardSettingFragmentSubcomponent extends AndroidInjector<DepositNCardSettingFragment> {

        /**
         * Factory to create instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DepositNCardSettingFragment> {
        }
    }
}
