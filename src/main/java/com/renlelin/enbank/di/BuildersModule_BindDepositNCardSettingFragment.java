/*
 * Lets the app inject DepositNCardSettingFragment through Dagger Android. The fragment class keys
 * a map entry whose value is a subcomponent builder, and each injection builds a fresh
 * subcomponent over ActivityModule that fills the fragment's @Inject members.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.settings.depositSettings.DepositNCardSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindDepositNCardSettingFragment.DepositNCardSettingFragmentSubcomponent.class)
public abstract class BuildersModule_BindDepositNCardSettingFragment {
    private BuildersModule_BindDepositNCardSettingFragment() {
    }

    /**
     * The declared return type picks which multibound map this entry joins; here it is the map
     * whose values are factories for Fragment subtypes.
     */
    @Binds
    @IntoMap
    @ClassKey(DepositNCardSettingFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DepositNCardSettingFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface DepositNCardSettingFragmentSubcomponent extends AndroidInjector<DepositNCardSettingFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DepositNCardSettingFragment> {
        }
    }
}
