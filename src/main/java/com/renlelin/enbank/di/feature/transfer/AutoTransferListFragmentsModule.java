/*
 * Declares an empty Dagger module that adds no bindings to a graph.
 */
package com.renlelin.enbank.di.feature.transfer;

import dagger.Module;

@Module
public abstract class AutoTransferListFragmentsModule {
}
