/*
 * Maps a domain ETF registration request to the entity used by the data layer, copying only birth
 * date and national code.
 */
package com.renlelin.data.mapper.etf.register;

import com.renlelin.data.entity.etf.register.RegisterETFRequestEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.etf.register.RegisterETFRequest;

import javax.inject.Inject;

public class RegisterETFRequestMapper implements DataLayerMapper<RegisterETFRequestEntity, RegisterETFRequest> {

    @Inject
    public RegisterETFRequestMapper() {
    }

    @Override
    public RegisterETFRequestEntity toEntity(RegisterETFRequest item) {
        // Argument order must match the entity constructor: birth date first, then national code.
        return new RegisterETFRequestEntity(item.getBirthDate(),
                item.getNationalCode());
    }

    @Override
    public RegisterETFRequest toDomain(RegisterETFRequestEntity entity) {
        return null;
    }
}
