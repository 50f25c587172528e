/*
 * Registers AutoTransferListActivity with dagger.android, binding its subcomponent factory into
 * the injector map under the activity's class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.di.feature.transfer.AutoTransferListFragmentsModule;
import com.renlelin.enbank.ui.autotransfer.AutoTransferListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindAutoTransferListActivity.AutoTransferListActivitySubcomponent.class)
public abstract class BuildersModule_BindAutoTransferListActivity {
    private BuildersModule_BindAutoTransferListActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(AutoTransferListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoTransferListActivitySubcomponent.Factory builder);

    /**
     * Installs AutoTransferListFragmentsModule rather than ActivityModule, so bindings declared
     * there are visible only inside this activity's subcomponent and its children.
     */
    @Subcomponent(modules = {AutoTransferListFragmentsModule.class})
    public interface AutoTransferListActivitySubcomponent extends AndroidInjector<AutoTransferListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AutoTransferListActivity> {
        }
    }
}
