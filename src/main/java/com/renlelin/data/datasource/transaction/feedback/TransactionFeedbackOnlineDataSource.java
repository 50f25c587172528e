/*
 * Declares a remote call that submits feedback for the transaction with the given id; the
 * Completable signals only completion or error.
 */
package com.renlelin.data.datasource.transaction.feedback;

import com.renlelin.data.entity.transaction.feedback.TransactionFeedbackRequestEntity;

import io.reactivex.Completable;

public interface TransactionFeedbackOnlineDataSource {

    Completable createTransactionFeedback(String transactionId, TransactionFeedbackRequestEntity transactionFeedbackRequestEntity);

}
