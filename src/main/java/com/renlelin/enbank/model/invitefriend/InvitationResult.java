/*
 * Describes the outcome of inviting one mobile number: whether the invitation was sent, the
 * number, an InvitationStatus, and English and Persian status messages, all exposed to Gson.
 * getMockInvitationResults builds a SerializedList of placeholder entries through the setters,
 * using fixed messages and values passed through MockUtils.pickOne.
 */
package com.renlelin.enbank.model.invitefriend;

import com.renlelin.enbank.model.SerializedList;
import com.renlelin.enbank.util.MockUtils;
import com.google.gson.annotations.Expose;

public class InvitationResult {


    @Expose
    private boolean invitationSent;
    @Expose
    private String mobileNo;
    @Expose
    private InvitationStatus status;
    @Expose
    private String statusMessageEn;
    @Expose
    private String statusMessageFa;

    /**
     * Returns exactly count entries. A count of zero or less never runs the loop, so the result is
     * an empty list.
     */
    public static SerializedList<InvitationResult> getMockInvitationResults(int count) {
        SerializedList<InvitationResult> list = new SerializedList<>();
        for (int i = 0; i < count; i++) {
            InvitationResult invitationResult = new InvitationResult();

            invitationResult.setInvitationSent(true);
            // The nine fixed digits plus a two-character suffix give an eleven-character number;
            // for example, "091200000" + "23" gives "09120000023".
            invitationResult.setMobileNo("091200000"
                    + MockUtils.pickOne(new String[]{"23", "33", "32", "62", "12", "63"}));
            // The status is taken from an array of all four InvitationStatus values, independently
            // of invitationSent, which stays true for every entry.
            invitationResult.setStatus(MockUtils.pickOne(new InvitationStatus[]{InvitationStatus.InvitationSent,
                    InvitationStatus.FailedToSendMessage,
                    InvitationStatus.InvitationSentRecently,
                    InvitationStatus.IsUser}));
            invitationResult.setStatusMessageEn("This is a mock status");
            invitationResult.setStatusMessageFa("این یه وضعیت ماک است!");

            list.add(invitationResult);
        }
        return list;
    }

    public boolean isInvitationSent() {
        return invitationSent;
    }

    public void setInvitationSent(boolean invitationSent) {
        this.invitationSent = invitationSent;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public InvitationStatus getStatus() {
        return status;
    }

    public void setStatus(InvitationStatus status) {
        this.status = status;
    }

    public String getStatusMessageEn() {
        return statusMessageEn;
    }

    public void setStatusMessageEn(String statusMessageEn) {
        this.statusMessageEn = statusMessageEn;
    }

    public String getStatusMessageFa() {
        return statusMessageFa;
    }

    public void setStatusMessageFa(String statusMessageFa) {
        this.statusMessageFa = statusMessageFa;
    }
}
