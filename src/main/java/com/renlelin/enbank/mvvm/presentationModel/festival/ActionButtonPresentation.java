/*
 * Immutable pair of a festival header button's label and its action URL, built by the festival
 * mapper from the response.
 */
package com.renlelin.enbank.mvvm.presentationModel.festival;

public class ActionButtonPresentation {

    private final String text;
    private final String actionUrl;

    public ActionButtonPresentation(String text, String actionUrl) {
        this.text = text;
        this.actionUrl = actionUrl;
    }

    public String getText() {
        return text;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
