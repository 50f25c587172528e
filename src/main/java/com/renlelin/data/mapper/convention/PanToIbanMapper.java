package com.renlelin.data.mapper.convention;

import com.renlelin.data.entity.conversion.PanEntity;
import com.renlelin.data.entity.conversion.PanResponseEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.conversion.Pan;
import com.renlelin.domain.model.conversion.PanResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PanToIbanMapper implements DataLayerMapper<PanEntity, Pan> {

    @Inject
    public PanToIbanMapper() {

    }

    @Override
    public PanEntity toEntity(Pan item) {
        return null;
    }

    @Override
    public Pan toDomain(PanEntity entity) {
        return new Pan(entity.getDepositOwnerName(), entity.getIban(),
                entity.getDepositNumber());

    }

    /**
     * Output keeps the input order, and an empty deposit list yields a PanResponse with an empty
     * list. A null list throws NullPointerException from the for-each loop.
     */
    public PanResponse toDomain(PanResponseEntity panResponseEntity) {
        List<Pan> panList = new ArrayList<>();
        for (PanEntity panEntity:panResponseEntity.getCardDepositAndIbans()) {
            panList.add(toDomain(panEntity));
        }
        PanResponse panResponse = new PanResponse(panList);
        return panResponse;
    }
}
