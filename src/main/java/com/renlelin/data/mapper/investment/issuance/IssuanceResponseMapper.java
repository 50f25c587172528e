/*
 * Wraps the fund issuance unique id from the answer in an IssuanceResponse; it is the only value
 * copied, and a null entity throws.
 */
package com.renlelin.data.mapper.investment.issuance;

import com.renlelin.data.entity.investment.issuance.IssuanceResponseEntity;
import com.renlelin.domain.model.investment.issuance.IssuanceResponse;

import javax.inject.Inject;

public class IssuanceResponseMapper {

    @Inject
    public IssuanceResponseMapper() {
    }

    public IssuanceResponse toDomain(IssuanceResponseEntity entity) {
        return new IssuanceResponse(entity.getFundIssuanceUniqueId());
    }
}
