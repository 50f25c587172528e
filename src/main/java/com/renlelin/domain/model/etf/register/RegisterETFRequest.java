/*
 * Immutable input for an ETF registration, holding a birth date as a Long and a national code
 * string, both set in the constructor and read through getters.
 */
package com.renlelin.domain.model.etf.register;

import com.renlelin.domain.model.BaseDomainModel;

public class RegisterETFRequest implements BaseDomainModel {
    private Long birthDate;
    private String nationalCode;

    public RegisterETFRequest(Long birthDate, String nationalCode) {
        this.birthDate = birthDate;
        this.nationalCode = nationalCode;
    }

    public Long getBirthDate() {
        return birthDate;
    }

    public String getNationalCode() {
        return nationalCode;
    }
}
