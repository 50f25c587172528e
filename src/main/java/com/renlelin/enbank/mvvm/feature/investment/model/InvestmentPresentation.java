/*
 * Holds the display data for one investment item. Values are set once through the constructor and
 * read back through getters, and no setters exist.
 */
package com.renlelin.enbank.mvvm.feature.investment.model;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class InvestmentPresentation implements PresentationModel {
    private String fundType;
    private IconPresentation iconPresentation;
    private String name;
    private boolean isEnable;
    private String uniqueId;
    private String description;

    /**
     * Each argument lands in the field of the same name in the order given, with no checks, so a
     * null passed here comes back from the matching getter.
     */
    public InvestmentPresentation(String fundType, IconPresentation iconPresentation, String name, boolean isEnable, String uniqueId, String description) {
        this.fundType = fundType;
        this.iconPresentation = iconPresentation;
        this.name = name;
        this.isEnable = isEnable;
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
