/*
 * Sets the ViewModelProvider.Factory field on a BaseDestinationFragment. injectMembers pulls a
 * factory from the stored provider and hands it to injectViewModelFactory, which writes the
 * package-visible field directly.
 */
package com.renlelin.enbank.ui.settings.bookmark.list.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDestinationFragment_MembersInjector
      implements MembersInjector<BaseDestinationFragment> {

    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;


    public BaseDestinationFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider){
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(BaseDestinationFragment instance) {
        // The fragment reads this field in onViewCreated, so injection has to happen before then.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(BaseDestinationFragment instance, ViewModelProvider.Factory factory){
        instance.viewModelFactory = factory;
    }
}
