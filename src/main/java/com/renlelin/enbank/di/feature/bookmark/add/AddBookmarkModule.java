/*
 * Binds AddBookmarkViewModel as the unqualified ViewModel type for any graph that installs this
 * module.
 */
package com.renlelin.enbank.di.feature.bookmark.add;

import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.ui.settings.bookmark.add.viewmodel.AddBookmarkViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddBookmarkModule {

    /**
     * Not in a map, so a graph holds only one ViewModel binding.
     */
    @Binds
    abstract ViewModel provideAddBookmarkViewModel(AddBookmarkViewModel viewModel);

}
