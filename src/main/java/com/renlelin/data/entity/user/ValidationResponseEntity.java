/*
 * Gson model of a validation response carrying a single token.
 */
package com.renlelin.data.entity.user;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class ValidationResponseEntity {
    @SerializedName("token")
    private String token;
}
