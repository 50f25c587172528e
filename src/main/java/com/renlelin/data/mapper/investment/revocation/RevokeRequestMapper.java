/*
 * Builds the revoke request entity from the fund's unique id and the number of units, in that
 * constructor order.
 */
package com.renlelin.data.mapper.investment.revocation;

import com.renlelin.data.entity.investment.revocation.RevokeRequestEntity;
import com.renlelin.domain.model.investment.revocation.RevokeRequest;

import javax.inject.Inject;

public class RevokeRequestMapper {

    @Inject
    public RevokeRequestMapper() {
    }

    public RevokeRequestEntity toEntity(RevokeRequest request) {
        return new RevokeRequestEntity(request.getFundUniqueId(), request.getUnits());
    }
}
