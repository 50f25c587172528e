/*
 * Wraps a list of Pan entries; the no-argument constructor leaves the list null rather than empty,
 * so getCardDepositAndIbans may return null.
 */
package com.renlelin.domain.model.conversion;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

public class PanResponse implements BaseDomainModel {
    private List<Pan> cardDepositAndIbans;

    public PanResponse() {
    }

    public PanResponse(List<Pan> cardDepositAndIbans) {
        this.cardDepositAndIbans = cardDepositAndIbans;
    }

    public List<Pan> getCardDepositAndIbans() {
        return cardDepositAndIbans;
    }
}
