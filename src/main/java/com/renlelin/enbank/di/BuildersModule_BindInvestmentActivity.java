/*
 * Lets Dagger Android inject InvestmentActivity by keying its class to a subcomponent factory.
 * Each injection builds a subcomponent from ActivityModule that fills the activity's @Inject
 * members.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.mvvm.feature.investment.view.activity.InvestmentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindInvestmentActivity.InvestmentActivitySubcomponent.class)
public abstract class BuildersModule_BindInvestmentActivity {
    private BuildersModule_BindInvestmentActivity() {
    }

    /**
     * Dispatch matches the injected object's exact class, so a subclass of InvestmentActivity
     * would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(InvestmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InvestmentActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface InvestmentActivitySubcomponent extends AndroidInjector<InvestmentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InvestmentActivity> {
        }
    }
}
