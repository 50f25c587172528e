/*
 * Builds the issuance request entity from the fund's unique id and the amount, passed to the
 * entity constructor in that order.
 */
package com.renlelin.data.mapper.investment.issuance;

import com.renlelin.data.entity.investment.issuance.IssuanceRequestEntity;
import com.renlelin.domain.model.investment.issuance.IssuanceRequest;

import javax.inject.Inject;

public class IssuanceRequestMapper {

    @Inject
    public IssuanceRequestMapper() {
    }

    public IssuanceRequestEntity toEntity(IssuanceRequest request) {
        return new IssuanceRequestEntity(request.getFundUniqueId(), request.getAmount());
    }
}
