/*
 * Returns a national code, a name, an iban owner name and an amount. amount is a boxed Long and
 * may be null.
 */
package com.renlelin.domain.model.etf.complete;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class CompleteETFResponse implements BaseDomainModel {
    private String nationalCode;
    private String name;
    private String ibanOwnerName;
    private Long amount;
}
