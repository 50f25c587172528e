/*
 * Wires InvestmentCardDetailsActivity into dagger.android: a subcomponent built from
 * InvestmentCardDetailsFragmentsModule injects the activity, and its Factory is bound into the
 * AndroidInjector.Factory<?> map under the activity's class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.di.feature.investment.card.InvestmentCardDetailsFragmentsModule;
import com.renlelin.enbank.ui.services.investment.view.activity.InvestmentCardDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindInvestmentCardDetailsActivity.InvestmentCardDetailsActivitySubcomponent.class)
public abstract class BuildersModule_BindInvestmentCardDetailsActivity {
    private BuildersModule_BindInvestmentCardDetailsActivity() {
    }

    /**
     * The parameter type selects which factory is bound, so the map entry for this key yields the
     * subcomponent declared below.
     */
    @Binds
    @IntoMap
    @ClassKey(InvestmentCardDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InvestmentCardDetailsActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            InvestmentCardDetailsFragmentsModule.class
    })
    public interface InvestmentCardDetailsActivitySubcomponent extends AndroidInjector<InvestmentCardDetailsActivity> {
        // The inherited create(instance) binds the activity into the subcomponent it returns.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InvestmentCardDetailsActivity> {
        }
    }
}
