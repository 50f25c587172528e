/*
 * Wraps the mobile numbers to invite in a request body that Gson writes under
 * invitedMobileNumbers. The list is kept as passed, not copied.
 */
package com.renlelin.data.entity.user.inviteFriends;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteFriendsRequestEntity implements BaseEntity{

    @SerializedName("invitedMobileNumbers")
    private List<String> invitedMobileNumbers;

    public InviteFriendsRequestEntity(List<String> invitedMobileNumbers) {
        this.invitedMobileNumbers = invitedMobileNumbers;
    }
}
