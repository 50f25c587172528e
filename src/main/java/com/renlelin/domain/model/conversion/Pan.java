/*
 * Groups a deposit owner name, an iban and a deposit number. The constructor sets them once, in
 * that order.
 */
package com.renlelin.domain.model.conversion;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Pan implements BaseDomainModel {
    private String depositOwnerName;
    private String iban;
    private String depositNumber;
}
