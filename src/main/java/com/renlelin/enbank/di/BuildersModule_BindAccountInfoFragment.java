/*
 * Registers an AccountInfoFragment injector with Dagger's Android injection. The subcomponent's
 * Builder is bound into a map keyed by AccountInfoFragment.class as its AndroidInjector.Factory,
 * and the subcomponent pulls in ActivityModule for the fragment's dependencies.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account.AccountInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent.class)
public abstract class BuildersModule_BindAccountInfoFragment {
    /**
     * The private constructor keeps the class from being instantiated; Dagger only reads its
     * abstract declarations.
     */
    private BuildersModule_BindAccountInfoFragment() {
    }

    /**
     * Puts the Builder into the multibound map under AccountInfoFragment.class, so that a lookup
     * by that class finds this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(AccountInfoFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AccountInfoFragmentSubcomponent.Builder builder);

    /**
     * Injects AccountInfoFragment using the bindings from ActivityModule together with those
     * inherited from the parent component.
     */
    @Subcomponent(modules = ActivityModule.class)
    public interface AccountInfoFragmentSubcomponent extends AndroidInjector<AccountInfoFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AccountInfoFragment> {

        }
    }
}
