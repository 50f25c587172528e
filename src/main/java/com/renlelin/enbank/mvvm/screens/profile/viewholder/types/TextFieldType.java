/*
 * Kinds of text input, looked up by constant name when the text row picks its keyboard.
 */
package com.renlelin.enbank.mvvm.screens.profile.viewholder.types;

public enum TextFieldType {
    NATIONAL_CODE(),
    MOBILE(),
    NUMBER(),
    EMAIL(),
    URL(),
    NORMAL(),
    MULTI_LINE(),
    IBAN();

}
