/*
 * Copies a transaction entity into a new domain model through setters, covering ids, source card,
 * date, status, type names in English and Farsi, result message, share URL and points.
 */
package com.renlelin.data.mapper.transaction;

import com.renlelin.data.entity.transaction.TransactionEntity;
import com.renlelin.domain.model.transaction.TransactionDomainModel;

import javax.inject.Inject;

public class TransactionMapper {

    @Inject
    public TransactionMapper() {
    }

    /**
     * Starts from an empty domain model and sets eleven fields one by one. A field left out here
     * keeps its default in the domain model. A null entity throws NullPointerException.
     */
    public TransactionDomainModel toDomain(TransactionEntity entity) {
        TransactionDomainModel domain = new TransactionDomainModel();
        domain.setId(entity.getId());
        domain.setRequestTraceId(entity.getRequestTraceId());
        domain.setRequestUniqueId(entity.getRequestUniqueId());
        domain.setSourceCardPan(entity.getSourceCardPan());
        domain.setTransactionDate(entity.getTransactionDate());
        domain.setTransactionStatus(entity.getTransactionStatus());
        domain.setTransactionTypeNameEn(entity.getTransactionTypeNameEn());
        domain.setTransactionTypeNameFa(entity.getTransactionTypeNameFa());
        domain.setResultMessage(entity.getResultMessage());
        domain.setShareUrl(entity.getShareUrl());
        domain.setPoints(entity.getPoints());
        return domain;
    }
}
