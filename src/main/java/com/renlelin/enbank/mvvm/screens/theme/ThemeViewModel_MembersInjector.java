/*
 * Sets the useCase and themeMapper fields of an existing ThemeViewModel. It takes them either from
 * its providers through injectMembers or from given values through the static setters, which
 * ThemeViewModel_Factory calls directly after building an instance.
 */
package com.renlelin.enbank.mvvm.screens.theme;

import com.renlelin.domain.interactor.appThem.GetThemUseCase;
import com.renlelin.enbank.mvvm.mapper.theme.ThemePresentationMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeViewModel_MembersInjector implements MembersInjector<ThemeViewModel> {
    private Provider<GetThemUseCase> useCaseProvider;
    private Provider<ThemePresentationMapper> themeMapperProvider;

    public ThemeViewModel_MembersInjector(
            Provider<GetThemUseCase> useCaseProvider,
            Provider<ThemePresentationMapper> themeMapperProvider) {
        this.useCaseProvider = useCaseProvider;
        this.themeMapperProvider = themeMapperProvider;
    }

    @Override
    public void injectMembers(ThemeViewModel instance) {
        // Each call asks both providers for a value again.
        injectUseCase(instance, useCaseProvider.get());
        injectThemeMapper(instance, themeMapperProvider.get());
    }

    /**
     * Writes the package-visible field directly, so this class must stay in the view model's
     * package.
     */
    public static void injectUseCase(ThemeViewModel instance, GetThemUseCase useCase) {
        instance.useCase = useCase;
    }

    public static void injectThemeMapper(ThemeViewModel instance, ThemePresentationMapper themeMapper) {
        instance.themeMapper = themeMapper;
    }
}
