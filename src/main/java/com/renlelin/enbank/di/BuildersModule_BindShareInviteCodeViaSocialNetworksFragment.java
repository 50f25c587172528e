/*
 * Makes ShareInviteCodeViaSocialNetworksFragment injectable: the subcomponent's factory is put
 * into the injector-factory map under that fragment's class, and the subcomponent it creates takes
 * its bindings from ActivityModule.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.mvvm.feature.invite.view.ShareInviteCodeViaSocialNetworksFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindShareInviteCodeViaSocialNetworksFragment.ShareInviteCodeViaSocialNetworksFragmentSubcomponent.class)
public abstract class BuildersModule_BindShareInviteCodeViaSocialNetworksFragment {
    private BuildersModule_BindShareInviteCodeViaSocialNetworksFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ShareInviteCodeViaSocialNetworksFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareInviteCodeViaSocialNetworksFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface ShareInviteCodeViaSocialNetworksFragmentSubcomponent extends AndroidInjector<ShareInviteCodeViaSocialNetworksFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShareInviteCodeViaSocialNetworksFragment> {
        }
    }
}
