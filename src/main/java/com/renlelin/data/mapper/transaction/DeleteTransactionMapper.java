/*
 * Builds the request body entity for a transaction deletion from a domain DeleteTransaction.
 */
package com.renlelin.data.mapper.transaction;

import com.renlelin.data.entity.transaction.TransactionBodyEntity;
import com.renlelin.domain.model.transaction.DeleteTransaction;

import javax.inject.Inject;

public class DeleteTransactionMapper {

    @Inject
    public DeleteTransactionMapper() {
    }

    /**
     * Copies the reverse-delete flag, transaction id, from and to timestamps and resource type, in
     * the body constructor's argument order.
     */
    public TransactionBodyEntity toEntity(DeleteTransaction transaction) {
        return new TransactionBodyEntity(transaction.getReverseDelete(), transaction.getTransActionId(),
                transaction.getFromDateTimestamp(), transaction.getToDateTimestamp(), transaction.getResourceType());
    }
}
