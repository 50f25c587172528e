/*
 * Declares the dagger.android subcomponent for SubmitNewAccountFragment. Its factory is registered
 * in the AndroidInjector.Factory map under the fragment class, which is how an injection request
 * finds it.
 */
package com.renlelin.enbank.di.feature.payment;

import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.SubmitNewAccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BankPaymentFragmentsModule_BindSubmitNewAccountFragment.SubmitNewAccountFragmentSubcomponent.class)
public abstract class BankPaymentFragmentsModule_BindSubmitNewAccountFragment {
  /**
   * The private constructor prevents instances; only the abstract binding is used.
   */
  private BankPaymentFragmentsModule_BindSubmitNewAccountFragment() {}

  /**
   * Binds the subcomponent factory into the injector factory map, keyed by the fragment class.
   */
  @Binds
  @IntoMap
  @ClassKey(SubmitNewAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubmitNewAccountFragmentSubcomponent.Factory builder);

  /**
   * Injects the fields of one SubmitNewAccountFragment.
   */
  @Subcomponent
  public interface SubmitNewAccountFragmentSubcomponent extends AndroidInjector<SubmitNewAccountFragment> {
    /**
     * Builds the subcomponent above, and is exposed through the map binding.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubmitNewAccountFragment> {}
  }
}
