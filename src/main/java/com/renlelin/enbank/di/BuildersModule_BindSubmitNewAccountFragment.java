/*
 * Registers a dagger-android injector factory for SubmitNewAccountFragment. The @IntoMap binding
 * stores the subcomponent builder under the fragment's class. When that fragment asks to be
 * injected, the dispatching injector finds the builder by that key, builds a fresh subcomponent
 * seeded with the fragment, and injects it from ActivityModule bindings.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.SubmitNewAccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindSubmitNewAccountFragment.SubmitNewAccountFragmentSubcomponent.class)
public abstract class BuildersModule_BindSubmitNewAccountFragment {
    /**
     * Dagger only reads this module's annotations and never creates an instance, so the private
     * constructor only blocks other code from creating one.
     */
    private BuildersModule_BindSubmitNewAccountFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SubmitNewAccountFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SubmitNewAccountFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = ActivityModule.class
    )
    public interface SubmitNewAccountFragmentSubcomponent extends AndroidInjector<SubmitNewAccountFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SubmitNewAccountFragment> {
        }
    }
}
