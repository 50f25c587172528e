/*
 * Registers a dagger-android injector factory for BaseHistoryFragment. The subcomponent builder is
 * added to the fragment injector map under that class. Injecting the fragment builds a
 * subcomponent seeded with it and fills its members from ActivityModule.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.settings.transactionhistory.BaseHistoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindsBaseHistoryFragment.BaseHistoryFragmentSubcomponent.class)
public abstract class BuildersModule_BindsBaseHistoryFragment {
    private BuildersModule_BindsBaseHistoryFragment() {
    }

    /**
     * The injector lookup uses the instance's exact runtime class, so this entry serves only
     * BaseHistoryFragment itself. Any subclass needs its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(BaseHistoryFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BaseHistoryFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = ActivityModule.class
    )
    public interface BaseHistoryFragmentSubcomponent extends AndroidInjector<BaseHistoryFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BaseHistoryFragment> {
        }
    }
}
