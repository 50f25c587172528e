package com.renlelin.domain.request.transaction;

import lombok.Getter;
import lombok.Setter;

/**
 * A payment from the resource with resourceUniqueId.
 */
@Getter
@Setter
public abstract class TransactionRequest {
    private String amount;
    private String resourceUniqueId;
    private String locationLongitude;
    private String locationLatitude;
}
