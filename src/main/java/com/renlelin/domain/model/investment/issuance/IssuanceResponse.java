/*
 * Holds the single unique id returned for a fund issuance.
 */
package com.renlelin.domain.model.investment.issuance;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class IssuanceResponse implements BaseDomainModel {
    private String fundIssuanceUniqueId;
}
