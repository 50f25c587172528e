/*
 * Dagger factory for ProfileSummaryCacheSource; it builds a new instance from the Context provider
 * on each get call.
 */
package com.renlelin.data.cache.source.profile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSummaryCacheSource_Factory implements Factory<ProfileSummaryCacheSource> {
  private final Provider<Context> contextProvider;

  public ProfileSummaryCacheSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileSummaryCacheSource get() {
    return newInstance(contextProvider.get());
  }

  public static ProfileSummaryCacheSource_Factory create(Provider<Context> contextProvider) {
    return new ProfileSummaryCacheSource_Factory(contextProvider);
  }

  /**
   * Static path for building directly from a ready Context without a provider; get delegates to
   * it.
   */
  public static ProfileSummaryCacheSource newInstance(Context context) {
    return new ProfileSummaryCacheSource(context);
  }
}
