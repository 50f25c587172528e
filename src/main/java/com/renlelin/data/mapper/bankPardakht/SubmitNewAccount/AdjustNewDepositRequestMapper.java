/*
 * Converts a domain adjustNewDepositRequest into its entity form by passing amount, deposit unique
 * id and the unlimited flag to the entity constructor in that order.
 */
package com.renlelin.data.mapper.bankPardakht.SubmitNewAccount;

import com.renlelin.data.entity.bankPardakht.submitNewAccount.adjustNewDepositRequestEntity;
import com.renlelin.domain.model.bankPardakht.submitNewAccount.adjustNewDepositRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdjustNewDepositRequestMapper {
    @Inject
    public AdjustNewDepositRequestMapper() {
    }

    public adjustNewDepositRequestEntity toEntity(adjustNewDepositRequest request){
        return new adjustNewDepositRequestEntity(  request.getAmount()  ,  request.getDepositUniqueId()  ,  request.isUnlimited() );
    }

}
