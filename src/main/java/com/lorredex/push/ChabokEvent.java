/*
 * Holds an event's optional revenue, currency and data, and validates the amount and currency
 * before storing them. The revenue setters run checkRevenue, and the two-argument form also runs
 * checkCurrency. When a check fails the fields stay untouched and only the reason is logged. The
 * Bundle form of setData converts each entry through JsonValues.jsonValue into a new JSONObject,
 * which replaces any earlier data.
 */
package com.lorredex.push;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import internal.JsonValues;
import internal.Logger;

/**
 * An event with an optional revenue, currency and data.
 */
public class ChabokEvent {

    /**
     * Boxed so that it stays null until an amount passes validation, so new ChabokEvent(-5.0) ends
     * up with a null revenue and no exception.
     */
    public Double revenue;
    public String currency;
    public JSONObject data;



    public ChabokEvent(double revenue) {
        setRevenue(revenue);
    }

    public ChabokEvent(double revenue, String currency) {
        setRevenue(revenue, currency);
    }

    private boolean checkCurrency(String currency) {
        if (currency == null) {
            Logger.e(Logger.TAG, "Currency must be set with revenue");
            return false;
        }
        if (currency.equals("")) {

            Logger.e(Logger.TAG, "Currency is empty");
            return false;
        }
        return true;
    }

    /**
     * Zero is accepted and only null or negative amounts are refused, so 0.0 passes while -0.01
     * logs "Invalid amount -0.01".
     */
    private boolean checkRevenue(Double revenue) {
        if (revenue == null) {
            Logger.e(Logger.TAG, "Amount is null");
            return false;
        }
        if (revenue < 0) {
            Logger.e(Logger.TAG, "Invalid amount " + revenue);
            return false;
        }
        return true;
    }

    /**
     * Store data with this instance of ChabokEvent.
     */
    public void setData(JSONObject data) {
        this.data = data;
    }


    public void setRevenue(double revenue) {
        if (!checkRevenue(revenue)) return;

        this.revenue = revenue;
    }

    public void setData(Bundle payload) {
        if (payload == null) return;

        JSONObject json = new JSONObject();
        for (String key : payload.keySet()) {
            try {
                Object value = payload.get(key);
                json.put(key, JsonValues.jsonValue(value));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        data = json;
    }

    public void setRevenue(double revenue, String currency) {

        // Revenue is checked before currency, so a negative amount is the reported error even when
        // currency is also missing, and neither field changes unless both checks pass.
        if (!checkRevenue(revenue)) return;
        if (!checkCurrency(currency)) return;

        this.revenue = revenue;
        this.currency = currency;
    }

}
