/*
 * Mutable record of one shown survey, holding its form id, display time and submitted flag.
 * SaveDisplayedSurveyObservable builds its preference keys and values from it. Unset fields
 * default to a null id, zero time and false.
 */
package com.renlelin.enbank.mvvm.feature.common.form.model.survey;

public class DisplayedSurveyPresentationModel {

    private String id;
    private long displayTime;
    private boolean submitted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(long displayTime) {
        this.displayTime = displayTime;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }
}
