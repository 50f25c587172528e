/*
 * Makes ShareInviteCodeViaSmsFragment injectable: a lookup by that class in the Fragment
 * injector-factory map finds this subcomponent's builder, which creates a subcomponent with
 * ActivityModule installed to inject the fragment.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.mvvm.feature.invite.view.ShareInviteCodeViaSmsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindShareInviteCodeViaSmsFragment.ShareInviteCodeViaSmsFragmentSubcomponent.class)
public abstract class BuildersModule_BindShareInviteCodeViaSmsFragment {
    private BuildersModule_BindShareInviteCodeViaSmsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ShareInviteCodeViaSmsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ShareInviteCodeViaSmsFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface ShareInviteCodeViaSmsFragmentSubcomponent extends AndroidInjector<ShareInviteCodeViaSmsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShareInviteCodeViaSmsFragment> {
        }
    }
}
