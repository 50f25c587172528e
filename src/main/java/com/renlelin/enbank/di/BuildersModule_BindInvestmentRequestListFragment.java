/*
 * Registers OrderListFragment for Dagger Android injection. Its class keys a map entry holding a
 * subcomponent builder, and each fragment is injected by a new subcomponent over ActivityModule.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.orders.OrderListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindInvestmentRequestListFragment.OrderListFragmentSubcomponent.class)
public abstract class BuildersModule_BindInvestmentRequestListFragment {
    private BuildersModule_BindInvestmentRequestListFragment() {
    }

    /**
     * The class key, not the module's name, decides which class this injector serves; here it is
     * OrderListFragment.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(OrderListFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface OrderListFragmentSubcomponent extends AndroidInjector<OrderListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrderListFragment> {
        }
    }
}
