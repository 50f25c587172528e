/*
 * Mutable bean for a user's card. It holds the bank name, pan, an expiry string, ownerNameEn and
 * ownerNameFa, a title, an IBAN string for the card's main deposit, and two flags: default and
 * has-deposit. Instances start empty and are filled through setters. Each setter is a plain field
 * assignment with no validation.
 */
package com.renlelin.domain.model.source;

import com.renlelin.domain.model.BaseDomainModel;

import javax.inject.Inject;

public class UserCard implements BaseDomainModel {
    private String bankName;
    /**
     * Primitive booleans default to false, so a card that was never set up reads as not default
     * and as having no deposit.
     */
    private boolean defaultCard;
    private String expDate;
    private String ownerNameEn;
    private String ownerNameFa;
    /**
     * The pan and the expiry are free-form Strings. The setters store any value, including null or
     * an empty string, as given.
     */
    private String pan;
    private String uniqueId;
    private String cardMainDepositIban;
    private String title;
    private boolean cardHasDeposit;

    @Inject
    public UserCard() {
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getOwnerNameEn() {
        return ownerNameEn;
    }

    public void setOwnerNameEn(String ownerNameEn) {
        this.ownerNameEn = ownerNameEn;
    }

    public String getOwnerNameFa() {
        return ownerNameFa;
    }

    public void setOwnerNameFa(String ownerNameFa) {
        this.ownerNameFa = ownerNameFa;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getCardMainDepositIban() {
        return cardMainDepositIban;
    }

    public void setCardMainDepositIban(String cardMainDepositIban) {
        this.cardMainDepositIban = cardMainDepositIban;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCardHasDeposit() {
        return cardHasDeposit;
    }

    public void setCardHasDeposit(boolean cardHasDeposit) {
        this.cardHasDeposit = cardHasDeposit;
    }

}
