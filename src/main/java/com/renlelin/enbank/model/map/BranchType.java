package com.renlelin.enbank.model.map;

import com.google.gson.annotations.Expose;

/**
 * Whether a branch entry is a bank branch ("Bank") or an ATM ("ATM").
 */
public class BranchType {
    @Expose
    private String type;

    public BranchType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
