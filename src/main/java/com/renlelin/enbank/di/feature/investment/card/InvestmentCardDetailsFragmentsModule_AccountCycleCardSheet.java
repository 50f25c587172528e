/*
 * Binds the factory of a subcomponent for AccountCycleCardSheet into Dagger's map of
 * AndroidInjector factories under the sheet's class. The subcomponent installs
 * InvestmentCardDetailsModule, so the sheet can receive the card view models through their shared
 * map.
 */
package com.renlelin.enbank.di.feature.investment.card;

import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account.AccountCycleCardSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InvestmentCardDetailsFragmentsModule_AccountCycleCardSheet.AccountCycleCardSheetSubcomponent.class)
public abstract class InvestmentCardDetailsFragmentsModule_AccountCycleCardSheet {
  /**
   * The constructor is private because the module is never instantiated; all its bindings are
   * abstract.
   */
  private InvestmentCardDetailsFragmentsModule_AccountCycleCardSheet() {}

  @Binds
  @IntoMap
  @ClassKey(AccountCycleCardSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountCycleCardSheetSubcomponent.Factory builder);

  @Subcomponent(modules = InvestmentCardDetailsModule.class)
  public interface AccountCycleCardSheetSubcomponent extends AndroidInjector<AccountCycleCardSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountCycleCardSheet> {}
  }
}
