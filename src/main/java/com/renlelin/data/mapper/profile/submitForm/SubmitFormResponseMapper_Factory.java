/*
 * Provides SubmitFormResponseMapper through one static factory that create returns; get delegates
 * to provideInstance, which constructs a separate mapper each time instead of reusing one.
 */
package com.renlelin.data.mapper.profile.submitForm;

import dagger.internal.Factory;

public final class SubmitFormResponseMapper_Factory implements Factory<SubmitFormResponseMapper> {
  private static final SubmitFormResponseMapper_Factory INSTANCE = new SubmitFormResponseMapper_Factory();

  @Override
  public SubmitFormResponseMapper get() {
    return provideInstance();
  }

  public static SubmitFormResponseMapper provideInstance() {
    return new SubmitFormResponseMapper();
  }

  public static SubmitFormResponseMapper_Factory create() {
    return INSTANCE;
  }
}
