/*
 * Registers ApprovePayInsuranceFragment with dagger.android: a subcomponent for the fragment is
 * declared, and its Factory is bound into the multibound AndroidInjector.Factory<?> map under the
 * fragment's class so an injector can find it.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.services.installment.ui.approvedPage.ApprovePayInsuranceFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ApprovePayInsuranceFragment.ApprovePayInsuranceFragmentSubcomponent.class)
public abstract class BuildersModule_ApprovePayInsuranceFragment {
    private BuildersModule_ApprovePayInsuranceFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ApprovePayInsuranceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ApprovePayInsuranceFragmentSubcomponent.Factory builder);

    /**
     * Still annotates the interface below despite the blank line; the fragment is injected from
     * ActivityModule's bindings plus those of the parent graph.
     */
    @Subcomponent(modules = {
            ActivityModule.class
    })

    public interface ApprovePayInsuranceFragmentSubcomponent extends AndroidInjector<ApprovePayInsuranceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ApprovePayInsuranceFragment> {
        }
    }
}
