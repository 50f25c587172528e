/*
 * Adds an injector for AppReleaseNote to the map of fragment injector factories that
 * dagger.android reads. The subcomponent, built through its builder, injects AppReleaseNote using
 * ActivityModule.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.model.version.AppReleaseNote;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindAppReleaseNote.AppReleaseNoteSubcomponent.class)
public abstract class BuildersModule_BindAppReleaseNote {
    /**
     * Private and never called, because Dagger works only from the annotations and abstract
     * methods.
     */
    private BuildersModule_BindAppReleaseNote() {
    }

    @Binds
    @IntoMap
    @ClassKey(AppReleaseNote.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AppReleaseNoteSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface AppReleaseNoteSubcomponent extends AndroidInjector<AppReleaseNote> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AppReleaseNote> {
        }
    }
}
