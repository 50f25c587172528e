/*
 * Interface that tells whether a screen is still open.
 */
package com.renlelin.enbank.ui;

public interface Closeable {
	boolean isStillOpen();
}
