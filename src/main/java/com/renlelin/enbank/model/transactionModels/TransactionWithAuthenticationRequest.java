/*
 * Request for a transaction that needs card authentication, adding a second password, CVV2 and
 * expiry date to the tracker and password held by TransactionRequest. Constructors fill any subset
 * of these and pass null to the parent when the tracker and password are absent. toHashMap
 * flattens everything into one string map.
 */
package com.renlelin.enbank.model.transactionModels;

import com.renlelin.enbank.ui.services.transactionRequestCreator.AuthenticationParams;
import com.google.gson.annotations.Expose;

import java.util.HashMap;

public class TransactionWithAuthenticationRequest extends TransactionRequest {
    @Expose
    private String secondPassword;
    @Expose
    private String cvv2;
    @Expose
    private String expDate;

    public TransactionWithAuthenticationRequest(String secondPassword, String cvv2, String expDate, String tracker, String password) {
        super(tracker, password);
        this.secondPassword = secondPassword;
        this.cvv2 = cvv2;
        this.expDate = expDate;
    }

    public TransactionWithAuthenticationRequest(String secondPassword, String cvv2, String expDate) {
        super(null, null);
        this.secondPassword = secondPassword;
        this.cvv2 = cvv2;
        this.expDate = expDate;
    }

    /**
     * Copies the three values out of the params, which must be non-null.
     */
    public TransactionWithAuthenticationRequest(AuthenticationParams authenticationParams) {
        super(null, null);
        secondPassword = authenticationParams.getSecondPassword();
        cvv2 = authenticationParams.getCvv2();
        expDate = authenticationParams.getExpDate();
    }

    public TransactionWithAuthenticationRequest(AuthenticationParams authenticationParams, String tracker, String password) {
        super(tracker, password);
        secondPassword = authenticationParams.getSecondPassword();
        cvv2 = authenticationParams.getCvv2();
        expDate = authenticationParams.getExpDate();
    }

    /**
     * Leaves all three authentication fields null, so toHashMap maps their keys to null values.
     */
    public TransactionWithAuthenticationRequest(String tracker, String password) {
        super(tracker, password);

    }

    public TransactionWithAuthenticationRequest() {
        super(null, null);
    }

    public String getSecondPassword() {
        return secondPassword;
    }

    public void setSecondPassword(String secondPassword) {
        this.secondPassword = secondPassword;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    @Override
    public HashMap<String, String> toHashMap() {
        // The second password is sent under the key "pin". Parent entries are added last, so on a
        // key clash the parent's value replaces any of these three.
        HashMap<String, String> base = new HashMap<>();
        base.put("pin", secondPassword);
        base.put("cvv2", cvv2);
        base.put("expDate", expDate);
        base.putAll(super.toHashMap());
        return base;
    }
}
