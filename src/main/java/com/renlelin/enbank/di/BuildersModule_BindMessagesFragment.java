/*
 * Makes MessagesFragment injectable by Dagger Android. The fragment class maps to a subcomponent
 * builder, and every injected fragment gets its own subcomponent built from ActivityModule.
 */
package com.renlelin.enbank.di;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.model.message.MessagesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindMessagesFragment.MessagesFragmentSubcomponent.class)
public abstract class BuildersModule_BindMessagesFragment {
    private BuildersModule_BindMessagesFragment() {
    }

    /**
     * The key is matched against the injected object's runtime class, so only instances whose
     * class is exactly MessagesFragment use this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(MessagesFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MessagesFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface MessagesFragmentSubcomponent extends AndroidInjector<MessagesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MessagesFragment> {
        }
    }
}
