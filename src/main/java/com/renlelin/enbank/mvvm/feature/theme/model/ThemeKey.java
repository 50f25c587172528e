package com.renlelin.enbank.mvvm.presentationModel.theme;

/**
 * Available theme keys. The constant names are what name() returns and what valueOf() accepts.
 */
public enum  ThemeKey {
    ORIGINAL,
    BLACK,
    GREAT_PINK,
    BLUE_OCEAN,
    TEALY,
}
