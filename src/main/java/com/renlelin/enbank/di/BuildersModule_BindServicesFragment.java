/*
 * Hooks ServicesFragment into Dagger Android. The fragment class keys a map entry holding a
 * builder, and each fragment gets its own subcomponent built from ActivityModule to fill its
 * @Inject members.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.mvvm.feature.services.view.ServicesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindServicesFragment.ServicesFragmentSubcomponent.class)
public abstract class BuildersModule_BindServicesFragment {
    private BuildersModule_BindServicesFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ServicesFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ServicesFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface ServicesFragmentSubcomponent extends AndroidInjector<ServicesFragment> {
        /**
         * Dagger implements the abstract builder; create() seeds the fragment instance and then
         * builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ServicesFragment> {
        }
    }
}
