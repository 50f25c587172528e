/*
 * Presentation wrapper that holds one Message and returns that same instance.
 */
package com.renlelin.enbank.mvvm.feature.message.model;

import com.renlelin.enbank.model.message.Message;

public class MessageModel {

    private final Message message;

    public MessageModel(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
