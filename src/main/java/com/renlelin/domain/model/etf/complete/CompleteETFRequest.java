/*
 * Bundles an ETF unique id, total amount, count, iban, phone number and postal code. The
 * constructor takes them in that order.
 */
package com.renlelin.domain.model.etf.complete;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class CompleteETFRequest implements BaseDomainModel {
    private String etfUniqueId;
    private Long totalAmount;
    private int etfCount;
    private String iban;
    private String phoneNumber;
    private String postalCode;
}
