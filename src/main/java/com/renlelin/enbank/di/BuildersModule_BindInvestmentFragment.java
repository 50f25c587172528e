/*
 * Hooks InvestmentFragment into Dagger Android injection by mapping its class to a builder. The
 * builder produces a per-instance subcomponent over ActivityModule that fills the fragment's
 * @Inject members.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.mvvm.feature.investment.view.fragment.InvestmentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindInvestmentFragment.InvestmentFragmentSubcomponent.class)
public abstract class BuildersModule_BindInvestmentFragment {
    private BuildersModule_BindInvestmentFragment() {
    }

    /**
     * Typed for Fragment subtypes, which selects the fragment factory map as this entry's
     * destination.
     */
    @Binds
    @IntoMap
    @ClassKey(InvestmentFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(InvestmentFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface InvestmentFragmentSubcomponent extends AndroidInjector<InvestmentFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InvestmentFragment> {
        }
    }
}
