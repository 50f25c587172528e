/*
 * Server response to an invite-friends request: the common fields from BaseRestResponseType plus
 * one Gson-exposed InvitationResult per invited number.
 */
package com.renlelin.enbank.model.invitefriend;

import com.renlelin.enbank.model.SerializedList;
import com.renlelin.enbank.network.BaseRestResponseType;
import com.google.gson.annotations.Expose;

public class InviteFriendsResponse extends BaseRestResponseType {


    @Expose
    private SerializedList<InvitationResult> resultList;

    public SerializedList<InvitationResult> getResultList() {
        return resultList;
    }

    public void setResultList(SerializedList<InvitationResult> resultList) {
        this.resultList = resultList;
    }
}
