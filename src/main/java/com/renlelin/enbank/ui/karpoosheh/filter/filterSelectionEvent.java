package com.renlelin.enbank.ui.karpoosheh.filter;

import com.renlelin.enbank.model.karpoosheh.KarpooshehState;

/**
 * Posted on the EventBus when the user picks a cartable state in the filter popup.
 */
public class filterSelectionEvent {
    private final KarpooshehState karpooshehState;

    public filterSelectionEvent(KarpooshehState karpooshehState) {
        this.karpooshehState = karpooshehState;
    }

    public KarpooshehState getKarpooshehState() {
        return karpooshehState;
    }
}
