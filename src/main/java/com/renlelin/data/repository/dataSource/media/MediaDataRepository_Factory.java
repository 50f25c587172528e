/*
 * Builds MediaDataRepository instances from two providers, reading the data source factory and the
 * mapper only when an instance is requested, not when this factory is created.
 */
package com.renlelin.data.repository.dataSource.media;

import com.renlelin.data.mapper.media.MediaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaDataRepository_Factory implements Factory<MediaDataRepository> {
    private final Provider<MediaDataSourceFactory> dataSourceFactoryProvider;

    private final Provider<MediaMapper> mediaMapperProvider;

    public MediaDataRepository_Factory(
            Provider<MediaDataSourceFactory> dataSourceFactoryProvider,
            Provider<MediaMapper> mediaMapperProvider) {
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.mediaMapperProvider = mediaMapperProvider;
    }

    @Override
    public MediaDataRepository get() {
        // Each call asks both providers again, so whether repositories share dependencies depends
        // only on what those providers return.
        return provideInstance(dataSourceFactoryProvider, mediaMapperProvider);
    }

    /**
     * Static entry point that stores the providers without resolving either of them.
     */
    public static MediaDataRepository_Factory create(
            Provider<MediaDataSourceFactory> dataSourceFactoryProvider,
            Provider<MediaMapper> mediaMapperProvider) {
        return new MediaDataRepository_Factory(dataSourceFactoryProvider, mediaMapperProvider);
    }

    public static MediaDataRepository provideInstance
    (Provider<MediaDataSourceFactory> dataSourceFactoryProvider, Provider<MediaMapper> mediaMapperProvider){
        // Providers are read in constructor-argument order: data source factory first, then
        // mapper.
        return new MediaDataRepository(dataSourceFactoryProvider.get(), mediaMapperProvider.get());
    }
}
