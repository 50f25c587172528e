/*
 * Immutable holder pairing one tile in the service list with its CheckServiceType.
 */
package com.renlelin.enbank.mvvm.feature.check.management.model;

public class CheckServiceModel {

    private final CheckServiceType type;

    public CheckServiceModel(CheckServiceType type) {
        this.type = type;
    }

    public CheckServiceType getType() {
        return type;
    }
}
