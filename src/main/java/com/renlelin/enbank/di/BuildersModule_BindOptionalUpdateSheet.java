/*
 * Makes OptionalUpdateSheet injectable. Its class maps to a subcomponent builder, and each sheet
 * instance is injected by a new subcomponent built over ActivityModule.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.model.version.OptionalUpdateSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindOptionalUpdateSheet.OptionalUpdateSheetSubcomponent.class)
public abstract class BuildersModule_BindOptionalUpdateSheet {
    /**
     * Only abstract bindings live here, so no instance is ever created.
     */
    private BuildersModule_BindOptionalUpdateSheet() {
    }

    /**
     * Typed for Fragment subtypes, so the sheet must be a Fragment subclass for this declaration
     * to compile.
     */
    @Binds
    @IntoMap
    @ClassKey(OptionalUpdateSheet.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(OptionalUpdateSheetSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface OptionalUpdateSheetSubcomponent extends AndroidInjector<OptionalUpdateSheet> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OptionalUpdateSheet> {
        }
    }
}
