package com.renlelin.data.mapper.payment;

import com.renlelin.data.entity.bankPardakht.AdjustableDepositEntity;
import com.renlelin.data.entity.bankPardakht.submitNewAccount.AdjustableDepositListEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.AdjustableDeposit;
import com.renlelin.domain.model.payment.submitNewAccount.AdjustableDepositList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdjustableDepositMapper implements DataLayerMapper<AdjustableDepositEntity, AdjustableDeposit> {

    @Inject
    public AdjustableDepositMapper() {
    }

    @Override
    public AdjustableDeposit toDomain(AdjustableDepositEntity adjustableDepositEntity) {
        // The id is read through getdepositUniqueId on the entity side and written back through
        // getUniqueId in toEntity, so the two names refer to the same value.
        return new AdjustableDeposit(adjustableDepositEntity.getAmount(),
                adjustableDepositEntity.getDepositNumber(),
                adjustableDepositEntity.getTitle(),
                adjustableDepositEntity.getdepositUniqueId());
    }

    @Override
    public AdjustableDepositEntity toEntity(AdjustableDeposit adjustableDeposit) {
        return new AdjustableDepositEntity(adjustableDeposit.getAmount(),
                adjustableDeposit.getDepositNumber(),
                adjustableDeposit.getTitle(),
                adjustableDeposit.getUniqueId());
    }

    /**
     * Builds a new list and maps each entity in iteration order, so the result keeps the source
     * order. An empty deposit list yields an empty domain list, and a null one throws
     * NullPointerException when the loop starts.
     */
    public AdjustableDepositList toDomain(AdjustableDepositListEntity adjustableDepositListEntity) {
        List<AdjustableDeposit> adjustableDeposits = new ArrayList<>();
        for (AdjustableDepositEntity entity : adjustableDepositListEntity
                .getDeposits()) {
            adjustableDeposits.add(toDomain(entity));
        }
        return new AdjustableDepositList(adjustableDeposits);
    }
}
