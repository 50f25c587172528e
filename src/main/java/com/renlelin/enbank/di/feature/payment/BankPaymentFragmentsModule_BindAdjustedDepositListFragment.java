/*
 * Registers a Dagger subcomponent that injects AdjustedDepositListFragment. Its factory is exposed
 * in the class-keyed AndroidInjector.Factory map, so dagger.android can find the injector from the
 * fragment's runtime class.
 */
package com.renlelin.enbank.di.feature.payment;

import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BankPaymentFragmentsModule_BindAdjustedDepositListFragment.AdjustedDepositListFragmentSubcomponent.class)
public abstract class BankPaymentFragmentsModule_BindAdjustedDepositListFragment {
  /**
   * The private constructor blocks instantiation, since Dagger only reads the abstract binding.
   */
  private BankPaymentFragmentsModule_BindAdjustedDepositListFragment() {}

  /**
   * Binds the subcomponent factory into the injector factory map under the fragment's class key.
   */
  @Binds
  @IntoMap
  @ClassKey(AdjustedDepositListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AdjustedDepositListFragmentSubcomponent.Factory builder);

  /**
   * Performs member injection on one AdjustedDepositListFragment instance.
   */
  @Subcomponent
  public interface AdjustedDepositListFragmentSubcomponent extends AndroidInjector<AdjustedDepositListFragment> {
    /**
     * The factory that the map binding above exposes, and that dagger.android calls to build the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdjustedDepositListFragment> {}
  }
}
