/*
 * Adds a map entry from BaseDestinationFragment's class to the factory of the nested subcomponent,
 * so an injector that reads Dagger's class-keyed factory map can build that subcomponent for a
 * fragment and inject it from DestinationModule bindings.
 */
package com.renlelin.enbank.di.feature.destination;

import com.renlelin.enbank.ui.settings.bookmark.list.view.BaseDestinationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DestinationFragmentsModule_BindsBaseDestinationFragment.BaseDestinationFragmentSubcomponent.class)
public abstract class DestinationFragmentsModule_BindsBaseDestinationFragment {
  private DestinationFragmentsModule_BindsBaseDestinationFragment() {}

  /**
   * Dagger rejects at compile time a second entry under the same class key in one component's map.
   */
  @Binds
  @IntoMap
  @ClassKey(BaseDestinationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseDestinationFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = DestinationModule.class)
  public interface BaseDestinationFragmentSubcomponent extends AndroidInjector<BaseDestinationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseDestinationFragment> {}
  }
}
