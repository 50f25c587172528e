/*
 * Registers a dagger-android injector factory for EnterInviteCodeFragment. The subcomponent
 * builder enters the fragment injector map under the fragment's class. Injection then builds a
 * subcomponent seeded with that fragment and supplies its members from ActivityModule.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.mvvm.feature.invite.view.EnterInviteCodeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindsEnterInviteCodeFragment.EnterInviteCodeFragmentSubcomponent.class)
public abstract class BuildersModule_BindsEnterInviteCodeFragment {
    private BuildersModule_BindsEnterInviteCodeFragment() {
    }

    /**
     * If no entry matched the fragment's class, dispatching injection would fail at runtime. This
     * method is what makes the class injectable.
     */
    @Binds
    @IntoMap
    @ClassKey(EnterInviteCodeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EnterInviteCodeFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = ActivityModule.class
    )
    public interface EnterInviteCodeFragmentSubcomponent extends AndroidInjector<EnterInviteCodeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EnterInviteCodeFragment> {
        }
    }
}
