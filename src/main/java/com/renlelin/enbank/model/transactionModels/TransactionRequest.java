package com.renlelin.enbank.model.transactionModels;

import com.google.gson.annotations.Expose;

import java.util.HashMap;

/**
 * The part every payment request shares: where the device was when the user paid, if known.
 */
public class TransactionRequest {
    @Expose
    private String locationLatitude;
    @Expose
    private String locationLongitude;

    public TransactionRequest() {
    }

    public TransactionRequest(String locationLatitude, String locationLongitude) {
        this.locationLatitude = locationLatitude;
        this.locationLongitude = locationLongitude;
    }

    public String getLocationLatitude() {
        return locationLatitude;
    }

    public String getLocationLongitude() {
        return locationLongitude;
    }

    /**
     * The fields as request body entries; the callers merge them into their own body.
     */
    public HashMap<String, String> toHashMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("locationLatitude", locationLatitude);
        map.put("locationLongitude", locationLongitude);
        return map;
    }

    @Override
    public String toString() {
        return "TransactionRequest{" + locationLatitude + ", " + locationLongitude + "}";
    }
}
