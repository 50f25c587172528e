/*
 * Builds FestivalViewModel instances. Each get call constructs a new view model with the
 * no-argument constructor, then fills its two injected fields from the providers. The providers
 * are read on every call, so whether instances share a use case or mapper depends on how those
 * providers are scoped. The static create method only wraps the two providers and builds nothing
 * yet.
 */
package com.renlelin.enbank.mvvm.screens.festival.viewModel;

import com.renlelin.domain.interactor.festival.GetFestivalItemsUseCase;
import com.renlelin.enbank.mvvm.mapper.festival.FestivalPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FestivalViewModel_Factory implements Factory<FestivalViewModel> {
    private final Provider<GetFestivalItemsUseCase> useCaseProvider;

    private final Provider<FestivalPresentationMapper> festivalPresentationMapperProvider;

    public FestivalViewModel_Factory(
            Provider<GetFestivalItemsUseCase> useCaseProvider,
            Provider<FestivalPresentationMapper> festivalPresentationMapperProvider) {
        this.useCaseProvider = useCaseProvider;
        this.festivalPresentationMapperProvider = festivalPresentationMapperProvider;
    }

    @Override
    public FestivalViewModel get() {
        return provideInstance(useCaseProvider, festivalPresentationMapperProvider);
    }

    public static FestivalViewModel provideInstance(
            Provider<GetFestivalItemsUseCase> useCaseProvider,
            Provider<FestivalPresentationMapper> festivalPresentationMapperProvider) {
        // The constructor runs first, then the fields are injected in a fixed order. The fields
        // are package-private, so they are set through the members injector in the same package.
        FestivalViewModel instance = new FestivalViewModel();
        FestivalViewModel_MembersInjector.injectUseCase(
                instance, useCaseProvider.get());
        FestivalViewModel_MembersInjector.injectFestivalPresentationMapper(
                instance, festivalPresentationMapperProvider.get());
        return instance;
    }

    public static FestivalViewModel_Factory create(
            Provider<GetFestivalItemsUseCase> useCaseProvider,
            Provider<FestivalPresentationMapper> festivalPresentationMapperProvider) {
        return new FestivalViewModel_Factory(useCaseProvider, festivalPresentationMapperProvider);
    }
}
