/*
 * Two setting kinds, one for deposit type and one for card type.
 */
package com.renlelin.enbank.model;

public enum SettingType {
    DEPOSIT_TYPE, CARD_TYPE;
}
