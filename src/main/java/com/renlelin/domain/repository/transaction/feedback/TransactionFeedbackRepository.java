/*
 * Declares transaction feedback submission as a Completable, which signals only success or error,
 * never a value.
 */
package com.renlelin.domain.repository.transaction.feedback;

import com.renlelin.domain.model.transaction.feedback.request.TransactionFeedbackRequest;

import io.reactivex.Completable;

public interface TransactionFeedbackRepository {

    Completable createTransactionFeedback(TransactionFeedbackRequest transactionFeedbackRequest);

}
