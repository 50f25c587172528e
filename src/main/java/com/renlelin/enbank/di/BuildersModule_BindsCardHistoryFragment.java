/*
 * Registers a dagger-android injector factory for CardHistoryFragment. The subcomponent builder is
 * stored in the fragment injector map under that class. Injecting the fragment creates a
 * subcomponent bound to it and resolves its members through ActivityModule.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.settings.transactionhistory.CardHistoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindsCardHistoryFragment.CardHistoryFragmentSubcomponent.class)
public abstract class BuildersModule_BindsCardHistoryFragment {
    private BuildersModule_BindsCardHistoryFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CardHistoryFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CardHistoryFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = ActivityModule.class
    )
    public interface CardHistoryFragmentSubcomponent extends AndroidInjector<CardHistoryFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CardHistoryFragment> {
        }
    }
}
