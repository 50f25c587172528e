/*
 * Wires EditAdjustedDepositFragment into dagger.android. This module declares a subcomponent for
 * the fragment and places that subcomponent's factory in the class-keyed injector factory map,
 * where the injector looks it up.
 */
package com.renlelin.enbank.di.feature.payment;

import com.renlelin.enbank.ui.bankPardakht.editAdjustedDeposit.EditAdjustedDepositFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BankPaymentFragmentsModule_BindEditAdjustedDepositFragment.EditAdjustedDepositFragmentSubcomponent.class)
public abstract class BankPaymentFragmentsModule_BindEditAdjustedDepositFragment {
  /**
   * Private, so this module is never instantiated and serves only as a holder for bindings.
   */
  private BankPaymentFragmentsModule_BindEditAdjustedDepositFragment() {}

  /**
   * Contributes the subcomponent factory to the injector factory map, keyed by the fragment class.
   */
  @Binds
  @IntoMap
  @ClassKey(EditAdjustedDepositFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditAdjustedDepositFragmentSubcomponent.Factory builder);

  /**
   * Injects the dependencies of a single EditAdjustedDepositFragment.
   */
  @Subcomponent
  public interface EditAdjustedDepositFragmentSubcomponent extends AndroidInjector<EditAdjustedDepositFragment> {
    /**
     * Bound into the map above; dagger.android calls it to create the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditAdjustedDepositFragment> {}
  }
}
