package com.renlelin.enbank.mvvm.mapper.reason;

import com.renlelin.domain.model.ach.AchReasonCode;
import com.renlelin.enbank.mvvm.feature.common.reason.model.AchReasonItemModel;
import com.renlelin.enbank.mvvm.feature.common.reason.model.AchReasonListModel;
import com.renlelin.enbank.mvvm.feature.common.reason.model.AchReasonType;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AchReasonPresentationMapper implements PresentationLayerMapper<AchReasonItemModel, AchReasonCode>{
    @Inject
    public AchReasonPresentationMapper() {
    }

    @Override
    public AchReasonCode toDomain(AchReasonItemModel presentation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AchReasonItemModel toPresentation(AchReasonCode domain) {
        AchReasonType achReasonType;
        try {
            // The type string is upper-cased and matched against the AchReasonType constant names,
            // e.g. "paya" becomes "PAYA" and matches PAYA. A null type or an unmatched name throws
            // inside the try and also ends up as PAYA.
            achReasonType = AchReasonType.valueOf(domain.getType().toUpperCase());
        } catch (Exception e) {
            achReasonType = AchReasonType.PAYA;
        }
        return new AchReasonItemModel(domain.getReasonCode(), domain.getReasonTitle(), achReasonType);
    }

    public AchReasonListModel toPresentationList(List<AchReasonCode> domainList) {
        AchReasonListModel achReasonListModel = new AchReasonListModel();

        List<AchReasonItemModel> payas = new ArrayList<>();
        List<AchReasonItemModel> satnas = new ArrayList<>();
        for (AchReasonCode domain : domainList) {
            AchReasonItemModel presentation = toPresentation(domain);

            // Every item not typed PAYA lands in the second list, so together the two lists hold
            // every input item in its original relative order; an empty input gives two empty
            // lists.
            if (presentation.getType() == AchReasonType.PAYA) payas.add(presentation);
            else satnas.add(presentation);
        }

        achReasonListModel.setPayaItems(payas);
        achReasonListModel.setSatnaItems(satnas);
        return achReasonListModel;
    }
}
