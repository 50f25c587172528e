/*
 * Receives the outcome of environment setup; the message and throwable may be null.
 */
package com.renlelin.enbank.environment;

public interface EnvironmentInitializationResultListener {
    void onEnvironmentInitializationResult(boolean success, CharSequence errorMessage, Throwable t);
}
