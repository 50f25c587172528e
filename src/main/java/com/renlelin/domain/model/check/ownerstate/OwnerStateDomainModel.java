/*
 * Domain result of an owner-state inquiry: an onGoing integer and a list of per-owner entries. The
 * setter stores the caller's list reference, so later changes to that list show through.
 */
package com.renlelin.domain.model.check.ownerstate;

import java.util.List;

public class OwnerStateDomainModel {

    private int onGoing;
    private List<OwnerInfoDomainModel> ownersInfo;

    public int getOnGoing() {
        return onGoing;
    }

    public List<OwnerInfoDomainModel> getOwnersInfo() {
        return ownersInfo;
    }

    public void setOnGoing(int onGoing) {
        this.onGoing = onGoing;
    }

    public void setOwnersInfo(List<OwnerInfoDomainModel> ownersInfo) {
        this.ownersInfo = ownersInfo;
    }
}
