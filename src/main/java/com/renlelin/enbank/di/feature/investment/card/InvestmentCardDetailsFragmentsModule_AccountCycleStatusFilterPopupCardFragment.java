/*
 * Registers AccountCycleStatusFilterPopupCardFragment for class-keyed injection by binding the
 * nested subcomponent's factory into the AndroidInjector factory map. Each subcomponent it creates
 * holds the fragment instance plus the view model map entries from InvestmentCardDetailsModule.
 * Those entries are merged with any entries for that map from parent components.
 */
package com.renlelin.enbank.di.feature.investment.card;

import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account.AccountCycleStatusFilterPopupCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InvestmentCardDetailsFragmentsModule_AccountCycleStatusFilterPopupCardFragment.AccountCycleStatusFilterPopupCardFragmentSubcomponent.class)
public abstract class InvestmentCardDetailsFragmentsModule_AccountCycleStatusFilterPopupCardFragment {
  private InvestmentCardDetailsFragmentsModule_AccountCycleStatusFilterPopupCardFragment() {}

  /**
   * Binding the Factory subtype as AndroidInjector.Factory<?> is what lets fragments of unrelated
   * types share a single map.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountCycleStatusFilterPopupCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountCycleStatusFilterPopupCardFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = InvestmentCardDetailsModule.class)
  public interface AccountCycleStatusFilterPopupCardFragmentSubcomponent extends AndroidInjector<AccountCycleStatusFilterPopupCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountCycleStatusFilterPopupCardFragment> {}
  }
}
