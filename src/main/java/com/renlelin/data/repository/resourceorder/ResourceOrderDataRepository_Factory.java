/*
 * Dagger factory for ResourceOrderDataRepository. It keeps one Provider for the online data source
 * and one for the mapper, and combines a value from each into a new repository whenever get() is
 * called.
 */
package com.renlelin.data.repository.resourceorder;

import com.renlelin.data.datasource.resourceorder.ResourceOrderOnlineDataSource;
import com.renlelin.data.mapper.reourceOrder.ResourceOrderMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceOrderDataRepository_Factory implements Factory<ResourceOrderDataRepository> {
  private final Provider<ResourceOrderOnlineDataSource> onlineDataSourceProvider;

  private final Provider<ResourceOrderMapper> resourceOrderMapperProvider;

  public ResourceOrderDataRepository_Factory(
      Provider<ResourceOrderOnlineDataSource> onlineDataSourceProvider,
      Provider<ResourceOrderMapper> resourceOrderMapperProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.resourceOrderMapperProvider = resourceOrderMapperProvider;
  }

  @Override
  public ResourceOrderDataRepository get() {
    // Builds a new repository on each call; only the providers decide whether its dependencies are
    // shared.
    return newInstance(onlineDataSourceProvider.get(), resourceOrderMapperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static ResourceOrderDataRepository_Factory create(
      Provider<ResourceOrderOnlineDataSource> onlineDataSourceProvider,
      Provider<ResourceOrderMapper> resourceOrderMapperProvider) {
    return new ResourceOrderDataRepository_Factory(onlineDataSourceProvider, resourceOrderMapperProvider);
  }

  /**
   * Constructs the repository directly from given dependencies; get() routes through here as well.
   */
  public static ResourceOrderDataRepository newInstance(
      ResourceOrderOnlineDataSource onlineDataSource, ResourceOrderMapper resourceOrderMapper) {
    return new ResourceOrderDataRepository(onlineDataSource, resourceOrderMapper);
  }
}
