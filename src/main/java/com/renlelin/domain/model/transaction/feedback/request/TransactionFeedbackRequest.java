/*
 * Mutable request carrying feedback text, an int rate and a request id. It is built with the
 * implicit no-argument constructor and filled through setters.
 */
package com.renlelin.domain.model.transaction.feedback.request;

import com.renlelin.domain.model.BaseDomainModel;

public class TransactionFeedbackRequest implements BaseDomainModel {
    private String feedback;
    /**
     * Because rate is a primitive int, it reads 0 until setRate is called. No range is enforced on
     * the value.
     */
    private int rate;
    private String requestId;

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getRate() {
        return rate;
    }

    public String getFeedback() {
        return feedback;
    }
}
