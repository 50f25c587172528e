/*
 * Gson request body carrying a national code and the new username.
 */
package com.renlelin.data.entity.user;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class ChangeUsernameRequestEntity {
    @SerializedName("nationalCode")
    private String nationalCode;
    @SerializedName("newUsername")
    private String newUsername;
}
