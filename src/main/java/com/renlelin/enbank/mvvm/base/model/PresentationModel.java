package com.renlelin.enbank.mvvm.presentationModel;

/**
 * Marker interface with no methods, shared by festival and investment view models.
 */
public interface PresentationModel {
}
