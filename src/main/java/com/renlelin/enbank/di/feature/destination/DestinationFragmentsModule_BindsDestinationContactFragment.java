/*
 * Wires DestinationContactFragment into class-keyed Android injection by binding its subcomponent
 * factory into the factory map. The subcomponent draws on DestinationModule, so this fragment gets
 * the same BookmarkViewModel binding as the bookmark list fragments.
 */
package com.renlelin.enbank.di.feature.destination;

import com.renlelin.enbank.ui.services.transfer.DestinationContactFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DestinationFragmentsModule_BindsDestinationContactFragment.DestinationContactFragmentSubcomponent.class)
public abstract class DestinationFragmentsModule_BindsDestinationContactFragment {
  /**
   * The constructor is private because the module holds only abstract bindings, so Dagger never
   * needs an instance.
   */
  private DestinationFragmentsModule_BindsDestinationContactFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DestinationContactFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DestinationContactFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = DestinationModule.class)
  public interface DestinationContactFragmentSubcomponent extends AndroidInjector<DestinationContactFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DestinationContactFragment> {}
  }
}
