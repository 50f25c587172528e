/*
 * Immutable holder of a single preview image URL, returned exactly as given.
 */
package com.renlelin.enbank.mvvm.feature.investment.model;

public class IconPresentation {

    private final String previewUrl;

    public IconPresentation(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
