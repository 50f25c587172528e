/*
 * An empty marker posted on the default EventBus after a submitted survey is saved.
 */
package com.renlelin.enbank.mvvm.feature.survey;

public class SurveySubmitEvent {
}
