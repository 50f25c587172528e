package com.renlelin.enbank.mvvm.operation.initialization;

/**
 * Work started once the main screen opens.
 */
public interface InitializeOperation {
    void execute();
}
