/*
 * Makes InvestmentDetailsFragment injectable. The fragment's class keys a map entry whose value is
 * a subcomponent builder, and each fragment is injected by a new subcomponent built from
 * ActivityModule.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.mvvm.feature.investment.view.fragment.InvestmentDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here lets Dagger generate it as a child of whichever component includes
 * this module.
 */
@Module(subcomponents = BuildersModule_BindInvestmentDetailsFragment.InvestmentDetailsFragmentSubcomponent.class)
public abstract class BuildersModule_BindInvestmentDetailsFragment {
    private BuildersModule_BindInvestmentDetailsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(InvestmentDetailsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(InvestmentDetailsFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface InvestmentDetailsFragmentSubcomponent extends AndroidInjector<InvestmentDetailsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InvestmentDetailsFragment> {
        }
    }
}
