/*
 * Request body for user validation: five strings that Gson writes under the JSON keys named by
 * @SerializedName. They are set once through the constructor and have no getters; Gson reads the
 * fields directly, and by default it leaves out a field that is null.
 */
package com.renlelin.data.repository.dataSource.user;

import com.google.gson.annotations.SerializedName;

public class ValidateUserRequestEntity {

    @SerializedName("activationCode")
    private String activationCode;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("deviceInfo")
    private String deviceInfo;

    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("platform")
    private String platform;

    /**
     * Arguments run activation code, device id, device info, mobile number, platform; all five are
     * strings, so two swapped arguments still compile.
     */
    public ValidateUserRequestEntity(String activationCode, String deviceId, String deviceInfo, String mobileNo, String platform) {
        this.activationCode = activationCode;
        this.deviceId = deviceId;
        this.deviceInfo = deviceInfo;
        this.mobileNo = mobileNo;
        this.platform = platform;
    }
}
