/*
 * Builds FormViewModel instances for dependency injection. The factory holds one Provider per
 * constructor dependency, and get asks each provider for a value in constructor order, then passes
 * the values to newInstance, which calls the constructor. The static create and newInstance let
 * callers build the factory, or a view model from ready dependencies, without calling get.
 */
package com.renlelin.enbank.mvvm.feature.common.form.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormViewModel_Factory implements Factory<FormViewModel> {
  private final Provider<GetFormObservable> getFormObservableProvider;

  private final Provider<SubmitFormObservable> submitFormObservableProvider;

  private final Provider<CheckShouldDisplaySurveyObservable> checkShouldDisplaySurveyObservableProvider;

  private final Provider<SaveDisplayedSurveyObservable> saveDisplayedSurveyObservableProvider;

  /**
   * The providers are stored here and only asked for values when get runs.
   */
  public FormViewModel_Factory(Provider<GetFormObservable> getFormObservableProvider,
      Provider<SubmitFormObservable> submitFormObservableProvider,
      Provider<CheckShouldDisplaySurveyObservable> checkShouldDisplaySurveyObservableProvider,
      Provider<SaveDisplayedSurveyObservable> saveDisplayedSurveyObservableProvider) {
    this.getFormObservableProvider = getFormObservableProvider;
    this.submitFormObservableProvider = submitFormObservableProvider;
    this.checkShouldDisplaySurveyObservableProvider = checkShouldDisplaySurveyObservableProvider;
    this.saveDisplayedSurveyObservableProvider = saveDisplayedSurveyObservableProvider;
  }

  @Override
  public FormViewModel get() {
    // Each call makes a new FormViewModel and calls every provider's get again, so nothing is
    // cached here.
    return newInstance(getFormObservableProvider.get(), submitFormObservableProvider.get(), checkShouldDisplaySurveyObservableProvider.get(), saveDisplayedSurveyObservableProvider.get());
  }

  public static FormViewModel_Factory create(Provider<GetFormObservable> getFormObservableProvider,
      Provider<SubmitFormObservable> submitFormObservableProvider,
      Provider<CheckShouldDisplaySurveyObservable> checkShouldDisplaySurveyObservableProvider,
      Provider<SaveDisplayedSurveyObservable> saveDisplayedSurveyObservableProvider) {
    return new FormViewModel_Factory(getFormObservableProvider, submitFormObservableProvider, checkShouldDisplaySurveyObservableProvider, saveDisplayedSurveyObservableProvider);
  }

  /**
   * The argument order must match the FormViewModel constructor: get form, submit form, survey
   * check, then save displayed survey.
   */
  public static FormViewModel newInstance(GetFormObservable getFormObservable,
      SubmitFormObservable submitFormObservable,
      CheckShouldDisplaySurveyObservable checkShouldDisplaySurveyObservable,
      SaveDisplayedSurveyObservable saveDisplayedSurveyObservable) {
    return new FormViewModel(getFormObservable, submitFormObservable, checkShouldDisplaySurveyObservable, saveDisplayedSurveyObservable);
  }
}
