package com.renlelin.enbank.model.login.bankLogin;

import com.google.gson.annotations.Expose;

/**
 * The answer to a client login: the token the later calls send.
 */
public class BankLoginResponse {
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
