/*
 * Registers KarpooshehFragment with Dagger Android by mapping its class to a builder. The
 * builder's per-fragment subcomponent is built from ActivityModule and fills the fragment's
 * @Inject members.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.karpoosheh.KarpooshehFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindKarpooshehFragment.KarpooshehFragmentSubcomponent.class)
public abstract class BuildersModule_BindKarpooshehFragment {
    private BuildersModule_BindKarpooshehFragment() {
    }

    /**
     * A Fragment-typed factory, so the entry joins the fragment factory map.
     */
    @Binds
    @IntoMap
    @ClassKey(KarpooshehFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(KarpooshehFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface KarpooshehFragmentSubcomponent extends AndroidInjector<KarpooshehFragment> {
        /**
         * Dagger implements this abstract builder; its create() seeds the fragment and then
         * builds, in that order.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<KarpooshehFragment> {
        }
    }
}
