/*
 * A mutable transaction record with setters. It holds id, date, request ids, source card pan,
 * status, En and Fa type names, result message, share url and points. points is boxed and may be
 * null, while id and transactionDate default to zero.
 */
package com.renlelin.domain.model.transaction;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TransactionDomainModel implements BaseDomainModel {
    private long id;
    private String requestTraceId;
    private String requestUniqueId;
    private String sourceCardPan;
    private long transactionDate;
    private String transactionStatus;
    private String transactionTypeNameEn;
    private String transactionTypeNameFa;
    private String resultMessage;
    private String shareUrl;
    private Integer points;
}
