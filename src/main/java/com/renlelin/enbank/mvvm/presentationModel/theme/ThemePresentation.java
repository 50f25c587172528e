/*
 * Describes one app theme as a list item, holding an id, a key, a display name and a selected
 * flag. The selected flag is the only field that can change after construction.
 */
package com.renlelin.enbank.mvvm.presentationModel.theme;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class ThemePresentation implements PresentationModel {
    private String id;
    private String key;
    private String name;
    private boolean selectedTheme;

    public ThemePresentation(String id, String key, String name, boolean selectedTheme) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.selectedTheme = selectedTheme;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSelectedTheme() {
        return selectedTheme;
    }

    /**
     * Updates only this item; keeping the other items' flags consistent is left to the caller.
     */
    public void setSelectedTheme(boolean selectedTheme) {
        this.selectedTheme = selectedTheme;
    }
}
