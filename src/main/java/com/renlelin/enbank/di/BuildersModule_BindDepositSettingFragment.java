/*
 * Makes DepositSettingFragment injectable. The @ClassKey map entry points to a Builder, and
 * injecting a fragment builds a new subcomponent over ActivityModule that sets the fragment's
 * @Inject members.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.DepositSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindDepositSettingFragment.DepositSettingFragmentSubcomponent.class)
public abstract class BuildersModule_BindDepositSettingFragment {
    private BuildersModule_BindDepositSettingFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DepositSettingFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DepositSettingFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface DepositSettingFragmentSubcomponent extends AndroidInjector<DepositSettingFragment> {
        /**
         * Dagger implements this builder; create() seeds the fragment as a binding and then
         * builds, so the fragment itself can be injected within its own graph.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DepositSettingFragment> {
        }
    }
}
