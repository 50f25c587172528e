/*
 * Pairs a bill type code with its display name, both fixed at construction.
 */
package com.renlelin.domain.model.bill;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class BillTypeDomainModel implements BaseDomainModel {
    private String code;
    private String name;
}
