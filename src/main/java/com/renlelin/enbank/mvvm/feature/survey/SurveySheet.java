/*
 * Shows a survey form in a full-height sheet and submits the answers in two steps. newInstance
 * stores a FormPresentation as an argument, and onViewCreated reads it, flattens its sections and
 * fields into one list and shows that list through a FormItemAdapter. Submit sends the list
 * through FormViewModel.submitForm, and a true result then asks the view model to save a
 * submitted-survey record. Only a successful save posts a SurveySubmitEvent on the default
 * EventBus and dismisses the sheet. onViewCreated must read the arguments before building views,
 * and must build the item list before the adapter, because each step reads fields that the step
 * before it sets.
 */
package com.renlelin.enbank.mvvm.feature.survey;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.feature.common.form.adapter.FormItemAdapter;
import com.renlelin.enbank.mvvm.feature.common.form.model.FormPresentation;
import com.renlelin.enbank.mvvm.feature.common.form.model.FormSectionPresentation;
import com.renlelin.enbank.mvvm.feature.common.form.model.survey.DisplayedSurveyPresentationModel;
import com.renlelin.enbank.mvvm.feature.common.form.viewmodel.FormViewModel;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.sheet.Sheet;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SurveySheet extends Sheet {

    /**
     * Set by AndroidSupportInjection in onCreate and used once there to build the FormViewModel
     * for this sheet.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private RecyclerView recyclerView;
    private FormItemAdapter formAdapter;

    private FormPresentation surveyForm;
    /**
     * Each section header followed by its fields, in form order. The adapter shows and validates
     * this list, and submitForm sends the same list.
     */
    private List<PresentationModel> formItems;
    private FormViewModel formViewModel;
    private LoadingButton submitButton;


    /**
     * The form goes in under the "survey_form" key, which extractArguments reads back, so a sheet
     * the framework recreates gets the same form.
     */
    public static SurveySheet newInstance(FormPresentation form) {
        Bundle args = new Bundle();
        args.putParcelable("survey_form", form);
        SurveySheet surveySheet = new SurveySheet();
        surveySheet.setArguments(args);
        return surveySheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before the view model is built, because viewModelFactory is null until
        // then.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Scoped to this sheet, so the same view model instance is returned across configuration
        // changes.
        formViewModel = new ViewModelProvider(this, viewModelFactory).get(FormViewModel.class);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        extractArguments();
        setTitle(surveyForm.getTitle());
        initViews(view);
        initFormItems();
        setupRecyclerView();
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rv_profile_item);
        prepareContainingRecyclerView(recyclerView);

        // submitButton is kept so the result callbacks can show or hide its spinner and anchor
        // failure snackbars to it.
        submitButton = addButton(getString(R.string.title_submit), 1, v -> submitFeedback());
        addButton(getString(R.string.action_cancel), 5, v -> dismiss());
    }

    private void setupRecyclerView() {
        formAdapter = new FormItemAdapter(formItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(formAdapter);
    }

    private void initFormItems() {
        formItems = new ArrayList<>();
        // For sections A (fields a1, a2) and B (field b1), formItems becomes A, a1, a2, B, b1.
        for (FormSectionPresentation section : surveyForm.getFormSections()) {
            // A field stays editable only if both the field and its section allow it, so a
            // disabled section locks all its fields. fromIterable has no scheduler here, so
            // blockingForEach finishes before the section is added.
            Observable.fromIterable(section.getProfileFields())
                    .blockingForEach(fieldPresentation -> fieldPresentation.setEditable(section.isEnabled() && fieldPresentation.isEditable()));
            formItems.add(section);
            formItems.addAll(section.getProfileFields());
        }
    }

    private void extractArguments() {
        // Leaves surveyForm unchanged when the arguments or the key are absent.
        if (getArguments() != null && getArguments().containsKey("survey_form")) {
            surveyForm = getArguments().getParcelable("survey_form");
        }
    }


    private void submitFeedback() {
        // NO_POSITION means the adapter reported no invalid field. Otherwise the list scrolls to
        // the reported position instead of submitting.
        int errorPosition = formAdapter.getErrorPosition();
        if (errorPosition == RecyclerView.NO_POSITION) {
            Utils.hideSoftInputKeyBoard(getActivity(), submitButton);
            LiveData<MutableViewModelModel<Boolean>> submitLiveData = formViewModel.submitForm(surveyForm.getId(), formItems);
            // If the returned LiveData already has an active observer, no second one is added, so
            // each emission is handled once.
            if (!submitLiveData.hasActiveObservers()) {
                submitLiveData.observe(getViewLifecycleOwner(), this::onSubmitFeedbackResult);
            }
        } else {
            recyclerView.scrollToPosition(errorPosition);
        }
    }

    /**
     * A loading state shows the spinner, and an error hides it and shows the message. A true
     * result starts the save step and leaves the spinner running until onSaveSubmittedSurveyResult
     * finishes.
     */
    private void onSubmitFeedbackResult(MutableViewModelModel<Boolean> result) {
        if (result.isLoading()) {
            submitButton.showLoading();
        } else if (result.getThrowable() != null) {
            submitButton.hideLoading();
            ENSnack.showFailure(submitButton, result.getThrowable().getMessage(), true);
        } else if (result.getData() != null && result.getData().equals(true)) {
            LiveData<MutableViewModelModel<Boolean>> saveLiveData = formViewModel.saveDisplayedSurvey(getSubmittedModel());
            if (!saveLiveData.hasActiveObservers()) {
                saveLiveData.observe(getViewLifecycleOwner(), this::onSaveSubmittedSurveyResult);
            }
        }
    }

    /**
     * Marks this survey id as submitted and stamps it with the current time in epoch milliseconds.
     */
    private DisplayedSurveyPresentationModel getSubmittedModel() {
        DisplayedSurveyPresentationModel displayedSurvey = new DisplayedSurveyPresentationModel();
        displayedSurvey.setSubmitted(true);
        displayedSurvey.setId(surveyForm.getId());
        displayedSurvey.setDisplayTime(System.currentTimeMillis());
        return displayedSurvey;
    }

    /**
     * Only a successful save posts the event and closes the sheet. Otherwise the spinner is hidden
     * and the sheet stays open.
     */
    private void onSaveSubmittedSurveyResult(MutableViewModelModel<Boolean> result) {
        // errors while saving are shown to the user when a message is available
        if (!result.isLoading() && result.getThrowable() == null
                && result.getData() != null && result.getData().equals(true)) {
            submitButton.hideLoading();
            EventBus.getDefault().post(new SurveySubmitEvent());
            dismiss();
        } else if (!result.isLoading()) {
            submitButton.hideLoading();
            if (result.getThrowable() != null) {
                ENSnack.showFailure(submitButton, result.getThrowable().getMessage(), true);
            }
        }
    }

    @Override
    protected int getContentViewId() {
        // This layout must contain rv_profile_item, which initViews looks up.
        return R.layout.sheet_survey;
    }

    @Override
    protected boolean isFullHeight() {
        return true;
    }

}
