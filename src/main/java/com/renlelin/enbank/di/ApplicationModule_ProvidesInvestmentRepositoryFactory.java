/*
 * Produces an InvestmentRepository on demand from ApplicationModule.providesInvestmentRepository,
 * fed with an InvestmentDataRepository drawn from a provider. get and provideInstance both route
 * into proxyProvidesInvestmentRepository, so the null check applies to every path. Each get call
 * reaches the provider and the module again.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.dataSource.investment.InvestmentDataRepository;
import com.renlelin.domain.repository.investment.InvestmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesInvestmentRepositoryFactory implements Factory<InvestmentRepository> {

    private final ApplicationModule module;
    /**
     * Source of the InvestmentDataRepository, queried once per get call; whether it hands back a
     * shared or a new object depends on the provider passed in.
     */
    private final Provider<InvestmentDataRepository> investmentDataRepositoryProvider;

    public ApplicationModule_ProvidesInvestmentRepositoryFactory(ApplicationModule module, Provider<InvestmentDataRepository> investmentDataRepositoryProvider) {
        this.module = module;
        this.investmentDataRepositoryProvider = investmentDataRepositoryProvider;
    }

    @Override
    public InvestmentRepository get() {
        return provideInstance(module, investmentDataRepositoryProvider);
    }

    public static InvestmentRepository provideInstance(ApplicationModule module, Provider<InvestmentDataRepository> investmentDataRepositoryProvider) {
        return proxyProvidesInvestmentRepository(module, investmentDataRepositoryProvider.get());
    }

    public static ApplicationModule_ProvidesInvestmentRepositoryFactory create(ApplicationModule module, Provider<InvestmentDataRepository> investmentDataRepositoryProvider) {
        return new ApplicationModule_ProvidesInvestmentRepositoryFactory(module, investmentDataRepositoryProvider);
    }

    /**
     * Lets a caller that already holds an InvestmentDataRepository skip the provider; the module's
     * result must still be non-null, or a NullPointerException with the message below is thrown.
     */
    public static InvestmentRepository proxyProvidesInvestmentRepository(ApplicationModule instance, InvestmentDataRepository repository) {
        return Preconditions.checkNotNull(instance.providesInvestmentRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
