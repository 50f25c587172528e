/*
 * Registers an injector for EnrollCashDeskSheet. The sheet's class keys a map entry holding a
 * builder, and injecting a sheet builds a subcomponent from ActivityModule to supply its members.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.cashDeskSheet.EnrollCashDeskSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindEnrollCashDeskSheet.EnrollCashDeskSheetSubcomponent.class)
public abstract class BuildersModule_BindEnrollCashDeskSheet {
    private BuildersModule_BindEnrollCashDeskSheet() {
    }

    /**
     * The map key must equal the sheet's runtime class, since dispatch looks entries up by the
     * injected object's class.
     */
    @Binds
    @IntoMap
    @ClassKey(EnrollCashDeskSheet.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EnrollCashDeskSheetSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface EnrollCashDeskSheetSubcomponent extends AndroidInjector<EnrollCashDeskSheet> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EnrollCashDeskSheet> {
        }
    }
}
