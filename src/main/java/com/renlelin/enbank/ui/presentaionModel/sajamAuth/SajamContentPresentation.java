package com.renlelin.enbank.ui.presentaionModel.sajamAuth;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

/**
 * Holds a single signal URL string, passed through as given.
 */
public class SajamContentPresentation implements PresentationModel {
    private String signalUrl;

    public SajamContentPresentation(String signalUrl) {
        this.signalUrl = signalUrl;
    }

    public String getSignalUrl() {
        return signalUrl;
    }
}
