/*
 * Lists three platform values, Android, IOS and Web, in that order.
 */
package com.renlelin.enbank.model.user;

public enum Platform {
    Android, IOS, Web
}
