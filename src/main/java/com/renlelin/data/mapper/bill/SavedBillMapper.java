/*
 * Converts saved bills between their cached entity form and the domain form, field by field. It
 * works in both directions, for a single bill or for a whole list, and the mapper keeps no state.
 */
package com.renlelin.data.mapper.bill;

import com.renlelin.data.entity.bill.SavedBillEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.bill.SavedBill;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SavedBillMapper implements DataLayerMapper<SavedBillEntity, SavedBill> {

    @Inject
    public SavedBillMapper() {
    }

    @Override
    public SavedBill toDomain(SavedBillEntity entity) {
        return new SavedBill(entity.getBillId(), entity.getBillType(), entity.getCreationDate(), entity.getTitle(),
                entity.getUserBillUniqueId());
    }

    /**
     * The local row id stays null; the cache keys a saved bill by its bill id and type.
     */
    @Override
    public SavedBillEntity toEntity(SavedBill domain) {
        return new SavedBillEntity(null, domain.getBillId(), domain.getBillType(), domain.getCreationDate(),
                domain.getTitle(), domain.getUserBillUniqueId());
    }

    /**
     * Converts in list order into a new ArrayList, so an empty input gives an empty list, while a
     * null list or a null element throws NullPointerException.
     */
    public List<SavedBill> toDomain(List<SavedBillEntity> entities) {
        List<SavedBill> bills = new ArrayList<>();
        for (SavedBillEntity entity : entities) {
            bills.add(toDomain(entity));
        }
        return bills;
    }
}
