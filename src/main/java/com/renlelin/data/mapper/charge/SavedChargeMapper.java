package com.renlelin.data.mapper.charge;

import com.renlelin.data.entity.charge.SaveChargeBodyEntity;
import com.renlelin.data.entity.charge.SavedChargeEntity;
import com.renlelin.data.entity.charge.SavedChargeResponseEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.charge.SavedCharge;
import com.renlelin.domain.model.charge.TopUpType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SavedChargeMapper implements DataLayerMapper<SavedChargeEntity, SavedCharge> {

    @Inject
    public SavedChargeMapper() {
        //do nothing
    }

    @Override
    public SavedCharge toDomain(SavedChargeEntity entityData) {
        // TopUpType takes the getFarsiName value first and the getName value second, so swapping
        // the arguments would swap the two labels. A null top-up type on the entity throws
        // NullPointerException here.
        return new SavedCharge(
                entityData.getMobileNo(),
                entityData.getMobileOperatorType(),
                entityData.getPrice(),
                new TopUpType(entityData.getTopupType().getFarsiName(), entityData.getTopupType().getName()),
                entityData.getTopupUniqueId()
        );
    }

    @Override
    public SavedChargeEntity toEntity(SavedCharge domainData) {
        return null;
    }

    /**
     * Returns a new list in input order. An empty input gives an empty list, and a null input list
     * throws when the loop starts.
     */
    public List<SavedCharge> toDomainEntity(List<SavedChargeEntity> list) {
        List<SavedCharge> savedCharges = new ArrayList<>();
        for (SavedChargeEntity savedCharge : list) {
            savedCharges.add(new SavedCharge(
                    savedCharge.getMobileNo(),
                    savedCharge.getMobileOperatorType(),
                    savedCharge.getPrice(),
                    new TopUpType(savedCharge.getTopupType().getFarsiName(), savedCharge.getTopupType().getName()),
                    savedCharge.getTopupUniqueId()
            ));
        }
        return savedCharges;
    }

    public List<SavedCharge> toDomain(List<SavedChargeEntity> entityList) {
        List<SavedCharge> domainList = new ArrayList<>();
        for (SavedChargeEntity savedCharge : entityList) {
            domainList.add(new SavedCharge(
                    savedCharge.getMobileNo(),
                    savedCharge.getMobileOperatorType(),
                    savedCharge.getPrice(),
                    new TopUpType(savedCharge.getTopupType().getFarsiName(), savedCharge.getTopupType().getName()),
                    savedCharge.getTopupUniqueId()
            ));
        }
        return domainList;
    }

    /**
     * Reads the items from getUserTopups of the response, so a response without that list throws
     * instead of giving an empty result.
     */
    public List<SavedCharge> toDomain(SavedChargeResponseEntity entityList) {
        List<SavedCharge> domainList = new ArrayList<>();
        for (SavedChargeEntity savedCharge : entityList.getUserTopups()) {
            domainList.add(new SavedCharge(
                    savedCharge.getMobileNo(),
                    savedCharge.getMobileOperatorType(),
                    savedCharge.getPrice(),
                    new TopUpType(savedCharge.getTopupType().getFarsiName(), savedCharge.getTopupType().getName()),
                    savedCharge.getTopupUniqueId()
            ));
        }
        return domainList;
    }

    /**
     * The body carries only the top-up type name and no unique id, so the getFarsiName value and
     * the id of the domain object are not sent.
     */
    public SaveChargeBodyEntity toEntityBody(SavedCharge domainData) {
        return new SaveChargeBodyEntity(
                domainData.getMobileNo(),
                domainData.getMobileOperatorType(),
                domainData.getPrice(),
                domainData.getTopupType().getName()
        );
    }
}
