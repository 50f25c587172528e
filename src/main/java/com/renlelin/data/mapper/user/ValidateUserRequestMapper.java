/*
 * Maps a domain user validation request to its data entity, carrying the code, device details,
 * phone number and platform.
 */
package com.renlelin.data.mapper.user;

import com.renlelin.data.repository.dataSource.user.ValidateUserRequestEntity;
import com.renlelin.domain.model.user.ValidateUserRequest;

import javax.inject.Inject;

public class ValidateUserRequestMapper {

    @Inject
    public ValidateUserRequestMapper() {
    }

    /**
     * Values go in the order code, device id, device, phone number, platform. A null request
     * throws NullPointerException.
     */
    public ValidateUserRequestEntity toEntity(ValidateUserRequest request) {
        return new ValidateUserRequestEntity(request.getCode(), request.getDeviceId(), request.getDevice(),
                request.getPhoneNo(), request.getPlatform());
    }
}
