/*
 * Makes SavedBillListActivity injectable. Its class keys a map entry holding a generated
 * subcomponent factory, and each injection creates a subcomponent over ActivityModule for that
 * activity.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.services.bill.savedBillList.SavedBillListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindSavedBillListActivity.SavedBillListActivitySubcomponent.class)
public abstract class BuildersModule_BindSavedBillListActivity {
    private BuildersModule_BindSavedBillListActivity() {
    }

    /**
     * A wildcard-typed factory, so the entry joins the map for any injectable type.
     */
    @Binds
    @IntoMap
    @ClassKey(SavedBillListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedBillListActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface SavedBillListActivitySubcomponent extends AndroidInjector<SavedBillListActivity> {
        /**
         * create() receives the activity as a bound instance before its members are injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SavedBillListActivity> {
        }
    }
}
