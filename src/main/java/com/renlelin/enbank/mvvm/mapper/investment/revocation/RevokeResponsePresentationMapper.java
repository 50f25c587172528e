/*
 * Maps a revocation result from the domain to its presentation by passing its nine fields straight
 * to the RevokeResponsePresentation constructor, with nothing computed or defaulted; the reverse
 * direction throws UnsupportedOperationException.
 */
package com.renlelin.enbank.mvvm.mapper.investment.revocation;

import com.renlelin.domain.model.investment.revocation.RevokeResponse;
import com.renlelin.enbank.mvvm.feature.investment.model.revocation.RevokeResponsePresentation;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;

import javax.inject.Inject;

public class RevokeResponsePresentationMapper implements PresentationLayerMapper<RevokeResponsePresentation, RevokeResponse> {

    @Inject
    public RevokeResponsePresentationMapper() {
    }

    @Override
    public RevokeResponse toDomain(RevokeResponsePresentation presentation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public RevokeResponsePresentation toPresentation(RevokeResponse domain) {
        // Arguments are positional and follow the constructor's parameter order, so any reordering
        // of those parameters must be matched here.
        return new RevokeResponsePresentation(domain.getCount(), domain.getCreationDate(), domain.getFundName(),
                domain.getFundRevokeRefId(), domain.getRefNo(), domain.getRequestUniqueId(), domain.getResultCode(),
                domain.getResultMessage(), domain.isSuccess());
    }
}
