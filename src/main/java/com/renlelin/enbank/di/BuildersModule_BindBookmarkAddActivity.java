/*
 * Enables injection of BookmarkAddActivity by declaring a subcomponent built from
 * AddBookmarkModule and contributing its Factory to the class-keyed AndroidInjector.Factory<?>
 * map.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.di.feature.bookmark.add.AddBookmarkModule;
import com.renlelin.enbank.ui.settings.bookmark.add.view.BookmarkAddActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindBookmarkAddActivity.BookmarkAddActivitySubcomponent.class)
public abstract class BuildersModule_BindBookmarkAddActivity {
    /**
     * Private, so the abstract module class cannot be instantiated from outside; its members are
     * binding declarations only.
     */
    private BuildersModule_BindBookmarkAddActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(BookmarkAddActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookmarkAddActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            AddBookmarkModule.class
    })
    public interface BookmarkAddActivitySubcomponent extends AndroidInjector<BookmarkAddActivity> {
        // Calling the inherited create with the activity yields the injector that fills its
        // fields.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BookmarkAddActivity> {
        }
    }
}
