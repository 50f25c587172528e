/*
 * Wraps a list of Partner objects that Gson can fill from a JSON object with a "partners" array.
 */
package com.renlelin.domain.model.partners;

import com.renlelin.domain.model.BaseDomainModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerList implements BaseDomainModel {

    /**
     * The explicit key fixes the JSON name to "partners", so renaming the Java field does not
     * change the JSON mapping.
     */
    @SerializedName("partners")
    private List<Partner> partners;

    public PartnerList(List<Partner> partners) {
        this.partners = partners;
    }

    public List<Partner> getPartners() {
        return partners;
    }
}
