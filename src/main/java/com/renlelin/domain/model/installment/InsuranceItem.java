/*
 * Immutable description of one insurance policy, built through a single eight-argument constructor
 * and read through getters; InsuranceList holds a list of these.
 */
package com.renlelin.domain.model.installment;

import com.renlelin.domain.model.BaseDomainModel;

public class InsuranceItem implements BaseDomainModel {
    private String insuranceNo;
    private int insuranceId;
    private int insurerCode;
    /**
     * issueDate is kept as the String it was given, without parsing.
     */
    private String issueDate;
    private String insurerName;
    private int issueCode;
    private String customerName;
    private String issueLocation;

    /**
     * The three ints (insuranceId, insurerCode and issueCode) and the five Strings are matched by
     * position only, so passing two values of the same type in swapped order still compiles; check
     * each call against this signature.
     */
    public InsuranceItem(String insuranceNo, int insuranceId, int insurerCode, String issueDate, String insurerName, int issueCode, String customerName, String issueLocation) {
        this.insuranceNo = insuranceNo;
        this.insuranceId = insuranceId;
        this.insurerCode = insurerCode;
        this.issueDate = issueDate;
        this.insurerName = insurerName;
        this.issueCode = issueCode;
        this.customerName = customerName;
        this.issueLocation = issueLocation;
    }

    public String getInsuranceNo() {
        return insuranceNo;
    }

    public int getInsuranceId() {
        return insuranceId;
    }

    public int getInsurerCode() {
        return insurerCode;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getInsurerName() {
        return insurerName;
    }

    public int getIssueCode() {
        return issueCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getIssueLocation() {
        return issueLocation;
    }
}
