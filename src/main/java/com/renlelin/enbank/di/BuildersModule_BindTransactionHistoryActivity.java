/*
 * Makes TransactionHistoryActivity injectable: a lookup by that class in the injector-factory map
 * returns this subcomponent's factory, whose subcomponent, built with ActivityModule, fills the
 * activity's fields.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.settings.transactionhistory.TransactionHistoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindTransactionHistoryActivity.TransactionHistoryActivitySubcomponent.class)
public abstract class BuildersModule_BindTransactionHistoryActivity {
    private BuildersModule_BindTransactionHistoryActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(TransactionHistoryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TransactionHistoryActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface TransactionHistoryActivitySubcomponent extends AndroidInjector<TransactionHistoryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransactionHistoryActivity> {
        }
    }
}
