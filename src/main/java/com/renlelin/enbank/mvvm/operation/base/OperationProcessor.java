package com.renlelin.enbank.mvvm.operation.base;

/**
 * Runs every operation of type T that is registered with it.
 */
public interface OperationProcessor<T> {

    void process();
}
