package com.renlelin.enbank.di;

import com.renlelin.enbank.ui.services.bill.savedBillList.SavedBillListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = BuildersModule_BindSavedBillListActivity.SavedBillListActivitySubcomponent.class)
public abstract class BuildersModule_BindSavedBillListActivity {
    private BuildersModule_BindSavedBillListActivity() {
    }

    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedBillListActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface SavedBillListActivitySubcomponent extends AndroidInjector<SavedBillListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SavedBillListActivity> {
        }
    }
}
