/*
 * Converts Partner domain objects, singly or as a whole PartnerList, into presentation models. The
 * list overload maps each partner in order through the single-item method, and the mapper keeps no
 * state between calls.
 */
package com.renlelin.enbank.mvvm.mapper.partners;

import com.renlelin.domain.model.partners.Partner;
import com.renlelin.domain.model.partners.PartnerList;
import com.renlelin.enbank.mvvm.feature.partners.model.PartnerListPresentation;
import com.renlelin.enbank.mvvm.feature.partners.model.PartnerPresentation;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PartnersPresentationMapper implements PresentationLayerMapper<PartnerPresentation, Partner> {
    @Inject
    public PartnersPresentationMapper(){}

    @Override
    public Partner toDomain(PartnerPresentation presentation) {
        return null;
    }

    @Override
    public PartnerPresentation toPresentation(Partner domain) {
        // A partner without an icon gets an empty icon URL instead of null. Otherwise the icon's
        // download URL is passed on as it is.
        String iconUrl = "";
        if (domain.getIcon() != null) {
            iconUrl = domain.getIcon().getDownloadUrl();
        }
        return new PartnerPresentation(domain.getId(), domain.getTitle(), domain.getDescription(),
                domain.getUrl(), domain.isActive(), iconUrl);
    }

    public PartnerListPresentation toPresentation(PartnerList partnerList){
        List<PartnerPresentation> partnerPresentations = new ArrayList<>();
        // Each element is dereferenced in the single-item method, so the partner list must not
        // contain null entries, and the output keeps the input order.
        for (Partner partner: partnerList.getPartners()){
            partnerPresentations.add(toPresentation(partner));
        }
        return new PartnerListPresentation(partnerPresentations);
    }
}
