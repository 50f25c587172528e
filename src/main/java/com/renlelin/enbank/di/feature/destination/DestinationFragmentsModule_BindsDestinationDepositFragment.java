/*
 * Registers DestinationDepositFragment for class-keyed injection by binding its subcomponent's
 * factory into Dagger's map of AndroidInjector factories. Each injection of the fragment gets a
 * new subcomponent whose graph comes from DestinationModule.
 */
package com.renlelin.enbank.di.feature.destination;

import com.renlelin.enbank.ui.settings.bookmark.list.view.DestinationDepositFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DestinationFragmentsModule_BindsDestinationDepositFragment.DestinationDepositFragmentSubcomponent.class)
public abstract class DestinationFragmentsModule_BindsDestinationDepositFragment {
  private DestinationFragmentsModule_BindsDestinationDepositFragment() {}

  /**
   * The parameter is the Factory that Dagger implements for the nested subcomponent; binding it as
   * AndroidInjector.Factory<?> lets one map hold factories for many fragment types.
   */
  @Binds
  @IntoMap
  @ClassKey(DestinationDepositFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DestinationDepositFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = DestinationModule.class)
  public interface DestinationDepositFragmentSubcomponent extends AndroidInjector<DestinationDepositFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DestinationDepositFragment> {}
  }
}
