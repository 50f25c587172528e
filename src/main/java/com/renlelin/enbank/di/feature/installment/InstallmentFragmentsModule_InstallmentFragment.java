/*
 * Puts InstallmentPersonalFragment's class into Dagger's class-keyed map of AndroidInjector
 * factories, pointing at the nested subcomponent's factory. Injecting that fragment then builds a
 * subcomponent from InstallmentModule with the fragment instance bound in it.
 */
package com.renlelin.enbank.di.feature.installment;

import com.renlelin.enbank.ui.services.installment.ui.InstallmentPersonalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InstallmentFragmentsModule_InstallmentFragment.InstallmentPersonalFragmentSubcomponent.class)
public abstract class InstallmentFragmentsModule_InstallmentFragment {
  private InstallmentFragmentsModule_InstallmentFragment() {}

  /**
   * A second module keyed on this fragment class in the same component makes Dagger fail with a
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(InstallmentPersonalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InstallmentPersonalFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = InstallmentModule.class)
  public interface InstallmentPersonalFragmentSubcomponent extends AndroidInjector<InstallmentPersonalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InstallmentPersonalFragment> {}
  }
}
