/*
 * Registers AutoTransferDetailsActivity with dagger.android by binding a subcomponent factory into
 * the multibound injector map under the activity's class key. The activity's members are then
 * drawn from ActivityModule and the parent component.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.autotransfer.AutoTransferDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindAutoTransferDetailsActivity.AutoTransferDetailsActivitySubcomponent.class)
public abstract class BuildersModule_BindAutoTransferDetailsActivity {
    private BuildersModule_BindAutoTransferDetailsActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(AutoTransferDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoTransferDetailsActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface AutoTransferDetailsActivitySubcomponent extends AndroidInjector<AutoTransferDetailsActivity> {
        /**
         * Factory style: Dagger generates the implementation, and create takes the activity
         * instance being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AutoTransferDetailsActivity> {
        }
    }
}
