/*
 * Five fixed theme identifiers, declared in this order.
 */
package com.renlelin.enbank.mvvm.feature.theme.model;

public enum  ThemeKey {
    ORIGINAL,
    BLACK,
    GREAT_PINK,
    BLUE_OCEAN,
    TEALY,
}
