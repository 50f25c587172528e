/*
 * Outcome for one invited mobile number: whether the invitation was sent, a status string, and the
 * messages statusMessageEn and statusMessageFa. All fields are set only by the constructor, with
 * no getters. InviteFriendsResponse holds a list of these.
 */
package com.renlelin.domain.model.user.inviteFriends;

import com.renlelin.domain.model.BaseDomainModel;

public class InvitationResult implements BaseDomainModel {
    private boolean invitationSent;
    private String mobileNo;
    private String status;
    private String statusMessageEn;
    private String statusMessageFa;

    public InvitationResult(boolean invitationSent, String mobileNo, String status, String statusMessageEn, String statusMessageFa) {
        this.invitationSent = invitationSent;
        this.mobileNo = mobileNo;
        this.status = status;
        this.statusMessageEn = statusMessageEn;
        this.statusMessageFa = statusMessageFa;
    }
}
