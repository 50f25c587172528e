/*
 * Registers BillBookmarkActivity with dagger.android by binding its subcomponent factory into the
 * injector map under the activity's class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.di.feature.bill.bookmark.BillBookmarkModule;
import com.renlelin.enbank.di.feature.bill.bookmark.BillBookmarkFragmentsModule;
import com.renlelin.enbank.ui.settings.report.BillBookmarkActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindBillBookmarkActivity.BillBookmarkActivitySubcomponent.class)
public abstract class BuildersModule_BindBillBookmarkActivity {
    private BuildersModule_BindBillBookmarkActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(BillBookmarkActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BillBookmarkActivitySubcomponent.Factory builder);

    /**
     * Installs BillBookmarkModule and BillBookmarkFragmentsModule together, so the activity and
     * anything injected within its subcomponent share those bindings, which are visible here and
     * not in the parent.
     */
    @Subcomponent(modules = {BillBookmarkModule.class, BillBookmarkFragmentsModule.class})
    public interface BillBookmarkActivitySubcomponent extends AndroidInjector<BillBookmarkActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BillBookmarkActivity> {
        }
    }
}
