/*
 * Returns a mobile number together with a nested TermBillInfo that holds shenaseGhabz,
 * shenasePardakht and an amount.
 */
package com.renlelin.domain.model.bill;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class MobileBillInfoResponseDomainModel implements BaseDomainModel {
    private String mobileNo;
    private TermBillInfo termBillInfo;

    /**
     * amount is a boxed Long, so it can be null.
     */
    @Getter
    @AllArgsConstructor
    public static class TermBillInfo {
        private String shenaseGhabz;
        private String shenasePardakht;
        private Long amount;
    }
}
