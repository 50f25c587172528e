/*
 * Answers whether a survey should be shown by reading a stored flag synchronously.
 */
package com.renlelin.enbank.mvvm.feature.common.form.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

/**
 * A survey is displayed once: true until SaveDisplayedSurveyObservable has recorded its id.
 */
public class CheckShouldDisplaySurveyObservable {

    /**
     * Key prefix with the form id appended. SaveDisplayedSurveyObservable writes under the same
     * prefix, so the two stay matched.
     */
    static final String KEY_DISPLAYED_SURVEY = "displayed_survey_";

    private final Context context;

    @Inject
    public CheckShouldDisplaySurveyObservable(Context context) {
        this.context = context;
    }

    public MutableLiveData<MutableViewModelModel<Boolean>> checkShouldDisplaySurvey(String formId) {
        // The returned LiveData already holds its settled value: not loading, and true when no
        // flag is stored or the flag is false.
        boolean displayed = SharedPrefsUtils.getBoolean(context, KEY_DISPLAYED_SURVEY + formId, false);
        return new MutableLiveData<>(new MutableViewModelModel<>(false, !displayed, null));
    }

    /**
     * Nothing to release, since the read above is synchronous.
     */
    public void clear() {
    }
}
