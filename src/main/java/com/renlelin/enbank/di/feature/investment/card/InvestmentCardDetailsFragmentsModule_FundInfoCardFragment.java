/*
 * Binds FundInfoCardFragment's class to the factory of its nested subcomponent in Dagger's
 * AndroidInjector factory map. That subcomponent installs InvestmentCardDetailsModule, whose map
 * entries include FundInfoFragmentCardViewModel.
 */
package com.renlelin.enbank.di.feature.investment.card;

import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.FundInfoCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InvestmentCardDetailsFragmentsModule_FundInfoCardFragment.FundInfoCardFragmentSubcomponent.class)
public abstract class InvestmentCardDetailsFragmentsModule_FundInfoCardFragment {
  private InvestmentCardDetailsFragmentsModule_FundInfoCardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FundInfoCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FundInfoCardFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is created per injection, so its unscoped bindings yield new objects for
   * each fragment instance.
   */
  @Subcomponent(modules = InvestmentCardDetailsModule.class)
  public interface FundInfoCardFragmentSubcomponent extends AndroidInjector<FundInfoCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FundInfoCardFragment> {}
  }
}
