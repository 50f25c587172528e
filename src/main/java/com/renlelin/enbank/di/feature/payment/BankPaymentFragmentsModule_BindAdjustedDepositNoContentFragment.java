/*
 * Lets dagger.android inject AdjustedDepositNoContentFragment through a dedicated subcomponent.
 * The subcomponent's factory is keyed in the AndroidInjector.Factory map by the fragment class, so
 * the lookup succeeds only for exactly that class and not for a subclass.
 */
package com.renlelin.enbank.di.feature.payment;

import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositNoContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BankPaymentFragmentsModule_BindAdjustedDepositNoContentFragment.AdjustedDepositNoContentFragmentSubcomponent.class)
public abstract class BankPaymentFragmentsModule_BindAdjustedDepositNoContentFragment {
  /**
   * The private constructor keeps this holder of abstract bindings from being instantiated.
   */
  private BankPaymentFragmentsModule_BindAdjustedDepositNoContentFragment() {}

  /**
   * Maps this fragment's class to this subcomponent's factory in the injector factory map.
   */
  @Binds
  @IntoMap
  @ClassKey(AdjustedDepositNoContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AdjustedDepositNoContentFragmentSubcomponent.Factory builder);

  /**
   * Fills the injected members of an AdjustedDepositNoContentFragment.
   */
  @Subcomponent
  public interface AdjustedDepositNoContentFragmentSubcomponent extends AndroidInjector<AdjustedDepositNoContentFragment> {
    /**
     * Creates the subcomponent when a fragment of this class asks to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdjustedDepositNoContentFragment> {}
  }
}
