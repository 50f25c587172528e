/*
 * Builds MessageDataRepository instances from a provider of the message data source factory.
 */
package com.renlelin.data.repository.dataSource.message;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDataRepository_Factory implements Factory<MessageDataRepository> {
    private final Provider<MessageDataSourceFactory> messageDataSourceFactoryProvider;

    public MessageDataRepository_Factory(Provider<MessageDataSourceFactory> messageDataSourceFactoryProvider) {
        this.messageDataSourceFactoryProvider = messageDataSourceFactoryProvider;
    }

    @Override
    public MessageDataRepository get() {
        // A new repository is constructed on each call, using whatever factory object the provider
        // returns then.
        return provideInstance(messageDataSourceFactoryProvider);
    }

    /**
     * Static entry point that wraps the provider in a new factory without resolving it.
     */
    public static MessageDataRepository_Factory create(Provider<MessageDataSourceFactory> messageDataSourceFactoryProvider) {
        return new MessageDataRepository_Factory(messageDataSourceFactoryProvider);
    }

    /**
     * Reads the provider exactly once per repository built.
     */
    public static MessageDataRepository provideInstance(Provider<MessageDataSourceFactory> messageDataSourceFactoryProvider) {
        return new MessageDataRepository(messageDataSourceFactoryProvider.get());
    }
}
