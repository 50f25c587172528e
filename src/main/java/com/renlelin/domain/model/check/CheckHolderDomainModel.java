/*
 * Mutable record of one check holder, with a name, a transfer-acceptance value and a last action
 * date; all three are plain strings, set and read without checks.
 */
package com.renlelin.domain.model.check;

import com.renlelin.domain.model.BaseDomainModel;

public class CheckHolderDomainModel implements BaseDomainModel {

    private String name;
    /**
     * acceptTransfer is held as a String rather than a boolean, so this class does not enforce its
     * allowed values.
     */
    private String acceptTransfer;
    private String lastActionDate;

    public void setAcceptTransfer(String acceptTransfer) {
        this.acceptTransfer = acceptTransfer;
    }

    public void setLastActionDate(String lastActionDate) {
        this.lastActionDate = lastActionDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAcceptTransfer() {
        return acceptTransfer;
    }

    public String getLastActionDate() {
        return lastActionDate;
    }
}
