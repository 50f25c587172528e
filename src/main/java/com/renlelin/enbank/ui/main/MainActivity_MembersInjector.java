/*
 * Injects MainActivity's dependencies for Dagger: each Provider supplies one dependency when
 * injectMembers runs, three are written straight into fields, and the processor goes through
 * MainActivity's @Inject method. Writing the fields directly requires them to be non-private and
 * in the same package, which MainActivity's package-private @Inject fields satisfy.
 * MainActivity.onCreate starts this injection through AndroidInjection.inject before
 * super.onCreate.
 */
package com.renlelin.enbank.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.mvvm.operation.initialization.InitializeOperationProcessor;
import com.renlelin.enbank.ui.advertisement.AdsShowManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    private Provider<AdsShowManager> adsShowManagerProvider;
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private Provider<InitializeOperationProcessor> processorProvider;

    public MainActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
                                        Provider<AdsShowManager> adsShowManagerProvider,
                                        Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                        Provider<InitializeOperationProcessor> processorProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.adsShowManagerProvider = adsShowManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.processorProvider = processorProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
                                                       Provider<AdsShowManager> adsShowManagerProvider,
                                                       Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                                       Provider<InitializeOperationProcessor> processorProvider) {
        return new MainActivity_MembersInjector(dispatchingAndroidInjectorProvider, adsShowManagerProvider,
                viewModelFactoryProvider, processorProvider);
    }

    /**
     * Each provider is called on every injection, so an unscoped dependency may be a new instance
     * each time; the method target is filled last.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectAdsShowManager(instance, adsShowManagerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectInjectInitializeOperationProcessor(instance, processorProvider.get());
    }

    public static void injectDispatchingAndroidInjector(MainActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectAdsShowManager(MainActivity instance, AdsShowManager adsShowManager) {
        instance.adsShowManager = adsShowManager;
    }

    public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectInjectInitializeOperationProcessor(MainActivity instance,
                                                                InitializeOperationProcessor operationProcessor) {
        instance.injectInitializeOperationProcessor(operationProcessor);
    }
}
