/*
 * Immutable input for an insurance payment transaction, holding an amount, the payment application
 * id, a latitude and longitude, a request sequence number, and a resource type and unique id. One
 * constructor sets all seven values and getters read them back.
 */
package com.renlelin.domain.model.installment;

import com.renlelin.domain.model.BaseDomainModel;

public class InsuranceTransactionRequest implements BaseDomainModel {
    private Long amount;
    /**
     * Has the same name and type as the id that PayInsuranceResponse carries.
     */
    private String insurancePaymentApplicationId;
    /**
     * Latitude and longitude are Strings, so no numeric range is checked here.
     */
    private String locationLatitude;
    private String locationLongitude;
    private Long requestSeq;
    private String resourceType;
    private String resourceUniqueId;

    /**
     * All seven arguments are positional and five of them are Strings, so swapping two Strings
     * still compiles.
     */
    public InsuranceTransactionRequest(Long amount, String insurancePaymentApplicationId, String locationLatitude, String locationLongitude, Long requestSeq, String resourceType, String resourceUniqueId) {
        this.amount = amount;
        this.insurancePaymentApplicationId = insurancePaymentApplicationId;
        this.locationLatitude = locationLatitude;
        this.locationLongitude = locationLongitude;
        this.requestSeq = requestSeq;
        this.resourceType = resourceType;
        this.resourceUniqueId = resourceUniqueId;
    }

    public Long getAmount() {
        return amount;
    }

    public String getInsurancePaymentApplicationId() {
        return insurancePaymentApplicationId;
    }

    public String getLocationLatitude() {
        return locationLatitude;
    }

    public String getLocationLongitude() {
        return locationLongitude;
    }

    public Long getRequestSeq() {
        return requestSeq;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceUniqueId() {
        return resourceUniqueId;
    }
}
