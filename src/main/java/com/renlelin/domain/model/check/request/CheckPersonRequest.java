/*
 * Holds one person's identifying details and is filled field by field through setters; the issue
 * and transfer check requests carry lists of it.
 */
package com.renlelin.domain.model.check.request;

import com.renlelin.domain.model.BaseDomainModel;
import com.google.gson.annotations.SerializedName;

public class CheckPersonRequest implements BaseDomainModel {
    @SerializedName("name")
    private String name;
    @SerializedName("sayadId")
    private String sayadId;
    @SerializedName("shahabId")
    private String shahabId;
    @SerializedName("idType")
    private String idType;
    @SerializedName("idCode")
    private String idCode;

    public void setName(String name) {
        this.name = name;
    }
    public void setSayadId(String sayadId) {
        this.sayadId = sayadId;
    }

    public void setShahabId(String shahabId) {
        this.shahabId = shahabId;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }
}
