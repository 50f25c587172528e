/*
 * Registers EnrollCashDeskSheet for class-keyed Android injection by binding its subcomponent
 * factory into the AndroidInjector factory map under the sheet's class.
 */
package com.renlelin.enbank.di.feature.investment.card;

import com.renlelin.enbank.di.ActivityModule;
import com.renlelin.enbank.ui.cashDeskSheet.EnrollCashDeskSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InvestmentCardDetailsFragmentsModule_BindEnrollCashDeskSheet.EnrollCashDeskSheetSubcomponent.class)
public abstract class InvestmentCardDetailsFragmentsModule_BindEnrollCashDeskSheet {
  private InvestmentCardDetailsFragmentsModule_BindEnrollCashDeskSheet() {}

  @Binds
  @IntoMap
  @ClassKey(EnrollCashDeskSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnrollCashDeskSheetSubcomponent.Factory builder);

  /**
   * Unlike its neighbours, this subcomponent installs ActivityModule, not
   * InvestmentCardDetailsModule, so the sheet is injected from ActivityModule's bindings and the
   * card view model entries are not added here.
   */
  @Subcomponent(modules = ActivityModule.class)
  public interface EnrollCashDeskSheetSubcomponent extends AndroidInjector<EnrollCashDeskSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnrollCashDeskSheet> {}
  }
}
