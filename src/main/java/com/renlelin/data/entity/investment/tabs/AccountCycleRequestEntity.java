/*
 * Plain holder for a fund id, a from/to date range as Long values and a transaction type, with no
 * JSON key names.
 */
package com.renlelin.data.entity.investment.tabs;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class AccountCycleRequestEntity {
    private String fundUniqueId;
    private Long fromDate;
    private Long toDate;
    private String transactionType;
}
