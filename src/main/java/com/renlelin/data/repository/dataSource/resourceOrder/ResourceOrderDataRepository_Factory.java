/*
 * Creates ResourceOrderDataRepository instances for Dagger from providers of its two constructor
 * arguments. The instance method get() and the static provideInstance build the same thing.
 * create() only stores the providers in a new factory for later use.
 */
package com.renlelin.data.repository.dataSource.resourceOrder;

import com.renlelin.data.mapper.reourceOrder.ResourceOrderMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceOrderDataRepository_Factory implements Factory<ResourceOrderDataRepository> {
  private final Provider<ResourceOrderDataSourceFactory> resourceOrderDataSourceFactoryProvider;

  private final Provider<ResourceOrderMapper> resourceOrderMapperProvider;

  public ResourceOrderDataRepository_Factory(
      Provider<ResourceOrderDataSourceFactory> resourceOrderDataSourceFactoryProvider,
      Provider<ResourceOrderMapper> resourceOrderMapperProvider) {
    this.resourceOrderDataSourceFactoryProvider = resourceOrderDataSourceFactoryProvider;
    this.resourceOrderMapperProvider = resourceOrderMapperProvider;
  }

  @Override
  public ResourceOrderDataRepository get() {
    // No caching: each call returns a new repository.
    return provideInstance(resourceOrderDataSourceFactoryProvider, resourceOrderMapperProvider);
  }

  public static ResourceOrderDataRepository provideInstance(
      Provider<ResourceOrderDataSourceFactory> resourceOrderDataSourceFactoryProvider,
      Provider<ResourceOrderMapper> resourceOrderMapperProvider) {
    // Arguments are passed in constructor order, the data source factory first and then the
    // mapper. Each provider is read once per repository.
    return new ResourceOrderDataRepository(resourceOrderDataSourceFactoryProvider.get(), resourceOrderMapperProvider.get());
  }

  public static ResourceOrderDataRepository_Factory create(
      Provider<ResourceOrderDataSourceFactory> resourceOrderDataSourceFactoryProvider,
      Provider<ResourceOrderMapper> resourceOrderMapperProvider) {
    return new ResourceOrderDataRepository_Factory(resourceOrderDataSourceFactoryProvider, resourceOrderMapperProvider);
  }
}
