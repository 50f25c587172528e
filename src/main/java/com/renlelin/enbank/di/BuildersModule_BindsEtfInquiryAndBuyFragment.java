/*
 * Sets up member injection for EtfInquiryAndBuyFragment through a subcomponent that draws on
 * ActivityModule and the parent graph. The parent knows to build it because the module lists it in
 * its subcomponents attribute.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.mvvm.feature.etf.view.EtfInquiryAndBuyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindsEtfInquiryAndBuyFragment.EtfInquiryAndBuyFragmentSubcomponent.class)
public abstract class BuildersModule_BindsEtfInquiryAndBuyFragment {
    private BuildersModule_BindsEtfInquiryAndBuyFragment() {
    }

    /**
     * The subcomponent's factory is bound into the AndroidInjector.Factory<?> map, keyed by fragment class.
     */
    @Binds
    @IntoMap
    @ClassKey(EtfInquiryAndBuyFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EtfInquiryAndBuyFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {
            ActivityModule.class
    })
    public interface EtfInquiryAndBuyFragmentSubcomponent extends AndroidInjector<EtfInquiryAndBuyFragment> {
        // Its inherited create(instance) makes the fragment itself a binding inside the
        // subcomponent before injection.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EtfInquiryAndBuyFragment> {
        }
    }
}
