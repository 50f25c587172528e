/*
 * Converts deposit entities from the data layer into DepositDomainModel objects, one per entity.
 * Balances, blocked amount, branch, IBAN, number, visibility, title, id, dates, type and owner
 * type are copied field by field. The list overload carries the mapping. Instances come from
 * Dagger through the public @Inject constructor.
 */
package com.renlelin.data.mapper.source;

import com.renlelin.data.entity.resource.DepositEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.source.DepositDomainModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DepositMapper implements DataLayerMapper<DepositEntity, DepositDomainModel> {

    @Inject
    public DepositMapper() {
    }

    @Override
    public DepositDomainModel toDomain(DepositEntity entity) {
        return null;
    }

    @Override
    public DepositEntity toEntity(DepositDomainModel depositDomainModel) {
        return null;
    }

    /**
     * Iterates the input once, preserving order and size, so three entities give three models in
     * the same sequence. An empty list returns an empty list. A null list, or a null element,
     * throws NullPointerException at the loop or at the first getter.
     */
    public List<DepositDomainModel> toDomain(List<DepositEntity> entityList) {
        ArrayList<DepositDomainModel> depositDomainModelArrayList = new ArrayList<>();
        for (DepositEntity depositEntity : entityList) {
            // A new model is made for each entity, so changing one result never affects another.
            DepositDomainModel depositDomainModel = new DepositDomainModel();
            // The three amounts are copied, not recomputed. For example, an entity with balance
            // 100, blocked 30 and available 50 gives a model with available 50, not 70.
            depositDomainModel.setAvailableBalance(depositEntity.getAvailableBalance());
            depositDomainModel.setBalance(depositEntity.getBalance());
            depositDomainModel.setBlockedAmount(depositEntity.getBlockedAmount());
            depositDomainModel.setBranchName(depositEntity.getBranchName());
            depositDomainModel.setDepositIban(depositEntity.getDepositIban());
            depositDomainModel.setDepositNumber(depositEntity.getDepositNumber());
            depositDomainModel.setVisible(depositEntity.isVisible());
            depositDomainModel.setTitle(depositEntity.getTitle());
            depositDomainModel.setUniqueId(depositEntity.getUniqueId());
            // Dates and type values pass through in the entity's own representation, with no
            // parsing or conversion here.
            depositDomainModel.setInaugurationDate(depositEntity.getInaugurationDate());
            depositDomainModel.setExpireDate(depositEntity.getExpireDate());
            depositDomainModel.setDepositType(depositEntity.getDepositType());
            depositDomainModel.setDepositOwnerType(depositEntity.getDepositOwnerType());

            depositDomainModelArrayList.add(depositDomainModel);
        }
        return depositDomainModelArrayList;
    }
}
