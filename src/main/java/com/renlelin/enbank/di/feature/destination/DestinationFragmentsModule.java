/*
 * Dagger module that declares no bindings or subcomponents, so including it adds nothing to a
 * graph.
 */
package com.renlelin.enbank.di.feature.destination;

import dagger.Module;

@Module
public abstract class DestinationFragmentsModule {
}
