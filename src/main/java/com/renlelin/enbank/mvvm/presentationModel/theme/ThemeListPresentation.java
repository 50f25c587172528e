/*
 * Wraps a list of ThemePresentation items; getThemes returns the same list instance it was given.
 */
package com.renlelin.enbank.mvvm.presentationModel.theme;

import java.util.List;

public class ThemeListPresentation {
    private List<ThemePresentation> themes;

    public ThemeListPresentation(List<ThemePresentation> themes) {
        this.themes = themes;
    }

    public List<ThemePresentation> getThemes() {
        return themes;
    }
}
