/*
 * Three measures by which a festival's progress can be counted.
 */
package com.renlelin.enbank.model.festival;

public enum ProgressType {
    REQUEST_COUNT,
    POINT,
    REQUEST_AMOUNT
}
