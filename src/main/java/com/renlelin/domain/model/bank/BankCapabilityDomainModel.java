/*
 * Pairs an app service name with a flag that says whether it is enabled for a bank. Both values
 * are fixed at construction.
 */
package com.renlelin.domain.model.bank;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class BankCapabilityDomainModel implements BaseDomainModel {
    private boolean enabled;
    private String appService;
}
