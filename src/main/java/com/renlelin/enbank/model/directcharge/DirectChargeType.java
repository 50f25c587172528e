/*
 * Kinds of direct top-up charge that can be chosen, by name.
 */
package com.renlelin.enbank.model.directcharge;

public enum DirectChargeType {
    Normal,
    Irancell_Shegeftangiz,
    Rightel_ShoorAngiz,
    SHEGEFT_ANGIZ,
    IDEAL,
    YOUTH,
    WOMEN
}
