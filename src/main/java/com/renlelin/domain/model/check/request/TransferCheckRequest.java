/*
 * Mutable payload for transferring a check, created empty and filled through setters, with Gson
 * mapping each field to its annotated key. Unlike the issue request, signers and receivers are
 * both lists of CheckPersonRequest. acceptTransfer is a primitive boolean, so it stays false when
 * its setter is never called.
 */
package com.renlelin.domain.model.check.request;

import com.renlelin.domain.model.BaseDomainModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferCheckRequest implements BaseDomainModel {
    @SerializedName("sayadId")
    private String sayadId;
    @SerializedName("description")
    private String description;
    @SerializedName("acceptTransfer")
    private boolean acceptTransfer;
    /**
     * Field iban travels under the key toIban.
     */
    @SerializedName("toIban")
    private String iban;
    @SerializedName("signers")
    private List<CheckPersonRequest> signers;
    @SerializedName("receivers")
    private List<CheckPersonRequest> receivers;

    public void setSayadId(String sayadId) {
        this.sayadId = sayadId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAcceptTransfer(boolean acceptTransfer) {
        this.acceptTransfer = acceptTransfer;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setSigners(List<CheckPersonRequest> signers) {
        this.signers = signers;
    }

    public void setReceivers(List<CheckPersonRequest> receivers) {
        this.receivers = receivers;
    }
}
