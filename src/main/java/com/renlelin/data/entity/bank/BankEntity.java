/*
 * One bank as read from JSON: key, name, its bins list, partner flag, per-service capabilities,
 * and the colours, gradient angle and order used for display.
 */
package com.renlelin.data.entity.bank;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
public class BankEntity {
    @SerializedName("key")
    private String key;
    /**
     * JSON key nameFa maps to name, and isPartner maps to partner; Lombok generates isPartner() as
     * the getter for that boolean.
     */
    @SerializedName("nameFa")
    private String name;
    @SerializedName("bins")
    private List<String> bins;
    @SerializedName("isPartner")
    private boolean partner;
    @SerializedName("capabilities")
    private List<Capability> capabilities;
    @SerializedName("gradient1")
    private String backgroundGradient1;
    @SerializedName("gradient2")
    private String backgroundGradient2;
    @SerializedName("textColor")
    private String textColor;
    @SerializedName("numberColor")
    private String numberColor;
    @SerializedName("degree")
    private int backgroundDegree;
    @SerializedName("orderId")
    private int orderId;

    /**
     * One capability: whether appService is enabled.
     */
    @Getter
    public static class Capability {
        @SerializedName("enabled")
        private boolean enabled;
        @SerializedName("appService")
        private String appService;
    }
}
