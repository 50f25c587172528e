/*
 * Makes UpdateBillActivity injectable: its subcomponent factory is registered under
 * UpdateBillActivity.class in the injector-factory map, and the subcomponent it creates uses
 * ActivityModule.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.settings.report.bill.ui.updateBill.UpdateBillActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindUpdateBillActivity.UpdateBillActivitySubcomponent.class)
public abstract class BuildersModule_BindUpdateBillActivity {
    private BuildersModule_BindUpdateBillActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(UpdateBillActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateBillActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface UpdateBillActivitySubcomponent extends AndroidInjector<UpdateBillActivity> {
        /**
         * create(activity) hands the activity to the subcomponent directly, which then injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpdateBillActivity> {
        }
    }
}
