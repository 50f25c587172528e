/*
 * Factory that builds SavedChargeListViewModel. It keeps providers for the use case, the mapper
 * and the logger. Each get call pulls one value from each provider and passes them to the view
 * model's constructor through newInstance.
 */
package com.renlelin.enbank.ui.services.directcharge.savedChargeList;

import com.renlelin.domain.interactor.charge.GetSavedChargesUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.charge.ChargePresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedChargeListViewModel_Factory implements Factory<SavedChargeListViewModel> {
    /**
     * Providers are stored instead of values, so the dependencies are resolved only when get is
     * called.
     */
    private final Provider<GetSavedChargesUseCase> useCaseProvider;
    private final Provider<ChargePresentationMapper> mapperProvider;
    private final Provider<AppLogger> loggerProvider;

    public SavedChargeListViewModel_Factory(
            Provider<GetSavedChargesUseCase> useCaseProvider,
            Provider<ChargePresentationMapper> mapperProvider,
            Provider<AppLogger> loggerProvider) {
        this.useCaseProvider = useCaseProvider;
        this.mapperProvider = mapperProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public SavedChargeListViewModel get() {
        // Every call returns a new view model; keeping one alive across calls is left to
        // ViewModelProvider.
        return newInstance(useCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
    }

    /**
     * Static creator that does the same as the constructor.
     */
    public static SavedChargeListViewModel_Factory create(
            Provider<GetSavedChargesUseCase> useCaseProvider,
            Provider<ChargePresentationMapper> mapperProvider,
            Provider<AppLogger> loggerProvider) {
        return new SavedChargeListViewModel_Factory(useCaseProvider, mapperProvider, loggerProvider);
    }

    /**
     * Builds the view model directly from ready values, without going through any provider.
     */
    public static SavedChargeListViewModel newInstance(
            GetSavedChargesUseCase useCase,
            ChargePresentationMapper mapper,
            AppLogger logger) {
        return new SavedChargeListViewModel(useCase, mapper, logger);
    }
}
