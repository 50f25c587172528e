/*
 * Defines an empty class, and ApplicationComponent's module list does not include it.
 */
package com.renlelin.enbank.di;

public class ActivityModule {
}
