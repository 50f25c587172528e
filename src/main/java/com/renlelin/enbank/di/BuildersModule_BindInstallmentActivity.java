/*
 * Makes InstallmentActivity injectable. Its class keys a map entry holding a subcomponent factory,
 * and each injected activity gets a subcomponent assembled from InstallmentModule and
 * InstallmentFragmentsModule.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.di.feature.installment.InstallmentModule;
import com.renlelin.enbank.di.feature.installment.InstallmentFragmentsModule;
import com.renlelin.enbank.ui.services.installment.ui.InstallmentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindInstallmentActivity.InstallmentActivitySubcomponent.class)
public abstract class BuildersModule_BindInstallmentActivity {
    private BuildersModule_BindInstallmentActivity() {
    }

    /**
     * A wildcard-typed factory, so the entry joins the map of factories for any injectable type.
     */
    @Binds
    @IntoMap
    @ClassKey(InstallmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InstallmentActivitySubcomponent.Factory builder);

    /**
     * Bindings from both modules live in one graph; a type bound in both fails at compile time as
     * a duplicate.
     */
    @Subcomponent(modules = {InstallmentModule.class, InstallmentFragmentsModule.class})
    public interface InstallmentActivitySubcomponent extends AndroidInjector<InstallmentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InstallmentActivity> {
        }
    }
}
