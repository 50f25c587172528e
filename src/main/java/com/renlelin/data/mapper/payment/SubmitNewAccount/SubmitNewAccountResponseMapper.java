/*
 * Builds the domain response for submitting a new account from the data-layer deposit-adjustment
 * response. It hands the entity's deposit to the injected AdjustedDepositMapper and wraps the
 * converted deposit in a SubmitNewAccountResponse.
 */
package com.renlelin.data.mapper.payment.SubmitNewAccount;

import com.renlelin.data.entity.bankPardakht.submitNewAccount.AdjustNewDepositResponseEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AdjustedDepositMapper;
import com.renlelin.domain.model.payment.submitNewAccount.SubmitNewAccountResponse;

import javax.inject.Inject;

public class SubmitNewAccountResponseMapper implements DataLayerMapper<AdjustNewDepositResponseEntity, SubmitNewAccountResponse> {

    private AdjustedDepositMapper adjustedDepositMapper;
    /**
     * The constructor is package-private, so code outside this package gets the mapper from
     * Dagger, and the factory in the same package can call it directly.
     */
    @Inject
    SubmitNewAccountResponseMapper(AdjustedDepositMapper adjustedDepositMapper) {
        this.adjustedDepositMapper = adjustedDepositMapper;
    }

    @Override
    public SubmitNewAccountResponse toDomain(AdjustNewDepositResponseEntity adjustNewDepositResponseEntity) {
        return new SubmitNewAccountResponse( adjustedDepositMapper.toDomain(adjustNewDepositResponseEntity.getDeposit()));
    }

    @Override
    public AdjustNewDepositResponseEntity toEntity(SubmitNewAccountResponse submitNewAccountResponse) {
        return null;
    }

}
