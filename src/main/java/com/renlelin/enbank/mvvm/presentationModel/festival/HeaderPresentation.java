/*
 * Immutable festival header with a title, a subtext and action buttons. The festival mapper always
 * passes a non-null button list, which may be empty. The list is stored as given, so changes made
 * by whoever holds it show through getActionButtons().
 */
package com.renlelin.enbank.mvvm.presentationModel.festival;

import java.util.List;

public class HeaderPresentation {

    private final String title;
    private final String subText;
    private final List<ActionButtonPresentation> actionButtons;

    public HeaderPresentation(String title, String subText, List<ActionButtonPresentation> actionButtons) {
        this.title = title;
        this.subText = subText;
        this.actionButtons = actionButtons;
    }

    public String getTitle() {
        return title;
    }

    public String getSubText() {
        return subText;
    }

    public List<ActionButtonPresentation> getActionButtons() {
        return actionButtons;
    }
}
