/*
 * Declares an empty Dagger module that has no bindings or subcomponents of its own.
 */
package com.renlelin.enbank.di;

import dagger.Module;

@Module
abstract class BuildersModule {

}
