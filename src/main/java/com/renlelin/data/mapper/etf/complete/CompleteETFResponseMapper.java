/*
 * Copies the national code, name, iban owner name and amount of a complete-ETF answer into a
 * CompleteETFResponse, passed positionally in that order.
 */
package com.renlelin.data.mapper.etf.complete;

import com.renlelin.data.entity.etf.complete.CompleteETFResponseEntity;
import com.renlelin.domain.model.etf.complete.CompleteETFResponse;

import javax.inject.Inject;

public class CompleteETFResponseMapper {

    @Inject
    public CompleteETFResponseMapper() {
    }

    public CompleteETFResponse toDomain(CompleteETFResponseEntity entity) {
        return new CompleteETFResponse(entity.getNationalCode(), entity.getName(), entity.getIbanOwnerName(),
                entity.getAmount());
    }
}
