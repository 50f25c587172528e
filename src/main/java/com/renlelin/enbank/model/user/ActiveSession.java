/*
 * Gson-read description of one login session: token id, platform, client version, device details,
 * IP address and last activity time, all exposed through getters only.
 */
package com.renlelin.enbank.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A device or browser where the user is logged in; uniqueId names its token for expiring it.
 */
public class ActiveSession {
    @Expose
    @SerializedName("tokenUniqueId")
    private String uniqueId;
    @Expose
    private Platform platform;
    @Expose
    private String clientVersion;
    @Expose
    private String deviceInfo;
    @Expose
    private String ip;
    /**
     * A primitive, so an absent value reads as 0.
     */
    @Expose
    private long lastActivity;

    public String getUniqueId() {
        return uniqueId;
    }

    public Platform getPlatform() {
        return platform;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getIp() {
        return ip;
    }

    public long getLastActivity() {
        return lastActivity;
    }
}
