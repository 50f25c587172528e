/*
 * Copies the revoke answer's nine values, from count to the success flag, into a RevokeResponse;
 * they are passed positionally, so their order must match the constructor.
 */
package com.renlelin.data.mapper.investment.revocation;

import com.renlelin.data.entity.investment.revocation.RevokeResponseEntity;
import com.renlelin.domain.model.investment.revocation.RevokeResponse;

import javax.inject.Inject;

public class RevokeResponseMapper {

    @Inject
    public RevokeResponseMapper() {
    }

    public RevokeResponse toDomain(RevokeResponseEntity e) {
        return new RevokeResponse(e.getCount(), e.getCreationDate(), e.getFundName(), e.getFundRevokeRefId(), e.getRefNo(),
                e.getRequestUniqueId(), e.getResultCode(), e.getResultMessage(), e.isSuccess());
    }
}
