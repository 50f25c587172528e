/*
 * Makes FestivalFragment injectable. Its class maps to a subcomponent builder, and each fragment
 * instance is injected by a new subcomponent built over ActivityModule.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.mvvm.screens.festival.view.FestivalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.class)
public abstract class BuildersModule_BindFestivalFragment {
    private BuildersModule_BindFestivalFragment() {
    }

    /**
     * The return type restricts the value to factories for Fragment subtypes, which decides the
     * map this entry is added to.
     */
    @Binds
    @IntoMap
    @ClassKey(FestivalFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FestivalFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface FestivalFragmentSubcomponent extends AndroidInjector<FestivalFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FestivalFragment> {
        }
    }
}
