/*
 * Registers FundInfoFragment for Dagger Android injection by mapping its class to a builder. The
 * builder's subcomponent is built over ActivityModule for each fragment instance and supplies the
 * fragment's @Inject members.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.FundInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindFundInfoFragment.FundInfoFragmentSubcomponent.class)
public abstract class BuildersModule_BindFundInfoFragment {
    private BuildersModule_BindFundInfoFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(FundInfoFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FundInfoFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface FundInfoFragmentSubcomponent extends AndroidInjector<FundInfoFragment> {
        /**
         * The builder is generated by Dagger; create() first seeds the fragment instance and then
         * builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FundInfoFragment> {
        }
    }
}
