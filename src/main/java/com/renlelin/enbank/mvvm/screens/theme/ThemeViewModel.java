/*
 * Loads the theme list through GetThemUseCase, maps it to ThemeListPresentation and publishes the
 * loading, error or data state in appTheme for the fragment to observe. It also keeps the selected
 * position and writes the chosen theme key through AppStatus.
 */
package com.renlelin.enbank.mvvm.screens.theme;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.appThem.GetThemUseCase;
import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.model.theme.ThemeList;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.mapper.theme.ThemePresentationMapper;
import com.renlelin.enbank.mvvm.presentationModel.theme.ThemeListPresentation;

import javax.inject.Inject;

public class ThemeViewModel extends ViewModel {
    @Inject
    GetThemUseCase useCase;
    /**
     * Package-visible so the fragment can observe it; it holds MutableViewModelModel objects,
     * which the fragment casts on receipt.
     */
    MutableLiveData appTheme = new MutableLiveData();
    @Inject
    ThemePresentationMapper themeMapper;
    /**
     * Static, so one selection is shared by every instance and survives a new fragment or view
     * model; it starts at 0.
     */
    private static int positionItem;

    @Inject
    ThemeViewModel() {
    }

    public void getAppThemeList() {
        // One state object is reused. It is posted as loading, then changed and posted again with
        // either the mapped data or the error, clearing the other field. postValue hands each
        // value to the main thread for observers.
        MutableViewModelModel<ThemeListPresentation> value = new MutableViewModelModel<>();
        value.setLoading(true);
        this.appTheme.postValue(value);
        useCase.execute(new BaseSingleObserver<ThemeList>() {
            @Override
            public void onSuccess(ThemeList themeList) {
                super.onSuccess(themeList);
                value.setLoading(false);
                value.setThrowable(null);
                value.setData(themeMapper.toPresentation(themeList));
                appTheme.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                value.setLoading(false);
                value.setThrowable(e);
                value.setData(null);
                appTheme.postValue(value);
            }
        }, "");

    }

    public void SaveSelectedTheme(Context context, String themeKey) {
        AppStatus.getInstance(context).updateSelectedTheme(themeKey);
    }

    public int updatePosition(int position) {
        positionItem = position;
        return position;
    }

    public int getPositionItem() {
        return positionItem;
    }
}
