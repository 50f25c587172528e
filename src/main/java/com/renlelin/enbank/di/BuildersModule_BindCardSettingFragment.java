/*
 * Registers CardSettingFragment with dagger.android. The subcomponent builder is bound into the
 * map of fragment injector factories under the fragment's class, and the built subcomponent
 * injects it with ActivityModule's bindings.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindCardSettingFragment.CardSettingFragmentSubcomponent.class)
public abstract class BuildersModule_BindCardSettingFragment {
    private BuildersModule_BindCardSettingFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CardSettingFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CardSettingFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface CardSettingFragmentSubcomponent extends AndroidInjector<CardSettingFragment> {
        /**
         * AndroidInjector.Builder style: dagger.android passes the fragment instance in before the
         * subcomponent is built.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CardSettingFragment> {
        }
    }
}
