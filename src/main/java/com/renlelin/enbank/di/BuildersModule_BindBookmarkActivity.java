/*
 * Hooks BookmarkActivity into dagger.android injection: the subcomponent declared here injects the
 * activity using DestinationFragmentsModule, and the @Binds method publishes its Factory in the
 * AndroidInjector.Factory<?> map keyed by BookmarkActivity.class.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.di.feature.destination.DestinationFragmentsModule;
import com.renlelin.enbank.ui.settings.bookmark.list.view.BookmarkActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindBookmarkActivity.BookmarkActivitySubcomponent.class)
public abstract class BuildersModule_BindBookmarkActivity {
    private BuildersModule_BindBookmarkActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(BookmarkActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookmarkActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {DestinationFragmentsModule.class
    })
    public interface BookmarkActivitySubcomponent extends AndroidInjector<BookmarkActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BookmarkActivity> {
        }
    }
}
