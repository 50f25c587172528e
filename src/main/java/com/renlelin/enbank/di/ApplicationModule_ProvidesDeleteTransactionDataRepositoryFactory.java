/*
 * Turns a DeleteTransactionDataRepository into the DeleteTransactionRepository binding. get()
 * hands the module and provider to provideInstance, which fetches the data repository and passes
 * it to the proxy. The proxy calls ApplicationModule.providesDeleteTransactionDataRepository and
 * checks that the result is not null. create() and the constructor both just store the two
 * references, and the static methods let the same chain run without an instance.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.transaction.DeleteTransactionDataRepository;
import com.renlelin.domain.repository.transaction.DeleteTransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class name follows the module method providesDeleteTransactionDataRepository, not the
 * DeleteTransactionRepository interface it produces. It caches nothing, so each get() runs the
 * module method again.
 */
public final class ApplicationModule_ProvidesDeleteTransactionDataRepositoryFactory implements Factory<DeleteTransactionRepository> {
    private final ApplicationModule module;

    /**
     * The field name copies the module parameter's spelling, deleteTransActionRepository.
     */
    private final Provider<DeleteTransactionDataRepository> deleteTransActionRepositoryProvider;

    public ApplicationModule_ProvidesDeleteTransactionDataRepositoryFactory(
            ApplicationModule module,
            Provider<DeleteTransactionDataRepository> deleteTransActionRepositoryProvider) {
        this.module = module;
        this.deleteTransActionRepositoryProvider = deleteTransActionRepositoryProvider;
    }

    @Override
    public DeleteTransactionRepository get() {
        return provideInstance(module, deleteTransActionRepositoryProvider);
    }

    public static DeleteTransactionRepository provideInstance(
            ApplicationModule module,
            Provider<DeleteTransactionDataRepository> deleteTransActionRepositoryProvider) {
        // The provider is read and then the module is called, on every get(). An exception from
        // either step reaches the requester unchanged.
        return proxyProvidesDeleteTransactionDataRepository(module, deleteTransActionRepositoryProvider.get());
    }

    public static ApplicationModule_ProvidesDeleteTransactionDataRepositoryFactory create(
            ApplicationModule module,
            Provider<DeleteTransactionDataRepository> deleteTransActionRepositoryProvider) {
        return new ApplicationModule_ProvidesDeleteTransactionDataRepositoryFactory(module, deleteTransActionRepositoryProvider);
    }

    public static DeleteTransactionRepository proxyProvidesDeleteTransactionDataRepository(
            ApplicationModule instance, DeleteTransactionDataRepository deleteTransActionRepository) {
        // A null result throws NullPointerException with the message below, so consumers never
        // receive a null repository from this path.
        return Preconditions.checkNotNull(
                instance.providesDeleteTransactionDataRepository(deleteTransActionRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
