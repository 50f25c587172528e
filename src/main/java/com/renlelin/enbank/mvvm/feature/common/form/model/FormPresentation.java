/*
 * Holds a form's id, title and sections, and can travel in a Parcel. Parceling writes the section
 * list as one Serializable, so the section class and everything it holds must be serializable. The
 * parcel constructor must read id, title, then sections, in the same order writeToParcel writes
 * them.
 */
package com.renlelin.enbank.mvvm.feature.common.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A form loaded by type (for example the survey). It is enabled when at least one section is.
 */
public class FormPresentation implements Parcelable {

    private final String id;
    private final String title;
    private final ArrayList<FormSectionPresentation> formSections;

    public FormPresentation(String id, String title, List<FormSectionPresentation> formSections) {
        this.id = id;
        this.title = title;
        // Copies the caller's list, so later changes to it do not reach the form; a null list
        // throws NullPointerException here.
        this.formSections = new ArrayList<>(formSections);
    }

    @SuppressWarnings("unchecked")
    protected FormPresentation(Parcel in) {
        id = in.readString();
        title = in.readString();
        formSections = (ArrayList<FormSectionPresentation>) in.readSerializable();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the internal list itself, so changes made through it are visible to isEnabled and to
     * parceling.
     */
    public List<FormSectionPresentation> getFormSections() {
        return formSections;
    }

    /**
     * An empty section list gives false.
     */
    public boolean isEnabled() {
        for (FormSectionPresentation section : formSections) {
            if (section.isEnabled()) return true;
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeSerializable(formSections);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FormPresentation> CREATOR = new Creator<FormPresentation>() {
        @Override
        public FormPresentation createFromParcel(Parcel in) {
            return new FormPresentation(in);
        }

        @Override
        public FormPresentation[] newArray(int size) {
            return new FormPresentation[size];
        }
    };
}
