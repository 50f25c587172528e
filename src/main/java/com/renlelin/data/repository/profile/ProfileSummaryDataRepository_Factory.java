/*
 * Dependency-injection factory for ProfileSummaryDataRepository. create stores three providers,
 * get resolves all three and builds a new repository on every call, and newInstance builds one
 * from resolved parts for callers that already hold them. Both paths pass the online source, cache
 * source and mapper in the constructor's order.
 */
package com.renlelin.data.repository.profile;

import com.renlelin.data.datasource.profile.ProfileSummaryCacheDataSource;
import com.renlelin.data.datasource.profile.ProfileSummaryOnlineDataSource;
import com.renlelin.data.mapper.profile.ProfileSummaryMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSummaryDataRepository_Factory implements Factory<ProfileSummaryDataRepository> {
  private final Provider<ProfileSummaryOnlineDataSource> onlineDataSourceProvider;
  private final Provider<ProfileSummaryCacheDataSource> cacheDataSourceProvider;
  private final Provider<ProfileSummaryMapper> mapperProvider;

  public ProfileSummaryDataRepository_Factory(Provider<ProfileSummaryOnlineDataSource> onlineDataSourceProvider, Provider<ProfileSummaryCacheDataSource> cacheDataSourceProvider, Provider<ProfileSummaryMapper> mapperProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProfileSummaryDataRepository get() {
    // Resolves the providers in constructor order; whether repositories share one cache source
    // depends on how that provider is bound, not on this factory.
    return newInstance(onlineDataSourceProvider.get(), cacheDataSourceProvider.get(), mapperProvider.get());
  }

  public static ProfileSummaryDataRepository_Factory create(Provider<ProfileSummaryOnlineDataSource> onlineDataSourceProvider, Provider<ProfileSummaryCacheDataSource> cacheDataSourceProvider, Provider<ProfileSummaryMapper> mapperProvider) {
    return new ProfileSummaryDataRepository_Factory(onlineDataSourceProvider, cacheDataSourceProvider, mapperProvider);
  }

  /**
   * Same construction as get without any provider, so the two must stay in step with the
   * constructor.
   */
  public static ProfileSummaryDataRepository newInstance(ProfileSummaryOnlineDataSource onlineDataSource, ProfileSummaryCacheDataSource cacheDataSource, ProfileSummaryMapper mapper) {
    return new ProfileSummaryDataRepository(onlineDataSource, cacheDataSource, mapper);
  }
}
