/*
 * Mutable holder for an active festival's banner URL, header, name and list of festival items. It
 * is filled through setters and read back through the matching getters.
 */
package com.renlelin.enbank.mvvm.presentationModel.festival;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.util.List;

public class ActiveFestivalPresentation implements PresentationModel{

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    private String bannerUrl;

    private HeaderPresentation header;

    /**
     * Starts null rather than empty, so readers must check for null until setItems runs. The
     * setter stores the given list reference as is.
     */
    private List<FestivalItemsPresentation> items = null;

    private String name;

    public HeaderPresentation getHeader() {
        return header;
    }

    public void setHeader(HeaderPresentation header) {
        this.header = header;
    }

    public List<FestivalItemsPresentation> getItems() {
        return items;
    }

    public void setItems(List<FestivalItemsPresentation> items) {
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
