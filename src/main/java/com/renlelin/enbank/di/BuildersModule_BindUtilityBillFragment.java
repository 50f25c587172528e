/*
 * Makes UtilityBillFragment injectable: the injector-factory map holds this subcomponent's factory
 * under UtilityBillFragment.class, and the subcomponent it creates uses ActivityModule's bindings.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.services.bill.UtilityBillFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindUtilityBillFragment.UtilityBillFragmentSubcomponent.class)
public abstract class BuildersModule_BindUtilityBillFragment {
    private BuildersModule_BindUtilityBillFragment() {
    }

    /**
     * The parameter is the subcomponent's factory, which the binding exposes as
     * AndroidInjector.Factory<?>.
     */
    @Binds
    @IntoMap
    @ClassKey(UtilityBillFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UtilityBillFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface UtilityBillFragmentSubcomponent extends AndroidInjector<UtilityBillFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UtilityBillFragment> {
        }
    }
}
