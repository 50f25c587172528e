/*
 * Lists the four outcomes an invitation attempt can report for one mobile number.
 */
package com.renlelin.enbank.model.invitefriend;

public enum InvitationStatus {
    InvitationSent,
    IsUser,
    InvitationSentRecently,
    FailedToSendMessage
}
