/*
 * Maps DestinationCardFragment's class to its subcomponent factory in Dagger's map of
 * AndroidInjector factories, so injecting that fragment goes through a fresh subcomponent built on
 * DestinationModule. The entry exists only in components that include this module.
 */
package com.renlelin.enbank.di.feature.destination;

import com.renlelin.enbank.ui.settings.bookmark.list.view.DestinationCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DestinationFragmentsModule_BindsDestinationCardFragment.DestinationCardFragmentSubcomponent.class)
public abstract class DestinationFragmentsModule_BindsDestinationCardFragment {
  private DestinationFragmentsModule_BindsDestinationCardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DestinationCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DestinationCardFragmentSubcomponent.Factory builder);

  /**
   * Each create call on the factory yields a new subcomponent with the given fragment bound in it,
   * and its inject call then fills the fragment.
   */
  @Subcomponent(modules = DestinationModule.class)
  public interface DestinationCardFragmentSubcomponent extends AndroidInjector<DestinationCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DestinationCardFragment> {}
  }
}
