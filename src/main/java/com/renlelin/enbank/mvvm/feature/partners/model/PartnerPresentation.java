/*
 * Immutable partner entry. Its title, description, link and icon URL are returned exactly as
 * passed to the constructor, with no null checks and no formatting.
 */
package com.renlelin.enbank.mvvm.feature.partners.model;

public class PartnerPresentation {

    private final String id;
    private final String title;
    private final String description;
    private final String url;
    private final boolean active;
    private final String iconUrl;

    public PartnerPresentation(String id, String title, String description, String url, boolean active, String iconUrl) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.url = url;
        this.active = active;
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
