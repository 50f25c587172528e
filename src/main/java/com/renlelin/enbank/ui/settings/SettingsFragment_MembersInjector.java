/*
 * Fills SettingsFragment's four injected fields: the constructor keeps one Provider per
 * dependency, and injectMembers calls get() on each and hands the result to a matching static
 * setter that assigns the package-private field. The static setters can also be called alone to
 * set a single field.
 */
package com.renlelin.enbank.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.interactor.settings.GetSettingsItemUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.menu.MenuPresentationMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {

    private Provider<GetSettingsItemUseCase> getSettingsItemUseCaseProvider;
    private Provider<MenuPresentationMapper> settingsMapperProvider;
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private Provider<AppLogger> loggerProvider;

    public SettingsFragment_MembersInjector(
            Provider<GetSettingsItemUseCase> getSettingsItemUseCaseProvider,
            Provider<MenuPresentationMapper> settingsMapperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppLogger> loggerProvider) {
        this.getSettingsItemUseCaseProvider = getSettingsItemUseCaseProvider;
        this.settingsMapperProvider = settingsMapperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Every call asks each Provider again, so whether the fragment gets a shared or a new instance
     * depends on how the binding is scoped. The four assignments are independent of each other;
     * the fragment's onCreate relies on viewModelFactory being set once this returns.
     */
    @Override
    public void injectMembers(SettingsFragment instance) {
        injectGetSettingsItemUseCase(instance, getSettingsItemUseCaseProvider.get());
        injectSettingsMapper(instance, settingsMapperProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectLogger(instance, loggerProvider.get());
    }

    public static void injectGetSettingsItemUseCase(
            SettingsFragment instance, GetSettingsItemUseCase getSettingsItemUseCase) {
        instance.getSettingsItemUseCase = getSettingsItemUseCase;
    }

    public static void injectViewModelFactory(SettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectSettingsMapper(
            SettingsFragment instance,
            MenuPresentationMapper settingsMapper) {
        instance.settingsMapper = settingsMapper;
    }

    public static void injectLogger(
            SettingsFragment instance,
            AppLogger logger) {
        instance.logger = logger;
    }
}
