/*
 * Two-valued outcome of an action request, read into KarpooshehDoActionResponse.operationStatus.
 */
package com.renlelin.enbank.model.karpoosheh;

public enum KarpooshehDoActionState {
    SUCCESS,
    FAILURE
}
