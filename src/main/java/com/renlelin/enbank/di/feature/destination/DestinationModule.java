/*
 * Binds the unqualified ViewModel type to BookmarkViewModel in each destination fragment
 * subcomponent that lists this module.
 */
package com.renlelin.enbank.di.feature.destination;

import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.ui.settings.bookmark.list.viewmodel.BookmarkViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DestinationModule {

    @Binds
    abstract ViewModel provideBookmarkViewModel(BookmarkViewModel viewModel);

}
