/*
 * Wraps the Gson-parsed appServices list and looks up the display name of the entry whose key is
 * ETFP.
 */
package com.renlelin.enbank.ui.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppServicesResponse {

    @Expose
    @SerializedName("appServices")
    private List<AppServiceDto> appServices;

    public String getETFPServiceTitle() {

        String result = "";
        // The loop never breaks, so the last ETFP entry wins, and with none an empty string is
        // returned.
        for (AppServiceDto service : appServices) {
            if (service.getKey().equals("ETFP"))
                result = service.getNameFa();
        }
        return result;
    }
}
