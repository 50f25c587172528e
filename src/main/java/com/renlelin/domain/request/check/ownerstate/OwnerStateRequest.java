/*
 * Mutable parameter object carrying the sayadId that OwnerStateUseCase passes to the repository.
 */
package com.renlelin.domain.request.check.ownerstate;

public class OwnerStateRequest {

    private String sayadId;

    public OwnerStateRequest(String sayadId) {
        this.sayadId = sayadId;
    }

    public String getSayadId() {
        return sayadId;
    }

    public void setSayadId(String sayadId) {
        this.sayadId = sayadId;
    }
}
