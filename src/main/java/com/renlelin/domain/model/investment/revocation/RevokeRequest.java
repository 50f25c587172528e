/*
 * Names a fund by unique id and gives the number of units as a primitive int, which cannot be
 * null.
 */
package com.renlelin.domain.model.investment.revocation;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class RevokeRequest implements BaseDomainModel {
    private String fundUniqueId;
    private int units;
}
