/*
 * Registers the dagger.android subcomponent for AutoTransferListFragment. The subcomponent's
 * factory is placed in the class-keyed injector factory map, so the fragment's injection request
 * can resolve to it.
 */
package com.renlelin.enbank.di.feature.transfer;

import com.renlelin.enbank.ui.autotransfer.AutoTransferListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AutoTransferListFragmentsModule_BindAutoTransferListFragment.AutoTransferListFragmentSubcomponent.class)
public abstract class AutoTransferListFragmentsModule_BindAutoTransferListFragment {
  /**
   * Private, so this module is never instantiated and only its abstract binding is read.
   */
  private AutoTransferListFragmentsModule_BindAutoTransferListFragment() {}

  /**
   * Binds the subcomponent factory into the injector factory map, keyed by the fragment class.
   */
  @Binds
  @IntoMap
  @ClassKey(AutoTransferListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AutoTransferListFragmentSubcomponent.Factory builder);

  /**
   * Injects the members of a single AutoTransferListFragment.
   */
  @Subcomponent
  public interface AutoTransferListFragmentSubcomponent extends AndroidInjector<AutoTransferListFragment> {
    /**
     * The map binding above exposes this factory, which builds the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoTransferListFragment> {}
  }
}
