/*
 * Maps OrderFilterCardSheet's class to its subcomponent factory in the AndroidInjector factory
 * map. Injecting the sheet then builds a subcomponent with InvestmentCardDetailsModule's view
 * model entries and the sheet instance bound in it.
 */
package com.renlelin.enbank.di.feature.investment.card;

import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.orders.OrderFilterCardSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InvestmentCardDetailsFragmentsModule_OrderFilterCardSheet.OrderFilterCardSheetSubcomponent.class)
public abstract class InvestmentCardDetailsFragmentsModule_OrderFilterCardSheet {
  private InvestmentCardDetailsFragmentsModule_OrderFilterCardSheet() {}

  @Binds
  @IntoMap
  @ClassKey(OrderFilterCardSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderFilterCardSheetSubcomponent.Factory builder);

  /**
   * InvestmentCardDetailsModule is listed by several sibling subcomponents, and each gets its own
   * copy of those bindings.
   */
  @Subcomponent(modules = InvestmentCardDetailsModule.class)
  public interface OrderFilterCardSheetSubcomponent extends AndroidInjector<OrderFilterCardSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderFilterCardSheet> {}
  }
}
