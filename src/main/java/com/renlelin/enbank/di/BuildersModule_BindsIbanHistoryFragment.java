/*
 * Registers a dagger-android injector factory for IbanHistoryFragment. The subcomponent builder is
 * stored under the fragment's class in the fragment injector map. Injecting the fragment builds a
 * subcomponent around it and fills its members from ActivityModule.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.settings.transactionhistory.IbanHistoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component includes this module, so
 * its bindings may draw on that parent's bindings.
 */
@Module(subcomponents = BuildersModule_BindsIbanHistoryFragment.IbanHistoryFragmentSubcomponent.class)
public abstract class BuildersModule_BindsIbanHistoryFragment {
    private BuildersModule_BindsIbanHistoryFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(IbanHistoryFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(IbanHistoryFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = ActivityModule.class
    )
    public interface IbanHistoryFragmentSubcomponent extends AndroidInjector<IbanHistoryFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<IbanHistoryFragment> {
        }
    }
}
