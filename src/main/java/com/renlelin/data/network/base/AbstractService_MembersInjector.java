/*
 * Passes the given Retrofit to the instance's setRetrofit, so an AbstractService gets its Retrofit
 * through that setter.
 */
package com.renlelin.data.network.base;

import retrofit2.Retrofit;

public final class AbstractService_MembersInjector {

  public static <S> void injectSetRetrofit(AbstractService<S> instance, Retrofit retrofit) {
    instance.setRetrofit(retrofit);
  }
}
