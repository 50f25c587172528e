/*
 * Value holder for one investment entry: fund type, icon, name, enabled flag, unique id and
 * description, all fixed at construction.
 */
package com.renlelin.enbank.mvvm.presentationModel.investment;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class InvestmentPresentation implements PresentationModel {
    private String fundType;
    private IconPresentation iconPresentation;
    private String name;
    /**
     * Set by the constructor, but no getter for it is declared in this class.
     */
    private boolean enabled;
    private String uniqueId;
    private String description;

    /**
     * Takes six positional parameters, four of them String, so swapping fundType, name, uniqueId
     * or description still compiles but mixes up the values.
     */
    public InvestmentPresentation(String fundType, IconPresentation iconPresentation, String name, boolean enabled, String uniqueId, String description) {
        this.fundType = fundType;
        this.iconPresentation = iconPresentation;
        this.name = name;
        this.enabled = enabled;
        this.uniqueId = uniqueId;
        this.description = description;
    }

    public String getFundType() {
        return fundType;
    }

    public String getName() {
        return name;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public IconPresentation getIconPresentation() {
        return iconPresentation;
    }

    public String getDescription() {
        return description;
    }
}
