package com.renlelin.enbank.mvvm.operation.initialization;

/**
 * Work that starts once the main screen has opened.
 */
public interface InitializeOperation {

    void execute();
}
