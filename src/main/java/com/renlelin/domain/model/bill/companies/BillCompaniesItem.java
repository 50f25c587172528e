/*
 * Pairs a bill company code with the company name. Both are set once through the constructor.
 */
package com.renlelin.domain.model.bill.companies;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class BillCompaniesItem implements BaseDomainModel {
    private String code;
    private String companyName;
}
