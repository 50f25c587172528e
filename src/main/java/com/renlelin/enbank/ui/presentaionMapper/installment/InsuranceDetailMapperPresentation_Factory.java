/*
 * Supplies insurance detail mappers through Dagger's Factory interface. create returns one shared
 * factory instance, while get and newInstance construct a new mapper on every call.
 */
package com.renlelin.enbank.ui.presentaionMapper.installment;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsuranceDetailMapperPresentation_Factory implements Factory<InsuranceDetailMapperPresentation> {
  @Override
  public InsuranceDetailMapperPresentation get() {
    return newInstance();
  }

  public static InsuranceDetailMapperPresentation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InsuranceDetailMapperPresentation newInstance() {
    return new InsuranceDetailMapperPresentation();
  }

  // Loaded on the first call to create, so the single factory instance is built lazily and once,
  // under JVM class initialization.
  private static final class InstanceHolder {
    private static final InsuranceDetailMapperPresentation_Factory INSTANCE = new InsuranceDetailMapperPresentation_Factory();
  }
}
