/*
 * Builds ThemeViewModel instances. Each call to get creates a new one by running the empty
 * injectable constructor, then setting the use case and mapper fields through
 * ThemeViewModel_MembersInjector with a fresh value from each provider. create is a static
 * shorthand for the constructor.
 */
package com.renlelin.enbank.mvvm.screens.theme;

import com.renlelin.domain.interactor.appThem.GetThemUseCase;
import com.renlelin.enbank.mvvm.mapper.theme.ThemePresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
    private final Provider<GetThemUseCase> useCaseProvider;
    private final Provider<ThemePresentationMapper> themeMapperProvider;

    public ThemeViewModel_Factory(
            Provider<GetThemUseCase> useCaseProvider,
            Provider<ThemePresentationMapper> themeMapperProvider) {
        this.useCaseProvider = useCaseProvider;
        this.themeMapperProvider = themeMapperProvider;
    }

    @Override
    public ThemeViewModel get() {
        return provideInstance(useCaseProvider, themeMapperProvider);
    }

    public static ThemeViewModel provideInstance(
            Provider<GetThemUseCase> useCaseProvider,
            Provider<ThemePresentationMapper> themeMapperProvider) {
        // Fields are set only after construction, so the constructor itself must not touch useCase
        // or themeMapper.
        ThemeViewModel instance = new ThemeViewModel();
        ThemeViewModel_MembersInjector.injectUseCase(instance, useCaseProvider.get());
        ThemeViewModel_MembersInjector.injectThemeMapper(instance, themeMapperProvider.get());
        return instance;
    }

    public static ThemeViewModel_Factory create(
            Provider<GetThemUseCase> useCaseProvider,
            Provider<ThemePresentationMapper> themeMapperProvider) {
        return new ThemeViewModel_Factory(useCaseProvider, themeMapperProvider);
    }
}
