/*
 * Supplies installment mappers through Dagger's Factory interface. create hands back one shared
 * factory, while get and newInstance build a new mapper on every call.
 */
package com.renlelin.enbank.ui.presentaionMapper.installment;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstallmentMapperPresentation_Factory implements Factory<InstallmentMapperPresentation> {
  @Override
  public InstallmentMapperPresentation get() {
    return newInstance();
  }

  public static InstallmentMapperPresentation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstallmentMapperPresentation newInstance() {
    return new InstallmentMapperPresentation();
  }

  // The holder class is initialized on first use of create, so the shared factory is built lazily
  // and only once, guarded by JVM class initialization.
  private static final class InstanceHolder {
    private static final InstallmentMapperPresentation_Factory INSTANCE = new InstallmentMapperPresentation_Factory();
  }
}
