/*
 * Carries one multi-signature transfer through the screens that build it. The constructor fixes
 * the transfer uuid, source deposit, destination deposit and amount. The approver list, expiry
 * date and request title start as null and are filled in by setters as later screens collect them.
 * The preview activities pass it between screens as a Gson JSON string in an Intent extra, so each
 * screen works on its own deserialized instance.
 */
package com.renlelin.enbank.ui.services.transfer.MultiSignTransfer;

import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.transfer.ApproverList;

import java.io.Serializable;
import java.util.Date;

public class AddMultiSignTransferModel implements Serializable {

    private String transferUuid;
    private Deposit sourceDeposit;
    private DestinationDeposit destinationDeposit;
    /**
     * Kept as the raw digit string; screens format it with Utils.addThousandSeparator only when
     * showing it.
     */
    private String amount;
    /**
     * Null until the first preview screen stores the server's approver list here; the second
     * preview reads it without a null check.
     */
    private ApproverList approverList;
    private Date expireDate;
    private String requestTitle;

    public AddMultiSignTransferModel(String transferUuid, Deposit sourceDeposit, DestinationDeposit destinationDeposit, String amount) {
        this.transferUuid = transferUuid;
        this.sourceDeposit = sourceDeposit;
        this.destinationDeposit = destinationDeposit;
        this.amount = amount;
    }

    public String getTransferUuid() {
        return transferUuid;
    }

    public Deposit getSourceDeposit() {
        return sourceDeposit;
    }

    public DestinationDeposit getDestinationDeposit() {
        return destinationDeposit;
    }

    public String getAmount() {
        return amount;
    }

    public ApproverList getApproverList() {
        return approverList;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public String getRequestTitle() {
        return requestTitle;
    }

    public void setApproverList(ApproverList approverList) {
        this.approverList = approverList;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public void setRequestTitle(String requestTitle) {
        this.requestTitle = requestTitle;
    }
}
