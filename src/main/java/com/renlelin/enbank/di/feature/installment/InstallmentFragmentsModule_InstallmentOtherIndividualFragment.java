/*
 * Registers InstallmentOtherIndividualFragment for Android injection by binding its subcomponent
 * factory into the factory map under the fragment's class. The subcomponent uses
 * InstallmentModule, so this fragment and InstallmentPersonalFragment get the same ViewModel
 * binding from separate subcomponents.
 */
package com.renlelin.enbank.di.feature.installment;

import com.renlelin.enbank.ui.services.installment.ui.InstallmentOtherIndividualFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InstallmentFragmentsModule_InstallmentOtherIndividualFragment.InstallmentOtherIndividualFragmentSubcomponent.class)
public abstract class InstallmentFragmentsModule_InstallmentOtherIndividualFragment {
  private InstallmentFragmentsModule_InstallmentOtherIndividualFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InstallmentOtherIndividualFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InstallmentOtherIndividualFragmentSubcomponent.Factory builder);

  /**
   * The factory's create call takes the fragment, which becomes a bound instance in that
   * subcomponent and is available to its bindings.
   */
  @Subcomponent(modules = InstallmentModule.class)
  public interface InstallmentOtherIndividualFragmentSubcomponent extends AndroidInjector<InstallmentOtherIndividualFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InstallmentOtherIndividualFragment> {}
  }
}
