/*
 * Gson request body for a profile update, carrying a first name, a last name and a picture unique
 * id.
 */
package com.renlelin.data.entity.profile;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class UpdateProfileRequestEntity {
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("pictureUniqueId")
    private String pictureUniqueId;
}
