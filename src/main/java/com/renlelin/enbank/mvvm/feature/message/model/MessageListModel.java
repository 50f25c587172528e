/*
 * Reduces an unread count to a badge flag: any count above zero shows the badge, and zero or less
 * hides it.
 */
package com.renlelin.enbank.mvvm.feature.message.model;

public class MessageListModel {

    private final int unreadCount;

    public MessageListModel(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isShowNewMessageBadge() {
        return unreadCount > 0;
    }
}
