/*
 * Puts OrderListCardFragment's class and its subcomponent factory into Dagger's class-keyed
 * AndroidInjector factory map. The subcomponent installs InvestmentCardDetailsModule, whose map
 * includes InvestmentOrderListCardViewModel, so the fragment's injected members can draw on that
 * map.
 */
package com.renlelin.enbank.di.feature.investment.card;

import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.orders.OrderListCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InvestmentCardDetailsFragmentsModule_OrderListCardFragment.OrderListCardFragmentSubcomponent.class)
public abstract class InvestmentCardDetailsFragmentsModule_OrderListCardFragment {
  private InvestmentCardDetailsFragmentsModule_OrderListCardFragment() {}

  /**
   * Adding another entry under this same class key in one component makes Dagger fail at compile
   * time.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderListCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderListCardFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = InvestmentCardDetailsModule.class)
  public interface OrderListCardFragmentSubcomponent extends AndroidInjector<OrderListCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderListCardFragment> {}
  }
}
