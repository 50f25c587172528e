/*
 * Makes UserCardListFragment injectable: its subcomponent builder goes into the Fragment
 * injector-factory map under UserCardListFragment.class, and the subcomponent it builds draws its
 * bindings from ActivityModule.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.model.usercard.UserCardListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindUserCardListFragment.UserCardListFragmentSubcomponent.class)
public abstract class BuildersModule_BindUserCardListFragment {
    private BuildersModule_BindUserCardListFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(UserCardListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(UserCardListFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface UserCardListFragmentSubcomponent extends AndroidInjector<UserCardListFragment> {
        /**
         * The Builder form: the fragment is seeded first, then build() produces the subcomponent
         * that injects it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserCardListFragment> {
        }
    }
}
