/*
 * Maps DestinationIbanFragment's class to the factory of its own subcomponent, so a class-keyed
 * injector can create that subcomponent and inject the fragment with DestinationModule bindings.
 */
package com.renlelin.enbank.di.feature.destination;

import com.renlelin.enbank.ui.settings.bookmark.list.view.DestinationIbanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DestinationFragmentsModule_BindsDestinationIbanFragment.DestinationIbanFragmentSubcomponent.class)
public abstract class DestinationFragmentsModule_BindsDestinationIbanFragment {
  private DestinationFragmentsModule_BindsDestinationIbanFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DestinationIbanFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DestinationIbanFragmentSubcomponent.Factory builder);

  /**
   * A subcomponent also sees its parent component's bindings, so the fragment can receive anything
   * bound above it as well as DestinationModule.
   */
  @Subcomponent(modules = DestinationModule.class)
  public interface DestinationIbanFragmentSubcomponent extends AndroidInjector<DestinationIbanFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DestinationIbanFragment> {}
  }
}
