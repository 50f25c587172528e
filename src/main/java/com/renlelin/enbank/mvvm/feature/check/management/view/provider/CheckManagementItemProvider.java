/*
 * Builds one model per CheckServiceType constant, in declaration order. Each call returns a new
 * mutable list that the caller may change without affecting later calls.
 */
package com.renlelin.enbank.mvvm.feature.check.management.view.provider;

import com.renlelin.enbank.mvvm.feature.check.management.model.CheckServiceModel;
import com.renlelin.enbank.mvvm.feature.check.management.model.CheckServiceType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CheckManagementItemProvider {

    @Inject
    public CheckManagementItemProvider() {
    }

    public List<CheckServiceModel> getCheckFeatures() {
        List<CheckServiceModel> features = new ArrayList<>();
        for (CheckServiceType type : CheckServiceType.values()) {
            features.add(new CheckServiceModel(type));
        }
        return features;
    }
}
