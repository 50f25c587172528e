package com.renlelin.data.mapper.bankPardakht;

import com.renlelin.data.entity.bankPardakht.AdjustableDepositEntity;
import com.renlelin.data.entity.bankPardakht.submitNewAccount.AdjustableDepositListEntity;
import com.renlelin.domain.model.bankPardakht.AdjustableDeposit;
import com.renlelin.domain.model.bankPardakht.submitNewAccount.AdjustableDepositList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdjustableDepositMapper {
    @Inject
    public AdjustableDepositMapper() {
    }

    public AdjustableDeposit toDomain(AdjustableDepositEntity entity) {
        // The argument order must match the AdjustableDeposit constructor: amount, deposit number,
        // title, unique id.
        return new AdjustableDeposit(entity.getAmount() , entity.getDepositNumber() , entity.getTitle() , entity.getdepositUniqueId());
    }

    public AdjustableDepositList toDomain(AdjustableDepositListEntity entity) {
        List<AdjustableDeposit> items = new ArrayList<>();
        // A null deposits list throws NullPointerException here, and an empty one gives an empty
        // AdjustableDepositList.
        for (AdjustableDepositEntity item : entity.getDeposits())
            items.add(toDomain(item));
        return new AdjustableDepositList(items);
    }
}
