/*
 * Gives InsuranceDetailFragment dagger.android injection: a subcomponent using ActivityModule is
 * declared, and its Factory is bound into the AndroidInjector.Factory<?> map keyed by
 * InsuranceDetailFragment.class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.services.installment.ui.InsuranceDetail.InsuranceDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_InsuranceDetailFragment.InsuranceDetailFragmentSubcomponent.class)
public abstract class BuildersModule_InsuranceDetailFragment {
    private BuildersModule_InsuranceDetailFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(InsuranceDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InsuranceDetailFragmentSubcomponent.Factory builder);

    /**
     * Applies to the interface below despite the blank line that follows it.
     */
    @Subcomponent(modules = {
            ActivityModule.class
    })

    public interface InsuranceDetailFragmentSubcomponent extends AndroidInjector<InsuranceDetailFragment> {
        // Inherits create(instance) from AndroidInjector.Factory unchanged.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InsuranceDetailFragment> {
        }
    }
}
