/*
 * Marks a survey as shown by writing three preference values synchronously, then returns an
 * already-settled LiveData holding true.
 */
package com.renlelin.enbank.mvvm.feature.common.form.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.common.form.model.survey.DisplayedSurveyPresentationModel;

import javax.inject.Inject;

/**
 * Records that a survey was shown (and whether it was submitted) so it is not shown again.
 */
public class SaveDisplayedSurveyObservable {

    private final Context context;

    @Inject
    public SaveDisplayedSurveyObservable(Context context) {
        this.context = context;
    }

    public MutableLiveData<MutableViewModelModel<Boolean>> saveDisplayedSurvey(DisplayedSurveyPresentationModel survey) {
        // Only the plain key is read by CheckShouldDisplaySurveyObservable; the time and submitted
        // values sit beside it. For id "welcome" the keys are "displayed_survey_welcome",
        // "displayed_survey_welcome_time" and "displayed_survey_welcome_submitted".
        String key = CheckShouldDisplaySurveyObservable.KEY_DISPLAYED_SURVEY + survey.getId();
        SharedPrefsUtils.writeBoolean(context, key, true);
        SharedPrefsUtils.writeLong(context, key + "_time", survey.getDisplayTime());
        SharedPrefsUtils.writeBoolean(context, key + "_submitted", survey.isSubmitted());
        return new MutableLiveData<>(new MutableViewModelModel<>(false, true, null));
    }

    /**
     * Nothing to release, since the writes are synchronous.
     */
    public void clear() {
    }
}
