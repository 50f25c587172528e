/*
 * Registers the injector for AdjustedDepositNoContentFragment with dagger.android. When that
 * fragment asks to be injected, the framework looks up its class in the map filled here and uses
 * the builder to make a subcomponent.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositNoContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindAdjustedDepositNoContentFragment.AdjustedDepositNoContentFragmentSubcomponent.class)
public abstract class BuildersModule_BindAdjustedDepositNoContentFragment {
    private BuildersModule_BindAdjustedDepositNoContentFragment() {
    }

    /**
     * Keyed by the fragment class; Dagger rejects, at compile time, a second map entry with the
     * same key.
     */
    @Binds
    @IntoMap
    @ClassKey(AdjustedDepositNoContentFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AdjustedDepositNoContentFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface AdjustedDepositNoContentFragmentSubcomponent extends AndroidInjector<AdjustedDepositNoContentFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AdjustedDepositNoContentFragment> {
        }
    }
}
