/*
 * Holds whether an active festival exists, the active festival's details and a text for the
 * inactive case. Values are fixed by the constructor because there are no setters.
 */
package com.renlelin.enbank.mvvm.presentationModel.festival;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class FestivalPresentation implements PresentationModel {

    private ActiveFestivalPresentation activeFestival;
    /**
     * A boxed Boolean, so it can be null, as after the no-argument constructor; unboxing it in a
     * condition would then throw NullPointerException.
     */
    private Boolean activeFestivalExists;
    private String inactiveText;

    /**
     * Leaves all three fields null, and with no setters such an instance stays empty.
     */
    public FestivalPresentation(){
    }

    public FestivalPresentation(ActiveFestivalPresentation activeFestival, Boolean activeFestivalExists, String inactiveText) {
        this.activeFestival = activeFestival;
        this.activeFestivalExists = activeFestivalExists;
        this.inactiveText = inactiveText;
    }

    public ActiveFestivalPresentation getActiveFestival() {
        return activeFestival;
    }

    public Boolean getActiveFestivalExists() {
        return activeFestivalExists;
    }

    public String getInactiveText() {
        return inactiveText;
    }
}
