/*
 * Copies the cheque owner's state into a new presentation model. It carries over the on-going
 * count, then builds one new OwnerInfoModel per domain owner entry with its id type, id code,
 * name, cleared count and bounced count. The mapper has no fields, so one injected instance can
 * serve any number of calls.
 */
package com.renlelin.enbank.mvvm.feature.check.confirm.mapper;

import com.renlelin.domain.model.check.ownerstate.OwnerInfoDomainModel;
import com.renlelin.domain.model.check.ownerstate.OwnerStateDomainModel;
import com.renlelin.enbank.mvvm.feature.check.confirm.model.OwnerInfoModel;
import com.renlelin.enbank.mvvm.feature.check.confirm.model.OwnerStateModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Maps the cheque owner's state to the confirm screen's model, field by field.
 */
public class OwnerStatePresentationMapper {

    @Inject
    public OwnerStatePresentationMapper() {
    }

    public OwnerStateModel toPresentation(OwnerStateDomainModel domainModel) {
        OwnerStateModel model = new OwnerStateModel();
        model.setOnGoing(domainModel.getOnGoing());
        List<OwnerInfoModel> owners = new ArrayList<>();
        // A null owners list becomes an empty list, so the returned model's owner list is never
        // null and callers can loop over it without a check. The domain model itself must not be
        // null.
        if (domainModel.getOwnersInfo() != null) {
            for (OwnerInfoDomainModel owner : domainModel.getOwnersInfo()) {
                OwnerInfoModel info = new OwnerInfoModel();
                info.setIdType(owner.getIdType());
                info.setIdCode(owner.getIdCode());
                info.setName(owner.getName());
                info.setCleared(owner.getCleared());
                info.setBounced(owner.getBounced());
                owners.add(info);
            }
        }
        model.setOwnersInfo(owners);
        return model;
    }
}
