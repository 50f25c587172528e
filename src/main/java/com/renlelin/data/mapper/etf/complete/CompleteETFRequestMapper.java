/*
 * Builds the complete-ETF request entity by passing the request's six values positionally to the
 * entity constructor, so both argument orders must stay matched.
 */
package com.renlelin.data.mapper.etf.complete;

import com.renlelin.data.entity.etf.complete.CompleteETFRequestEntity;
import com.renlelin.domain.model.etf.complete.CompleteETFRequest;

import javax.inject.Inject;

public class CompleteETFRequestMapper {

    @Inject
    public CompleteETFRequestMapper() {
    }

    public CompleteETFRequestEntity toEntity(CompleteETFRequest request) {
        return new CompleteETFRequestEntity(request.getEtfUniqueId(), request.getTotalAmount(), request.getEtfCount(),
                request.getIban(), request.getPhoneNumber(), request.getPostalCode());
    }
}
