/*
 * Enables dagger.android injection of InvestmentCardFragment by declaring a subcomponent built
 * from ActivityModule and binding its Factory into the AndroidInjector.Factory<?> map under the
 * fragment's class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.services.investment.view.fragment.InvestmentCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_InvestmentCardFragment.InvestmentCardFragmentSubcomponent.class)
public abstract class BuildersModule_InvestmentCardFragment {
    private BuildersModule_InvestmentCardFragment() {
    }

    /**
     * Duplicate class keys in this map are rejected when the graph is built, so no other module in
     * the same graph may bind InvestmentCardFragment.class into it.
     */
    @Binds
    @IntoMap
    @ClassKey(InvestmentCardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InvestmentCardFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {
            ActivityModule.class
    })
    public interface InvestmentCardFragmentSubcomponent extends AndroidInjector<InvestmentCardFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InvestmentCardFragment> {
        }
    }
}
