package com.renlelin.enbank.model.transfer;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A co-owner of a joint deposit who can be asked to approve a multi-signature transfer; selected
 * marks the ones the user picked.
 */
public class Approver implements Serializable {
    @Expose
    private String id;
    @Expose
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
