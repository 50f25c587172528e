/*
 * Holds a list of partner presentations exactly as passed. Unlike the menu list, it does not
 * implement PresentationModel.
 */
package com.renlelin.enbank.mvvm.feature.partners.model;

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
