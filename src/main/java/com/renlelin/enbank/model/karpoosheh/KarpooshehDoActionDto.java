/*
 * Request body for an action on an item: the chosen KarpooshehChangeStateEnum and an optional
 * note, both Gson-exposed and Java-Serializable.
 */
package com.renlelin.enbank.model.karpoosheh;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class KarpooshehDoActionDto implements Serializable {

    @Expose
    KarpooshehChangeStateEnum action;

    @Expose
    String note;

    public KarpooshehDoActionDto(KarpooshehChangeStateEnum action, String note) {
        this.action = action;
        this.note = note;
    }

    /**
     * Leaves note null, for actions sent without a note.
     */
    public KarpooshehDoActionDto(KarpooshehChangeStateEnum action) {
        this.action = action;
    }

    public KarpooshehChangeStateEnum getAction() {
        return action;
    }

    public String getNote() {
        return note;
    }
}
