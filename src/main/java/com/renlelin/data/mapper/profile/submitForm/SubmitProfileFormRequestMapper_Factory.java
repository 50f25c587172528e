/*
 * Hands out SubmitProfileFormRequestMapper objects: create always returns the same static factory,
 * while get and provideInstance each construct a new mapper, so callers that share the factory do
 * not share a mapper.
 */
package com.renlelin.data.mapper.profile.submitForm;

import dagger.internal.Factory;

public final class SubmitProfileFormRequestMapper_Factory implements Factory<SubmitProfileFormRequestMapper> {
  private static final SubmitProfileFormRequestMapper_Factory INSTANCE = new SubmitProfileFormRequestMapper_Factory();

  @Override
  public SubmitProfileFormRequestMapper get() {
    return provideInstance();
  }

  public static SubmitProfileFormRequestMapper provideInstance() {
    return new SubmitProfileFormRequestMapper();
  }

  public static SubmitProfileFormRequestMapper_Factory create() {
    return INSTANCE;
  }
}
