package com.renlelin.domain.model.payment.submitNewAccount;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * amount is null when the whole balance is adjusted (unlimited).
 */
@Getter
@AllArgsConstructor
public class adjustNewDepositRequest implements BaseDomainModel {
    private Long amount;
    private String depositUniqueId;
    private boolean unlimited;
}
