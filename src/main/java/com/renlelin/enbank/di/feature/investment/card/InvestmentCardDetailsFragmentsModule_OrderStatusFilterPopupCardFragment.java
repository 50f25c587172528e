/*
 * Registers OrderStatusFilterPopupCardFragment in Dagger's class-keyed AndroidInjector factory map
 * by binding the factory of the nested subcomponent. Each create call on that factory yields a new
 * subcomponent holding the fragment instance and InvestmentCardDetailsModule's bindings. Its
 * inject call then fills the fragment.
 */
package com.renlelin.enbank.di.feature.investment.card;

import com.renlelin.enbank.ui.services.investment.view.tabs.orders.OrderStatusFilterPopupCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InvestmentCardDetailsFragmentsModule_OrderStatusFilterPopupCardFragment.OrderStatusFilterPopupCardFragmentSubcomponent.class)
public abstract class InvestmentCardDetailsFragmentsModule_OrderStatusFilterPopupCardFragment {
  private InvestmentCardDetailsFragmentsModule_OrderStatusFilterPopupCardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OrderStatusFilterPopupCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderStatusFilterPopupCardFragmentSubcomponent.Factory builder);

  /**
   * Parent component bindings stay visible here, and view model map entries from parents merge
   * with this module's three.
   */
  @Subcomponent(modules = InvestmentCardDetailsModule.class)
  public interface OrderStatusFilterPopupCardFragmentSubcomponent extends AndroidInjector<OrderStatusFilterPopupCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderStatusFilterPopupCardFragment> {}
  }
}
