/*
 * Lists of operator names and package types, plus an id that sits outside the SerializedName
 * mapping and has its own getter and setter.
 */
package com.renlelin.data.entity.pack;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableInternetPackageOperatorEntity implements BaseEntity {

    @SerializedName("operators")
    private List<String> operators;
    @SerializedName("packageTypes")
    private List<String> packageTypes;
    /**
     * No annotation, yet Gson still maps non-transient fields by their names, so a JSON key id
     * would fill it; the constructor leaves it null until setId is called.
     */
    private Long id;

    public AvailableInternetPackageOperatorEntity(List<String> operators, List<String> packageTypes) {
        this.operators = operators;
        this.packageTypes = packageTypes;
    }

    public List<String> getOperators() {
        return operators;
    }

    public List<String> getPackageTypes() {
        return packageTypes;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
