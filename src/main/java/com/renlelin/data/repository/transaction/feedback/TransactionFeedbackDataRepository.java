/*
 * Submits transaction feedback to the online data source and reports only success or failure as a
 * Completable. The request's id travels as a separate argument alongside the mapped entity body.
 */
package com.renlelin.data.repository.transaction.feedback;

import com.renlelin.data.datasource.transaction.feedback.TransactionFeedbackOnlineDataSource;
import com.renlelin.data.mapper.transaction.feedback.TransactionFeedbackMapper;
import com.renlelin.domain.model.transaction.feedback.request.TransactionFeedbackRequest;
import com.renlelin.domain.repository.transaction.feedback.TransactionFeedbackRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class TransactionFeedbackDataRepository implements TransactionFeedbackRepository {
    private final TransactionFeedbackOnlineDataSource onlineDataSource;
    private final TransactionFeedbackMapper transactionFeedbackMapper;

    @Inject
    public TransactionFeedbackDataRepository(TransactionFeedbackOnlineDataSource onlineDataSource, TransactionFeedbackMapper transactionFeedbackMapper) {
        this.onlineDataSource = onlineDataSource;
        this.transactionFeedbackMapper = transactionFeedbackMapper;
    }

    @Override
    public Completable createTransactionFeedback(TransactionFeedbackRequest request) {
        // Both the request id and the mapped entity are computed when this method is called, not
        // on subscription. A null request therefore throws here, before any Completable is
        // returned.
        return onlineDataSource.createTransactionFeedback(request.getRequestId(), transactionFeedbackMapper.toEntity(request));
    }
}
