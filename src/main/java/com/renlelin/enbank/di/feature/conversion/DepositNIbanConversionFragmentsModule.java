/*
 * Empty Dagger module that contributes no bindings or subcomponents.
 */
package com.renlelin.enbank.di.feature.conversion;

import dagger.Module;

@Module
public abstract class DepositNIbanConversionFragmentsModule {

}
