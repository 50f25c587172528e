/*
 * Makes SurveySheet injectable: the subcomponent builder bound below is keyed by SurveySheet.class
 * in the Fragment injector-factory map, and the subcomponent it builds uses ActivityModule's
 * bindings.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.mvvm.feature.survey.SurveySheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindSurveySheet.SurveySheetSubcomponent.class)
public abstract class BuildersModule_BindSurveySheet {
    private BuildersModule_BindSurveySheet() {
    }

    @Binds
    @IntoMap
    @ClassKey(SurveySheet.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SurveySheetSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface SurveySheetSubcomponent extends AndroidInjector<SurveySheet> {
        /**
         * create(sheet) seeds the sheet into the builder and then builds the subcomponent that
         * injects it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SurveySheet> {
        }
    }
}
