/*
 * Reports the outcome of one invitation, read from JSON by Gson: a sent flag, the mobile number, a
 * status string, and status messages under the keys statusMessageEn and statusMessageFa. Instances
 * arrive inside the result list of InviteFriendsResponseEntity and expose their fields only
 * through getters.
 */
package com.renlelin.data.entity.user.inviteFriends;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class InvitationResultEntity implements BaseEntity {

    @SerializedName("invitationSent")
    private boolean invitationSent;

    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("status")
    private String status;

    @SerializedName("statusMessageEn")
    private String statusMessageEn;

    @SerializedName("statusMessageFa")
    private String statusMessageFa;

    public boolean isInvitationSent() {
        return invitationSent;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusMessageEn() {
        return statusMessageEn;
    }

    public String getStatusMessageFa() {
        return statusMessageFa;
    }
}
