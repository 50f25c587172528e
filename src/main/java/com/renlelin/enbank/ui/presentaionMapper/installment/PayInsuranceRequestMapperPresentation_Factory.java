/*
 * Supplies pay-insurance request mappers through Dagger's Factory interface. create always returns
 * the same shared factory, while get and newInstance build a fresh mapper each time.
 */
package com.renlelin.enbank.ui.presentaionMapper.installment;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayInsuranceRequestMapperPresentation_Factory implements Factory<PayInsuranceRequestMapperPresentation> {
  @Override
  public PayInsuranceRequestMapperPresentation get() {
    return newInstance();
  }

  public static PayInsuranceRequestMapperPresentation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayInsuranceRequestMapperPresentation newInstance() {
    return new PayInsuranceRequestMapperPresentation();
  }

  // The nested holder defers building the shared factory until create first touches it, and JVM
  // class initialization ensures that happens only once.
  private static final class InstanceHolder {
    private static final PayInsuranceRequestMapperPresentation_Factory INSTANCE = new PayInsuranceRequestMapperPresentation_Factory();
  }
}
