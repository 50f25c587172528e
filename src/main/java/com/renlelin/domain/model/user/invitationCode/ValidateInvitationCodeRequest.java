/*
 * Wraps one invitation code string, passed to the constructor and read back through
 * getInvitationCode.
 */
package com.renlelin.domain.model.user.invitationCode;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class ValidateInvitationCodeRequest implements BaseDomainModel {
    private String invitationCode;
}
