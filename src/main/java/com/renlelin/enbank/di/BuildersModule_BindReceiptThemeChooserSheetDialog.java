/*
 * Registers ReceiptThemeChooserSheetDialog with Dagger Android. The dialog class keys a map entry
 * holding a subcomponent builder, and each dialog instance is injected by a new subcomponent built
 * from ActivityModule.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.mvvm.screens.receipt.ReceiptThemeChooserSheetDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindReceiptThemeChooserSheetDialog.ReceiptThemeChooserSheetDialogSubcomponent.class)
public abstract class BuildersModule_BindReceiptThemeChooserSheetDialog {
    private BuildersModule_BindReceiptThemeChooserSheetDialog() {
    }

    /**
     * The key must equal the dialog's runtime class, because the dispatcher looks entries up by
     * the injected object's class.
     */
    @Binds
    @IntoMap
    @ClassKey(ReceiptThemeChooserSheetDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ReceiptThemeChooserSheetDialogSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface ReceiptThemeChooserSheetDialogSubcomponent extends AndroidInjector<ReceiptThemeChooserSheetDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReceiptThemeChooserSheetDialog> {
        }
    }
}
