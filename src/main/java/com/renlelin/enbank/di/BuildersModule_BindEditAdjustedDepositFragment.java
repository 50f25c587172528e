/*
 * Makes EditAdjustedDepositFragment injectable by Dagger Android. Its class keys a multibound map
 * entry that yields a subcomponent builder, and a subcomponent built from ActivityModule injects
 * each fragment instance.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.bankPardakht.editAdjustedDeposit.EditAdjustedDepositFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindEditAdjustedDepositFragment.EditAdjustedDepositFragmentSubcomponent.class)
public abstract class BuildersModule_BindEditAdjustedDepositFragment {
    private BuildersModule_BindEditAdjustedDepositFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(EditAdjustedDepositFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EditAdjustedDepositFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface EditAdjustedDepositFragmentSubcomponent extends AndroidInjector<EditAdjustedDepositFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditAdjustedDepositFragment> {
        }
    }
}
