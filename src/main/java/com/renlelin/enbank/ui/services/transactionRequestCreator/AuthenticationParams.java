/*
 * Holds the three values a card authentication needs: second password, CVV2 and expiry date. They
 * are set once in the constructor and afterwards only read through getters.
 */
package com.renlelin.enbank.ui.services.transactionRequestCreator;

public class AuthenticationParams {

    private String secondPassword;
    private String cvv2;
    private String expDate;

    public AuthenticationParams(String secondPassword, String cvv2, String expDate) {
        this.secondPassword = secondPassword;
        this.cvv2 = cvv2;
        this.expDate = expDate;
    }

    public String getSecondPassword() {
        return secondPassword;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getExpDate() {
        return expDate;
    }
}
