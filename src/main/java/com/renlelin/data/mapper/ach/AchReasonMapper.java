/*
 * Turns an AchReasonEntity into a list of domain AchReasonCode values, one per item entity. Each
 * item's reason code, reason title and type are passed to the AchReasonCode constructor in that
 * order.
 */
package com.renlelin.data.mapper.ach;

import com.renlelin.data.entity.ach.AchReasonEntity;
import com.renlelin.data.entity.ach.AchReasonItemEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.ach.AchReasonCode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AchReasonMapper implements DataLayerMapper<AchReasonEntity, AchReasonCode> {

    @Inject
    public AchReasonMapper() {
        //do nothing
    }

    @Override
    public AchReasonCode toDomain(AchReasonEntity entity) {
        return null;
    }

    /**
     * Walks the entity's item list in order and builds a new ArrayList, so an empty item list
     * gives an empty result. A null list from getAchReasonItemEntities throws NullPointerException
     * in the loop.
     */
    public List<AchReasonCode> toDomainModel(AchReasonEntity entity) {
        List<AchReasonCode> achReasonCodes = new ArrayList<>();
        for (AchReasonItemEntity achReasonItemEntity : entity.getAchReasonItemEntities())
            achReasonCodes.add(new AchReasonCode(
                    achReasonItemEntity.getReasonCode(),
                    achReasonItemEntity.getReasonTitle(),
                    achReasonItemEntity.getType()
            ));
        return achReasonCodes;
    }

    @Override
    public AchReasonEntity toEntity(AchReasonCode data) {
        return null;
    }
}
