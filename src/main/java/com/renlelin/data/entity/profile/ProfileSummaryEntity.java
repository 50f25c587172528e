/*
 * Gson model of the user's profile summary, with names, points and transaction counts, card id,
 * invitation codes, picture media id, phone number and other identifiers.
 */
package com.renlelin.data.entity.profile;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * This class has setters, so a parsed instance can be changed in place. The boxed Integer and
 * Boolean fields stay null when their keys are absent.
 */
@Getter
@Setter
public class ProfileSummaryEntity {
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("totalPoints")
    private Integer totalPoints;
    @SerializedName("transactionCount")
    private Integer transactionCount;
    @SerializedName("uniqueCardId")
    private String uniqueCardId;
    @SerializedName("invitationCode")
    private String invitationCode;
    @SerializedName("canNotBeInvited")
    private Boolean canNotBeInvited;
    @SerializedName("registeredInvitationCode")
    private String registeredInvitationCode;
    @SerializedName("profilePictureMediaUniqueId")
    private String profilePictureMediaUniqueId;
    @SerializedName("suggestionAnswerSeen")
    private Boolean suggestionAnswerSeen;
    @SerializedName("customerNumber")
    private String customerNumber;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("shahabId")
    private String shahabId;
}
