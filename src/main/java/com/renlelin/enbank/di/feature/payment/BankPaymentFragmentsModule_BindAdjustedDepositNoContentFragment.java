package com.renlelin.enbank.di.feature.payment;

import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositNoContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Installing this module registers a child subcomponent that injects
 * AdjustedDepositNoContentFragment.
 */
@Module(subcomponents = BankPaymentFragmentsModule_BindAdjustedDepositNoContentFragment.AdjustedDepositNoContentFragmentSubcomponent.class)
public abstract class BankPaymentFragmentsModule_BindAdjustedDepositNoContentFragment {
  /**
   * Never instantiated; the class only carries annotations.
   */
  private BankPaymentFragmentsModule_BindAdjustedDepositNoContentFragment() {}

  /**
   * Maps the wildcard injector factory to this subcomponent's factory. Installing two such modules
   * in one component duplicates the key.
   */
  @Binds
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AdjustedDepositNoContentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AdjustedDepositNoContentFragmentSubcomponent extends AndroidInjector<AdjustedDepositNoContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdjustedDepositNoContentFragment> {}
  }
}
