/*
 * Converts the domain request that adjusts a new deposit into the entity the data layer works
 * with. It copies the amount, the deposit unique id and the unlimited flag, and it keeps no state
 * of its own.
 */
package com.renlelin.data.mapper.payment.SubmitNewAccount;

import com.renlelin.data.entity.bankPardakht.submitNewAccount.adjustNewDepositRequestEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.submitNewAccount.adjustNewDepositRequest;

import javax.inject.Inject;

public class AdjustNewDepositRequestMapper implements DataLayerMapper<adjustNewDepositRequestEntity, adjustNewDepositRequest> {

    @Inject
    public AdjustNewDepositRequestMapper() {
    }

    @Override
    public adjustNewDepositRequestEntity toEntity(adjustNewDepositRequest adjustNewDepositRequest) {
        // The entity constructor takes the amount, then the deposit unique id, then the unlimited
        // flag by position. Any reordering here must match that constructor.
        return new adjustNewDepositRequestEntity(adjustNewDepositRequest.getAmount(),
                adjustNewDepositRequest.getDepositUniqueId(),adjustNewDepositRequest.isUnlimited());
    }

    @Override
    public adjustNewDepositRequest toDomain(adjustNewDepositRequestEntity adjustNewDepositRequestEntity) {
        return null;
    }

}
