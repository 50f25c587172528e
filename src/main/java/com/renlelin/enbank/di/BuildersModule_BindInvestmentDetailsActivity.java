/*
 * Registers InvestmentDetailsActivity with Dagger Android. Its class maps to a generated
 * subcomponent factory, and injecting an activity creates a subcomponent over ActivityModule for
 * it.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.mvvm.feature.investment.view.activity.InvestmentDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindInvestmentDetailsActivity.InvestmentDetailsActivitySubcomponent.class)
public abstract class BuildersModule_BindInvestmentDetailsActivity {
    private BuildersModule_BindInvestmentDetailsActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(InvestmentDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InvestmentDetailsActivitySubcomponent.Factory builder);

    /**
     * This subcomponent sees ActivityModule's bindings plus those its parent component exposes.
     */
    @Subcomponent(modules = ActivityModule.class)
    public interface InvestmentDetailsActivitySubcomponent extends AndroidInjector<InvestmentDetailsActivity> {
        /**
         * create() binds the activity instance itself, so providers in the subcomponent can take
         * it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InvestmentDetailsActivity> {
        }
    }
}
