/*
 * Registers BillActivity with dagger.android. The subcomponent factory is bound into the
 * multibound injector map under BillActivity's class, and the subcomponent injects the activity
 * with ActivityModule's bindings.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.services.bill.BillActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindBillActivity.BillActivitySubcomponent.class)
public abstract class BuildersModule_BindBillActivity {
    private BuildersModule_BindBillActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(BillActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BillActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface BillActivitySubcomponent extends AndroidInjector<BillActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BillActivity> {
        }
    }
}
