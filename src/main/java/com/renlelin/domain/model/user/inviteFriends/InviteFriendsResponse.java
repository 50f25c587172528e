/*
 * Per-number results of UserRepository.inviteFriends, kept as a list of InvitationResult under the
 * Gson name resultList. The list is set by the constructor, and there is no getter.
 */
package com.renlelin.domain.model.user.inviteFriends;

import com.renlelin.domain.model.BaseDomainModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteFriendsResponse implements BaseDomainModel {
    @SerializedName("resultList")
    private List<InvitationResult> resultList;

    public InviteFriendsResponse(List<InvitationResult> resultList) {
        this.resultList = resultList;
    }
}
