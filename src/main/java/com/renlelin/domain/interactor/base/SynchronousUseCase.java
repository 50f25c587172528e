package com.renlelin.domain.interactor.base;

/**
 * Empty marker interface with no members or methods to implement.
 */
public interface SynchronousUseCase {

}
