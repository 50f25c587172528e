/*
 * Carries a code with device id, device, phone number and platform, passed to the constructor in
 * exactly that field order.
 */
package com.renlelin.domain.model.user;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class ValidateUserRequest implements BaseDomainModel {
    private String code;
    private String deviceId;
    private String device;
    private String phoneNo;
    private String platform;
}
