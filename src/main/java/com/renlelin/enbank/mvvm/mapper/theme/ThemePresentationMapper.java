package com.renlelin.enbank.mvvm.mapper.theme;

import com.renlelin.domain.model.theme.Theme;
import com.renlelin.domain.model.theme.ThemeList;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;
import com.renlelin.enbank.mvvm.presentationModel.theme.ThemeListPresentation;
import com.renlelin.enbank.mvvm.presentationModel.theme.ThemePresentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ThemePresentationMapper implements PresentationLayerMapper<ThemePresentation, Theme> {

    @Inject
    public ThemePresentationMapper() {
    }

    @Override
    public Theme toDomain(ThemePresentation presentation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ThemePresentation toPresentation(Theme domain) {
        // Every mapped theme gets false as the fourth constructor argument, and nothing in this
        // mapper changes it. Any other value must be applied after mapping.
        return new ThemePresentation(domain.getId(), domain.getKey(), domain.getName(), false);
    }

    public ThemeListPresentation toPresentation(ThemeList domain) {
        List<ThemePresentation> themes = new ArrayList<>();
        // Themes keep the order of getThemes(), and a null list there throws NullPointerException.
        for (Theme theme : domain.getThemes()) {
            themes.add(toPresentation(theme));
        }
        return new ThemeListPresentation(themes);
    }
}
