/*
 * Carries operator code, bill id and payment id, in that constructor order, for a mobile bill info
 * lookup.
 */
package com.renlelin.domain.request.bill;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class GetMobileBillInfoRequest {
    private String operatorCode;
    private String billId;
    private String paymentId;
}
