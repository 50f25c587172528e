/*
 * Revoke request whose JSON body is units alone. fundUniqueId is transient, so Gson skips it and
 * callers read it through its getter.
 */
package com.renlelin.data.entity.investment.revocation;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public class RevokeRequestEntity {
    @Getter
    private transient String fundUniqueId;
    @SerializedName("units")
    private int units;
}
