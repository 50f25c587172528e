/*
 * Delivers a MessageRepository to Dagger by passing a MessageDataRepository, taken from a
 * provider, into ApplicationModule.providesMessageRepository. The static provideInstance does the
 * lookup, and proxyProvidesMessageRepository invokes the module and refuses a null result. Because
 * nothing is cached, repeated get calls each reach both the provider and the module.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.dataSource.message.MessageDataRepository;
import com.renlelin.domain.repository.message.MessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesMessageRepositoryFactory implements Factory<MessageRepository> {
    private final ApplicationModule module;

    /**
     * Provider of the MessageDataRepository, despite the field name; it is not called until get
     * runs.
     */
    private final Provider<MessageDataRepository> messageRepositoryProvider;

    public ApplicationModule_ProvidesMessageRepositoryFactory(ApplicationModule module, Provider<MessageDataRepository> messageRepositoryProvider) {
        this.module = module;
        this.messageRepositoryProvider = messageRepositoryProvider;
    }

    @Override
    public MessageRepository get() {
        return provideInstance(module, messageRepositoryProvider);
    }

    public static MessageRepository provideInstance(ApplicationModule module, Provider<MessageDataRepository> messageRepositoryProvider) {
        // Resolves the dependency here, so a failure inside the provider surfaces at request time
        // rather than when the factory is created.
        return proxyProvidesMessageRepository(module, messageRepositoryProvider.get());
    }

    public static ApplicationModule_ProvidesMessageRepositoryFactory create(ApplicationModule module, Provider<MessageDataRepository> messageRepositoryProvider) {
        return new ApplicationModule_ProvidesMessageRepositoryFactory(module, messageRepositoryProvider);
    }

    /**
     * The parameter is the already-resolved MessageDataRepository; a null module result causes a
     * NullPointerException with the message below.
     */
    public static MessageRepository proxyProvidesMessageRepository(ApplicationModule instance, MessageDataRepository messageRepositoryProvider) {
        return Preconditions.checkNotNull(instance.providesMessageRepository(messageRepositoryProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
