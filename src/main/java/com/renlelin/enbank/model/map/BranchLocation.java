/*
 * Holds a latitude and longitude pair as boxed Doubles, so an absent coordinate stays null rather
 * than becoming 0.
 */
package com.renlelin.enbank.model.map;

import com.google.gson.annotations.Expose;

/**
 * Where a branch or ATM stands.
 */
public class BranchLocation {
    @Expose
    private Double latitude;
    @Expose
    private Double longitude;

    public BranchLocation(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
