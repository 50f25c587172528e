/*
 * Registers InvestmentDetailsCardFragment for injection through Dagger's class-keyed
 * AndroidInjector factory map. The nested subcomponent, built from InvestmentCardDetailsModule and
 * whatever its parent provides, is created per fragment with that instance bound. It then fills
 * the fragment's injected members.
 */
package com.renlelin.enbank.di.feature.investment.card;

import com.renlelin.enbank.ui.services.investment.view.fragment.InvestmentDetailsCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InvestmentCardDetailsFragmentsModule_InvestmentDetailsCardFragment.InvestmentDetailsCardFragmentSubcomponent.class)
public abstract class InvestmentCardDetailsFragmentsModule_InvestmentDetailsCardFragment {
  private InvestmentCardDetailsFragmentsModule_InvestmentDetailsCardFragment() {}

  /**
   * Only the factory is bound here; a subcomponent is created each time the factory is called.
   */
  @Binds
  @IntoMap
  @ClassKey(InvestmentDetailsCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InvestmentDetailsCardFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = InvestmentCardDetailsModule.class)
  public interface InvestmentDetailsCardFragmentSubcomponent extends AndroidInjector<InvestmentDetailsCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InvestmentDetailsCardFragment> {}
  }
}
