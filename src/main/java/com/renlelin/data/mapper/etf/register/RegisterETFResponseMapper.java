/*
 * Converts the ETF registration response entity into its domain form by copying four values:
 * unique id, available ETF amount, ETF cost and purchased ETF amount.
 */
package com.renlelin.data.mapper.etf.register;

import com.renlelin.data.entity.etf.register.RegisterETFResponseEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.etf.register.RegisterETFResponse;

import javax.inject.Inject;

public class RegisterETFResponseMapper implements DataLayerMapper<RegisterETFResponseEntity, RegisterETFResponse> {

    @Inject
    public RegisterETFResponseMapper() {
    }

    @Override
    public RegisterETFResponse toDomain(RegisterETFResponseEntity entity) {
        // Values pass through with no conversion. The constructor order is id, available amount,
        // cost, purchased amount, so a new field must go in its matching position.
        return new RegisterETFResponse(entity.getUniqueId(), entity.getAvailableETFAmount(), entity.getEtfCost(),
                entity.getPurchasedETFAmount());
    }

    @Override
    public RegisterETFResponseEntity toEntity(RegisterETFResponse item) {
        return null;
    }
}
