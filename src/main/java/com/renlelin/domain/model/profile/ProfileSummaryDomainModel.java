/*
 * A mutable profile summary with setters. It holds names, points, transaction count, card id,
 * invitation codes, picture media id, contact and customer details, and flags. The Integer and
 * Boolean fields are boxed, so each stays null until set.
 */
package com.renlelin.domain.model.profile;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProfileSummaryDomainModel implements BaseDomainModel {
    private String firstName;
    private String lastName;
    private Integer totalPoints;
    private Integer transactionCount;
    private String uniqueCardId;
    private String invitationCode;
    private Boolean canNotBeInvited;
    private String registeredInvitationCode;
    private String profilePictureMediaUniqueId;
    private Boolean suggestionAnswerSeen;
    private String customerNumber;
    private String phoneNumber;
    private String shahabId;
}
