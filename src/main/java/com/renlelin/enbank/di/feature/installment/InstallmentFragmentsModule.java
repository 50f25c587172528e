/*
 * Dagger module with no bindings and no subcomponents; it contributes nothing where it is
 * included.
 */
package com.renlelin.enbank.di.feature.installment;

import dagger.Module;

@Module
public abstract class InstallmentFragmentsModule {
}
