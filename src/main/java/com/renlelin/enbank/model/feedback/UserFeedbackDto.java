package com.renlelin.enbank.model.feedback;

import com.renlelin.enbank.model.userFeedBack.FeedBackSubject;
import com.google.gson.annotations.Expose;

/**
 * Feedback the user sends: its subject and text. The server answers with the stored feedback and
 * a message to show.
 */
public class UserFeedbackDto {
    @Expose
    private FeedBackSubject subject;
    @Expose
    private String text;
    @Expose
    private String message;

    public void setSubject(FeedBackSubject subject) {
        this.subject = subject;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMessage() {
        return message;
    }
}
