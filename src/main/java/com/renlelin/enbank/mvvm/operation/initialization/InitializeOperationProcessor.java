/*
 * Runs each InitializeOperation in the injected set by calling execute() on it, one after another
 * on the caller's thread.
 */
package com.renlelin.enbank.mvvm.operation.initialization;

import com.renlelin.enbank.mvvm.operation.base.OperationProcessor;

import java.util.Set;

import javax.inject.Inject;

public class InitializeOperationProcessor implements OperationProcessor<InitializeOperation> {

    private final Set<InitializeOperation> operations;

    @Inject
    public InitializeOperationProcessor(Set<InitializeOperation> operations) {
        this.operations = operations;
    }

    @Override
    public void process() {
        // Iteration follows the set's own order, which nothing here fixes. An exception from one
        // operation stops the ones not yet run.
        for (InitializeOperation operation : operations) {
            operation.execute();
        }
    }
}
