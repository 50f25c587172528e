package com.renlelin.enbank.mvvm.operation.base;

/**
 * Runs a kind of operation, T, that the app starts at a given moment.
 */
public interface OperationProcessor<T> {
    void process();
}
