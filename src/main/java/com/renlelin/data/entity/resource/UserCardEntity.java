/*
 * Holds one payment card as Gson reads it from JSON, filling the private fields by reflection. The
 * getters return the values unchanged.
 */
package com.renlelin.data.entity.resource;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

public class UserCardEntity implements BaseEntity {

    /**
     * Every field carries Expose, so the fields still map when Gson is built to skip fields
     * without that annotation. Note that the JSON key bank fills the field bankName.
     */
    @Expose
    @SerializedName("bank")
    private String bankName;

    /**
     * The primitive boolean fields read as false when their key is absent, while the String fields
     * stay null.
     */
    @Expose
    @SerializedName("defaultCard")
    private boolean defaultCard;

    @Expose
    @SerializedName("expDate")
    private String expDate;

    @Expose
    @SerializedName("ownerNameEn")
    private String ownerNameEn;

    @Expose
    @SerializedName("ownerNameFa")
    private String ownerNameFa;

    @Expose
    @SerializedName("pan")
    private String pan;

    @Expose
    @SerializedName("cardMainDepositIban")
    private String cardMainDepositIban;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("cardHasDeposit")
    private boolean cardHasDeposit;

    @Expose
    @SerializedName("uniqueId")
    private String uniqueId;

    /**
     * This Inject constructor lets Dagger build an instance with every field at its default, null
     * or false.
     */
    @Inject
    public UserCardEntity() {
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getBankName() {
        return bankName;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getOwnerNameEn() {
        return ownerNameEn;
    }

    public String getOwnerNameFa() {
        return ownerNameFa;
    }

    public String getPan() {
        return pan;
    }

    public String getCardMainDepositIban() {
        return cardMainDepositIban;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCardHasDeposit() {
        return cardHasDeposit;
    }

}
