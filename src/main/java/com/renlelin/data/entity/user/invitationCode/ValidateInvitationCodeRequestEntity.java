/*
 * Gson request body that sends one invitation code.
 */
package com.renlelin.data.entity.user.invitationCode;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class ValidateInvitationCodeRequestEntity {
    @SerializedName("invitationCode")
    private String invitationCode;
}
