/*
 * Request body for an insurance transaction: amount, payment application id, latitude and
 * longitude as strings, a request sequence number, and a resource type and unique id. Every field
 * is set once in the constructor, with no getters or setters, and the class is also Java
 * Serializable.
 */
package com.renlelin.data.entity.installment;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class InsuranceTransactionRequestEntity implements BaseEntity, Serializable {
    /**
     * Expose filters fields only when Gson is built with excludeFieldsWithoutExposeAnnotation;
     * without that setting every field is written anyway, under its own name as the key.
     */
    @Expose
    private Long amount;
    @Expose
    private String insurancePaymentApplicationId;
    @Expose
    private String locationLatitude;
    @Expose
    private String locationLongitude;
    @Expose
    private Long requestSeq;
    @Expose
    private String resourceType;
    @Expose
    private String resourceUniqueId;

    public InsuranceTransactionRequestEntity(Long amount, String insurancePaymentApplicationId,
                                             String locationLatitude, String locationLongitude, Long requestSeq,
                                             String resourceType, String resourceUniqueId) {
        this.amount = amount;
        this.insurancePaymentApplicationId = insurancePaymentApplicationId;
        this.locationLatitude = locationLatitude;
        this.locationLongitude = locationLongitude;
        this.requestSeq = requestSeq;
        this.resourceType = resourceType;
        this.resourceUniqueId = resourceUniqueId;
    }
}
