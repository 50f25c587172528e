/*
 * Registers a dagger-android injector factory for DepositHistoryFragment. The subcomponent builder
 * is keyed by the fragment class in the fragment injector map. Each injection builds a
 * subcomponent around the fragment instance and fills its members from ActivityModule bindings.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.settings.transactionhistory.DepositHistoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindsDepositHistoryFragment.DepositHistoryFragmentSubcomponent.class)
public abstract class BuildersModule_BindsDepositHistoryFragment {
    private BuildersModule_BindsDepositHistoryFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DepositHistoryFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DepositHistoryFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = ActivityModule.class
    )
    public interface DepositHistoryFragmentSubcomponent extends AndroidInjector<DepositHistoryFragment> {
        /**
         * The inherited AndroidInjector.Builder seeds the fragment instance into the subcomponent
         * before build, so ActivityModule bindings may depend on DepositHistoryFragment itself.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DepositHistoryFragment> {
        }
    }
}
