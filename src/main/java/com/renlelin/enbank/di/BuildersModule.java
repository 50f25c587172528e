package com.renlelin.enbank.DI;

import dagger.Module;

/**
 * Declares no bindings, so including it adds nothing to a component.
 */
@Module
abstract class BuildersModule {

}
