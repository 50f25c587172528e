/*
 * Gson model of a fund order list. Each order carries a status name and value, order and receipt
 * numbers, units, an amount, license data, and a type with its value, with dates kept as server
 * strings.
 */
package com.renlelin.data.entity.investment.tabs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
public class OrdersResponseEntity {
    @SerializedName("orders")
    private List<OrderEntity> orders;

    @Getter
    public static class OrderEntity {
        @SerializedName("creationDate")
        private String creationDate;
        @SerializedName("foStatusName")
        private String foStatusName;
        @SerializedName("foStatusValue")
        private String foStatusValue;
        @SerializedName("fundOrderNumber")
        private String fundOrderNumber;
        /**
         * Primitive int, so an order without fundUnit reads 0, whereas the boxed licenseNumber and
         * orderAmount stay null.
         */
        @SerializedName("fundUnit")
        private int fundUnit;
        @SerializedName("licenseDate")
        private String licenseDate;
        @SerializedName("licenseNumber")
        private Long licenseNumber;
        @SerializedName("orderAmount")
        private Long orderAmount;
        @SerializedName("orderDate")
        private String orderDate;
        @SerializedName("orderType")
        private String orderType;
        @SerializedName("orderTypeValue")
        private String orderTypeValue;
        @SerializedName("receiptNumber")
        private String receiptNumber;
    }
}
