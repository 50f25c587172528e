/*
 * Maps a domain transaction feedback request to its entity, carrying the feedback text and the
 * rate.
 */
package com.renlelin.data.mapper.transaction.feedback;

import com.renlelin.data.entity.transaction.feedback.TransactionFeedbackRequestEntity;
import com.renlelin.domain.model.transaction.feedback.request.TransactionFeedbackRequest;

import javax.inject.Inject;

public class TransactionFeedbackMapper {

    @Inject
    public TransactionFeedbackMapper() {
    }

    /**
     * Both values are passed as given, with no range check on the rate and no null check on the
     * request.
     */
    public TransactionFeedbackRequestEntity toEntity(TransactionFeedbackRequest request) {
        return new TransactionFeedbackRequestEntity(request.getFeedback(), request.getRate());
    }
}
