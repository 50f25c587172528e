/*
 * The two transfer kinds that a reason entry can belong to.
 */
package com.renlelin.enbank.mvvm.feature.common.reason.model;

public enum AchReasonType {
    PAYA,
    SATNA
}
