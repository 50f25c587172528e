/*
 * Lets Dagger Android inject FinancialDepositSheet. The sheet class keys a map entry holding a
 * subcomponent factory, which builds a subcomponent from ActivityModule for each sheet that is
 * injected.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.financialmanagement.FinancialDepositSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindFinancialDepositSheet.FinancialDepositSheetSubcomponent.class)
public abstract class BuildersModule_BindFinancialDepositSheet {
    private BuildersModule_BindFinancialDepositSheet() {
    }

    /**
     * Without this binding, the dispatcher would find no factory for the sheet's class and
     * injection would fail.
     */
    @Binds
    @IntoMap
    @ClassKey(FinancialDepositSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FinancialDepositSheetSubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface FinancialDepositSheetSubcomponent extends AndroidInjector<FinancialDepositSheet> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FinancialDepositSheet> {
        }
    }
}
