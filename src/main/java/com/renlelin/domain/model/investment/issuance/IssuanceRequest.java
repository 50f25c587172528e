/*
 * Carries a fund unique id and an amount for an issuance. amount is a boxed Long, so it can be
 * null.
 */
package com.renlelin.domain.model.investment.issuance;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class IssuanceRequest implements BaseDomainModel {
    private String fundUniqueId;
    private Long amount;
}
