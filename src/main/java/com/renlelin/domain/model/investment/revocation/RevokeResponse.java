/*
 * Reports a revocation outcome: a count, a creation date, the fund name, three reference ids, a
 * result code and message, and a success flag. The constructor takes these nine fields in field
 * order.
 */
package com.renlelin.domain.model.investment.revocation;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class RevokeResponse implements BaseDomainModel {
    private int count;
    private Long creationDate;
    private String fundName;
    private String fundRevokeRefId;
    private String refNo;
    private String requestUniqueId;
    private Long resultCode;
    private String resultMessage;
    private boolean success;
}
