/*
 * Closed set of theme keys, which values() lists in this order.
 */
package com.renlelin.data.entity.theme;

public enum ThemeKey {
    ORIGINAL,
    BLACK,
    GREAT_PINK,
    BLUE_OCEAN,
    TEALY
}
