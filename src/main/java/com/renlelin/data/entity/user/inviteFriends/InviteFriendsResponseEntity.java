/*
 * Receives the invite response, parsing the resultList key into InvitationResultEntity items. The
 * getter returns null if the key was absent.
 */
package com.renlelin.data.entity.user.inviteFriends;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteFriendsResponseEntity implements BaseEntity {

    @SerializedName("resultList")
    private List<InvitationResultEntity> resultList;

    public List<InvitationResultEntity> getResultList() {
        return resultList;
    }
}
