/*
 * Registers a dagger-android injector factory for TransferMultiSignSecondPreviewActivity. Its
 * subcomponent builder is stored in the activity injector map under the activity class. When the
 * activity is injected, a new subcomponent is built around that activity instance and fills its
 * members from ActivityModule bindings.
 */
package com.renlelin.enbank.di;

import android.app.Activity;

import com.renlelin.enbank.ui.services.transfer.MultiSignTransfer.TransferMultiSignSecondPreviewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindTransferMultiSignSecondPreviewActivity.TransferMultiSignSecondPreviewActivitySubcomponent.class)
public abstract class BuildersModule_BindTransferMultiSignSecondPreviewActivity {
    private BuildersModule_BindTransferMultiSignSecondPreviewActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(TransferMultiSignSecondPreviewActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(TransferMultiSignSecondPreviewActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = ActivityModule.class
    )
    public interface TransferMultiSignSecondPreviewActivitySubcomponent extends AndroidInjector<TransferMultiSignSecondPreviewActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TransferMultiSignSecondPreviewActivity> {}
    }
}
