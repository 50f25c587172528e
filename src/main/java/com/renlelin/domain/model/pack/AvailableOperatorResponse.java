/*
 * Carries two parallel string lists, operators and package types, set by the constructor. Each
 * getter returns the stored list reference itself, so a caller that edits a returned list changes
 * this object's contents too.
 */
package com.renlelin.domain.model.pack;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

public class AvailableOperatorResponse implements BaseDomainModel {

    private List<String> operators;

    private List<String> packageTypes;

    public AvailableOperatorResponse(List<String> operators, List<String> packageTypes) {
        this.operators = operators;
        this.packageTypes = packageTypes;
    }

    public List<String> getOperators() {
        return operators;
    }

    public List<String> getPackageTypes() {
        return packageTypes;
    }
}
