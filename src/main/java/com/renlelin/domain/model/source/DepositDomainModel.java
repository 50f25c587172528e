/*
 * A mutable deposit record with setters. It holds a visibility flag, title, type, number, iban,
 * branch, balances and blocked amount, expiry and inauguration dates, unique id and owner type.
 * The boxed Long fields stay null until set.
 */
package com.renlelin.domain.model.source;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DepositDomainModel implements BaseDomainModel {
    private boolean visible;
    private String title;
    private String depositType;
    private String depositNumber;
    private String depositIban;
    private String branchName;
    private Long balance;
    private Long availableBalance;
    private Long blockedAmount;
    private Long expireDate;
    private String uniqueId;
    private Long inaugurationDate;
    private String depositOwnerType;
}
