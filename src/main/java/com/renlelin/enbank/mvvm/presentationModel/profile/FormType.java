/*
 * Separates the two kinds of form: profile and survey.
 */
package com.renlelin.enbank.mvvm.presentationModel.profile;

public enum FormType {
    PROFILE,
    SURVEY
}
