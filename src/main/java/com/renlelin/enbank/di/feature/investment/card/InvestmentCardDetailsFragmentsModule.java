/*
 * Dagger module with no bindings or subcomponents of its own, so including it changes nothing.
 */
package com.renlelin.enbank.di.feature.investment.card;

import dagger.Module;

@Module
public abstract class InvestmentCardDetailsFragmentsModule {
}
