/*
 * Maps AccountInfoCardFragment's class to the factory of a subcomponent built on
 * InvestmentCardDetailsModule. A class-keyed injector can then create a fresh subcomponent per
 * fragment instance and inject the fragment from it, with parent component bindings visible too.
 */
package com.renlelin.enbank.di.feature.investment.card;

import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account.AccountInfoCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InvestmentCardDetailsFragmentsModule_AccountInfoCardFragment.AccountInfoCardFragmentSubcomponent.class)
public abstract class InvestmentCardDetailsFragmentsModule_AccountInfoCardFragment {
  private InvestmentCardDetailsFragmentsModule_AccountInfoCardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountInfoCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountInfoCardFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent adds the three card view model entries to the view model map this fragment
   * sees.
   */
  @Subcomponent(modules = InvestmentCardDetailsModule.class)
  public interface AccountInfoCardFragmentSubcomponent extends AndroidInjector<AccountInfoCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountInfoCardFragment> {}
  }
}
