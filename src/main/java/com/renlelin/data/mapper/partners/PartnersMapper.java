/*
 * Turns a partner list entity into a PartnerList by converting each partner in order. Each
 * partner's id, title, description, url and active flag are copied, and its icon is handed to the
 * injected MediaMapper for conversion.
 */
package com.renlelin.data.mapper.partners;

import com.renlelin.data.entity.partners.PartnerEntity;
import com.renlelin.data.entity.partners.PartnerListEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.data.mapper.media.MediaMapper;
import com.renlelin.domain.model.partners.Partner;
import com.renlelin.domain.model.partners.PartnerList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PartnersMapper implements DataLayerMapper<PartnerListEntity, PartnerList> {

    private MediaMapper mediaMapper;

    @Inject
    public PartnersMapper(MediaMapper mediaMapper) {
        this.mediaMapper = mediaMapper;
    }

    @Override
    public PartnerList toDomain(PartnerListEntity partnerListEntity) {
        List<Partner> partners = new ArrayList<>();
        // An empty partner list gives an empty PartnerList. A null one throws NullPointerException
        // in the loop.
        for (PartnerEntity entity : partnerListEntity.getPartners()) {
            // Resolves to the PartnerEntity overload below, not to this method, because the
            // element's static type is PartnerEntity.
            partners.add(toDomain(entity));

        }
        return new PartnerList(partners);
    }

    @Override
    public PartnerListEntity toEntity(PartnerList partnerList) {
        return null;
    }

    public Partner toDomain(PartnerEntity entity) {
        return new Partner(entity.getId(), entity.getTitle(), entity.getDescription(), entity.getUrl(), entity.isActive(), mediaMapper.toDomain(entity.getIcon()));
    }
}
