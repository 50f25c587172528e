/*
 * Sets the two injected fields of an existing FestivalViewModel. injectMembers pulls one value
 * from each provider and passes it to the static setters. The factory also calls those setters
 * directly with values it has already resolved. The setters write package-private fields, which is
 * why this class sits in the view model's package.
 */
package com.renlelin.enbank.mvvm.screens.festival.viewModel;

import com.renlelin.domain.interactor.festival.GetFestivalItemsUseCase;
import com.renlelin.enbank.mvvm.mapper.festival.FestivalPresentationMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FestivalViewModel_MembersInjector
        implements MembersInjector<FestivalViewModel> {
    private Provider<GetFestivalItemsUseCase> useCaseProvider;

    private Provider<FestivalPresentationMapper> festivalPresentationMapperProvider;

    public FestivalViewModel_MembersInjector(
            Provider<GetFestivalItemsUseCase> useCaseProvider,
            Provider<FestivalPresentationMapper> festivalPresentationMapperProvider) {
        this.useCaseProvider = useCaseProvider;
        this.festivalPresentationMapperProvider = festivalPresentationMapperProvider;
    }

    @Override
    public void injectMembers(FestivalViewModel instance) {
        injectUseCase(instance, useCaseProvider.get());
        injectFestivalPresentationMapper(instance, festivalPresentationMapperProvider.get());
    }

    /**
     * There is no null check: whatever the provider returns, including null, is stored as it is.
     */
    public static void injectUseCase(FestivalViewModel instance, GetFestivalItemsUseCase useCase) {
        instance.useCase = useCase;
    }

    public static void injectFestivalPresentationMapper(FestivalViewModel instance,
                                                        FestivalPresentationMapper festivalPresentationMapper) {
        instance.festivalPresentationMapper = festivalPresentationMapper;
    }
}
