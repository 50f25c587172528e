/*
 * Carries whether an invitation was accepted, together with a notification id.
 */
package com.renlelin.domain.model.profile;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class UpdateProfileInvitationRequest implements BaseDomainModel {
    private boolean accepted;
    private String notificationId;
}
