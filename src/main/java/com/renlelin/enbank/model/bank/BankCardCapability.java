/*
 * Gson-mapped capability of a bank card: enabled and uniqueId flags plus an app service, with a
 * localized message for unsupported services. It implements Services, whose service code constants
 * it exposes.
 */
package com.renlelin.enbank.model.bank;

import android.content.Context;

import com.renlelin.enbank.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankCardCapability implements Services, Serializable {
    @Expose
    @SerializedName("enabled")
    private boolean mEnabled;

    @Expose
    @SerializedName("uniqueId")
    private boolean mUniqueId;

    @Expose
    @SerializedName("appService")
    private AppService mAppService;

    public boolean isUniqueId() {
        return mUniqueId;
    }

    public AppService getAppService() {
        return mAppService;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Formats the service_is_not_supported_by_this_bank string resource with the given service
     * name as its argument.
     */
    protected String getDisabledMessage(Context context, String serviceName) {
        return context.getString(R.string.service_is_not_supported_by_this_bank, serviceName);
    }
}
