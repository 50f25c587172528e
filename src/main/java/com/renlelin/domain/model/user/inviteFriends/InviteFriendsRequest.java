/*
 * Carries the mobile numbers to invite, which Gson serializes under invitedMobileNumbers.
 * UserRepository.inviteFriends takes this type and emits an InviteFriendsResponse.
 */
package com.renlelin.domain.model.user.inviteFriends;

import com.renlelin.domain.model.BaseDomainModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteFriendsRequest implements BaseDomainModel {
    @SerializedName("invitedMobileNumbers")
    private List<String> invitedMobileNumbers;

    /**
     * The list is stored by reference, with no copy and no null or duplicate check.
     */
    public InviteFriendsRequest(List<String> invitedMobileNumbers) {
        this.invitedMobileNumbers = invitedMobileNumbers;
    }

    public List<String> getInvitedMobileNumbers() {
        return invitedMobileNumbers;
    }
}
