/*
 * Immutable payload saying whether the check named by sayadId is accepted, with a description; all
 * three values are set once in the constructor, there are no getters, and Gson maps each field to
 * its annotated key.
 */
package com.renlelin.domain.model.check.request;

import com.renlelin.domain.model.BaseDomainModel;
import com.google.gson.annotations.SerializedName;

public class ConfirmCheckRequest implements BaseDomainModel {
    @SerializedName("sayadId")
    private final String sayadId;
    @SerializedName("accept")
    private final boolean accept;
    @SerializedName("acceptDescription")
    private final String acceptDescription;

    public ConfirmCheckRequest(String sayadId, boolean accept, String acceptDescription) {
        this.sayadId = sayadId;
        this.accept = accept;
        this.acceptDescription = acceptDescription;
    }
}
