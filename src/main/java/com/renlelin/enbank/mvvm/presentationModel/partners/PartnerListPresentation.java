/*
 * Wraps a list of partner models; the given list is stored as is and handed back by the getter.
 */
package com.renlelin.enbank.mvvm.presentationModel.partners;

import java.util.List;

public class PartnerListPresentation {

    private List<PartnerPresentation> partners;

    public PartnerListPresentation(List<PartnerPresentation> partners) {
        this.partners = partners;
    }

    public List<PartnerPresentation> getPartners() {
        return partners;
    }

}
