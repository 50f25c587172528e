/*
 * Lets dagger.android inject AdjustedDepositListFragment. The bound builder goes into the
 * multibound map of fragment injector factories under the fragment's class, and the subcomponent
 * it builds injects the fragment's members.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindAdjustedDepositListFragment.AdjustedDepositListFragmentSubcomponent.class)
public abstract class BuildersModule_BindAdjustedDepositListFragment {
    private BuildersModule_BindAdjustedDepositListFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(AdjustedDepositListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AdjustedDepositListFragmentSubcomponent.Builder builder);

    /**
     * Installs ActivityModule, so the fragment's dependencies come from that module plus the
     * bindings of the parent component.
     */
    @Subcomponent(modules = ActivityModule.class)
    public interface AdjustedDepositListFragmentSubcomponent extends AndroidInjector<AdjustedDepositListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AdjustedDepositListFragment> {
        }
    }
}
